/*
 * Forwards to ScreensKt.PendingWorkSection with the held StateHolder and v0.b_2.C(1). Both
 * selector values take identical paths, and the changed constructor argument is dropped.
 */
package app.ui2;

public final class DelegateLambda implements f8.e_2 {
    // Picks which of the merged lambda bodies runs.
    public final int asset;
    public final app.core.StateHolder source;

    public DelegateLambda(app.core.StateHolder stateHolder, int changed, int classId) {
        this.asset = classId;
        this.source = stateHolder;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        switch (this.asset) {
            case 0:
                v0.r_2 composer = (v0.r_2) obj;
                ((Integer) obj2).getClass();
                ScreensKt.PendingWorkSection(this.source, composer, v0.b_2.C(1));
                return r7.y_2.a;
            default:
                v0.r_2 composer2 = (v0.r_2) obj;
                ((Integer) obj2).getClass();
                ScreensKt.PendingWorkSection(this.source, composer2, v0.b_2.C(1));
                return r7.y_2.a;
        }
    }
}
