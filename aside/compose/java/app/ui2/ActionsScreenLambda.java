/*
 * Holds a sync status and six callbacks fixed at construction. Each call renders
 * ScreensKt.MainScreen with exactly those values and the supplied composer, then returns r7.y_2.a.
 */
package app.ui2;

import app.sync2.SyncStatus;

public final class ActionsScreenLambda implements f8.e_2 {
    public final SyncStatus state;
    public final f8.a_2 onSend;
    public final f8.a_2 onCancel;
    public final f8.a_2 onEdit;
    public final f8.a_2 onRetry;
    public final f8.a_2 onDelete;
    public final f8.a_2 onOpen;

    public ActionsScreenLambda(SyncStatus syncStatus, f8.a_2 onSend, f8.a_2 onCancel, f8.a_2 onEdit, f8.a_2 onRetry, f8.a_2 onDelete, f8.a_2 onOpen, int i) {
        this.state = syncStatus;
        this.onSend = onSend;
        this.onCancel = onCancel;
        this.onEdit = onEdit;
        this.onRetry = onRetry;
        this.onDelete = onDelete;
        this.onOpen = onOpen;
    }

    @Override
    public final Object e(Object composerArg, Object changedArg) {
        v0.r_2 composer = (v0.r_2) composerArg;
        ((Integer) changedArg).getClass();
        // The fields go out in constructor order. Swapping two arguments here would bind the wrong
        // callback to an action in MainScreen without any compile error, because all six share one
        // type.
        ScreensKt.MainScreen(this.state, this.onSend, this.onCancel, this.onEdit, this.onRetry, this.onDelete, this.onOpen, composer, v0.b_2.C(1));
        return r7.y_2.a;
    }
}
