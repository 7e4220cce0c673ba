/*
 * Holds the state of one suspended ScreensKt.loadUnitSummary call: the form state, the container,
 * the capture, unit and form entities, and a current value. Resumption sets the sign bit,
 * Integer.MIN_VALUE, in resumeFlags.
 */
package app.ui2;

public final class SyncContinuation extends x7.c_2 {
    public int resumeFlags;
    public Object result;
    public app.api.Person formState;
    public app.container.AppContainer viewModel;
    public app.store.CaptureEntity session;
    public app.store.UnitEntity prefs;
    public app.store.FormEntity repository;
    public Object current;

    public SyncContinuation(v7.c_2 completion) {
        super(completion);
    }

    // Stores the result, marks the call as resumed and re-enters the suspend function.
    @Override
    public final Object r(Object value) {
        this.result = value;
        this.resumeFlags |= Integer.MIN_VALUE;
        return ScreensKt.loadUnitSummary(null, null, null, null, this);
    }
}
