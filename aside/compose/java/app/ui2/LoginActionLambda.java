/*
 * Runs a no-argument action whose behaviour is chosen by kind. Kind 0 submits the pairing form
 * values to PairingViewModel. Kind 1 launches a form sync when a form entity is present. Kind 2
 * clears a dialog flag and launches a capture submission. Kind 3 computes formatted text from a
 * text state. Any other kind builds an s0.f3_2 from two Longs, a range, an s0.g6_2 and a Locale.
 * The five Object fields are reused with different types per kind, so each constructor must fill
 * the slots its kind's branch casts.
 */
package app.ui2;

import java.util.Locale;

import app.container.AppContainer;
import app.scroll.SubmitCaptureAction;
import app.store.CaptureEntity;
import app.store.FormEntity;
import app.store.UnitEntity;
import s0.g6_2;

public final class LoginActionLambda implements f8.a_2 {
    public final int kind;
    public final Object target;
    public final Object source;
    public final Object dependency;
    public final Object extra;
    public final Object extraTwo;

    /**
     * Argument order is target, source, dependency, extra, extraTwo. The caller must pass the kind
     * whose branch expects these types, or a() fails with ClassCastException.
     */
    public LoginActionLambda(Object target, Object source, Object dependency, Object extra, Object extraTwo, int kind) {
        this.kind = kind;
        this.target = target;
        this.source = source;
        this.dependency = dependency;
        this.extra = extra;
        this.extraTwo = extraTwo;
    }

    /**
     * Fixes kind 3, with the text state in source and the locale in extraTwo to match the casts in
     * case 3.
     */
    public LoginActionLambda(s0.p1_2 valueFormatter, t0.i_2 textParser, t0.n_2 parseOptions, Locale locale, v0.x0_2 textState) {
        this.kind = 3;
        this.target = valueFormatter;
        this.dependency = textParser;
        this.extra = parseOptions;
        this.extraTwo = locale;
        this.source = textState;
    }

    /**
     * Fixes kind 1, with the form state in source and the coroutine scope in target.
     */
    public LoginActionLambda(v0.x0_2 formState, r8.v_2 coroutineScope, f8.c_2 callback, AppContainer appContainer, UnitEntity unitEntity) {
        this.kind = 1;
        this.source = formState;
        this.target = coroutineScope;
        this.dependency = callback;
        this.extra = appContainer;
        this.extraTwo = unitEntity;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                PairingViewModel pairingViewModel = (PairingViewModel) this.target;
                v0.m2_2 serverState = (v0.x0_2) this.source;
                v0.m2_2 userState = (v0.x0_2) this.dependency;
                v0.m2_2 passwordState = (v0.x0_2) this.extra;
                v0.m2_2 otpState = (v0.x0_2) this.extraTwo;
                String server = (String) serverState.getValue();
                String user = (String) userState.getValue();
                String password = (String) passwordState.getValue();
                String otp = (String) otpState.getValue();
                // Each value is checked by g8.k_2.e under its field name before the FormRecord is
                // built and submitted.
                g8.k_2.e(server, "server");
                g8.k_2.e(user, "user");
                g8.k_2.e(password, "password");
                g8.k_2.e(otp, "otp");
                pairingViewModel.submit(new FormRecord(pairingViewModel, server, user, password, otp, null));
                break;
            case 1:
                v0.m2_2 formState = (v0.x0_2) this.source;
                r8.v_2 coroutineScope = (r8.v_2) this.target;
                f8.c_2 callback = (f8.c_2) this.dependency;
                AppContainer appContainer = (AppContainer) this.extra;
                UnitEntity unitEntity = (UnitEntity) this.extraTwo;
                FormEntity formEntity = (FormEntity) formState.getValue();
                // A null form launches nothing, and the action returns without effect.
                if (formEntity != null) {
                    r8.x_2.v(coroutineScope, null, null, new FormSyncAction(callback, appContainer, formEntity, unitEntity, null, 0), 3);
                    break;
                }
                break;
            case 2:
                r8.v_2 launchScope = (r8.v_2) this.target;
                v0.x0_2 dialogState = (v0.x0_2) this.source;
                AppContainer submitContainer = (AppContainer) this.dependency;
                CaptureEntity captureEntity = (CaptureEntity) this.extra;
                f8.a_2 onDone = (f8.a_2) this.extraTwo;
                // The flag is cleared before the launch, so the state changes immediately while
                // the submission runs later in the coroutine.
                dialogState.setValue(false);
                r8.x_2.v(launchScope, null, null, new SubmitCaptureAction(submitContainer, captureEntity, onDone, null, 17), 3);
                break;
            case 3:
                s0.p1_2 valueFormatter = (s0.p1_2) this.target;
                t0.i_2 textParser = (t0.i_2) this.dependency;
                t0.n_2 parseOptions = (t0.n_2) this.extra;
                Locale locale = (Locale) this.extraTwo;
                v0.m2_2 textState = (v0.x0_2) this.source;
                // Empty text yields "". Any non-empty text is parsed by textParser.c with
                // parseOptions.c and the locale, then reformatted by valueFormatter.a.
                String formattedText = ((w2.x_2) textState.getValue()).a.b.length() > 0 ? valueFormatter.a(textParser.c(((w2.x_2) textState.getValue()).a.b, parseOptions.c, locale), locale) : "";
                // Only kind 3 and the default branch return a computed object. Kinds 0 to 2 break
                // out and return r7.y_2.a.
                return v0.b_2.s(formattedText);
            default:
                Long selectedDateMillis = (Long) this.target;
                Long displayedMonthMillis = (Long) this.source;
                l8.d_2 yearRange = (l8.d_2) this.dependency;
                g6_2 selectableDates = (g6_2) this.extra;
                Locale pickerLocale = (Locale) this.extraTwo;
                return new s0.f3_2(selectedDateMillis, displayedMonthMillis, yearRange, 0, selectableDates, pickerLocale);
        }
        return r7.y_2.a;
    }
}
