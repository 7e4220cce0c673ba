/*
 * Navigation callback that takes one string and moves the NavController to a route built from it,
 * with the variant choosing the route. Variant 0 opens "units?form=" plus the string. Variants 1
 * to 4 open "capture/" plus the string through navigateWith, each with its own CaptureCallback.
 * Any other variant opens "submission/" plus the string.
 */
package app.ui2;

import e4.NavController;
import f8.Callback;
import g8.NullChecks;
import r7.UnitResult;

public final class NavigateAction implements Callback {

    public final int variant;

    public final NavController navController;

    public NavigateAction(NavController navController, int variant) {
        this.variant = variant;
        this.navController = navController;
    }

    @Override // f8.Callback
    public final Object invoke(Object value) {
        UnitResult unitResult = UnitResult.INSTANCE;
        int variant = this.variant;
        // The string is joined into the route without escaping, and a null string fails
        // checkNotNullParameter before any navigation.
        String it = (String) value;
        switch (variant) {
            case 0:
                NullChecks.checkNotNullParameter(it, "it");
                NavController.navigate$default(this.navController, "units?form=".concat(it));
                return unitResult;
            case 1:
                NullChecks.checkNotNullParameter(it, "it");
                // Among variants 1 to 4, only the number given to CaptureCallback differs.
                this.navController.navigateWith("capture/".concat(it), new CaptureCallback(7));
                return unitResult;
            case 2:
                NullChecks.checkNotNullParameter(it, "it");
                this.navController.navigateWith("capture/".concat(it), new CaptureCallback(8));
                return unitResult;
            case 3:
                NullChecks.checkNotNullParameter(it, "it");
                this.navController.navigateWith("capture/".concat(it), new CaptureCallback(6));
                return unitResult;
            case 4:
                NullChecks.checkNotNullParameter(it, "it");
                this.navController.navigateWith("capture/".concat(it), new CaptureCallback(5));
                return unitResult;
            default:
                NullChecks.checkNotNullParameter(it, "it");
                NavController.navigate$default(this.navController, "submission/".concat(it));
                return unitResult;
        }
    }
}
