/*
 * Draws one of two parts of a Compose screen through the single d method. With kind 0 it draws a
 * list header: a search field bound to a query state, a block with both filters, an option block
 * when there are several options, and a notice when no result is left. With kind 1 it draws a
 * padded column for one capture: unit name, dates, status row, reason, last error, error and
 * warning sections, buttons that depend on the status, and the answers. The two constructors store
 * their arguments in shared Object fields whose meaning depends on kind, and d casts them back
 * before drawing. Handlers built while drawing are stored in the composer and rebuilt only when
 * their inputs change.
 */
package app.ui2;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;

import app.answers.AnswersLambda;
import app.container.AppContainer;
import app.dispatch.ActionWrapper;
import app.dispatch.DiscardWrapper;
import app.dispatch.TextChangeHandler;
import app.form.ui.FormScreenLambda;
import app.store.OutboxItem;
import app.sync2.CaptureRepository;
import app.theme.Colors;

import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.List;

import s0.g5_2;
import s0.i7_2;
import s0.j7_2;
import s0.u5_2;
import s0.w6_2;

// kind 0 draws the search and filter header of the list; kind 1 draws the detail of one capture.
public final class ReportLambda implements f8.f_2 {
    /**
     * Selects the branch of d: 0 for the header, and any other value for the capture detail; the
     * constructors set only 0 or 1.
     */
    public final int kind;
    /**
     * Each Object field below holds a different value per kind, so d must cast it to match: for
     * kind 1 this one is the OutboxItem, for kind 0 the first filter state.
     */
    public final Object itemOrState;
    public final Object scopeOrState;
    public final Object callbackOrState;
    public final Object containerOrList;
    public final Object contextOrList;
    /**
     * For kind 1 this is the discard state, which the discard handler captures; for kind 0 it is
     * the search query state.
     */
    public final v0.x0_2 state;

    /**
     * Sets kind 1 and stores the item, scope, form-opening callback, container and context in the
     * shared fields in that order, with discardState in state.
     */
    public ReportLambda(OutboxItem item, r8.v_2 scope, f8.c_2 onOpenForm, AppContainer container, Context context,
            v0.x0_2 discardState) {
        kind = 1;
        this.itemOrState = item;
        scopeOrState = scope;
        this.callbackOrState = onOpenForm;
        this.containerOrList = container;
        contextOrList = context;
        this.state = discardState;
    }

    /**
     * Sets kind 0 and stores the query state in state and the options and results lists in the two
     * list fields; the two filter states and the selected option go into the remaining fields.
     */
    public ReportLambda(v0.x0_2 query, List options, List results, v0.x0_2 firstFilter, v0.x0_2 secondFilter,
            v0.x0_2 selectedOption) {
        kind = 0;
        this.state = query;
        this.containerOrList = options;
        contextOrList = results;
        this.itemOrState = firstFilter;
        scopeOrState = secondFilter;
        this.callbackOrState = selectedOption;
    }

