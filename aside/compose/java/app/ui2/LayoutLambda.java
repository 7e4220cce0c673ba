/*
 * Stores the arguments of one FormCaptureKt.CaptureStatusRow call and replays it with the v0.r_2
 * first argument. The Integer argument is only cast, and the flags come from C applied to changed
 * with bit 0 set.
 */
package app.ui2;

public final class LayoutLambda implements f8.e_2 {
    public final app.store.CaptureEntity state;
    public final h1.p_2 modifier;
    public final int changed;
    public final int index;

    public LayoutLambda(app.store.CaptureEntity state, h1.p_2 modifier, int changed, int index) {
        this.state = state;
        this.modifier = modifier;
        this.changed = changed;
        this.index = index;
    }

    @Override
    public final Object e(Object first, Object second) {
        v0.r_2 composer = (v0.r_2) first;
        ((Integer) second).getClass();
        int bits = v0.b_2.C(changed | 1);
        FormCaptureKt.CaptureStatusRow(state, modifier, composer, bits, index);
        return r7.y_2.a;
    }
}
