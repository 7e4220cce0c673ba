/*
 * Holds the suspended state of FormStore.syncMediaFiles. It keeps an ApiClient, a Map, a File, a
 * List, an Iterator and the current MediaFile. r sets the top bit of label and calls
 * syncMediaFiles again with four nulls and this object.
 */
package app.sync2;

import app.api.ApiClient;
import app.api.MediaFile;
import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class SyncRepoStoreContinuation extends x7.c_2 {
    public ApiClient L$0;
    public Map L$1;
    public File L$2;
    public List L$3;
    public Iterator L$4;
    public MediaFile L$5;
    public Object result;
    public int label;
    public final FormStore this$0;

    public SyncRepoStoreContinuation(FormStore formStore, x7.c_2 completion) {
        super(completion);
        this.this$0 = formStore;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.syncMediaFiles(null, null, null, null, this);
    }
}
