/*
 * Composable body for the main navigation destination. It reads the current SyncStatus, remembers
 * six NavActionLambda callbacks bound to the NavController, and hands them all to
 * ScreensKt.MainScreen. Each callback has its own remembered slot and is rebuilt only when the
 * controller differs from the last composition or the slot is empty, so a recomposition with the
 * same controller passes the same instances. The flags argument is unboxed but not otherwise used.
 */
package app.ui2;

import e4.NavActionLambda;
import e4.NavBackStackEntry;
import e4.NavController;
import f8.Clock;
import f8.QuadFunction;
import g8.NullChecks;
import m.NavGraphBuilder;
import app.sync2.SyncStatus;
import r7.UnitResult;
import v0.Composer;
import v0.EmptyComposerMarker;
import v0.StateFlowHolder;

public final class ScreenContent4 implements QuadFunction {

    public final NavController navController;

    /**
     * Holds the SyncStatus shown on the main screen; its value is read on every composition of
     * this body.
     */
    public final StateFlowHolder statusState;

    public ScreenContent4(NavController navController, StateFlowHolder stateFlowHolder) {
        this.navController = navController;
        this.statusState = stateFlowHolder;
    }

    @Override // f8.QuadFunction
    public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object flagsArg) {
        NavGraphBuilder navGraphBuilder = (NavGraphBuilder) scopeArg;
        NavBackStackEntry it = (NavBackStackEntry) entryArg;
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        NullChecks.checkNotNullParameter(navGraphBuilder, "$this$composable");
        NullChecks.checkNotNullParameter(it, "it");
        // The cast requires the holder's value to be a SyncStatus; any other type throws
        // ClassCastException.
        SyncStatus status = (SyncStatus) this.statusState.getValue();
        NavController navController = this.navController;
        // The six remember blocks run in a fixed order with one slot each, so they must not be
        // reordered or made conditional.
        boolean pinChanged = composer.changed(navController);
        Object pinAction = composer.rememberedValue();
        if (pinChanged || pinAction == EmptyComposerMarker.EMPTY) {
            // NavActionLambda variants 2 to 7 are handed over in the order of MainScreen's
            // callback parameters.
            pinAction = new NavActionLambda(navController, 2);
            composer.updateRememberedValue(pinAction);
        }
        Clock pinDigitListener = (Clock) pinAction;
        boolean formsChanged = composer.changed(navController);
        Object formsAction = composer.rememberedValue();
        if (formsChanged || formsAction == EmptyComposerMarker.EMPTY) {
            formsAction = new NavActionLambda(navController, 3);
            composer.updateRememberedValue(formsAction);
        }
        Clock showFormsListener = (Clock) formsAction;
        boolean mainChanged = composer.changed(navController);
        Object mainAction = composer.rememberedValue();
        if (mainChanged || mainAction == EmptyComposerMarker.EMPTY) {
            mainAction = new NavActionLambda(navController, 4);
            composer.updateRememberedValue(mainAction);
        }
        Clock navigateBackToMain = (Clock) mainAction;
        boolean recordsChanged = composer.changed(navController);
        Object recordsAction = composer.rememberedValue();
        if (recordsChanged || recordsAction == EmptyComposerMarker.EMPTY) {
            recordsAction = new NavActionLambda(navController, 5);
            composer.updateRememberedValue(recordsAction);
        }
        Clock showRecords = (Clock) recordsAction;
        boolean refreshChanged = composer.changed(navController);
        Object refreshAction = composer.rememberedValue();
        if (refreshChanged || refreshAction == EmptyComposerMarker.EMPTY) {
            refreshAction = new NavActionLambda(navController, 6);
            composer.updateRememberedValue(refreshAction);
        }
        Clock refresh = (Clock) refreshAction;
        boolean lastChanged = composer.changed(navController);
        Object lastAction = composer.rememberedValue();
        if (lastChanged || lastAction == EmptyComposerMarker.EMPTY) {
            lastAction = new NavActionLambda(navController, 7);
            composer.updateRememberedValue(lastAction);
        }
        // The last callback, variant 7, is cast inline rather than held in a local.
        ScreensKt.MainScreen(status, pinDigitListener, showFormsListener, navigateBackToMain, showRecords, refresh, (Clock) lastAction, composer, 0);
        return UnitResult.INSTANCE;
    }
}
