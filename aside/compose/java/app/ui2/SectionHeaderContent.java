/*
 * Repeats FormScreens.SectionHeader with a stored title and click callback whenever the composer
 * calls e, passing flags computed from the constant 1.
 */
package app.ui2;

public final class SectionHeaderContent implements f8.e_2 {
    public final int variant;
    public final String title;
    public final f8.a_2 onClick;

    public SectionHeaderContent(String title, f8.a_2 onClick, int changed, int variant) {
        this.variant = variant;
        this.title = title;
        this.onClick = onClick;
    }

    @Override
    public final Object e(Object composerObject, Object changedObject) {
        int variant = this.variant;
        v0.r_2 composer = (v0.r_2) composerObject;
        ((Integer) changedObject).getClass();
        // Both values of variant lead to the same call.
        switch (variant) {
            case 0:
                {
                    int updatedChanged = v0.b_2.C(1);
                    FormScreens.SectionHeader(title, onClick, composer, updatedChanged);
                    break;
                }
            default:
                {
                    int updatedChanged = v0.b_2.C(1);
                    FormScreens.SectionHeader(title, onClick, composer, updatedChanged);
                    break;
                }
        }
        return r7.y_2.a;
    }
}
