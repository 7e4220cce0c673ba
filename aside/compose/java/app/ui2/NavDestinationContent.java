/*
 * Supplies the composable body for nine navigation destinations; the variant given at construction
 * chooses which. Each body checks its receiver and back-stack entry, reads any route arguments
 * from the entry's saved-state bundle, and remembers the callbacks its screen needs. Each callback
 * is keyed on the NavController, so it is rebuilt only when the controller changes or its slot is
 * empty. Every body gets a back callback that calls NavController.popBackStack. Forward callbacks
 * are NavigateAction or RecordNavAction instances whose variant fixes the route they build. The
 * flags argument is unboxed but not otherwise used.
 */
package app.ui2;

import android.os.BaseBundle;
import e4.NavBackStackEntry;
import e4.NavController;
import f8.BiFunction;
import f8.Callback;
import f8.Clock;
import f8.QuadFunction;
import g8.NullChecks;
import m.NavGraphBuilder;
import r7.UnitResult;
import v0.Composer;
import v0.EmptyComposerMarker;

public final class NavDestinationContent implements QuadFunction {

    /**
     * 0 capture detail, 1 profile, 2 notices, 3 unit, 4 remeasure, 5 forms, 6 person list, 7 form
     * sheet; any other value gives the submissions list.
     */
    public final int variant;

    public final NavController navController;

    public NavDestinationContent(NavController navController, int variant) {
        this.variant = variant;
        this.navController = navController;
    }

