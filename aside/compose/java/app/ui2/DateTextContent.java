/*
 * Repeats ScreensKt.DateText for a stored Instant whenever the composer calls e, using flags
 * computed from the constant 1 rather than the incoming value.
 */
package app.ui2;

import java.time.Instant;

public final class DateTextContent implements f8.e_2 {
    public final int variant;
    public final Instant instant;

    public DateTextContent(Instant instant, int changed, int variant) {
        this.variant = variant;
        this.instant = instant;
    }

    @Override
    public final Object e(Object composerObject, Object changedObject) {
        int variant = this.variant;
        v0.r_2 composer = (v0.r_2) composerObject;
        ((Integer) changedObject).getClass();
        // Both values of variant take the same path.
        switch (variant) {
            case 0:
                {
                    int updatedChanged = v0.b_2.C(1);
                    ScreensKt.DateText(instant, composer, updatedChanged);
                    break;
                }
            default:
                {
                    int updatedChanged = v0.b_2.C(1);
                    ScreensKt.DateText(instant, composer, updatedChanged);
                    break;
                }
        }
        return r7.y_2.a;
    }
}
