/*
 * Holds the suspended state of FormStore.deleteStaleFolders, saving an ArrayList in L$0. r records
 * the resumed value, sets the top bit of label and calls deleteStaleFolders again.
 */
package app.sync2;

import java.util.ArrayList;

public final class SyncRepoFetchContinuation extends x7.c_2 {
    public ArrayList L$0;
    public Object result;
    public int label;
    public final FormStore this$0;

    public SyncRepoFetchContinuation(FormStore formStore, x7.c_2 completion) {
        super(completion);
        this.this$0 = formStore;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.deleteStaleFolders(this);
    }
}
