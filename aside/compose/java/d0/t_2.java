/*
 * Captures the nine arguments of one j1_2.b call and replays them each time e runs with a
 * composer, passing the stored flags o unchanged and a changed value derived from n; the incoming
 * second argument is only cast to Integer.
 */
package d0;

public final class t_2 implements f8.e_2 {
    public final String a;
    public final h1.p_2 b;
    public final r2.n0_2 d;
    public final int e;
    public final boolean k;
    public final int l;
    public final int m;
    public final int n;
    public final int o;

    public t_2(String text, h1.p_2 modifier, r2.n0_2 style, int maxLines, boolean softWrap, int minLines, int overflow, int changed, int defaultFlags) {
        this.a = text;
        this.b = modifier;
        this.d = style;
        this.e = maxLines;
        this.k = softWrap;
        this.l = minLines;
        this.m = overflow;
        this.n = changed;
        this.o = defaultFlags;
    }

    @Override
    public final Object e(Object composerArg, Object changedArg) {
        v0.r_2 composer = (v0.r_2) composerArg;
        ((Integer) changedArg).getClass();
        // The lowest bit of n is set before v0.b_2.C sees it: n = 6 becomes 7, while 7 stays 7.
        int updatedChanged = v0.b_2.C(n | 1);
        j1_2.b(a, b, d, e, k, l, m, composer, updatedChanged, this.o);
        return r7.y_2.a;
    }
}
