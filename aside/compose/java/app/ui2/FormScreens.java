/*
 * Draws the screens for filling in a form. FormScreen obtains a FormViewModel for a title, follows
 * its uiState, and shows either SavedMessage or an action card whose content comes from the view
 * model and state. QuestionBody dispatches on the question kind to a text field, DateAnswer,
 * SingleChoiceList or ChoiceList, and shows messages, problems and warnings around that input.
 * Most functions fold their arguments into a dirty bit mask, run their body only when composer.N
 * accepts it, and finally give scope.d an object built from their original arguments. Callbacks
 * that call FormViewModel methods are built once and rebuilt only when the view model argument
 * changes.
 */
package app.ui2;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.api.Problem;
import app.api.ProviderFactory;
import app.container.AppContainer;
import app.form.AddRepeat;
import app.form.Answer;
import app.form.AnswerSemantics;
import app.form.Choice;
import app.form.DayAnswer;
import app.form.Implausible;
import app.form.Limits;
import app.form.MarkdownParser;
import app.form.Question;
import app.form.QuestionKind;
import app.text.ResourceHelper;
import app.theme.AppColors;
import s0.g5_2;
import s0.i7_2;
import s0.j7_2;
import s0.o6_2;
import s0.s5_2;
import s0.u5_2;
import s0.w6_2;

/**
 * Holds only static members, and being abstract it cannot be instantiated directly.
 */
public abstract class FormScreens {

    /**
     * Passed as the first size argument of layout.b_2.e for the back, next and no-data buttons and
     * for every choice row, so these share one value. CompleteFooter's finish button passes 56
     * instead.
     */
    public static final float MIN_ROW_HEIGHT = 48;

