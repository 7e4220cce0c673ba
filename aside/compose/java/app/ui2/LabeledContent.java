/*
 * Forwards title and controller to UiHelpers.TitledScreen with flags from v0.b_2.C(1); both values
 * of kind take the same path, and e always returns r7.y_2.a.
 */
package app.ui2;

public final class LabeledContent implements f8.e_2 {
    public final int kind;
    public final String title;
    public final e4.u_2 controller;

    public LabeledContent(String title, e4.u_2 controller, int changed, int kind) {
        this.kind = kind;
        this.title = title;
        this.controller = controller;
    }

    @Override
    public final Object e(Object o, Object o1) {
        int kind = this.kind;
        v0.r_2 composer = (v0.r_2) o;
        switch (kind) {
            case 0:
                {
                    int flags = v0.b_2.C(1);
                    UiHelpers.TitledScreen(title, controller, composer, flags);
                    break;
                }
            default:
                {
                    int flags = v0.b_2.C(1);
                    UiHelpers.TitledScreen(title, controller, composer, flags);
                    break;
                }
        }
        return r7.y_2.a;
    }
}