    /**
     * Each case reads remembered values in a fixed sequence, one slot per rememberedValue call.
     * Reordering or skipping one of those blocks would pair a callback with the value stored for
     * another, so the sequence must be the same on every composition.
     */
    @Override // f8.QuadFunction
    public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object flagsArg) {
        switch (this.variant) {
            // Capture detail needs an "id" route argument; a null bundle or a missing id fails
            // checkNotNull and throws before anything is composed.
            case 0:
                NavGraphBuilder captureScope = (NavGraphBuilder) scopeArg;
                NavBackStackEntry captureEntry = (NavBackStackEntry) entryArg;
                Composer captureComposer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                NullChecks.checkNotNullParameter(captureScope, "$this$composable");
                NullChecks.checkNotNullParameter(captureEntry, "entry");
                // The route's arguments live in the entry's saved state, and getBundle can return
                // null, so the result is checked before use.
                BaseBundle captureBundle = captureEntry.state.getBundle();
                NullChecks.checkNotNull(captureBundle);
                String captureId = captureBundle.getString("id");
                NullChecks.checkNotNull(captureId);
                NavController captureController = this.navController;
                // The back callback is rebuilt when the controller differs from the one seen at
                // the last composition, or when its slot is still empty.
                boolean captureBackChanged = captureComposer.changed(captureController);
                Object captureBack = captureComposer.rememberedValue();
                if (captureBackChanged || captureBack == EmptyComposerMarker.EMPTY) {
                    // A reference to popBackStack bound to this controller, so invoking the back
                    // callback pops the back stack.
                    captureBack = new FunctionRef(0, captureController, NavController.class, "popBackStack", "popBackStack()Z", 8, 6);
                    captureComposer.updateRememberedValue(captureBack);
                }
                Clock captureOnBack = (Clock) captureBack;
                // The second slot holds the forward callback and is keyed on the same controller,
                // so both are rebuilt together.
                boolean captureNavChanged = captureComposer.changed(captureController);
                Object captureNavigate = captureComposer.rememberedValue();
                if (captureNavChanged || captureNavigate == EmptyComposerMarker.EMPTY) {
                    // NavigateAction variant 3 turns an id into "capture/" plus that id and
                    // navigates there through navigateWith with CaptureCallback(6).
                    captureNavigate = new NavigateAction(captureController, 3);
                    captureComposer.updateRememberedValue(captureNavigate);
                }
                SubmissionScreensKt.showCaptureDetail(captureId, captureOnBack, (Callback) captureNavigate, captureComposer, 0);
                break;
            // Profile takes no route arguments; the entry is only checked for null, and the screen
            // gets just the back callback.
            case 1:
                NavGraphBuilder profileScope = (NavGraphBuilder) scopeArg;
                NavBackStackEntry profileEntry = (NavBackStackEntry) entryArg;
                Composer profileComposer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                NullChecks.checkNotNullParameter(profileScope, "$this$composable");
                NullChecks.checkNotNullParameter(profileEntry, "it");
                NavController profileController = this.navController;
                boolean profileBackChanged = profileComposer.changed(profileController);
                Object profileBack = profileComposer.rememberedValue();
                if (profileBackChanged || profileBack == EmptyComposerMarker.EMPTY) {
                    profileBack = new FunctionRef(0, profileController, NavController.class, "popBackStack", "popBackStack()Z", 8, 7);
                    profileComposer.updateRememberedValue(profileBack);
                }
                ScreensKt.ProfileScreen((Clock) profileBack, profileComposer, 0);
                break;
            // Notices is built the same way as profile, with one remembered back callback and no
            // route arguments.
            case 2:
                NavGraphBuilder noticesScope = (NavGraphBuilder) scopeArg;
                NavBackStackEntry noticesEntry = (NavBackStackEntry) entryArg;
                Composer noticesComposer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                NullChecks.checkNotNullParameter(noticesScope, "$this$composable");
                NullChecks.checkNotNullParameter(noticesEntry, "it");
                NavController noticesController = this.navController;
                boolean noticesBackChanged = noticesComposer.changed(noticesController);
                Object noticesBack = noticesComposer.rememberedValue();
                if (noticesBackChanged || noticesBack == EmptyComposerMarker.EMPTY) {
                    noticesBack = new FunctionRef(0, noticesController, NavController.class, "popBackStack", "popBackStack()Z", 8, 8);
                    noticesComposer.updateRememberedValue(noticesBack);
                }
                ScreensKt.NoticesScreen((Clock) noticesBack, noticesComposer, 0);
                break;
            // The unit screen needs both "unit" and "person" arguments. The bundle is fetched once
            // per argument, and either missing value throws.
            case 3:
                NavGraphBuilder unitScope = (NavGraphBuilder) scopeArg;
                NavBackStackEntry unitEntry = (NavBackStackEntry) entryArg;
                Composer unitComposer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                NullChecks.checkNotNullParameter(unitScope, "$this$composable");
                NullChecks.checkNotNullParameter(unitEntry, "entry");
                BaseBundle unitBundle = unitEntry.state.getBundle();
                NullChecks.checkNotNull(unitBundle);
                // Without a "unit" key the route cannot show this screen, because checkNotNull
                // fails on the null string.
                String unit = unitBundle.getString("unit");
                NullChecks.checkNotNull(unit);
                BaseBundle personBundle = unitEntry.state.getBundle();
                NullChecks.checkNotNull(personBundle);
                String person = personBundle.getString("person");
                NullChecks.checkNotNull(person);
                NavController unitController = this.navController;
                boolean unitBackChanged = unitComposer.changed(unitController);
                Object unitBack = unitComposer.rememberedValue();
                if (unitBackChanged || unitBack == EmptyComposerMarker.EMPTY) {
                    unitBack = new FunctionRef(0, unitController, NavController.class, "popBackStack", "popBackStack()Z", 8, 0);
                    unitComposer.updateRememberedValue(unitBack);
                }
                Clock unitOnBack = (Clock) unitBack;
                // Forward navigation from here uses NavigateAction variant 2, which opens
                // "capture/" plus the given id with CaptureCallback(8).
                boolean unitNavChanged = unitComposer.changed(unitController);
                Object unitNavigate = unitComposer.rememberedValue();
                if (unitNavChanged || unitNavigate == EmptyComposerMarker.EMPTY) {
                    unitNavigate = new NavigateAction(unitController, 2);
                    unitComposer.updateRememberedValue(unitNavigate);
                }
                ScreensKt.UnitScreen(unit, person, unitOnBack, (Callback) unitNavigate, unitComposer, 0);
                break;
            // Remeasure needs no route arguments, and its forward callback takes a unit and a
            // person rather than a single id.
            case 4:
                NavGraphBuilder remeasureScope = (NavGraphBuilder) scopeArg;
                NavBackStackEntry remeasureEntry = (NavBackStackEntry) entryArg;
                Composer remeasureComposer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                NullChecks.checkNotNullParameter(remeasureScope, "$this$composable");
                NullChecks.checkNotNullParameter(remeasureEntry, "it");
                NavController remeasureController = this.navController;
                boolean remeasureBackChanged = remeasureComposer.changed(remeasureController);
                Object remeasureBack = remeasureComposer.rememberedValue();
                if (remeasureBackChanged || remeasureBack == EmptyComposerMarker.EMPTY) {
                    remeasureBack = new FunctionRef(0, remeasureController, NavController.class, "popBackStack", "popBackStack()Z", 8, 1);
                    remeasureComposer.updateRememberedValue(remeasureBack);
                }
                Clock remeasureOnBack = (Clock) remeasureBack;
                boolean remeasureNavChanged = remeasureComposer.changed(remeasureController);
                Object remeasureNavigate = remeasureComposer.rememberedValue();
                if (remeasureNavChanged || remeasureNavigate == EmptyComposerMarker.EMPTY) {
                    // RecordNavAction builds "record/<unit>/<person>" from its two strings; e.g.
                    // unit u1 and person p7 give record/u1/p7.
                    remeasureNavigate = new RecordNavAction(remeasureController, 1);
                    remeasureComposer.updateRememberedValue(remeasureNavigate);
                }
                ScreensKt.RemeasureScreen(remeasureOnBack, (BiFunction) remeasureNavigate, remeasureComposer, 0);
                break;
            // Forms gets three remembered callbacks in this order: back, one that opens the units
            // list for a form, and one that opens capture.
            case 5:
                NavGraphBuilder formsScope = (NavGraphBuilder) scopeArg;
                NavBackStackEntry formsEntry = (NavBackStackEntry) entryArg;
                Composer formsComposer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                NullChecks.checkNotNullParameter(formsScope, "$this$composable");
                NullChecks.checkNotNullParameter(formsEntry, "it");
                NavController formsController = this.navController;
                boolean formsBackChanged = formsComposer.changed(formsController);
                Object formsBack = formsComposer.rememberedValue();
                if (formsBackChanged || formsBack == EmptyComposerMarker.EMPTY) {
                    formsBack = new FunctionRef(0, formsController, NavController.class, "popBackStack", "popBackStack()Z", 8, 2);
                    formsComposer.updateRememberedValue(formsBack);
                }
                Clock formsOnBack = (Clock) formsBack;
                boolean formsUnitsChanged = formsComposer.changed(formsController);
                Object formsUnits = formsComposer.rememberedValue();
                if (formsUnitsChanged || formsUnits == EmptyComposerMarker.EMPTY) {
                    // Variant 0 navigates to "units?form=" plus the form string, e.g. f3 gives
                    // units?form=f3.
                    formsUnits = new NavigateAction(formsController, 0);
                    formsComposer.updateRememberedValue(formsUnits);
                }
                Callback callback = (Callback) formsUnits;
                // The capture callback takes the third slot in this case, after back and units.
                boolean formsCaptureChanged = formsComposer.changed(formsController);
                Object formsCapture = formsComposer.rememberedValue();
                if (formsCaptureChanged || formsCapture == EmptyComposerMarker.EMPTY) {
                    // Variant 1 opens "capture/" plus the id, passing CaptureCallback(7) to
                    // navigateWith.
                    formsCapture = new NavigateAction(formsController, 1);
                    formsComposer.updateRememberedValue(formsCapture);
                }
                ScreensKt.FormsScreen(formsOnBack, callback, (Callback) formsCapture, formsComposer, 0);
                break;
            // The person list reads "form" as optional, and it uses three slots: back, capture and
            // record.
            case 6:
                NavGraphBuilder personsScope = (NavGraphBuilder) scopeArg;
                NavBackStackEntry personsEntry = (NavBackStackEntry) entryArg;
                Composer personsComposer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                NullChecks.checkNotNullParameter(personsScope, "$this$composable");
                NullChecks.checkNotNullParameter(personsEntry, "entry");
                BaseBundle personsBundle = personsEntry.state.getBundle();
                // A null bundle or a missing "form" key passes null to PersonListScreen instead of
                // throwing, unlike the other cases that read arguments.
                String form = personsBundle != null ? personsBundle.getString("form") : null;
                NavController personsController = this.navController;
                boolean personsBackChanged = personsComposer.changed(personsController);
                Object personsBack = personsComposer.rememberedValue();
                if (personsBackChanged || personsBack == EmptyComposerMarker.EMPTY) {
                    personsBack = new FunctionRef(0, personsController, NavController.class, "popBackStack", "popBackStack()Z", 8, 3);
                    personsComposer.updateRememberedValue(personsBack);
                }
                Clock personsOnBack = (Clock) personsBack;
                boolean personsCaptureChanged = personsComposer.changed(personsController);
                Object personsCapture = personsComposer.rememberedValue();
                if (personsCaptureChanged || personsCapture == EmptyComposerMarker.EMPTY) {
                    // Variant 4 opens "capture/" plus the id with CaptureCallback(5).
                    personsCapture = new NavigateAction(personsController, 4);
                    personsComposer.updateRememberedValue(personsCapture);
                }
                Callback captureCallback = (Callback) personsCapture;
                boolean personsRecordChanged = personsComposer.changed(personsController);
                Object personsRecord = personsComposer.rememberedValue();
                if (personsRecordChanged || personsRecord == EmptyComposerMarker.EMPTY) {
                    // Record navigation from the person list builds the same
                    // "record/<unit>/<person>" route as remeasure.
                    personsRecord = new RecordNavAction(personsController, 0);
                    personsComposer.updateRememberedValue(personsRecord);
                }
                ScreensKt.PersonListScreen(form, personsOnBack, captureCallback, (BiFunction) personsRecord, personsComposer, 0);
                break;
            // The form sheet needs an "id" argument and only a back callback; a null bundle or a
            // missing id throws.
            case 7:
                NavGraphBuilder sheetScope = (NavGraphBuilder) scopeArg;
                NavBackStackEntry sheetEntry = (NavBackStackEntry) entryArg;
                Composer sheetComposer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                NullChecks.checkNotNullParameter(sheetScope, "$this$composable");
                NullChecks.checkNotNullParameter(sheetEntry, "entry");
                BaseBundle sheetBundle = sheetEntry.state.getBundle();
                NullChecks.checkNotNull(sheetBundle);
                String sheetId = sheetBundle.getString("id");
                NullChecks.checkNotNull(sheetId);
                NavController sheetController = this.navController;
                boolean sheetBackChanged = sheetComposer.changed(sheetController);
                Object sheetBack = sheetComposer.rememberedValue();
                if (sheetBackChanged || sheetBack == EmptyComposerMarker.EMPTY) {
                    sheetBack = new FunctionRef(0, sheetController, NavController.class, "popBackStack", "popBackStack()Z", 8, 4);
                    sheetComposer.updateRememberedValue(sheetBack);
                }
                FormScreens.FormSheet(sheetId, (Clock) sheetBack, sheetComposer, 0);
                break;
            // Every variant not matched above, including negative values and values over 7, shows
            // the submissions list.
            default:
                NavGraphBuilder submissionsScope = (NavGraphBuilder) scopeArg;
                NavBackStackEntry submissionsEntry = (NavBackStackEntry) entryArg;
                Composer submissionsComposer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                NullChecks.checkNotNullParameter(submissionsScope, "$this$composable");
                NullChecks.checkNotNullParameter(submissionsEntry, "it");
                NavController submissionsController = this.navController;
                boolean submissionsBackChanged = submissionsComposer.changed(submissionsController);
                Object submissionsBack = submissionsComposer.rememberedValue();
                if (submissionsBackChanged || submissionsBack == EmptyComposerMarker.EMPTY) {
                    submissionsBack = new FunctionRef(0, submissionsController, NavController.class, "popBackStack", "popBackStack()Z", 8, 5);
                    submissionsComposer.updateRememberedValue(submissionsBack);
                }
                Clock submissionsOnBack = (Clock) submissionsBack;
                boolean submissionsOpenChanged = submissionsComposer.changed(submissionsController);
                Object submissionsOpen = submissionsComposer.rememberedValue();
                if (submissionsOpenChanged || submissionsOpen == EmptyComposerMarker.EMPTY) {
                    // Variant 5 navigates to "submission/" plus the id, e.g. s9 gives
                    // submission/s9.
                    submissionsOpen = new NavigateAction(submissionsController, 5);
                    submissionsComposer.updateRememberedValue(submissionsOpen);
                }
                SubmissionScreensKt.showSubmissionsScreen(submissionsOnBack, (Callback) submissionsOpen, submissionsComposer, 0);
                break;
        }
        return UnitResult.INSTANCE;
    }
}