    /**
     * Asks whether to add another repeat of addRepeat.label, shows how many exist, and offers add,
     * skip and back buttons that call the view model's addRepeat, skipRepeat and back.
     */
    public static final void RepeatPanel(AddRepeat addRepeat, FormViewModel viewModel, v0.r_2 composer, int changed) {
        composer.W(179287556);
        // Each argument gets its own pair of bits: addRepeat sets 4 or 2 and viewModel sets 32 or
        // 16, depending on what composer.f and composer.h return. Both are ORed onto the incoming
        // changed mask.
        int dirty = changed | (composer.f(addRepeat) ? 4 : 2) | (composer.h(viewModel) ? 32 : 16);
        // 0x13 keeps the bits 1, 2 and 16, so the test is false only when bit 0 is clear and both
        // the 2 and 16 bits are set. With changed 0 that means both queries returned false (2|16 =
        // 18). A true result sets 4 or 32 instead, e.g. 4|16 masks to 16 and the body runs.
        if (composer.N(dirty & 1, (dirty & 0x13) != 18)) {
            int count = addRepeat.count;
            // The prefix depends on count: zero gives "¿Agregar " and anything else gives
            // "¿Agregar otro u otra: ". The label and "?" are passed along with it, and the text
            // uses the typography entry g.
            w6_2.b(p.r_2.d(count == 0 ? "¿Agregar " : "¿Agregar otro u otra: ", addRepeat.label, "?"), null, 0L, 0L,
                    null, 0L, null, 0L, 0, false, 0, 0, ((i7_2) composer.j(j7_2.a)).g, composer, 0, 0, 131070);
            // A positive count adds a second line, e.g. count 3 gives "Ya hay 3.". Both branches
            // make the same V then p(false) calls; only the key passed to V differs.
            if (count > 0) {
                composer.V(496657283);
                w6_2.b("Ya hay " + count + ".", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                        262142);
            } else {
                composer.V(-1803618082);
            }
            composer.p(false);
            // The row setup below is the same sequence used in ChoiceItem and SingleChoiceList:
            // spacing 12 with alignment h1.c_2.p, then node creation chosen by composer.S, then
            // the policy, local map and materialized modifier.
            v.z0_2 rowPolicy = v.y0_2.a(v.i_2.g(12), h1.c_2.p, composer, 6);
            int compositeKey = Long.hashCode(composer.T);
            v0.k1_2 localMap = composer.l();
            h1.m_2 modifierCompanion = h1.m_2.a;
            h1.p_2 materialized = h1.a_2.c(modifierCompanion, composer);
            g2.j_2.c.getClass();
            g2.h_2 nodeFactory = g2.i_2.b;
            composer.Y();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.i0();
            }
            v0.b_2.z(g2.i_2.f, rowPolicy, composer);
            v0.b_2.z(g2.i_2.e, localMap, composer);
            g2.g_2 setCompositeKey = g2.i_2.g;
            // The composite key is written only when composer.S is set or the value read back
            // differs from compositeKey, which avoids rewriting an unchanged key.
            if (composer.S || !g8.k_2.a(composer.K(), compositeKey)) {
                a5.m_2.v(compositeKey, composer, compositeKey, setCompositeKey);
            }
            v0.b_2.z(g2.i_2.d, materialized, composer);
            int viewModelBits = dirty & 0x70;
            // When viewModelBits is already 32 the short-circuit skips asking composer.h again.
            // Otherwise composer.h(viewModel) decides whether the stored action is stale.
            boolean addInvalid = viewModelBits == 32 || composer.h(viewModel);
            Object addRepeatAction = composer.K();
            v0.t0_2 empty = v0.n_2.a;
            // The action is rebuilt only when the view model changed or nothing was stored yet
            // (the read-back equals the empty marker). Otherwise the action built on an earlier
            // pass is reused.
            if (addInvalid || addRepeatAction == empty) {
                addRepeatAction = new c.x_2(0, viewModel, FormViewModel.class, "addRepeat", "addRepeat()V", 0, 0, 6);
                composer.f0(addRepeatAction);
            }
            // The add button is labelled "addRepeat" and the skip button "skipRepeat". Both are
            // placed between the row setup and composer.p(true), so they are the row's two
            // children.
            u5_2.b((f8.a_2) addRepeatAction, androidx.compose.ui.platform.a_2.a(modifierCompanion, "addRepeat"), false,
                    null, null, null, null, null, FormComposables.addRepeatText, composer, 805306416, 508);
            boolean skipInvalid = viewModelBits == 32 || composer.h(viewModel);
            Object skipRepeatAction = composer.K();
            if (skipInvalid || skipRepeatAction == empty) {
                skipRepeatAction = new c.x_2(0, viewModel, FormViewModel.class, "skipRepeat", "skipRepeat()V", 0, 0, 7);
                composer.f0(skipRepeatAction);
            }
            u5_2.h((f8.a_2) skipRepeatAction, androidx.compose.ui.platform.a_2.a(modifierCompanion, "skipRepeat"),
                    false, null, null, null, null, FormComposables.skipRepeatText, composer, 805306416, 508);
            // The back button comes after composer.p(true), so it is not part of the add/skip row.
            // Its action is cached under the same view-model condition.
            composer.p(true);
            boolean backInvalid = viewModelBits == 32 || composer.h(viewModel);
            Object backAction = composer.K();
            if (backInvalid || backAction == empty) {
                backAction = new c.x_2(0, viewModel, FormViewModel.class, "back", "back()V", 0, 0, 8);
                composer.f0(backAction);
            }
            u5_2.i((f8.a_2) backAction, null, false, null, null, null, FormComposables.repeatBackText, composer,
                    805306368, 510);
        } else {
            composer.Q();
        }
        // The scope object receives the original changed value, not dirty, together with both
        // arguments and selector 7.
        v0.o1_2 scope = composer.r();
        if (scope != null) {
            scope.d = new f4.l_2(changed, 7, addRepeat, viewModel);
        }
    }

    /**
     * Resolves a FormViewModel for the given title and shows either the saved confirmation or the
     * form's action card. Both the back handling and the close action run LaunchThenAction with
     * viewModel and onClose.
     */
    public static final void FormScreen(String title, f8.a_2 onClose, v0.r_2 composer, int changed) {
        composer.W(-159823907);
        int dirty = (composer.f(title) ? 4 : 2) | changed | (composer.h(onClose) ? 32 : 16);
        v0.o1_2 scope;
        if (composer.N(dirty & 1, (dirty & 0x13) != 18)) {
            Context context = (Context) composer.j(AndroidCompositionLocals_androidKt.b);
            AppContainer container = FormCaptureKt.currentAppContainer(composer);
            OmsChartFactory factory = new OmsChartFactory(container, context, title);
            // Without an owner no view model can be obtained, so the screen fails with an
            // IllegalStateException instead of rendering.
            androidx.lifecycle.b1_2 owner = c4.b_2.a(composer);
            if (owner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            // Extras come from the owner only when it is an androidx.lifecycle.k_2; any other
            // owner uses b4.a_2.b.
            b4.b_2 extras = owner instanceof androidx.lifecycle.k_2 ? ((androidx.lifecycle.k_2) owner).d() : b4.a_2.b;
            // The title is passed both to the factory and to this lookup alongside the owner and
            // extras.
            FormViewModel viewModel = (FormViewModel) i8.a_2.H(g8.w_2.a(FormViewModel.class), owner, title, factory,
                    extras, composer);
            v0.m2_2 state = n5.g1_2.m(viewModel.uiState, composer);
            boolean viewModelChanged = composer.h(viewModel);
            int onCloseBits = dirty & 0x70;
            boolean backInvalid = viewModelChanged | onCloseBits == 32;
            Object backAction = composer.K();
            v0.t0_2 empty = v0.n_2.a;
            if (backInvalid || backAction == empty) {
                backAction = new LaunchThenAction(viewModel, onClose, 0);
                composer.f0(backAction);
            }
            // The back action built with selector 0 is passed with false to x5.n_2.C, apart from
            // the close action that uses selector 1.
            x5.n_2.C(false, (f8.a_2) backAction, composer, 0);
            // Once the state reports saved, only SavedMessage is shown and the function returns
            // early, after setting its own scope object with selector 0.
            if (((PairingUiState) state.getValue()).saved) {
                composer.V(1805436595);
                // dirty >> 3 & 0xe moves the onClose bits 16/32 down to 2/4, the positions
                // SavedMessage checks with changed & 6. For example, 32 becomes 4, so SavedMessage
                // does not query onClose again.
                SavedMessage(onClose, composer, dirty >> 3 & 0xe);
                composer.p(false);
                scope = composer.r();
                if (scope != null) {
                    scope.d = new SectionHeaderContent(title, onClose, changed, 0);
                }
                // This return skips the scope assignment at the end. The saved path sets selector
                // 0 there, and the other paths reach selector 1.
                return;
            }
            composer.V(1801002789);
            composer.p(false);
            String formTitle = ((PairingUiState) state.getValue()).formTitle;
            // The close action is cached separately from the back action so that each keeps its
            // own selector. It is also rebuilt on a view model or onClose change.
            boolean closeInvalid = composer.h(viewModel) | onCloseBits == 32;
            Object closeAction = composer.K();
            if (closeInvalid || closeAction == empty) {
                closeAction = new LaunchThenAction(viewModel, onClose, 1);
                composer.f0(closeAction);
            }
            // The card title is formTitle from the current state. The two content pieces each
            // receive the view model and the state object, so they read fresh values on each pass.
            FormCaptureKt.ActionCard(formTitle, (f8.a_2) closeAction, null,
                    d1.k_2.d(-298355743, new f4.l_2(10, viewModel, state), composer),
                    d1.k_2.d(2081159837, new a3.a_2(4, viewModel, state), composer), composer, 27648, 4);
        } else {
            composer.Q();
        }
        scope = composer.r();
        if (scope == null) {
            return;
        }
        scope.d = new SectionHeaderContent(title, onClose, changed, 1);
    }

    /**
     * Draws one tickable row for a choice: an indicator reflecting selected and a text label, with
     * the whole row toggling through onClick. Bit 4 of defaults means no text was given, and then
     * the choice's own label is shown.
     */
    public static final void ChoiceItem(Choice choice, boolean selected, String text, f8.a_2 onClick, v0.r_2 composer,
            int changed, int defaults) {
        composer.W(-1922560128);
        int dirty = changed | (composer.f(choice) ? 4 : 2) | (composer.g(selected) ? 32 : 16);
        int textBits;
        String label;
        // When text is supplied, its bits are 256 or 128 from composer.f(text). When defaults
        // marks it absent, 128 is used without querying, because the value is replaced later.
        if ((defaults & 4) == 0) {
            label = text;
            if (composer.f(text)) {
                textBits = 256;
            } else {
                textBits = 128;
            }
        } else {
            label = text;
            textBits = 128;
        }
        int dirtyAll = dirty | textBits | (composer.h(onClick) ? 2048 : 1024);
        // 0x493 keeps the bits 1, 2, 16, 128 and 1024, and 1170 is the value with all but bit 0
        // set. So the body runs unless every argument took its low branch, or unless bit 0 is set.
        if (composer.N(dirtyAll & 1, (dirtyAll & 0x493) != 1170)) {
            composer.S();
            // When bit 0 of changed is set and composer.x() is false, composer.Q() runs and the
            // passed text is kept as the label. Only the other branch substitutes choice.label.
            if ((changed & 1) != 0 && !composer.x()) {
                composer.Q();
                if ((defaults & 4) != 0) {
                    dirtyAll &= ~0x380;
                }
            } else if ((defaults & 4) != 0) {
                // Without an explicit text the choice's own label is shown
                label = choice.label;
                dirtyAll &= ~0x380;
            }
            composer.q();
            h1.p_2 heightModifier = androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.layout.b_2.a,
                    MIN_ROW_HEIGHT, 0.0F, 2);
            o2.h_2 role = new o2.h_2(1);
            // Only the stored onClick bit is consulted here, not a fresh composer.h call, so a
            // change must already be reflected in dirtyAll at 2048.
            boolean onClickChanged = (dirtyAll & 0x1c00) == 2048;
            Object onToggle = composer.K();
            if (onClickChanged || onToggle == v0.n_2.a) {
                onToggle = new j4.q_2(2, onClick);
                composer.f0(onToggle);
            }
            // The row combines the toggle behaviour with selected, role o2.h_2(1) and the cached
            // onToggle, adds padding, and is labelled with the choice code, e.g. code "A3" gives
            // "choice-A3".
            h1.p_2 rowModifier = androidx.compose.ui.platform.a_2.a(androidx.compose.foundation.layout.a_2.k(
                    androidx.compose.foundation.selection.b_2.c(heightModifier, selected, role, (f8.c_2) onToggle),
                    0.0F, 4, 1), "choice-".concat(choice.code));
            h1.g_2 alignment = h1.c_2.q;
            v.z0_2 rowPolicy = v.y0_2.a(v.i_2.a, alignment, composer, 48);
            int compositeKey = Long.hashCode(composer.T);
            v0.k1_2 localMap = composer.l();
            h1.p_2 materialized = h1.a_2.c(rowModifier, composer);
            g2.j_2.c.getClass();
            g2.h_2 nodeFactory = g2.i_2.b;
            composer.Y();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.i0();
            }
            v0.b_2.z(g2.i_2.f, rowPolicy, composer);
            v0.b_2.z(g2.i_2.e, localMap, composer);
            g2.g_2 setCompositeKey = g2.i_2.g;
            if (composer.S || !g8.k_2.a(composer.K(), compositeKey)) {
                a5.m_2.v(compositeKey, composer, compositeKey, setCompositeKey);
            }
            v0.b_2.z(g2.i_2.d, materialized, composer);
            // dirtyAll >> 3 & 0xe turns the selected bits 32/16 into 4/2 for the indicator's first
            // argument, and 0x30 is added to that.
            s0.o0_2.a(selected, null, false, null, composer, dirtyAll >> 3 & 0xe | 0x30);
            // The label is indented by 8 on one side. dirtyAll >> 6 & 0xe moves the text bits
            // 256/128 to 4/2, or to 0 after the clear above.
            w6_2.b(label, androidx.compose.foundation.layout.a_2.l(h1.m_2.a, 8, 0.0F, 0.0F, 0.0F, 14), 0L, 0L, null,
                    0L, null, 0L, 0, false, 0, 0, null, composer, dirtyAll >> 6 & 0xe | 0x30, 0, 262140);
            composer.p(true);
        } else {
            composer.Q();
        }
        v0.o1_2 scope = composer.r();
        if (scope != null) {
            // The scope object stores label rather than text, so after a substitution it carries
            // choice.label, together with the original changed and defaults.
            scope.d = new ChoiceItemRestart(choice, selected, label, onClick, changed, defaults);
        }
    }

    /**
     * Lays out the navigation for one question inside o6_2.a. It passes the font-size check,
     * keyboard state and all callbacks to MeasurementFormContent.
     */
    public static final void QuestionNavigation(Question question, boolean canGoNext, String nextText, f8.a_2 onNext,
            f8.a_2 onNoData, f8.a_2 onBack, v0.r_2 composer, int changed) {
        composer.W(-113755529);
        // Six arguments use the bit pairs 4/2, 32/16, 256/128, 2048/1024, 16384/8192 and
        // 131072/65536, one per argument in parameter order.
        int dirty = changed | (composer.h(question) ? 4 : 2) | (composer.g(canGoNext) ? 32 : 16)
                | (composer.f(nextText) ? 256 : 128) | (composer.h(onNext) ? 2048 : 1024)
                | (composer.h(onNoData) ? 16384 : 8192) | (composer.h(onBack) ? 131072 : 65536);
        // 0x12493 keeps bit 0 and the low bit of each pair, and 74898 equals them all set except
        // bit 0. So any argument reported as changed lets the body run.
        if (composer.N(dirty & 1, (0x12493 & dirty) != 74898)) {
            // largeFont is true when the k() value read through h2.r1_2.h is at least 1.3. For
            // example, 1.3 counts and 1.25 does not.
            boolean largeFont = ((d3.c_2) composer.j(h2.r1_2.h)).k() >= 1.3F;
            View view = (View) composer.j(AndroidCompositionLocals_androidKt.f);
            // keyboardOpen is created once with FALSE and then reused. It is updated only by the
            // effect object built below.
            Object keyboardState = composer.K();
            v0.t0_2 empty = v0.n_2.a;
            if (keyboardState == empty) {
                keyboardState = v0.b_2.s(Boolean.FALSE);
                composer.f0(keyboardState);
            }
            v0.m2_2 keyboardOpen = (v0.x0_2) keyboardState;
            // The effect object d0.n_2 holds the current view and keyboardOpen, and it is rebuilt
            // only when the view differs. It is then passed with the view to v0.b_2.c.
            boolean viewChanged = composer.h(view);
            Object viewEffect = composer.K();
            if (viewChanged || viewEffect == empty) {
                viewEffect = new d0.n_2(20, view, keyboardOpen);
                composer.f0(viewEffect);
            }
            v0.b_2.c(view, (f8.c_2) viewEffect, composer);
            boolean keyboardShown = (Boolean) keyboardOpen.getValue();
            // keyboardShown is read from keyboardOpen on every pass, so a change there reaches
            // MeasurementFormContent along with the other arguments.
            o6_2.a(null, null, 0L, 0L, 3, 0.0F,
                    d1.k_2.d(-1604894532, new MeasurementFormContent(largeFont, keyboardShown, onBack, canGoNext,
                            nextText, question, onNext, onNoData), composer), composer, 12607488, 111);
        } else {
            composer.Q();
        }
        v0.o1_2 scope = composer.r();
        if (scope != null) {
            scope.d = new FormSectionContent(question, canGoNext, nextText, onNext, onNoData, onBack, changed);
        }
    }

    /**
     * Takes no changed mask and sets no scope object, unlike the functions above. The button is
     * labelled "back" and uses MIN_ROW_HEIGHT.
     */
    public static final void BackButton(f8.a_2 onClick, h1.p_2 modifier, v0.r_2 composer) {
        u5_2.h(onClick, androidx.compose.ui.platform.a_2.a(
                androidx.compose.foundation.layout.b_2.e(modifier, MIN_ROW_HEIGHT, 0.0F, 2), "back"),
                false, null, null, null, null, FormComposables.backText, composer, 805306368, 508);
    }

    /**
     * The given text is wrapped in d0.t2_2 with selector 3 as the button content, and enabled is
     * passed straight through. The button is labelled "next".
     */
    public static final void NextButton(f8.a_2 onClick, boolean enabled, String text, h1.p_2 modifier,
            v0.r_2 composer) {
        u5_2.b(onClick, androidx.compose.ui.platform.a_2.a(
                androidx.compose.foundation.layout.b_2.e(modifier, MIN_ROW_HEIGHT, 0.0F, 2), "next"),
                enabled, null, null, null, null, null, d1.k_2.d(1909726759, new d0.t2_2(text, 3), composer), composer,
                805306368, 504);
    }

    public static final void NoDataButton(Question question, f8.a_2 onClick, h1.p_2 modifier, v0.r_2 composer) {
        // The no-data button is disabled for read-only questions and enabled otherwise. It is
        // labelled "noData".
        boolean enabled = !question.readOnly;
        u5_2.h(onClick, androidx.compose.ui.platform.a_2.a(
                androidx.compose.foundation.layout.b_2.e(modifier, MIN_ROW_HEIGHT, 0.0F, 2), "noData"),
                enabled, null, null, null, null, FormComposables.noDataText, composer, 805306368, 504);
    }

    /**
     * Date text field with an optional picker. Typed text is checked for errors once it is
     * complete, and the picker opens on a day clamped to the limits. Both edits and picker
     * confirmation report through onChange.
     */
    public static final void DateAnswer(String text, Limits limits, f8.c_2 onChange, v0.r_2 composer, int changed) {
        String parseable = text;
        composer.W(440142242);
        int dirty = changed | (composer.f(text) ? 4 : 2) | (composer.f(limits) ? 32 : 16)
                | (composer.h(onChange) ? 256 : 128);
        if (composer.N(dirty & 1, (dirty & 0x93) != 146)) {
            Object pickerState = composer.K();
            v0.t0_2 empty = v0.n_2.a;
            if (pickerState == empty) {
                pickerState = v0.b_2.s(Boolean.FALSE);
                composer.f0(pickerState);
            }
            v0.x0_2 showPicker = (v0.x0_2) pickerState;
            // Only complete dates are checked for an error message
            if (text.length() < 10) {
                parseable = null;
            }
            String error;
            if (parseable != null) {
                DateTimeFormatter dateFormat = FormViewModel.DATE_FORMAT;
                // Only a ParseError result yields an error message. Any other result leaves error
                // null, so the field is not flagged.
                ParseResult result = ResourceHelper.parseDateInput(parseable);
                ParseError parseError;
                if (result instanceof ParseError) {
                    parseError = (ParseError) result;
                } else {
                    parseError = null;
                }
                if (parseError != null) {
                    error = parseError.message;
                } else {
                    error = null;
                }
            } else {
                error = null;
            }
            int textLength = text.length();
            w2.x_2 fieldValue = new w2.x_2(text, r2.d0_2.b(textLength, textLength), 4);
            boolean isError = error != null;
            d0.l1_2 keyboard = new d0.l1_2(3, 123);
            h1.p_2 answerModifier = androidx.compose.ui.platform.a_2.a(androidx.compose.foundation.layout.b_2.a,
                    "answer");
            // The onChange bits sit at 0x380, and the value 256 means it changed, so only then is
            // the change callback rebuilt.
            boolean onChangeChanged = (dirty & 0x380) == 256;
            Object onValueChange = composer.K();
            if (onChangeChanged || onValueChange == empty) {
                onValueChange = new f1.o_2(onChange, 2);
                composer.f0(onValueChange);
            }
            g5_2.b(fieldValue, (f8.c_2) onValueChange, answerModifier, false, null, FormComposables.dateLabel, null,
                    d1.k_2.d(-338773351, new ShowPickerContent(showPicker, 0), composer),
                    d1.k_2.d(-1736979383, new f4.l_2(9, error, limits), composer), isError, null, keyboard, null, true,
                    0, 0, null, null, composer, 806879616, 8211896);
            // The picker branch runs only while showPicker is true. ShowPickerContent with
            // selector 0 in the field, and with selector 1 in the dialog, both hold the same
            // showPicker state.
            if ((Boolean) showPicker.getValue()) {
                composer.V(-256251545);
                // Today is the fallback start, and the limits are resolved relative to it, so
                // relative limits move with the current day.
                LocalDate initial = LocalDate.now();
                LocalDate from;
                if (limits != null) {
                    from = limits.resolveFrom(initial);
                } else {
                    from = null;
                }
                LocalDate to;
                if (limits != null) {
                    to = limits.resolveTo(initial);
                } else {
                    to = null;
                }
                DateTimeFormatter dateFormat = FormViewModel.DATE_FORMAT;
                ParseResult result = ResourceHelper.parseDateInput(text);
                ParsedAnswer parsed;
                if (result instanceof ParsedAnswer) {
                    parsed = (ParsedAnswer) result;
                } else {
                    parsed = null;
                }
                Answer answer;
                LocalDate typed;
                // A parsed answer is read as a DayAnswer date. Text that fails to parse keeps
                // today as the starting day.
                if (parsed != null && (answer = parsed.answer) != null) {
                    typed = ((DayAnswer) answer).date;
                } else {
                    typed = null;
                }
                // For example, a typed day 5 days before from opens the picker on from, while a
                // typed day inside the range is shown as is.
                if (typed != null) {
                    initial = typed;
                }
                // Keep the initially shown date inside the allowed range
                if (from != null && initial.compareTo(from) < 0) {
                    initial = from;
                } else if (to != null && initial.compareTo(to) > 0) {
                    initial = to;
                }
                // The filter is rebuilt only when from or to changes. It is then used both as the
                // picker's selectable days and in the saver.
                boolean rangeChanged = composer.f(from) | composer.f(to);
                Object selectable = composer.K();
                if (rangeChanged || selectable == empty) {
                    selectable = new DateRangeFilter(from, to);
                    composer.f0(selectable);
                }
                DateRangeFilter selectableDates = (DateRangeFilter) selectable;
                // Missing bounds widen the year range to 1900 and 2100. For example, null limits
                // give 1900..2100, and a from in 2015 starts it at 2015.
                l8.d_2 years = new l8.d_2(from != null ? from.getYear() : 1900, to != null ? to.getYear() : 2100, 1);
                // Midnight in UTC is used, so the same day gives the same millisecond value
                // whatever the device time zone is.
                Long initialMillis = initial.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
                float pickerDefault = s0.d3_2.a;
                composer.V(2088426481);
                // The first configured locale is passed to the saver and the state initialiser.
                Locale locale = ((Configuration) composer.j(AndroidCompositionLocals_androidKt.a)).getLocales().get(0);
                composer.p(false);
                Object[] inputs = new Object[0];
                j5.k_2 saver = e1.l_2.b(new r8.p_2(1), new s0.e3_2(0, selectableDates, locale));
                boolean stateChanged = composer.f(initialMillis) | composer.f(initialMillis) | composer.h(years)
                        | composer.d(0) | composer.f(selectableDates) | composer.h(locale);
                Object stateInit = composer.K();
                if (stateChanged || stateInit == empty) {
                    DatePickerStateInit init = new DatePickerStateInit(initialMillis, initialMillis, years,
                            selectableDates, locale, 4);
                    composer.f0(init);
                    stateInit = init;
                }
                s0.f3_2 datePickerState = (s0.f3_2) e1.l_2.c(inputs, saver, (f8.a_2) stateInit, composer, 0);
                // The state's d value is set to the current filter on every pass, including when
                // the stored state was reused rather than rebuilt.
                datePickerState.d.setValue(selectableDates);
                // The dismiss action depends only on showPicker, which is itself created once, so
                // it is built a single time.
                Object dismiss = composer.K();
                if (dismiss == empty) {
                    dismiss = new d0.z_2(showPicker, 6);
                    composer.f0(dismiss);
                }
                // The confirm content holds the picker state, onChange and showPicker, so
                // confirming can report the picked day and close the picker.
                s0.w1_2.a((f8.a_2) dismiss,
                        d1.k_2.d(-106563569, new d0.c0_2(datePickerState, onChange, showPicker, 4), composer), null,
                        d1.k_2.d(-541069167, new ShowPickerContent(showPicker, 1), composer), null, 0.0F, null, null,
                        d1.k_2.d(198107494, new d0.t2_2(datePickerState, 2), composer), composer, 100666422);
            } else {
                composer.V(-273892064);
            }
            composer.p(false);
        } else {
            composer.Q();
        }
        v0.o1_2 scope = composer.r();
        if (scope != null) {
            // The scope object holds text, limits, onChange and the original changed with selector
            // 5.
            scope.d = new d0.c0_2(text, limits, onChange, changed, 5);
        }
    }

    /**
     * Shows a "Guardado" card whose close and extra actions call onClose.
     */
    public static final void SavedMessage(f8.a_2 onClose, v0.r_2 composer, int changed) {
        composer.W(2034457320);
        int dirty;
        // When changed already carries onClose bits (mask 6), they are used as given. Only
        // otherwise is composer.h(onClose) asked for 4 or 2.
        if ((changed & 6) == 0) {
            dirty = (composer.h(onClose) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // With a single argument the mask is 3, and the body is skipped only when the value is 2,
        // meaning bit 0 is clear and the argument is unchanged.
        if (composer.N(dirty & 1, (dirty & 3) != 2)) {
            // dirty << 3 & 0x70 moves the onClose bits 2/4 up to 16/32 for ActionCard's second
            // parameter. For example, 4 becomes 32.
            FormCaptureKt.ActionCard("Guardado", onClose, null, null,
                    d1.k_2.d(-1168999000, new SavedActions(0, onClose), composer), composer,
                    dirty << 3 & 0x70 | 0x6006, 12);
        } else {
            composer.Q();
        }
        v0.o1_2 scope = composer.r();
        if (scope != null) {
            scope.d = new d0.c_2(changed, 1, onClose);
        }
    }

    /**
     * End-of-form view: a heading, a card listing pending items when there are any, an explanation
     * of the send queue, and full-width finish and back buttons.
     */
    public static final void CompleteFooter(List pending, FormViewModel viewModel, v0.r_2 composer, int changed) {
        composer.W(-354630318);
        int dirty = changed | (composer.h(pending) ? 4 : 2) | (composer.h(viewModel) ? 32 : 16);
        if (composer.N(dirty & 1, (dirty & 0x13) != 18)) {
            w6_2.b("Formulario completo", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    ((i7_2) composer.j(j7_2.a)).f, composer, 6, 0, 131070);
            // The pending card is added only for a non-empty list. It uses the card colours
            // derived from the colour-scheme entry y and is labelled "pending".
            if (!pending.isEmpty()) {
                composer.V(828023655);
                s0.e0_2 cardColors = u5_2.j(((s0.e1_2) composer.j(s0.f1_2.a)).y, composer);
                u5_2.c(androidx.compose.ui.platform.a_2.a(h1.m_2.a, "pending"), null, cardColors, null,
                        d1.k_2.d(836114719, new a3.a_2(2, pending, viewModel), composer), composer, 196614, 26);
            } else {
                composer.V(807221136);
            }
            composer.p(false);
            // The note says that the saved form waits in the queue, is sent when there is signal,
            // and can be reviewed and changed from «Mis envíos» until then.
            w6_2.b("Al guardarlo queda en la cola y se envía solo cuando haya señal. Hasta que se envíe lo puede revisar y cambiar desde «Mis envíos».",
                    null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
            int viewModelBits = dirty & 0x70;
            boolean finishInvalid = viewModelBits == 32 || composer.h(viewModel);
            Object finishAction = composer.K();
            v0.t0_2 empty = v0.n_2.a;
            if (finishInvalid || finishAction == empty) {
                finishAction = new c.x_2(0, viewModel, FormViewModel.class, "finish", "finish()V", 0, 0, 12);
                composer.f0(finishAction);
            }
            f8.a_2 onFinish = (f8.a_2) finishAction;
            FillElement fillWidth = androidx.compose.foundation.layout.b_2.a;
            // The finish button fills the width with height 56 and is labelled "finish". It calls
            // the view model's finish.
            u5_2.b(onFinish, androidx.compose.ui.platform.a_2.a(
                    androidx.compose.foundation.layout.b_2.e(fillWidth, 56, 0.0F, 2), "finish"),
                    false, null, null, null, null, null, FormComposables.finishText, composer, 805306416, 508);
            // Back is cached separately with selector 13 and fills the width without a height
            // argument.
            boolean backInvalid = viewModelBits == 32 || composer.h(viewModel);
            Object backAction = composer.K();
            if (backInvalid || backAction == empty) {
                backAction = new c.x_2(0, viewModel, FormViewModel.class, "back", "back()V", 0, 0, 13);
                composer.f0(backAction);
            }
            u5_2.h((f8.a_2) backAction, fillWidth, false, null, null, null, null, FormComposables.completeBackText,
                    composer, 805306416, 508);
        } else {
            composer.Q();
        }
        v0.o1_2 scope = composer.r();
        if (scope != null) {
            scope.d = new f4.l_2(changed, 8, pending, viewModel);
        }
    }

    /**
     * Builds a Spanish message for an implausible measurement from its kind, age in months and WHO
     * range, and shows it in a card with the view model.
     */
    public static final void ImplausibleWarning(Implausible implausible, FormViewModel viewModel, v0.r_2 composer,
            int changed) {
        composer.W(-1133819110);
        int dirty;
        // changed & 6 already holding the implausible bits means they are reused. Otherwise
        // composer.f picks 4 or 2.
        if ((changed & 6) == 0) {
            dirty = (composer.f(implausible) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Bit 0x40 selects composer.h instead of composer.f for the view model. When 0x30 already
        // holds bits, neither is called: QuestionBody passes 0x60 or 0x50, so the view model is
        // not queried again here.
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.f(viewModel) : composer.h(viewModel)) ? 32 : 16;
        }
        if (composer.N(dirty & 1, (dirty & 0x13) != 18)) {
            BigDecimal min = implausible.min;
            int months = implausible.months;
            // toPlainString keeps the bounds out of exponent notation, e.g. a BigDecimal of 1E+1
            // prints as "10".
            String range = p.r_2.e("de ", min.toPlainString(), " a ", implausible.max.toPlainString());
            int ordinal = implausible.measure.ordinal();
            String message;
            // The measure ordinal chooses the text: 0 weight for age in kg, 1 height for age in
            // cm, 2 weight for height, 3 body mass index for age. Any other ordinal throws m2.e_2.
            if (ordinal == 0) {
                message = "El peso no es posible para un niño o niña de " + months + " meses según la OMS (" + range
                        + " kg).";
            } else if (ordinal == 1) {
                message = "La talla no es posible para un niño o niña de " + months + " meses según la OMS (" + range
                        + " cm).";
            } else if (ordinal == 2) {
                // The weight-for-height text names the height in cm. A null height is passed on as
                // null rather than stopping the message.
                BigDecimal height = implausible.height;
                message = a5.m_2.l("El peso no corresponde a la talla según la OMS: para ",
                        height != null ? height.toPlainString() : null, " cm va ", range,
                        " kg. Revise el peso y la talla.");
            } else {
                if (ordinal != 3) {
                    throw new m2.e_2();
                }
                message = "El peso y la talla dan un índice de masa corporal imposible a los " + months
                        + " meses según la OMS (" + range + "). Revise el peso y la talla.";
            }
            // The card uses the same colours as the pending and error cards and is labelled
            // "implausible".
            s0.e0_2 cardColors = u5_2.j(((s0.e1_2) composer.j(s0.f1_2.a)).y, composer);
            u5_2.c(androidx.compose.ui.platform.a_2.a(h1.m_2.a, "implausible"), null, cardColors, null,
                    d1.k_2.d(1957739624, new a3.a_2(3, message, viewModel), composer), composer, 196614, 26);
        } else {
            composer.Q();
        }
        v0.o1_2 scope = composer.r();
        if (scope != null) {
            scope.d = new d0.h_2(changed, 4, implausible, viewModel);
        }
    }

    /**
     * Multi-select list: a summary of ticked choices, a search field for long lists, then either
     * category sections or flat ChoiceItem rows, with onChoose receiving the new selection through
     * each toggle.
     */
    public static final void ChoiceList(Question question, List selected, f8.c_2 onChoose, v0.r_2 composer,
            int changed) {
        String path = question.path;
        composer.W(-807557911);
        int dirty = changed | (composer.h(question) ? 4 : 2) | (composer.h(selected) ? 32 : 16)
                | (composer.h(onChoose) ? 256 : 128);
        v0.o1_2 scope;
        body: {
            if (composer.N(dirty & 1, (dirty & 0x93) != 146)) {
                Object[] inputs = {path};
                Object queryInit = composer.K();
                v0.t0_2 empty = v0.n_2.a;
                if (queryInit == empty) {
                    queryInit = new ProviderFactory(21);
                    composer.f0(queryInit);
                }
                // The search query is initialised by ProviderFactory(21) and tied to question.path
                // as its only input, so each question has its own query.
                v0.x0_2 query = (v0.x0_2) e1.l_2.e(inputs, (f8.a_2) queryInit, composer, 48);
                List choices = question.choices;
                // The summary follows the order of question.choices, not the selection. For
                // example, choices A, B, C with selected [C, A] list A then C.
                if (!selected.isEmpty()) {
                    composer.V(-1845576854);
                    ArrayList ticked = new ArrayList<>();
                    for (Object item : choices) {
                        if (selected.contains(((Choice) item).code)) {
                            ticked.add(item);
                        }
                    }
                    Object labelOf = composer.K();
                    if (labelOf == empty) {
                        labelOf = new SemanticsAction(11);
                        composer.f0(labelOf);
                    }
                    // The ticked choices are passed with " · " and the cached SemanticsAction(11)
                    // to build the text after "Marcadas: ". It is shown in colour a, labelled
                    // "ticked", with the value 2 in the maxLines position.
                    String tickedText = a5.m_2.A("Marcadas: ",
                            s7.l_2.x0(ticked, " · ", null, null, (f8.c_2) labelOf, 30));
                    r2.n0_2 style = ((i7_2) composer.j(j7_2.a)).l;
                    long color = ((s0.e1_2) composer.j(s0.f1_2.a)).a;
                    w6_2.b(tickedText, androidx.compose.ui.platform.a_2.a(h1.m_2.a, "ticked"), color, 0L, null, 0L,
                            null, 0L, 0, false, 2, 0, style, composer, 48, 24576, 114680);
                } else {
                    composer.V(-1858279879);
                }
                composer.p(false);
                // Search appears only above 12 choices: 12 choices show none, 13 show the field.
                if (choices.size() > 12) {
                    composer.V(1325948133);
                    String value = (String) query.getValue();
                    boolean queryChanged = composer.f(query);
                    Object onQueryChange = composer.K();
                    if (queryChanged || onQueryChange == empty) {
                        onQueryChange = new d0.v_2(query, 11);
                        composer.f0(onQueryChange);
                    }
                    SearchField(value, (f8.c_2) onQueryChange, composer, 0);
                } else {
                    composer.V(-1858279879);
                }
                composer.p(false);
                ArrayList visible = new ArrayList<>();
                for (Object item : choices) {
                    Choice choice = (Choice) item;
                    String value = (String) query.getValue();
                    // A choice stays visible when the query passes o8.n_2.h0, or when o8.n_2.X
                    // matches its displayLabel against the query, both first passed through
                    // g.a_2.s.
                    if (o8.n_2.h0(value) || o8.n_2.X(g.a_2.s(choice.displayLabel()), g.a_2.s(value), false)) {
                        visible.add(item);
                    }
                }
                // LinkedHashMap keeps categories in the order they first appear among the visible
                // choices. A null category is a key like any other.
                LinkedHashMap groups = new LinkedHashMap<>();
                for (Object item : visible) {
                    String category = ((Choice) item).category;
                    Object group = groups.get(category);
                    if (group == null) {
                        group = new ArrayList<>();
                        groups.put(category, group);
                    }
                    ((List) group).add(item);
                }
                // As soon as one choice has a category, the choices are shown in sections
                Iterable categories = (Iterable) groups.keySet();
                // A keySet is a Collection, so this reduces to the map not being empty. With no
                // visible choices the flat branch runs and draws no rows.
                if (!(categories instanceof Collection) || !((Collection) categories).isEmpty()) {
                    for (String category : (Iterable<String>) categories) {
                        // Null keys are skipped only while looking for the first real category.
                        // Once one is found, every entry, including the null-category group, is
                        // drawn as a section.
                        if (category == null) {
                            continue;
                        }
                        composer.V(-1858279879);
                        composer.p(false);
                        Iterator entries = groups.entrySet().iterator();
                        while (entries.hasNext()) {
                            // Each section's expanded state is tied to the path and the category
                            // key. Its initialiser holds the query and is rebuilt when the query
                            // changes.
                            Object[] sectionInputs = new Object[2];
                            sectionInputs[0] = path;
                            Map.Entry entry = (Map.Entry) entries.next();
                            String key = (String) entry.getKey();
                            sectionInputs[1] = key;
                            List group = (List) entry.getValue();
                            boolean queryChanged = composer.f(query);
                            Object expandedInit = composer.K();
                            if (queryChanged || expandedInit == empty) {
                                expandedInit = new d0.z_2(query, 7);
                                composer.f0(expandedInit);
                            }
                            v0.x0_2 expanded = (v0.x0_2) e1.l_2.e(sectionInputs, (f8.a_2) expandedInit, composer, 0);
                            int tickedCount;
                            if (group != null && group.isEmpty()) {
                                tickedCount = 0;
                            } else {
                                Iterator members = group.iterator();
                                tickedCount = 0;
                                while (members.hasNext()) {
                                    // Counts the group members whose code is selected. Only a
                                    // count wrapping past Integer.MAX_VALUE would reach
                                    // x5.n_2.i0().
                                    if (selected.contains(((Choice) members.next()).code) && ++tickedCount < 0) {
                                        x5.n_2.i0();
                                        throw null;
                                    }
                                }
                            }
                            o6_2.a(androidx.compose.foundation.layout.b_2.a, null, 0L, 0L, 1, 0.0F,
                                    d1.k_2.d(281992755, new CategorySection(expanded, query, key, group, tickedCount,
                                            selected, onChoose), composer), composer, 12607494, 110);
                        }
                        // Leaving the block skips both composer.Q() and the flat list, so the
                        // sectioned path ends with ChoiceListRestart selector 1, the same as the
                        // skipped path.
                        break body;
                    }
                }
                // Flat path, reached when every visible choice has a null category.
                composer.V(-1845107979);
                for (Object item : visible) {
                    Choice choice = (Choice) item;
                    boolean ticked = selected.contains(choice.code);
                    boolean onChooseChanged = (dirty & 0x380) == 256;
                    // The toggle is rebuilt when the selection, onChoose or the choice changes,
                    // because each toggle holds the selection it was built from.
                    boolean toggleInvalid = composer.h(selected) | onChooseChanged | composer.f(choice);
                    Object toggle = composer.K();
                    if (toggleInvalid || toggle == empty) {
                        toggle = new ToggleSelectionAction(choice, onChoose, selected, 0);
                        composer.f0(toggle);
                    }
                    // Null text with defaults 4 makes ChoiceItem show choice.label.
                    ChoiceItem(choice, ticked, null, (f8.a_2) toggle, composer, 0, 4);
                }
                composer.p(false);
                scope = composer.r();
                if (scope != null) {
                    // Only the flat path uses selector 0 and returns here.
                    scope.d = new ChoiceListRestart(question, selected, onChoose, changed, 0);
                }
                return;
            }
            composer.Q();
        }
        scope = composer.r();
        if (scope == null) {
            return;
        }
        scope.d = new ChoiceListRestart(question, selected, onChoose, changed, 1);
    }

    /**
     * Single-select list: a search field above 12 choices and one row per visible choice. Each
     * row's indicator reflects whether its code is in selected, and its action passes the choice
     * to onChoose.
     */
    public static final void SingleChoiceList(List choices, List selected, f8.c_2 onChoose, v0.r_2 composer,
            int changed) {
        composer.W(-1508787492);
        int dirty = changed | (composer.h(choices) ? 4 : 2) | (composer.h(selected) ? 32 : 16)
                | (composer.h(onChoose) ? 256 : 128);
        if (composer.N(dirty & 1, (dirty & 0x93) != 146)) {
            // With no inputs, this query is initialised by ProviderFactory(22) and is not tied to
            // a question path, unlike ChoiceList.
            Object[] inputs = new Object[0];
            Object queryInit = composer.K();
            v0.t0_2 empty = v0.n_2.a;
            if (queryInit == empty) {
                queryInit = new ProviderFactory(22);
                composer.f0(queryInit);
            }
            v0.x0_2 query = (v0.x0_2) e1.l_2.e(inputs, (f8.a_2) queryInit, composer, 48);
            if (choices.size() > 12) {
                composer.V(1754172088);
                String value = (String) query.getValue();
                boolean queryChanged = composer.f(query);
                Object onQueryChange = composer.K();
                if (queryChanged || onQueryChange == empty) {
                    onQueryChange = new d0.v_2(query, 12);
                    composer.f0(onQueryChange);
                }
                SearchField(value, (f8.c_2) onQueryChange, composer, 0);
            } else {
                composer.V(-1466727354);
            }
            composer.p(false);
            ArrayList visible = new ArrayList<>();
            for (Object item : choices) {
                Choice choice = (Choice) item;
                String value = (String) query.getValue();
                if (o8.n_2.h0(value) || o8.n_2.X(g.a_2.s(choice.displayLabel()), g.a_2.s(value), false)) {
                    visible.add(item);
                }
            }
            // Each visible choice gets its own row setup, closed by composer.p(true) at the end of
            // the loop body.
            for (Object item : visible) {
                Choice choice = (Choice) item;
                h1.p_2 heightModifier = androidx.compose.foundation.layout.b_2.e(
                        androidx.compose.foundation.layout.b_2.a, MIN_ROW_HEIGHT, 0.0F, 2);
                String code = choice.code;
                boolean chosen = selected.contains(code);
                o2.h_2 role = new o2.h_2(3);
                // Each row's select action is rebuilt when onChoose changed (bit 256) or when
                // composer.f reports the choice as changed.
                boolean selectInvalid = (dirty & 0x380) == 256 | composer.f(choice);
                Object onSelect = composer.K();
                if (selectInvalid || onSelect == empty) {
                    onSelect = new d0.p_2(18, onChoose, choice);
                    composer.f0(onSelect);
                }
                // The row uses role o2.h_2(3) and padding, and it is labelled "choice-" plus the
                // code.
                h1.p_2 rowModifier = androidx.compose.ui.platform.a_2.a(androidx.compose.foundation.layout.a_2.k(
                        androidx.compose.foundation.selection.b_2.b(heightModifier, chosen, false, role,
                                (f8.a_2) onSelect, 10), 0.0F, 6, 1), "choice-".concat(code));
                h1.g_2 alignment = h1.c_2.q;
                v.z0_2 rowPolicy = v.y0_2.a(v.i_2.a, alignment, composer, 48);
                int compositeKey = Long.hashCode(composer.T);
                v0.k1_2 localMap = composer.l();
                h1.p_2 materialized = h1.a_2.c(rowModifier, composer);
                g2.j_2.c.getClass();
                g2.h_2 nodeFactory = g2.i_2.b;
                composer.Y();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.i0();
                }
                v0.b_2.z(g2.i_2.f, rowPolicy, composer);
                v0.b_2.z(g2.i_2.e, localMap, composer);
                g2.g_2 setCompositeKey = g2.i_2.g;
                if (composer.S || !g8.k_2.a(composer.K(), compositeKey)) {
                    a5.m_2.v(compositeKey, composer, compositeKey, setCompositeKey);
                }
                v0.b_2.z(g2.i_2.d, materialized, composer);
                // The indicator is checked against selected again rather than reusing chosen. Both
                // come from the same contains call, so they agree.
                s5_2.a(selected.contains(code), null, false, null, composer, 48, 60);
                w6_2.b(choice.label, androidx.compose.foundation.layout.a_2.l(h1.m_2.a, 8, 0.0F, 0.0F, 0.0F, 14), 0L,
                        0L, null, 0L, null, 0L, 0, false, 0, 0, ((i7_2) composer.j(j7_2.a)).j, composer, 48, 0,
                        131068);
                composer.p(true);
            }
        } else {
            composer.Q();
        }
        v0.o1_2 scope = composer.r();
        if (scope != null) {
            // The scope object stores the choices, selection, onChoose and the original changed
            // with selector 6.
            scope.d = new d0.c0_2(choices, selected, onChoose, changed, 6);
        }
    }

    /**
     * Renders one question: breadcrumb, label, hint, no-data note, problems, an input chosen by
     * kind, the limits text, and then one message, followed by any implausibility warning.
     */
    public static final void QuestionBody(Question question, PairingUiState state, FormViewModel viewModel,
            v0.r_2 composer, int changed) {
        ArrayList context = question.context;
        composer.W(-1445774964);
        int dirty = changed | (composer.h(question) ? 4 : 2) | (composer.h(state) ? 32 : 16)
                | (composer.h(viewModel) ? 256 : 128);
        if (composer.N(dirty & 1, (dirty & 0x93) != 146)) {
            Limits limits = question.limits;
            boolean readOnly = question.readOnly;
            QuestionKind kind = question.kind;
            // The context entries are passed with " › " to build a breadcrumb in the secondary
            // colour, and only when there are any.
            if (!context.isEmpty()) {
                composer.V(-2115299406);
                w6_2.b(s7.l_2.x0(context, " › ", null, null, null, 62), null, AppColors.secondaryText, 0L, null, 0L,
                        null, 0L, 0, false, 0, 0, ((i7_2) composer.j(j7_2.a)).n, composer, 0, 0, 131066);
            } else {
                composer.V(-1156292746);
            }
            composer.p(false);
            o8.l_2 emphasis = MarkdownParser.emphasisPattern;
            // " *" is appended only for required questions that are editable. For example, a
            // required editable "Peso" shows "Peso *", and a read-only one shows "Peso".
            r2.g_2 markdown = MarkdownParser.parseMarkdown(
                    question.label.concat(question.required && !readOnly ? " *" : ""));
            v0.n2_2 typography = j7_2.a;
            r2.n0_2 labelStyle = ((i7_2) composer.j(typography)).g;
            h1.m_2 modifierCompanion = h1.m_2.a;
            h1.p_2 labelModifier = androidx.compose.ui.platform.a_2.a(modifierCompanion, "label");
            Object labelSemantics = composer.K();
            v0.t0_2 empty = v0.n_2.a;
            if (labelSemantics == empty) {
                labelSemantics = new SemanticsAction(13);
                composer.f0(labelSemantics);
            }
            w6_2.c(markdown, o2.m_2.b(labelModifier, false, (f8.c_2) labelSemantics), 0L, 0L, 0L, 0L, 0, false, 0,
                    0, null, null, labelStyle, composer, 0);
            String hint = question.hint;
            if (hint == null) {
                composer.V(-1149194057);
            } else {
                composer.V(-1149194056);
                w6_2.b(hint, null, AppColors.secondaryText, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0,
                        0, 262138);
            }
            composer.p(false);
            // A question marked with no data shows "Marcada «Sin dato»." in secondary colour under
            // the label.
            if (question.noData) {
                composer.V(-2115278909);
                w6_2.b("Marcada «Sin dato».", null, AppColors.secondaryText, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        ((i7_2) composer.j(typography)).n, composer, 6, 0, 131066);
                composer.p(false);
            } else {
                composer.V(-1156292746);
                composer.p(false);
            }
            // Problems are looked up by question.path. Questions with no entry show none, and each
            // entry's code is turned into text by problemMessage.
            Iterable problems = (List) state.problems.get(question.path);
            if (problems == null) {
                composer.V(-1149009824);
                composer.p(false);
            } else {
                composer.V(-1149009823);
                for (Problem problem : (Iterable<Problem>) problems) {
                    String problemText = FormCaptureKt.problemMessage(problem.code);
                    long errorColor = AppColors.errorText;
                    Object problemSemantics = composer.K();
                    if (problemSemantics == empty) {
                        problemSemantics = new SemanticsAction(14);
                        composer.f0(problemSemantics);
                    }
                    w6_2.b(problemText, o2.m_2.b(modifierCompanion, false, (f8.c_2) problemSemantics), errorColor, 0L,
                            null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262136);
                }
                composer.p(false);
            }
            PairingInput input = state.input;
            int ordinal = kind.ordinal();
            List noCodes = s7.s_2.a;
            List codes = null;
            String typed = null;
            // Ordinals 0, 1, 2 and 7 share the text field, 3 is a date, 4 single choice, 5
            // multiple choice, and 6 has no input. Any other ordinal throws m2.e_2.
            switch (ordinal) {
                case 0:
                case 1:
                case 2:
                case 7:
                    {
                        composer.V(-1148415987);
                        TypedInput typedInput;
                        if (input instanceof TypedInput) {
                            typedInput = (TypedInput) input;
                        } else {
                            typedInput = null;
                        }
                        if (typedInput != null) {
                            typed = typedInput.text;
                        }
                        // Input that is not TypedInput, or has no text, shows an empty field.
                        String text = typed == null ? "" : typed;
                        boolean fieldReadOnly = question.readOnly;
                        // Only the TEXT kind may wrap lines; every other kind in this group is
                        // single-line.
                        boolean singleLine = kind != QuestionKind.TEXT;
                        int kindOrdinal = kind.ordinal();
                        // Ordinal 1 uses 3, ordinal 2 uses 9, and ordinals 0 and 7 use 1, as the
                        // first argument of d0.l1_2.
                        d0.l1_2 keyboard = new d0.l1_2(kindOrdinal != 1 ? kindOrdinal != 2 ? 1 : 9 : 3, 123);
                        h1.p_2 answerModifier = androidx.compose.ui.platform.a_2.a(
                                androidx.compose.foundation.layout.b_2.a, "answer");
                        int questionBits = dirty & 0xe;
                        // questionBits == 4 means the question changed. The short-circuit skips
                        // composer.h in that case, and the semantics object is rebuilt with the
                        // new question.
                        boolean questionChanged = questionBits == 4 || composer.h(question);
                        Object answerSemantics = composer.K();
                        if (questionChanged || answerSemantics == empty) {
                            answerSemantics = new AnswerSemantics(question, 1);
                            composer.f0(answerSemantics);
                        }
                        h1.p_2 fieldModifier = o2.m_2.b(answerModifier, false, (f8.c_2) answerSemantics);
                        // The change callback holds both the question and the view model, so it is
                        // rebuilt when either changes.
                        boolean typeInvalid = (questionBits == 4 || composer.h(question))
                                | ((dirty & 0x380) == 256 || composer.h(viewModel));
                        Object onValueChange = composer.K();
                        if (typeInvalid || onValueChange == empty) {
                            onValueChange = new d0.n_2(21, question, viewModel);
                            composer.f0(onValueChange);
                        }
                        g5_2.a(text, (f8.c_2) onValueChange, fieldModifier, false, fieldReadOnly, null, null, null,
                                null, keyboard, null, singleLine, 0, 0, null, null, composer, 0, 0, 8224744);
                        composer.p(false);
                        break;
                    }
                case 3:
                    {
                        composer.V(-2115261444);
                        TypedInput typedInput;
                        if (input instanceof TypedInput) {
                            typedInput = (TypedInput) input;
                        } else {
                            typedInput = null;
                        }
                        if (typedInput != null) {
                            typed = typedInput.text;
                        }
                        // Date questions take the same typed text, but they send edits to the view
                        // model's type method through DateAnswer.
                        String text = typed == null ? "" : typed;
                        boolean typeInvalid = (dirty & 0x380) == 256 || composer.h(viewModel);
                        Object onType = composer.K();
                        if (typeInvalid || onType == empty) {
                            onType = new d0.f2_2(1, viewModel, FormViewModel.class, "type",
                                    "type(Ljava/lang/String;)V", 0, 0, 9);
                            composer.f0(onType);
                        }
                        DateAnswer(text, limits, (f8.c_2) onType, composer, 0);
                        composer.p(false);
                        break;
                    }
                case 4:
                    {
                        composer.V(-2115267811);
                        List choices = question.choices;
                        Chosen chosen;
                        if (input instanceof Chosen) {
                            chosen = (Chosen) input;
                        } else {
                            chosen = null;
                        }
                        if (chosen != null) {
                            codes = chosen.codes;
                        }
                        // Without a Chosen input the selection is the shared s7.s_2.a list rather
                        // than null.
                        List current = codes == null ? noCodes : codes;
                        boolean chooseInvalid = (dirty & 0x380) == 256 || composer.h(viewModel);
                        Object onChoose = composer.K();
                        if (chooseInvalid || onChoose == empty) {
                            onChoose = new d0.f2_2(1, viewModel, FormViewModel.class, "choose",
                                    "choose(Ljava/util/List;)V", 0, 0, 7);
                            composer.f0(onChoose);
                        }
                        // A single-choice list receives only the choices and the current codes;
                        // choose is called with the new list.
                        SingleChoiceList(choices, current, (f8.c_2) onChoose, composer, 0);
                        composer.p(false);
                        break;
                    }
                case 5:
                    {
                        composer.V(-2115264522);
                        Chosen chosen;
                        if (input instanceof Chosen) {
                            chosen = (Chosen) input;
                        } else {
                            chosen = null;
                        }
                        if (chosen != null) {
                            codes = chosen.codes;
                        }
                        List current = codes == null ? noCodes : codes;
                        boolean chooseInvalid = (dirty & 0x380) == 256 || composer.h(viewModel);
                        Object onChoose = composer.K();
                        if (chooseInvalid || onChoose == empty) {
                            onChoose = new d0.f2_2(1, viewModel, FormViewModel.class, "choose",
                                    "choose(Ljava/util/List;)V", 0, 0, 8);
                            composer.f0(onChoose);
                        }
                        // ChoiceList gets this function's question bits plus 8, and it ORs them
                        // into its own mask.
                        ChoiceList(question, current, (f8.c_2) onChoose, composer, dirty & 0xe | 8);
                        composer.p(false);
                        break;
                    }
                // Kind 6 draws no input, but the limits and messages below still apply.
                case 6:
                    composer.V(-2115268688);
                    composer.p(false);
                    break;
                default:
                    composer.V(-2115268363);
                    composer.p(false);
                    throw new m2.e_2();
            }
            // Limits text is shown only for editable, non-date questions with limits. DateAnswer
            // receives the limits itself.
            if (!readOnly && kind != QuestionKind.DATE) {
                composer.V(-2115209529);
                if (limits == null) {
                    composer.V(-1146985958);
                    composer.p(false);
                } else {
                    composer.V(-1146985957);
                    LocalDate today = LocalDate.now();
                    // The limits are described relative to today, so relative limits read the same
                    // way as the date picker resolves them.
                    String limitsText = limits.describe(today);
                    long secondaryColor = AppColors.secondaryText;
                    w6_2.b(limitsText, androidx.compose.ui.platform.a_2.a(modifierCompanion, "limits"),
                            secondaryColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 262136);
                    composer.p(false);
                }
            } else {
                composer.V(-1156292746);
            }
            composer.p(false);
            DateTimeFormatter dateFormat = FormViewModel.DATE_FORMAT;
            // outOfRange is computed on every pass, but it is shown only when state.message is
            // null.
            String outOfRange = ResourceHelper.validateRange(question, input);
            // A state message takes priority. For example, with both a message and an out-of-range
            // text, only the message appears, labelled "message".
            if (state.message != null) {
                composer.V(-1146778691);
                String message = state.message;
                long errorColor = AppColors.errorText;
                h1.p_2 messageModifier = androidx.compose.ui.platform.a_2.a(modifierCompanion, "message");
                Object messageSemantics = composer.K();
                if (messageSemantics == empty) {
                    messageSemantics = new SemanticsAction(9);
                    composer.f0(messageSemantics);
                }
                w6_2.b(message, o2.m_2.b(messageModifier, false, (f8.c_2) messageSemantics), errorColor, 0L, null,
                        0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262136);
                composer.p(false);
            } else {
                // The range error is labelled "outOfRange" in the error colour.
                if (outOfRange != null) {
                    composer.V(-1146627907);
                    long errorColor = AppColors.errorText;
                    h1.p_2 rangeModifier = androidx.compose.ui.platform.a_2.a(modifierCompanion, "outOfRange");
                    Object rangeSemantics = composer.K();
                    if (rangeSemantics == empty) {
                        rangeSemantics = new SemanticsAction(10);
                        composer.f0(rangeSemantics);
                    }
                    w6_2.b(outOfRange, o2.m_2.b(rangeModifier, false, (f8.c_2) rangeSemantics), errorColor, 0L, null,
                            0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262136);
                } else {
                    composer.V(-1156292746);
                }
                composer.p(false);
            }
            Implausible implausible = state.implausible;
            if (implausible == null) {
                composer.V(-1146480937);
                composer.p(false);
            } else {
                composer.V(-1146480936);
                // dirty >> 3 & 0x70 turns the view model bits 256/128 into 32/16, and 0x40 selects
                // composer.h in ImplausibleWarning.
                ImplausibleWarning(implausible, viewModel, composer, dirty >> 3 & 0x70 | 0x40);
                composer.p(false);
            }
        } else {
            composer.Q();
        }
        v0.o1_2 scope = composer.r();
        if (scope != null) {
            scope.d = new d0.c0_2(question, state, viewModel, changed, 3);
        }
    }

    /**
     * A search text field labelled "searchChoice" with the search label and placeholder, passing
     * each edit to onQueryChange.
     */
    public static final void SearchField(String query, f8.c_2 onQueryChange, v0.r_2 composer, int changed) {
        composer.W(2024913580);
        int dirty = changed | (composer.f(query) ? 4 : 2) | (composer.h(onQueryChange) ? 32 : 16);
        if (composer.N(dirty & 1, (dirty & 0x13) != 18)) {
            // The query and callback bits (0xe and 0x70) go through unchanged in the flag
            // argument, together with fixed bits.
            g5_2.a(query, onQueryChange,
                    androidx.compose.ui.platform.a_2.a(androidx.compose.foundation.layout.b_2.a, "searchChoice"),
                    false, false, null, FormComposables.searchLabel, FormComposables.searchPlaceholder, null, null,
                    null, true, 0, 0, null, null, composer, dirty & 0xe | 0x6180180 | dirty & 0x70, 12582912,
                    8257208);
        } else {
            composer.Q();
        }
        v0.o1_2 scope = composer.r();
        if (scope != null) {
            scope.d = new f4.l_2(changed, 12, query, onQueryChange);
        }
    }

    /**
     * Shows the errors map and onSelect inside a card that uses the colour-scheme entry y, like
     * the pending and implausible cards.
     */
    public static final void ErrorSummary(Map errors, f8.c_2 onSelect, v0.r_2 composer, int changed) {
        composer.W(711163897);
        int dirty = (composer.h(errors) ? 4 : 2) | changed | (composer.h(onSelect) ? 32 : 16);
        if (composer.N(dirty & 1, (dirty & 0x13) != 18)) {
            u5_2.c(null, null, u5_2.j(((s0.e1_2) composer.j(s0.f1_2.a)).y, composer), null,
                    d1.k_2.d(1776497095, new a3.a_2(1, errors, onSelect), composer), composer, 196608, 27);
        } else {
            composer.Q();
        }
        v0.o1_2 scope = composer.r();
        if (scope != null) {
            scope.d = new f4.l_2(changed, 6, errors, onSelect);
        }
    }

    /**
     * Spanish singular or plural for a number of ticked items: 1 gives "1 marcada", and any other
     * value gives the plural.
     */
    public static final String markedCountText(int count) {
        if (count == 1) {
            return "1 marcada";
        }
        // Zero and negative values also take the plural form, e.g. 0 gives "0 marcadas".
        return count + " marcadas";
    }
}
