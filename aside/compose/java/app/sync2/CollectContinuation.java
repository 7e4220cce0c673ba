/*
 * Holds the key, items and label that SyncManager.runStep fills, and through r calls that method
 * again with itself.
 */
package app.sync2;

import java.util.List;

public final class CollectContinuation extends x7.c_2 {

    public final SyncManager manager;
    public String key;
    public List items;
    public Object result;
    public int label;

    public CollectContinuation(SyncManager syncManager, x7.c_2 continuation) {
        super(continuation);
        this.manager = syncManager;
    }

    public final Object r(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before runStep is called again with null for its first three
        // arguments and this object last.
        this.label |= Integer.MIN_VALUE;
        return this.manager.runStep(null, null, null, this);
    }
}
