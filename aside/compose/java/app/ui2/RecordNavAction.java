/*
 * Navigation callback that takes a unit string and a person string and opens
 * "record/<unit>/<person>"; e.g. unit u1 and person p7 give record/u1/p7. Both variants do the
 * same. A null in either string fails checkNotNullParameter before navigating.
 */
package app.ui2;

import e4.NavController;
import f8.BiFunction;
import g8.NullChecks;
import r7.UnitResult;

public final class RecordNavAction implements BiFunction {

    public final int variant;

    public final NavController navController;

    public RecordNavAction(NavController navController, int variant) {
        this.variant = variant;
        this.navController = navController;
    }

    @Override // f8.BiFunction
    public final Object invoke(Object unitArg, Object personArg) {
        UnitResult unitResult = UnitResult.INSTANCE;
        int variant = this.variant;
        String unit = (String) unitArg;
        String person = (String) personArg;
        switch (variant) {
            case 0:
                NullChecks.checkNotNullParameter(unit, "unit");
                NullChecks.checkNotNullParameter(person, "person");
                // The strings are joined as given, with no escaping, so their content becomes part
                // of the route path.
                NavController.navigate$default(this.navController, "record/" + unit + "/" + person);
                return unitResult;
            default:
                NullChecks.checkNotNullParameter(unit, "unit");
                NullChecks.checkNotNullParameter(person, "person");
                NavController.navigate$default(this.navController, "record/" + unit + "/" + person);
                return unitResult;
        }
    }
}
