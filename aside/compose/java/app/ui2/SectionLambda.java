/*
 * Holds the arguments of one of two button calls and replays them when e runs. Asset 0, set by the
 * first constructor, calls ScreensKt.ActionButton with v0.b_2.C(7); asset 1 calls s0.d3_2.h with
 * v0.b_2.C(1). Both pass flags, action, modifier, label, icon and enabled in the same order.
 */
package app.ui2;

public final class SectionLambda implements f8.e_2 {
    public final f8.a_2 action;
    // Picks which of the merged lambda bodies runs.
    public final int asset;
    public final boolean enabled;
    public final int flags;
    public final u1.f_2 icon;
    public final String label;
    public final h1.p_2 modifier;

    public SectionLambda(String str, u1.f_2 painter, h1.p_2 modifier, boolean enabled, f8.a_2 clock, int changed, int flags) {
        this.asset = 0;
        this.label = str;
        this.icon = painter;
        this.modifier = modifier;
        this.enabled = enabled;
        this.action = clock;
        this.flags = flags;
    }

    /**
     * Differs from the first constructor only in parameter order and in setting asset to 1; both
     * constructors drop changed.
     */
    public SectionLambda(f8.a_2 clock, u1.f_2 painter, String str, h1.p_2 modifier, boolean enabled, int changed, int flags) {
        this.asset = 1;
        this.action = clock;
        this.icon = painter;
        this.label = str;
        this.modifier = modifier;
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        switch (this.asset) {
            case 0:
                v0.r_2 composer = (v0.r_2) obj;
                ((Integer) obj2).getClass();
                ScreensKt.ActionButton(v0.b_2.C(7), this.flags, this.action, this.modifier, this.label, this.icon, composer, this.enabled);
                return r7.y_2.a;
            default:
                v0.r_2 composer2 = (v0.r_2) obj;
                ((Integer) obj2).getClass();
                s0.d3_2.h(v0.b_2.C(1), this.flags, this.action, this.modifier, this.label, this.icon, composer2, this.enabled);
                return r7.y_2.a;
        }
    }
}