    @Override
    public final Object d(Object receiver, Object composerObj, Object changedObj) {
        int kind = this.kind;
        r7.y_2 unit = r7.y_2.a;
        h1.m_2 modifier = h1.m_2.a;
        // When a value read back from the composer equals empty, a new handler is built and stored
        // at that position.
        v0.t0_2 empty = v0.n_2.a;
        v0.x0_2 state = this.state;
        Object contextOrList = this.contextOrList;
        Object containerOrList = this.containerOrList;
        Object callbackOrState = this.callbackOrState;
        Object scopeOrState = this.scopeOrState;
        Object itemOrState = this.itemOrState;
        switch (kind) {
            case 0:
                {
                    List options = (List) containerOrList;
                    List results = (List) contextOrList;
                    v0.x0_2 firstFilter = (v0.x0_2) itemOrState;
                    v0.x0_2 secondFilter = (v0.x0_2) scopeOrState;
                    v0.x0_2 selectedOption = (v0.x0_2) callbackOrState;
                    v0.r_2 composer = (v0.r_2) composerObj;
                    int changed = (Integer) changedObj;
                    // The header is drawn only when composer.N accepts. For example, changed 16
                    // gives 16 & 0x11 = 16, so the second argument is false, while 17 gives 17 and
                    // true. When N does not accept, composer.Q is called and nothing is drawn.
                    if (composer.N(changed & 1, (changed & 0x11) != 16)) {
                        String query = (String) state.getValue();
                        FillElement fillWidth = androidx.compose.foundation.layout.b_2.a;
                        float spacing = 8;
                        h1.p_2 searchModifier = androidx.compose.ui.platform.a_2.a(
                                androidx.compose.foundation.layout.a_2.k(fillWidth, 0.0F, spacing, 1), "search");
                        // The query handler is rebuilt only when composer.f(state) returns true or
                        // nothing is stored yet. Otherwise the text field keeps the same handler
                        // instance across redraws.
                        boolean stateChanged = composer.f(state);
                        Object onQueryChange = composer.K();
                        if (stateChanged || onQueryChange == empty) {
                            onQueryChange = new TextChangeHandler(state, 14);
                            composer.f0(onQueryChange);
                        }
                        // The field shows the current query and sends edits to the handler above.
                        // ScreensKt.lambda41 and lambda42 fill two of its slots.
                        g5_2.a(query, (f8.c_2) onQueryChange, searchModifier, false, false, null, ScreensKt.lambda41,
                                ScreensKt.lambda42, null, null, null, true, 0, 0, null, null, composer, 102236544,
                                12582912, 8257208);
                        // Both filter states go into one ContentBlock, drawn with a gap of 8
                        // through v.i_2.g.
                        v.c_2.a(null, v.i_2.g(spacing), null, null, 0, 0,
                                d1.k_2.d(-1981828477, new ContentBlock(firstFilter, secondFilter, 1), composer),
                                composer, 1572912, 61);
                        // The option block appears only with two or more options. With zero or one
                        // option, the else branch opens an empty group, so each branch pairs with
                        // the single composer.p(false) that follows.
                        if (options.size() > 1) {
                            composer.V(-1254906669);
                            v.c_2.a(null, v.i_2.g(spacing), null, null, 0, 0,
                                    d1.k_2.d(-1181149048, new FormScreenLambda(8, options, selectedOption), composer),
                                    composer, 1572912, 61);
                        } else {
                            composer.V(-1261697126);
                        }
                        composer.p(false);
                        // results is only checked for emptiness here, and its items are not drawn
                        // by this method. An empty list shows the muted notice with 16 passed as
                        // padding.
                        if (results.isEmpty()) {
                            composer.V(-1254304649);
                            long color = Colors.muted;
                            w6_2.b("Ningún envío cumple el filtro.",
                                    androidx.compose.foundation.layout.a_2.k(modifier, 0.0F, 16, 1), color, 0L, null,
                                    0L, null, 0L, 0, false, 0, 0, null, composer, 438, 0, 262136);
                        } else {
                            composer.V(-1261697126);
                        }
                        composer.p(false);
                    } else {
                        composer.Q();
                    }
                    return unit;
                }
            default:
                {
                    OutboxItem item = (OutboxItem) itemOrState;
                    r8.v_2 scope = (r8.v_2) scopeOrState;
                    f8.c_2 onOpenForm = (f8.c_2) callbackOrState;
                    AppContainer container = (AppContainer) containerOrList;
                    Context context = (Context) contextOrList;
                    // kind 1 needs a v.t0_2 receiver, because the receiver is used as the padding
                    // of the column.
                    v.t0_2 padding = (v.t0_2) receiver;
                    v0.r_2 composer = (v0.r_2) composerObj;
                    int changed = (Integer) changedObj;
                    // When bits 6 are clear, the padding bits are filled in: 4 if
                    // composer.f(padding) is true, else 2. For example, changed 0 with true
                    // becomes 4, and 4 & 0x13 = 0, which differs from 18, so the body runs. A
                    // changed of 18 gives 18 & 0x13 = 18, so the second argument of composer.N is
                    // false.
                    if ((changed & 6) == 0) {
                        changed |= composer.f(padding) ? 4 : 2;
                    }
                    if (composer.N(changed & 1, (changed & 0x13) != 18)) {
                        // The column modifier is built from the incoming padding, so it changes
                        // whenever padding does, and a_2.i then adds 16.
                        h1.p_2 columnModifier = androidx.compose.foundation.layout.a_2.i(w5.c_2.O(
                                androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.layout.b_2.b,
                                        padding),
                                w5.c_2.K(composer)), 16);
                        // Children of the column are spaced 10 apart through v.i_2.g(10).
                        v.q_2 measurePolicy = v.p_2.a(v.i_2.g(10), h1.c_2.s, composer, 6);
                        int compositeKey = Long.hashCode(composer.T);
                        v0.k1_2 locals = composer.l();
                        h1.p_2 materialized = h1.a_2.c(columnModifier, composer);
                        g2.j_2.c.getClass();
                        g2.h_2 constructor = g2.i_2.b;
                        // Opens the column node, which stays open for everything below until the
                        // final composer.p(true). When composer.S is true the node is created from
                        // constructor; otherwise composer.i0 is called. Measure policy, locals,
                        // composite key and modifier are then applied in that order.
                        composer.Y();
                        if (composer.S) {
                            composer.k(constructor);
                        } else {
                            composer.i0();
                        }
                        g2.g_2 setMeasurePolicy = g2.i_2.f;
                        v0.b_2.z(setMeasurePolicy, measurePolicy, composer);
                        g2.g_2 setLocals = g2.i_2.e;
                        v0.b_2.z(setLocals, locals, composer);
                        g2.g_2 setCompositeKey = g2.i_2.g;
                        // The composite key is written only when composer.S is true or when the
                        // stored value and compositeKey fail g8.k_2.a.
                        if (composer.S || !g8.k_2.a(composer.K(), compositeKey)) {
                            a5.m_2.v(compositeKey, composer, compositeKey, setCompositeKey);
                        }
                        g2.g_2 setModifier = g2.i_2.d;
                        v0.b_2.z(setModifier, materialized, composer);
                        // status is read once here and later decides both the colour of lastError
                        // and which actions are shown.
                        String unitName = item.unitName;
                        String status = item.status;
                        // A null unit name draws nothing but still opens and closes a group, the
                        // same as the non-null branch.
                        if (unitName == null) {
                            composer.V(2049715346);
                            composer.p(false);
                        } else {
                            composer.V(2049715347);
                            w6_2.b(unitName, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                    ((i7_2) composer.j(j7_2.a)).h, composer, 0, 0, 131070);
                            composer.p(false);
                        }
                        // capturedAt must be text that OffsetDateTime.parse accepts, that is
                        // ISO-8601 with an offset; otherwise DateTimeParseException leaves d. It
                        // is shown in its own offset, while sentAt below is converted to the
                        // device's default zone; both use SubmissionScreensKt.displayFormatter.
                        OffsetDateTime capturedAt = OffsetDateTime.parse(item.capturedAt);
                        DateTimeFormatter formatter = SubmissionScreensKt.displayFormatter;
                        String capturedText = capturedAt.format(formatter);
                        w6_2.b("Capturado: ".concat(capturedText), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composer, 0, 0, 262142);
                        Number sentAt = item.sentAt;
                        // sentAt holds epoch milliseconds, and when it is null no line is drawn.
                        // The composer.p(false) after the if closes the group of either branch.
                        if (sentAt == null) {
                            composer.V(2049846352);
                        } else {
                            composer.V(2049846353);
                            w6_2.b(a5.m_2.A("Enviado: ",
                                    Instant.ofEpochMilli(sentAt.longValue()).atZone(ZoneId.systemDefault())
                                            .format(formatter)),
                                    null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                        }
                        composer.p(false);
                        FormCaptureKt.CaptureStatusRow(item, androidx.compose.ui.platform.a_2.a(modifier, "status"),
                                composer, 48, 0);
                        String statusDetail = item.statusDetail;
                        String reason;
                        // Keeps the trimmed text after the first ':' of the detail, or nothing if blank.
                        if (statusDetail == null
                                || (reason = o8.n_2.t0(o8.n_2.l0(o8.n_2.t0(statusDetail).toString(), ":"))
                                        .toString()) == null
                                || o8.n_2.h0(reason)) {
                            reason = null;
                        }
                        // reason is null when statusDetail is null, when the derived text is null,
                        // or when o8.n_2.h0 accepts it; only a non-null reason is drawn.
                        if (reason == null) {
                            composer.V(2050063104);
                            composer.p(false);
                        } else {
                            composer.V(2050063105);
                            w6_2.b(reason, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                                    262142);
                            composer.p(false);
                        }
                        // lastError is drawn in Colors.error only when g8.k_2.a matches status
                        // with "failed", and in Colors.muted otherwise.
                        String lastError = item.lastError;
                        if (lastError == null) {
                            composer.V(2050106659);
                        } else {
                            composer.V(2050106660);
                            w6_2.b(lastError, null, g8.k_2.a(status, "failed") ? Colors.error : Colors.muted, 0L,
                                    null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                        }
                        composer.p(false);
                        DateTimeFormatter timestampFormatter = CaptureRepository.timestampFormatter;
                        // errors and warnings are each turned into lists by a.a_2.E. A header with
                        // its o8.v_2 body appears only for a non-empty list; an empty one opens a
                        // group with key 2037999889 instead.
                        List errors = a.a_2.E(item.errors);
                        List warnings = a.a_2.E(item.warnings);
                        if (!errors.isEmpty()) {
                            composer.V(1313065722);
                            FormCaptureKt.SectionHeader("Errores", null,
                                    d1.k_2.d(-1455286178, new o8.v_2(errors, 1, (byte) 0), composer), composer, 390);
                        } else {
                            composer.V(2037999889);
                        }
                        composer.p(false);
                        if (!warnings.isEmpty()) {
                            composer.V(1313070350);
                            FormCaptureKt.SectionHeader("Avisos", null,
                                    d1.k_2.d(-67124729, new o8.v_2(warnings, 2, (byte) 0), composer), composer, 390);
                        } else {
                            composer.V(2037999889);
                        }
                        composer.p(false);
                        // A Java switch on a String throws NullPointerException when status is
                        // null. "failed" gets a report button, "queued" and "draft" an edit and
                        // discard row, "rejected" a correct button while uncorrected, and any
                        // other value a note that the capture cannot be changed on the phone.
                        switch (status) {
                            case "failed":
                                {
                                    composer.V(1313102809);
                                    // The report handler is rebuilt when container, item or
                                    // context changes. Using | instead of || makes every check
                                    // call run each time.
                                    boolean inputsChanged = composer.h(container) | composer.f(item)
                                            | composer.h(context);
                                    Object onReport = composer.K();
                                    if (inputsChanged || onReport == empty) {
                                        onReport = new ActionWrapper(container, item, context, 25);
                                        composer.f0(onReport);
                                    }
                                    u5_2.h((f8.a_2) onReport, androidx.compose.ui.platform.a_2.a(modifier, "report"),
                                            false, null, null, null, null, ScreensKt.lambda47, composer, 805306416,
                                            508);
                                    composer.p(false);
                                    break;
                                }
                            case "queued":
                            case "draft":
                                {
                                    composer.V(1313076675);
                                    // The row reuses the constructor and setter values taken for
                                    // the column, applied in the same order, and spaces its two
                                    // buttons 8 apart.
                                    v.z0_2 rowPolicy = v.y0_2.a(v.i_2.g(8), h1.c_2.p, composer, 6);
                                    int rowKey = Long.hashCode(composer.T);
                                    v0.k1_2 rowLocals = composer.l();
                                    h1.p_2 rowModifier = h1.a_2.c(modifier, composer);
                                    composer.Y();
                                    if (composer.S) {
                                        composer.k(constructor);
                                    } else {
                                        composer.i0();
                                    }
                                    v0.b_2.z(setMeasurePolicy, rowPolicy, composer);
                                    v0.b_2.z(setLocals, rowLocals, composer);
                                    if (composer.S || !g8.k_2.a(composer.K(), rowKey)) {
                                        a5.m_2.v(rowKey, composer, rowKey, setCompositeKey);
                                    }
                                    v0.b_2.z(setModifier, rowModifier, composer);
                                    boolean inputsChanged = composer.h(scope) | composer.h(container) | composer.f(item)
                                            | composer.f(onOpenForm);
                                    Object onEdit = composer.K();
                                    if (inputsChanged || onEdit == empty) {
                                        // Java picks the LaunchTask constructor from the argument
                                        // types: here they are scope, container, item and
                                        // onOpenForm, while the correct handler below passes a
                                        // different order.
                                        onEdit = new LaunchTask(scope, container, item, onOpenForm);
                                        composer.f0(onEdit);
                                    }
                                    u5_2.b((f8.a_2) onEdit, androidx.compose.ui.platform.a_2.a(modifier, "edit"), false,
                                            null, null, null, null, null,
                                            d1.k_2.d(-1857700725, new MessageSlotLambda(item, 0), composer), composer,
                                            805306416, 508);
                                    Object onDiscard = composer.K();
                                    // The discard handler checks no inputs. It is built once, when
                                    // nothing is stored yet, and then reused with the state it
                                    // captured first.
                                    if (onDiscard == empty) {
                                        onDiscard = new DiscardWrapper(state, 19);
                                        composer.f0(onDiscard);
                                    }
                                    u5_2.h((f8.a_2) onDiscard, androidx.compose.ui.platform.a_2.a(modifier, "discard"),
                                            false, null, null, null, null, ScreensKt.lambda45, composer, 805306422,
                                            508);
                                    // composer.p(true) closes the row node, and composer.p(false)
                                    // closes the group opened for this case.
                                    composer.p(true);
                                    composer.p(false);
                                    break;
                                }
                            case "rejected":
                                {
                                    composer.V(1313092763);
                                    // A rejected capture that already has correctedBy set shows no
                                    // button. Only an uncorrected one gets the correct action.
                                    if (item.correctedBy == null) {
                                        composer.V(2051195938);
                                        boolean inputsChanged = composer.h(scope) | composer.f(onOpenForm)
                                                | composer.h(container) | composer.f(item);
                                        Object onCorrect = composer.K();
                                        if (inputsChanged || onCorrect == empty) {
                                            onCorrect = new LaunchTask(scope, onOpenForm, container, item);
                                            composer.f0(onCorrect);
                                        }
                                        u5_2.b((f8.a_2) onCorrect,
                                                androidx.compose.ui.platform.a_2.a(modifier, "correct"), false, null,
                                                null, null, null, null, ScreensKt.lambda46, composer, 805306416, 508);
                                    } else {
                                        composer.V(2037999889);
                                    }
                                    composer.p(false);
                                    composer.p(false);
                                    break;
                                }
                            default:
                                {
                                    composer.V(1313118878);
                                    w6_2.b("Enviado: ya no se cambia en el teléfono. Las correcciones las hace en la web alguien con permiso, y quedan registradas.",
                                            null, Colors.muted, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                                            composer, 390, 0, 262138);
                                    composer.p(false);
                                    break;
                                }
                        }
                        // u5_2.e is drawn after whichever status branch ran and before the answers
                        // section.
                        u5_2.e(null, 0.0F, 0L, composer, 0, 7);
                        // The answers section is drawn for every status, from the item and
                        // container through AnswersLambda with kind 17.
                        FormCaptureKt.SectionHeader("Respuestas", null,
                                d1.k_2.d(-699525607, new AnswersLambda(17, item, container), composer), composer, 390);
                        // Closes the column node that was opened before the unit name.
                        composer.p(true);
                    } else {
                        composer.Q();
                    }
                    return unit;
                }
        }
    }
}
