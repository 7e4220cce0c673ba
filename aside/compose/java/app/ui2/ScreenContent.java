/*
 * Renders the body of one of two screens, chosen by the kind set in the constructor. Kind 0 builds
 * a linking form from a PairingViewModel and its PairingUiState: a QR button, a code field, an
 * optional server field, error and progress rows, and an optional user/password/one-time-code
 * login. Kind 1 builds a searchable list of families and groups with a missing-only chip and a
 * shown-of-total count. Both constructors fill the same fields with different meanings, and d
 * casts each field back to the type that its constructor stored. Each callback writes back into
 * the state holders it captures, and it is rebuilt only when one of its dependencies changes.
 */
package app.ui2;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.VerticalAlignElement;

import app.actions.ViewModelAction;
import app.container.AppContainer;
import app.entries.EntryListContent;
import app.server.ServerOption;
import app.sync2.BadCredentials;
import app.sync2.BadServerError;
import app.sync2.CodeExpired;
import app.sync2.Offline;
import app.sync2.OtherError;
import app.sync2.OtpInvalid;
import app.sync2.OtpRequired;
import app.sync2.SecondFactorRequired;
import app.sync2.SemanticsBlock;
import app.sync2.SyncError;
import app.sync2.WrongQr;
import app.theme.Colors;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import s0.g5_2;
import s0.i7_2;
import s0.j7_2;
import s0.p5_2;
import s0.u5_2;
import s0.w6_2;

/**
 * The field names fit the list screen only in part. In the linking form, query holds the server
 * text, password holds the show-server flag, families, groups and server hold the user, password
 * and one-time-code holders, and missing holds the password-mode flag.
 */
public final class ScreenContent implements f8.f_2 {
    /**
     * Any value other than 0 takes the list branch in d, because that branch is the switch's
     * default case.
     */
    public final int kind; // 0: pairing form, 1: family and group list
    public final v0.x0_2 query;
    public final v0.x0_2 password;
    public final Object onAction;
    public final v0.x0_2 code;
    public final Object onLink;
    public final v0.x0_2 missing;
    public final Object families;
    public final Object groups;
    public final Object server;
    public final Object uiState;

    /**
     * Linking-form constructor. The argument order does not follow the field names: pairingactions
     * goes to onAction, the view model goes to onLink, and the last holder goes to uiState, which
     * d reads as the PairingUiState source.
     */
    public ScreenContent(v0.x0_2 mutablestateholder, v0.x0_2 mutablestateholder1, d.l_2 pairingactions,
            v0.x0_2 mutablestateholder2, PairingViewModel pairingviewmodel, v0.x0_2 mutablestateholder3,
            v0.x0_2 mutablestateholder4, v0.x0_2 mutablestateholder5, v0.x0_2 mutablestateholder6,
            v0.x0_2 mutablestateholder7) {
        this.kind = 0;
        query = mutablestateholder;
        password = mutablestateholder1;
        onAction = pairingactions;
        code = mutablestateholder2;
        onLink = pairingviewmodel;
        missing = mutablestateholder3;
        families = mutablestateholder4;
        groups = mutablestateholder5;
        server = mutablestateholder6;
        uiState = mutablestateholder7;
    }

    /**
     * List constructor. The full list goes in families and the filtered ArrayList goes in groups,
     * so the count can show shown against total. The coroutine scope, callback, container and
     * bifunction are stored in server, onAction, onLink and uiState only so they can be handed to
     * EntryListContent.
     */
    public ScreenContent(v0.x0_2 mutablestateholder, List list, ArrayList arraylist,
            v0.x0_2 mutablestateholder1, v0.x0_2 mutablestateholder2,
            r8.v_2 coroutinescope, f8.c_2 callback, AppContainer appcontainer,
            f8.e_2 bifunction, v0.x0_2 mutablestateholder3) {
        this.kind = 1;
        query = mutablestateholder;
        families = list;
        groups = arraylist;
        password = mutablestateholder1;
        code = mutablestateholder2;
        server = coroutinescope;
        onAction = callback;
        onLink = appcontainer;
        uiState = bifunction;
        missing = mutablestateholder3;
    }

