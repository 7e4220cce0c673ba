/*
 * Holds the suspended state of FormStore.syncForms. It keeps an ApiClient, three Lists, a Map, an
 * Iterator, the current element, a FormEntity and a File. r stores the resumed value, sets the top
 * bit of label and re-enters syncForms with null and this object.
 */
package app.sync2;

import app.api.ApiClient;
import app.store.FormEntity;
import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class SyncRepoMergeContinuation extends x7.c_2 {
    public ApiClient L$0;
    public List L$1;
    public Map L$2;
    public List L$3;
    public List L$4;
    public Iterator L$5;
    public Object L$6;
    public FormEntity L$7;
    public File L$8;
    public Object result;
    public int label;
    public final FormStore this$0;

    public SyncRepoMergeContinuation(FormStore formStore, x7.c_2 completion) {
        super(completion);
        this.this$0 = formStore;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.syncForms(null, this);
    }
}