    @Override
    public final Object d(Object paddingvalues, Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                {
                    d.l_2 pairingActions = (d.l_2) onAction;
                    PairingViewModel viewModel = (PairingViewModel) onLink;
                    v0.x0_2 userState = (v0.x0_2) families;
                    v0.x0_2 passwordState = (v0.x0_2) groups;
                    v0.x0_2 otpState = (v0.x0_2) server;
                    v0.m2_2 state = (v0.m2_2) uiState;
                    v.t0_2 paddingscope = (v.t0_2) paddingvalues;
                    v0.r_2 composer = (v0.r_2) composerArg;
                    int changedFlags = (Integer) changedArg;
                    g8.k_2.e(paddingscope, "padding");
                    // When the bits under mask 6 are clear, nothing is known yet about the
                    // padding, so 4 is or-ed in if the composer's check on paddingscope is true
                    // and 2 otherwise. For example, flags 0 with a true check become 4.
                    if ((changedFlags & 6) == 0) {
                        changedFlags |= composer.f(paddingscope) ? 4 : 2;
                    }
                    // (changedFlags & 0x13) != 18 is false only when bits 2 and 16 are set and bit
                    // 1 is clear. For example, 18 gives false and 4 gives true. When composer.N
                    // returns false, nothing is built and the else branch calls composer.Q.
                    if (composer.N(changedFlags & 1, (changedFlags & 0x13) != 18)) {
                        h1.p_2 columnModifier = androidx.compose.foundation.layout.a_2.i(w5.c_2.O(androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.layout.b_2.b,
                                paddingscope), w5.c_2.K(composer)), 20);
                        // Column policy for the form. It uses the argument 12 and flag 6, where
                        // the list branch uses v.i_2.c and flag 0.
                        v.q_2 columnPolicy = v.p_2.a(v.i_2.g(12), h1.c_2.s, composer, 6);
                        // From here to the modifier write, a layout node is set up. A new node is
                        // made through nodeFactory when composer.S is true; otherwise composer.i0
                        // runs. The policy and locals are then applied, the key hash only when
                        // needed, and the modifier last. The composer.p(true) at the end of this
                        // branch pairs with this setup.
                        int keyHash = Long.hashCode(composer.T);
                        v0.k1_2 localMap = composer.l();
                        h1.p_2 materializedModifier = h1.a_2.c(columnModifier, composer);
                        g2.j_2.c.getClass();
                        g2.h_2 nodeFactory = g2.i_2.b;
                        composer.Y();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.i0();
                        }
                        v0.b_2.z(g2.i_2.f, columnPolicy, composer);
                        v0.b_2.z(g2.i_2.e, localMap, composer);
                        g2.g_2 setKeyHash = g2.i_2.g;
                        // The key hash is written only for a new node or when the value read from
                        // the composer differs from keyHash.
                        if (composer.S || !g8.k_2.a(composer.K(), keyHash)) {
                            a5.m_2.v(keyHash, composer, keyHash, setKeyHash);
                        }
                        v0.b_2.z(g2.i_2.d, materializedModifier, composer);
                        v0.n2_2 typographyLocal = j7_2.a;
                        r2.n0_2 titleStyle = ((i7_2) composer.j(typographyLocal)).e;
                        Object titleSemantics = composer.K();
                        v0.t0_2 emptyValue = v0.n_2.a;
                        // The semantics block is built once. The value read from the composer is
                        // replaced only while it is still the empty marker, and the new instance
                        // is stored, so later calls reuse it. The same pattern is used for every
                        // SemanticsBlock and SemanticsConfig below.
                        if (titleSemantics == emptyValue) {
                            titleSemantics = new SemanticsBlock(26);
                            composer.f0(titleSemantics);
                        }
                        f8.c_2 titleSemanticsBlock = (f8.c_2) titleSemantics;
                        h1.m_2 modifierBase = h1.m_2.a;
                        w6_2.b("Asociación Ejemplo", o2.m_2.b(modifierBase, false, titleSemanticsBlock), 0L, 0L, null, 0L, null, 0L, 0,
                                false, 0, 0, titleStyle, composer, 6, 0, 131068);
                        // Instruction text in the body style taken from the typography local; it
                        // tells the user that linking by QR needs no credentials.
                        w6_2.b("En la web, abra «Vincular un teléfono» y lea el QR. No necesita escribir usuario, contraseña ni servidor.",
                                null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((i7_2) composer.j(typographyLocal)).j, composer, 6, 0,
                                131070);
                        ServerOption.Companion serverCompanion = ServerOption.Companion;
                        v0.x0_2 serverState = query;
                        String serverValue = (String) serverState.getValue();
                        serverCompanion.getClass();
                        // The picker gets the ServerOption parsed from the current server text. It
                        // is enabled only while the state is not busy.
                        ServerOption serverOption = ServerOption.Companion.parse(serverValue);
                        boolean pickerEnabled = !((PairingUiState) state.getValue()).busy;
                        boolean serverChanged = composer.f(serverState);
                        v0.x0_2 showServerState = password;
                        // The bitwise | makes both dependency checks run on every call. A new
                        // ServerPickedCallback is built if either holder reports a change or
                        // nothing has been stored yet.
                        boolean pickerChanged = serverChanged | composer.f(showServerState);
                        Object onServerPicked = composer.K();
                        if (pickerChanged || onServerPicked == emptyValue) {
                            onServerPicked = new ServerPickedCallback(serverState, showServerState, 0);
                            composer.f0(onServerPicked);
                        }
                        ServerPickerKt.ServerPicker(serverOption, pickerEnabled, (f8.c_2) onServerPicked, composer, 0);
                        boolean qrEnabled = !((PairingUiState) state.getValue()).busy;
                        FillElement fillWidth = androidx.compose.foundation.layout.b_2.a;
                        h1.p_2 qrModifier = androidx.compose.ui.platform.a_2.a(androidx.compose.foundation.layout.b_2.e(fillWidth,
                                56, 0.0F, 2), "qr");
                        // Objects that are not state holders, such as the actions, the view model
                        // and the coroutine scope, are checked with composer.h rather than
                        // composer.f. The scan callback n0.j_2(pairingActions, 2) is rebuilt only
                        // when that check reports a change.
                        boolean actionsChanged = composer.h(pairingActions);
                        Object onScanQr = composer.K();
                        if (actionsChanged || onScanQr == emptyValue) {
                            onScanQr = new n0.j_2(pairingActions, 2);
                            composer.f0(onScanQr);
                        }
                        f8.a_2 scanQr = (f8.a_2) onScanQr;
                        d1.e_2 qrButtonContent = ScreenLambdas.qrButtonContent;
                        v0.m2_2 showServer = showServerState;
                        // QR button, enabled under the same not-busy rule as the picker, with its
                        // content from ScreenLambdas.qrButtonContent.
                        u5_2.b(scanQr, qrModifier, qrEnabled, null, null, null, null, null, qrButtonContent, composer, 805306416, 504);
                        float dividerPadding = 8;
                        // A divider row with vertical padding 8. The same call repeats below the
                        // progress area to separate the password section.
                        u5_2.e(androidx.compose.foundation.layout.a_2.k(modifierBase, 0.0F, dividerPadding, 1), 0.0F, 0L, composer, 6, 6);
                        r2.n0_2 hintStyle = ((i7_2) composer.j(typographyLocal)).h;
                        Object hintSemantics = composer.K();
                        if (hintSemantics == emptyValue) {
                            hintSemantics = new SemanticsConfig(0);
                            composer.f0(hintSemantics);
                        }
                        w6_2.b("O pegue el código que muestra la web", o2.m_2.b(modifierBase, false, (f8.c_2) hintSemantics), 0L,
                                0L, null, 0L, null, 0L, 0, false, 0, 0, hintStyle, composer, 6, 0, 131068);
                        v0.x0_2 codeState = code;
                        String codeValue = (String) codeState.getValue();
                        d0.l1_2 codeKeyboard = new d0.l1_2(0, 118);
                        h1.p_2 codeModifier = androidx.compose.ui.platform.a_2.a(fillWidth, "code");
                        boolean codeChanged = composer.f(codeState);
                        Object onCodeChange = composer.K();
                        if (codeChanged || onCodeChange == emptyValue) {
                            // Every text field in this class uses d0.v_2 with its holder and a
                            // different second argument: 9 for the code, 10 for the server, 6 for
                            // the user, 7 for the password, 8 for the one-time code and 13 for the
                            // search.
                            onCodeChange = new d0.v_2(codeState, 9);
                            composer.f0(onCodeChange);
                        }
                        g5_2.a(codeValue, (f8.c_2) onCodeChange, codeModifier, false, false, null, ScreenLambdas.codeLabel, null, null, codeKeyboard, null, true,
                                0, 0, null, null, composer, 1573248, 12779520, 8224696);
                        // The server field appears only when the show-server flag is true. Each
                        // side opens with composer.V and its own key and closes with
                        // composer.p(false), so the structure matches whichever side runs.
                        if ((Boolean) showServer.getValue()) {
                            composer.V(-1745424609);
                            String serverText = (String) serverState.getValue();
                            d0.l1_2 serverKeyboard = new d0.l1_2(5, 123);
                            h1.p_2 serverModifier = androidx.compose.ui.platform.a_2.a(fillWidth, "server");
                            boolean serverFieldChanged = composer.f(serverState);
                            Object onServerChange = composer.K();
                            if (serverFieldChanged || onServerChange == emptyValue) {
                                onServerChange = new d0.v_2(serverState, 10);
                                composer.f0(onServerChange);
                            }
                            g5_2.a(serverText, (f8.c_2) onServerChange, serverModifier, false, false, null, ScreenLambdas.serverLabel, null, null, serverKeyboard, null,
                                    true, 0, 0, null, null, composer, 1573248, 12779520, 8224696);
                            composer.p(false);
                        } else {
                            composer.V(-1753424841);
                            composer.p(false);
                        }
                        // Linking needs a code with at least one letter or digit
                        boolean linkEnabled;
                        if (!((PairingUiState) state.getValue()).busy) {
                            String rawCode = (String) codeState.getValue();
                            g8.k_2.e(rawCode, "code");
                            // Worked example: " ab-12 " keeps "ab12", which upper-cases to "AB12"
                            // with length 4, so the button is enabled. "--- " yields "" and
                            // disables it. Upper-casing cannot turn a non-empty string into an
                            // empty one, so only the filtering affects the result.
                            StringBuilder sb = new StringBuilder();
                            int length = rawCode.length();
                            for (int index = 0; index < length; index++) {
                                char ch = rawCode.charAt(index);
                                if (Character.isLetterOrDigit(ch)) {
                                    sb.append(ch);
                                }
                            }
                            // Locale.ROOT keeps upper-casing the same on every device, whatever
                            // the user's locale.
                            String normalizedCode = sb.toString().toUpperCase(Locale.ROOT);
                            g8.k_2.d(normalizedCode, "toUpperCase(...)");
                            linkEnabled = normalizedCode.length() > 0;
                        } else {
                            linkEnabled = false;
                        }
                        FillElement fullWidth = androidx.compose.foundation.layout.b_2.a;
                        h1.p_2 linkModifier = androidx.compose.ui.platform.a_2.a(fullWidth, "link");
                        // The link action captures the view model and the server and code holders.
                        // It is rebuilt when any of the three changes, so it always reads the
                        // current holders.
                        boolean linkChanged = composer.h(viewModel) | composer.f(serverState) | composer.f(codeState);
                        Object onLinkClick = composer.K();
                        if (linkChanged || onLinkClick == emptyValue) {
                            onLinkClick = new ViewModelAction(viewModel, serverState, codeState, 1);
                            composer.f0(onLinkClick);
                        }
                        u5_2.b((f8.a_2) onLinkClick, linkModifier, linkEnabled, null, null, null, null, null, ScreenLambdas.linkButtonContent, composer, 805306416, 504);
                        // Turns the current SyncError into one message. Singleton kinds are
                        // matched by equals against their INSTANCE. BadServerError and OtherError
                        // carry their own text. A null error draws nothing except the empty
                        // composer group.
                        SyncError error = ((PairingUiState) state.getValue()).error;
                        if (error == null) {
                            composer.V(-1744592105);
                        } else {
                            composer.V(-1744592104);
                            String message;
                            if (error.equals(CodeExpired.INSTANCE)) {
                                message = "El código no existe, ya se usó o venció. Pida uno nuevo en la web.";
                            } else if (error.equals(BadCredentials.INSTANCE)) {
                                message = "Usuario o contraseña incorrectos. Cuidado: 5 intentos fallidos bloquean el usuario 15 minutos.";
                            } else if (error.equals(OtpRequired.INSTANCE)) {
                                message = "Escriba el código de su aplicación de autenticación.";
                            } else if (error.equals(OtpInvalid.INSTANCE)) {
                                message = "El código de autenticación no es válido o ya se usó.";
                            } else if (error.equals(SecondFactorRequired.INSTANCE)) {
                                message = "Su usuario debe configurar el segundo factor en la web antes de entrar.";
                            } else if (error.equals(WrongQr.INSTANCE)) {
                                message = "Ese QR no es de «Vincular un teléfono» de SMI.";
                            } else if (error instanceof BadServerError) {
                                message = ((BadServerError) error).message;
                            } else if (error.equals(Offline.INSTANCE)) {
                                message = "Sin conexión con el servidor. Revise la señal e intente de nuevo.";
                            } else {
                                // A SyncError that matches no case above and is not an OtherError
                                // makes rendering throw m2.e_2. A new SyncError kind therefore
                                // needs its own case here.
                                if (!(error instanceof OtherError)) {
                                    throw new m2.e_2();
                                }
                                message = ((OtherError) error).message;
                                // When o8.n_2.h0 is true for the OtherError message, the fixed
                                // fallback text is shown instead.
                                if (o8.n_2.h0(message)) {
                                    message = "No se pudo entrar.";
                                }
                            }
                            // The message is drawn in Colors.errorText with the tag "problem" and
                            // its own semantics config.
                            long errorColor = Colors.errorText;
                            h1.p_2 problemModifier = androidx.compose.ui.platform.a_2.a(modifierBase, "problem");
                            Object problemSemantics = composer.K();
                            if (problemSemantics == emptyValue) {
                                problemSemantics = new SemanticsConfig(1);
                                composer.f0(problemSemantics);
                            }
                            w6_2.b(message, o2.m_2.b(problemModifier, false, (f8.c_2) problemSemantics), errorColor, 0L, null, 0L, null, 0L, 0, false, 0,
                                    0, null, composer, 0, 0, 262136);
                        }
                        // Closes whichever error group was opened above, with or without an error.
                        composer.p(false);
                        // The progress indicator is shown only while the state is busy; otherwise
                        // an empty group is opened and closed.
                        if (((PairingUiState) state.getValue()).busy) {
                            composer.V(-1441745538);
                            Object progressSemantics = composer.K();
                            if (progressSemantics == emptyValue) {
                                progressSemantics = new SemanticsConfig(2);
                                composer.f0(progressSemantics);
                            }
                            p5_2.a(o2.m_2.b(modifierBase, false, (f8.c_2) progressSemantics), 0L, 0.0F, 0L, 0, 0.0F, composer, 0, 62);
                        } else {
                            composer.V(-1753424841);
                        }
                        composer.p(false);
                        u5_2.e(androidx.compose.foundation.layout.a_2.k(modifierBase, 0.0F, dividerPadding, 1), 0.0F, 0L, composer, 6, 6);
                        v0.x0_2 passwordModeState = missing;
                        // While the password-mode flag is false, only a button is drawn whose
                        // callback d0.z_2(holder, 5) captures that flag holder. Otherwise the user
                        // and password fields are shown, an optional one-time-code field, and the
                        // login button.
                        if (!(Boolean) passwordModeState.getValue()) {
                            composer.V(-1744258699);
                            boolean modeChanged = composer.f(passwordModeState);
                            Object onUsePassword = composer.K();
                            if (modeChanged || onUsePassword == emptyValue) {
                                onUsePassword = new d0.z_2(passwordModeState, 5);
                                composer.f0(onUsePassword);
                            }
                            u5_2.h((f8.a_2) onUsePassword, fullWidth, false, null, null, null, null, ScreenLambdas.passwordModeButtonContent, composer, 805306416, 508);
                            composer.p(false);
                        } else {
                            composer.V(-1744017798);
                            String userValue = (String) userState.getValue();
                            Object userSemantics = composer.K();
                            if (userSemantics == emptyValue) {
                                userSemantics = new SemanticsBlock(27);
                                composer.f0(userSemantics);
                            }
                            h1.p_2 userModifier = o2.m_2.b(fullWidth, false, (f8.c_2) userSemantics);
                            boolean userChanged = composer.f(userState);
                            Object onUserChange = composer.K();
                            if (userChanged || onUserChange == emptyValue) {
                                onUserChange = new d0.v_2(userState, 6);
                                composer.f0(onUserChange);
                            }
                            g5_2.a(userValue, (f8.c_2) onUserChange, userModifier, false, false, null, ScreenLambdas.userLabel, null, null, null, null,
                                    true, 0, 0, null, null, composer, 1572864, 12582912, 8257464);
                            String passwordValue = (String) passwordState.getValue();
                            // The password field is the only field given the w2.r_2 instance and
                            // the keyboard options d0.l1_2(7, 123).
                            w2.r_2 passwordMask = new w2.r_2();
                            d0.l1_2 passwordKeyboard = new d0.l1_2(7, 123);
                            Object passwordSemantics = composer.K();
                            if (passwordSemantics == emptyValue) {
                                passwordSemantics = new SemanticsBlock(28);
                                composer.f0(passwordSemantics);
                            }
                            h1.p_2 passwordModifier = o2.m_2.b(fullWidth, false, (f8.c_2) passwordSemantics);
                            boolean passwordChanged = composer.f(passwordState);
                            Object onPasswordChange = composer.K();
                            if (passwordChanged || onPasswordChange == emptyValue) {
                                onPasswordChange = new d0.v_2(passwordState, 7);
                                composer.f0(onPasswordChange);
                            }
                            g5_2.a(passwordValue, (f8.c_2) onPasswordChange, passwordModifier, false, false, null, ScreenLambdas.passwordLabel, null, passwordMask, passwordKeyboard, null,
                                    true, 0, 0, null, null, composer, 1572864, 12779520, 8208312);
                            // The one-time-code field appears only when PairingUiState.needsOtp is
                            // true.
                            if (((PairingUiState) state.getValue()).needsOtp) {
                                composer.V(-1743295250);
                                String otpValue = (String) otpState.getValue();
                                d0.l1_2 otpKeyboard = new d0.l1_2(8, 123);
                                Object otpSemantics = composer.K();
                                if (otpSemantics == emptyValue) {
                                    otpSemantics = new SemanticsBlock(29);
                                    composer.f0(otpSemantics);
                                }
                                h1.p_2 otpModifier = o2.m_2.b(fullWidth, false, (f8.c_2) otpSemantics);
                                boolean otpChanged = composer.f(otpState);
                                Object onOtpChange = composer.K();
                                if (otpChanged || onOtpChange == emptyValue) {
                                    onOtpChange = new d0.v_2(otpState, 8);
                                    composer.f0(onOtpChange);
                                }
                                g5_2.a(otpValue, (f8.c_2) onOtpChange, otpModifier, false, false, null, ScreenLambdas.otpLabel, null, null, otpKeyboard,
                                        null, true, 0, 0, null, null, composer, 1572864, 12779520, 8224696);
                            } else {
                                composer.V(-1753424841);
                            }
                            composer.p(false);
                            ((Boolean) showServer.getValue()).getClass();
                            composer.V(-1753424841);
                            composer.p(false);
                            // Login is enabled only when the state is not busy, o8.n_2.h0 is false
                            // for the user text, and the password has at least one character. For
                            // example, user "x" with password "" stays disabled.
                            boolean loginEnabled = !((PairingUiState) state.getValue()).busy && !o8.n_2.h0((String) userState.getValue())
                                    && ((String) passwordState.getValue()).length() > 0;
                            // The LoginAction is rebuilt when any of its five captured objects
                            // changes: the view model and the server, user, password and
                            // one-time-code holders.
                            boolean loginChanged = composer.h(viewModel) | composer.f(serverState) | composer.f(userState) | composer.f(passwordState) | composer.f(otpState);
                            Object onLogin = composer.K();
                            if (loginChanged || onLogin == emptyValue) {
                                onLogin = new LoginAction(viewModel, serverState, userState, passwordState, otpState, 0);
                                composer.f0(onLogin);
                            }
                            u5_2.b((f8.a_2) onLogin, fullWidth, loginEnabled, null, null, null, null, null, ScreenLambdas.loginButtonContent, composer, 805306416, 504);
                            composer.p(false);
                        }
                        composer.V(-1753424841);
                        composer.p(false);
                        // Pairs with the column node set up at the start of this branch.
                        composer.p(true);
                    } else {
                        // Reached when composer.N returned false; nothing in the form is built on
                        // this call.
                        composer.Q();
                    }
                    return r7.y_2.a;
                }
            default:
                {
                    // Casts the list constructor's fields back to their real types. The full list
                    // and the filtered list must be kept apart here.
                    List allEntries = (List) families;
                    ArrayList shownEntries = (ArrayList) groups;
                    r8.v_2 coroutinescope = (r8.v_2) server;
                    f8.c_2 callback = (f8.c_2) onAction;
                    AppContainer appcontainer = (AppContainer) onLink;
                    f8.e_2 bifunction = (f8.e_2) uiState;
                    v.t0_2 paddingscope = (v.t0_2) paddingvalues;
                    v0.r_2 composer = (v0.r_2) composerArg;
                    int changedFlags = (Integer) changedArg;
                    g8.k_2.e(paddingscope, "padding");
                    if ((changedFlags & 6) == 0) {
                        changedFlags |= composer.f(paddingscope) ? 4 : 2;
                    }
                    if (composer.N(changedFlags & 1, (changedFlags & 0x13) != 18)) {
                        FillElement fillMax = androidx.compose.foundation.layout.b_2.b;
                        h1.p_2 columnModifier = androidx.compose.foundation.layout.a_2.h(fillMax, paddingscope);
                        // The list column has no modifier besides fill and padding, and its policy
                        // uses v.i_2.c with flag 0.
                        v.q_2 columnPolicy = v.p_2.a(v.i_2.c, h1.c_2.s, composer, 0);
                        int keyHash = Long.hashCode(composer.T);
                        v0.k1_2 localMap = composer.l();
                        h1.p_2 materializedModifier = h1.a_2.c(columnModifier, composer);
                        g2.j_2.c.getClass();
                        g2.h_2 nodeFactory = g2.i_2.b;
                        composer.Y();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.i0();
                        }
                        g2.g_2 setPolicy = g2.i_2.f;
                        v0.b_2.z(setPolicy, columnPolicy, composer);
                        g2.g_2 setLocals = g2.i_2.e;
                        v0.b_2.z(setLocals, localMap, composer);
                        g2.g_2 setKeyHash = g2.i_2.g;
                        if (composer.S || !g8.k_2.a(composer.K(), keyHash)) {
                            a5.m_2.v(keyHash, composer, keyHash, setKeyHash);
                        }
                        g2.g_2 setModifier = g2.i_2.d;
                        v0.b_2.z(setModifier, materializedModifier, composer);
                        v0.x0_2 queryState = query;
                        String queryValue = (String) queryState.getValue();
                        FillElement fillWidth = androidx.compose.foundation.layout.b_2.a;
                        float spacing = 12;
                        // Search field at full width with padding 12, tagged "search", with both a
                        // label and a leading icon lambda.
                        h1.p_2 searchModifier = androidx.compose.ui.platform.a_2.a(androidx.compose.foundation.layout.a_2.i(fillWidth,
                                spacing), "search");
                        boolean queryChanged = composer.f(queryState);
                        Object onQueryChange = composer.K();
                        v0.t0_2 emptyValue = v0.n_2.a;
                        if (queryChanged || onQueryChange == emptyValue) {
                            onQueryChange = new d0.v_2(queryState, 13);
                            composer.f0(onQueryChange);
                        }
                        g5_2.a(queryValue, (f8.c_2) onQueryChange, searchModifier, false, false, null, ScreenLambdas.searchLabel, ScreenLambdas.searchIcon, null, null, null, true,
                                0, 0, null, null, composer, 102236544, 12582912, 8257208);
                        h1.m_2 modifierBase = h1.m_2.a;
                        // A row holding the missing-only chip and the count. It uses the padding
                        // 12 and the argument 8 with the row policy.
                        h1.p_2 rowModifier = androidx.compose.foundation.layout.a_2.k(modifierBase, spacing, 0.0F, 2);
                        v.z0_2 rowPolicy = v.y0_2.a(v.i_2.g(8), h1.c_2.p, composer, 6);
                        int rowKeyHash = Long.hashCode(composer.T);
                        v0.k1_2 rowLocalMap = composer.l();
                        h1.p_2 rowMaterializedModifier = h1.a_2.c(rowModifier, composer);
                        // The row's node setup reuses the nodeFactory and the four setter objects
                        // fetched for the column, in the same order.
                        composer.Y();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.i0();
                        }
                        v0.b_2.z(setPolicy, rowPolicy, composer);
                        v0.b_2.z(setLocals, rowLocalMap, composer);
                        if (composer.S || !g8.k_2.a(composer.K(), rowKeyHash)) {
                            a5.m_2.v(rowKeyHash, composer, rowKeyHash, setKeyHash);
                        }
                        v0.b_2.z(setModifier, rowMaterializedModifier, composer);
                        v0.x0_2 missingState = missing;
                        boolean onlyMissing = (Boolean) missingState.getValue();
                        boolean missingChanged = composer.f(missingState);
                        Object onToggleMissing = composer.K();
                        if (missingChanged || onToggleMissing == emptyValue) {
                            // The chip's callback d0.z_2(missingState, 13) captures the
                            // missing-only holder, and the chip shows that holder's current value.
                            onToggleMissing = new d0.z_2(missingState, 13);
                            composer.f0(onToggleMissing);
                        }
                        s0.b1_2.e(onlyMissing, (f8.a_2) onToggleMissing, ScreenLambdas.missingChipLabel,
                                androidx.compose.ui.platform.a_2.a(modifierBase, "missing"), false, null, null, null, null,
                                composer, 3456);
                        // Count text as shown size, then " de ", then total size. For example, 3
                        // filtered entries out of 10 give "3 de 10".
                        w6_2.b(shownEntries.size() + " de " + allEntries.size(), new VerticalAlignElement(), Colors.secondaryText, 0L, null, 0L,
                                null, 0L, 0, false, 0, 0, null, composer, 384, 0, 262136);
                        // Closes the row's node, so the empty message and the list that follow go
                        // back into the column.
                        composer.p(true);
                        // The empty message depends only on the full list. When a filter hides
                        // every entry, no message appears and the count reads "0 de N".
                        if (allEntries.isEmpty()) {
                            composer.V(13682308);
                            EmptyMessageKt.EmptyMessage("No hay familias ni grupos en el teléfono. Sincronice con señal.",
                                    null, composer, 6, 2);
                        } else {
                            composer.V(411162054);
                        }
                        composer.p(false);
                        boolean shownChanged = composer.h(shownEntries);
                        v0.x0_2 passwordHolder = password;
                        boolean holdersChanged = shownChanged | composer.f(passwordHolder);
                        v0.x0_2 codeHolder = code;
                        // The list content is rebuilt when the shown list or any captured holder,
                        // scope, callback, container or bifunction changes. EntryListContent
                        // receives only the filtered entries.
                        boolean listChanged = holdersChanged | composer.f(codeHolder) | composer.h(coroutinescope) | composer.f(callback) | composer.h(appcontainer) | composer.f(bifunction);
                        Object listContent = composer.K();
                        if (listChanged || listContent == emptyValue) {
                            EntryListContent content = new EntryListContent(shownEntries, passwordHolder, coroutinescope, callback, appcontainer, codeHolder, bifunction);
                            composer.f0(content);
                            listContent = content;
                        }
                        // The fill element and the remembered list content go to n5.u0_2.a.
                        n5.u0_2.a(fillMax, null, null, null, null, null, false, null, (f8.c_2) listContent, composer, 6);
                        // Pairs with the list column's node setup at the start of this branch.
                        composer.p(true);
                    } else {
                        // Reached when composer.N returned false; the list is not rebuilt on this
                        // call.
                        composer.Q();
                    }
                    return r7.y_2.a;
                }
        }
    }
}
