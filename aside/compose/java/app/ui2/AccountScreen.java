/*
 * Holds two unrelated screen bodies behind one callback: the constructor used sets kind, and d
 * switches on it, casting the shared Object and state fields back to what that constructor stored.
 * Kind 0 reads the session, cycle JSON, units, last-sync, busy and message states to pass account
 * details to w6_2.b, then adds a run action bound to FormsViewModel and an unlink action over the
 * third state. Kind 1 shows a status message when the forms list is empty; otherwise it builds or
 * reuses a ComposeBlock from the nine captured values and hands it to n5.u0_2.a. Fields are final,
 * so each instance always takes the same branch.
 */
package app.ui2;

import androidx.compose.foundation.layout.FillElement;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.api.ApiClient;
import app.api.Cycle;
import app.api.Organization;
import app.api.User;
import app.container.AppContainer;
import app.dispatch.StateAction;
import app.session.Session;
import app.store.UnitEntity;
import app.sync2.Filter;
import app.sync2.SyncManager;
import app.theme.AppColors;
import refs.MethodReference;
import s0.i7_2;
import s0.j7_2;
import s0.u5_2;
import s0.w6_2;

/**
 * The field names fit kind 1; for kind 0, first holds the last-sync state, second the busy state,
 * third the unlink-dialog state, listState the units state and payload the message state.
 */
public final class AccountScreen implements f8.f_2 {
    /**
     * Set to 1 by the list constructor and 0 by the container constructor; d sends 0 to case 0 and
     * any other value to the default branch.
     */
    public final int kind;
    public final v0.x0_2 first;
    public final v0.x0_2 second;
    public final v0.x0_2 third;
    public final Object source;
    public final Object target;
    public final Object data;
    public final Object extra;
    public final v0.m2_2 listState;
    public final Object payload;

    /**
     * Builds the kind-1 variant; the callback is kept in payload and the filter in extra, and d
     * casts them back to f8.c_2 and Filter.
     */
    public AccountScreen(f8.c_2 callback, List sourceList, List dataList, Filter filter, v0.x0_2 first,
            v0.x0_2 second, v0.x0_2 third, v0.x0_2 targetState, v0.x0_2 listState) {
        kind = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.source = sourceList;
        this.target = targetState;
        this.data = dataList;
        this.extra = filter;
        this.listState = listState;
        this.payload = callback;
    }

    /**
     * Builds the kind-0 variant; d casts sessionState, cyclesState, unitsState and messageState to
     * v0.m2_2 to read them, so those arguments must be v0.m2_2 instances or the cast throws
     * ClassCastException.
     */
    public AccountScreen(AppContainer container, FormsViewModel formsViewModel, v0.x0_2 sessionState,
            v0.x0_2 cyclesState, v0.x0_2 unitsState, v0.x0_2 lastSyncState, v0.x0_2 busyState,
            v0.x0_2 messageState, v0.x0_2 unlinkDialogState) {
        kind = 0;
        this.source = container;
        this.target = formsViewModel;
        this.data = sessionState;
        this.extra = cyclesState;
        this.listState = unitsState;
        this.first = lastSyncState;
        this.second = busyState;
        this.payload = messageState;
        this.third = unlinkDialogState;
    }

    @Override
    public final Object d(Object o, Object o1, Object o2) {
        switch (this.kind) {
            case 0:
                {
                    AppContainer container = (AppContainer) this.source;
                    FormsViewModel formsViewModel = (FormsViewModel) this.target;
                    v0.m2_2 sessionState = (v0.m2_2) this.data;
                    v0.m2_2 cyclesState = (v0.m2_2) this.extra;
                    v0.m2_2 messageState = (v0.m2_2) this.payload;
                    v.t0_2 padding = (v.t0_2) o;
                    v0.r_2 composer = (v0.r_2) o1;
                    int changed = (Integer) o2;
                    // When the bits under mask 6 are zero they are filled from
                    // composer.f(padding): 4 if it returns true, 2 otherwise.
                    if ((changed & 6) == 0) {
                        changed |= composer.f(padding) ? 4 : 2;
                    }
                    // The second argument is false only when changed & 0x13 equals exactly 18;
                    // e.g. changed 2 gives 2 & 19 = 2, so true is passed, while changed 18 passes
                    // false and the else branch calls composer.Q instead.
                    if (composer.N(changed & 1, (changed & 0x13) != 18)) {
                        h1.p_2 modifier = androidx.compose.foundation.layout.a_2.i(w5.c_2.O(androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.layout.b_2.b,
                                padding), w5.c_2.K(composer)), 16);
                        v.q_2 columnPolicy = v.p_2.a(v.i_2.g(10), h1.c_2.s, composer, 6);
                        // hashCode is taken from composer.T before the node setup and later handed
                        // to a5.m_2.v, but only when composer.S is true or the value from
                        // composer.K() does not pass g8.k_2.a against it.
                        int hashCode = Long.hashCode(composer.T);
                        v0.k1_2 localMap = composer.l();
                        h1.p_2 materialized = h1.a_2.c(modifier, composer);
                        g2.h_2 nodeConstructor = g2.i_2.b;
                        composer.Y();
                        // composer.S picks the path: when true composer.k receives g2.i_2.b,
                        // otherwise composer.i0 is called; the v0.b_2.z calls that follow run on
                        // both paths.
                        if (composer.S) {
                            composer.k(nodeConstructor);
                        } else {
                            composer.i0();
                        }
                        v0.b_2.z(g2.i_2.f, columnPolicy, composer);
                        v0.b_2.z(g2.i_2.e, localMap, composer);
                        g2.g_2 setHash = g2.i_2.g;
                        if (composer.S || !g8.k_2.a(composer.K(), hashCode)) {
                            a5.m_2.v(hashCode, composer, hashCode, setHash);
                        }
                        v0.b_2.z(g2.i_2.d, materialized, composer);
                        // Session, user and each user field are read null-safely, so with no
                        // session the name and "Usuario: " strings carry nothing after their
                        // prefix and no roles or organization calls to w6_2.b are made.
                        Session session = (Session) sessionState.getValue();
                        User user;
                        if (session != null) {
                            user = session.user;
                        } else {
                            user = null;
                        }
                        String displayName;
                        if (user != null) {
                            displayName = user.displayName;
                        } else {
                            displayName = null;
                        }
                        String emptyText = "";
                        String nameText = displayName == null ? "" : displayName;
                        // Unlike the detail calls below, which pass null in that slot, the name
                        // uses field f of the i7_2 read from composer.j(j7_2.a).
                        w6_2.b(nameText, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((i7_2) composer.j(j7_2.a)).f,
                                composer, 0, 0, 131070);
                        String username;
                        if (user != null) {
                            username = user.username;
                        } else {
                            username = null;
                        }
                        w6_2.b("Usuario: ".concat(username == null ? "" : username), null, 0L, 0L, null, 0L, null, 0L,
                                0, false, 0, 0, null, composer, 0, 0, 262142);
                        Collection roles;
                        if (user != null) {
                            roles = user.roles;
                        } else {
                            roles = null;
                        }
                        // Roles are shown only for a non-null, non-empty collection; both branches
                        // call composer.V with distinct keys and meet at composer.p(false), so
                        // each V is matched by one p.
                        if (roles != null && !roles.isEmpty()) {
                            composer.V(-862272443);
                            w6_2.b(a5.m_2.A("Rol: ", s7.l_2.x0(user.roles, null, null, null, null, 63)), null, 0L, 0L,
                                    null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                        } else {
                            composer.V(-963854392);
                        }
                        composer.p(false);
                        Iterable organizations;
                        if (user != null) {
                            organizations = user.organizations;
                        } else {
                            organizations = null;
                        }
                        // A null organizations value adds nothing; otherwise each organization
                        // adds one w6_2.b call, with " (code)" appended unless o8.n_2.h0(code)
                        // returns true.
                        if (organizations == null) {
                            composer.V(-960563743);
                            composer.p(false);
                        } else {
                            composer.V(-960563742);
                            for (Organization organization : (Iterable<Organization>) organizations) {
                                String organizationName = organization.name;
                                String code = organization.code;
                                w6_2.b(p.r_2.d("Organizaci\u00f3n: ", organizationName,
                                        !o8.n_2.h0(code) ? p.r_2.d(" (", code, ")") : ""), null, 0L, 0L, null, 0L,
                                        null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                            }
                            composer.p(false);
                        }
                        // The cycles state holds JSON text decoded with
                        // SyncManager.cycleListSerializer through ApiClient.json; null text falls
                        // back to s7.s_2.a so the filter loop below still has something to
                        // iterate.
                        String cyclesJson = (String) cyclesState.getValue();
                        Iterable decodedCycles;
                        if (cyclesJson != null) {
                            decodedCycles = (List) ApiClient.json.a(SyncManager.cycleListSerializer, cyclesJson);
                        } else {
                            decodedCycles = null;
                        }
                        Iterable cycles = decodedCycles == null ? s7.s_2.a : decodedCycles;
                        ArrayList activeCycles = new ArrayList<>();
                        // Only cycles whose status passes g8.k_2.a against "active" are kept; each
                        // kept cycle then gets one call with its name and both dates run through
                        // UiHelpers.formatDate.
                        for (Object item : cycles) {
                            if (g8.k_2.a(((Cycle) item).status, "active")) {
                                activeCycles.add(item);
                            }
                        }
                        // composer.V is called unconditionally here, so with no active cycles the
                        // loop adds nothing and composer.p(false) still follows.
                        composer.V(-862261574);
                        int size = activeCycles.size();
                        for (int index = 0; index < size; index++) {
                            Cycle cycle = (Cycle) activeCycles.get(index);
                            String cycleName = cycle.name;
                            String start = UiHelpers.formatDate(cycle.startDate);
                            String end = UiHelpers.formatDate(cycle.endDate);
                            w6_2.b(a5.m_2.o(a5.m_2.r("Ciclo activo: ", cycleName, " (", start, " a "), end, ")"), null,
                                    0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                        }
                        composer.p(false);
                        // In this variant listState holds the units list; it is cast to List and
                        // iterated, so a null value would throw NullPointerException.
                        Iterable units = (List) this.listState.getValue();
                        ArrayList communities = new ArrayList<>();
                        for (UnitEntity unit : (Iterable<UnitEntity>) units) {
                            String community = unit.community;
                            // Communities for which o8.n_2.h0 returns true are dropped along with
                            // null ones, so only the remaining names are collected.
                            if (o8.n_2.h0(community)) {
                                community = null;
                            }
                            if (community != null) {
                                communities.add(community);
                            }
                        }
                        // The collected names pass through s7.l_2.O0, L0 and G0 in that order, and
                        // communities are shown only if the result is non-empty.
                        Collection distinctCommunities = s7.l_2.G0(s7.l_2.L0(s7.l_2.O0(communities)));
                        if (!distinctCommunities.isEmpty()) {
                            composer.V(-862253172);
                            w6_2.b(a5.m_2.A("Comunidades: ", s7.l_2.x0(distinctCommunities, null, null, null, null, 63)),
                                    null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                        } else {
                            composer.V(-963854392);
                        }
                        composer.p(false);
                        Session currentSession = (Session) sessionState.getValue();
                        String serverUrl;
                        if (currentSession != null) {
                            serverUrl = currentSession.serverUrl;
                        } else {
                            serverUrl = null;
                        }
                        // A missing session or URL leaves just "Servidor: "; this and the next two
                        // calls pass AppColors.muted in the third slot with 384 as the first flag
                        // argument, unlike the calls above.
                        String serverText = "Servidor: ".concat(serverUrl != null ? serverUrl : emptyText);
                        long mutedColor = AppColors.muted;
                        w6_2.b(serverText, null, mutedColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 384,
                                0, 262138);
                        // The phone number is read from container.phoneNumber.value on each pass
                        // and cast to String.
                        w6_2.b(a5.m_2.A("Tel\u00e9fono: ", (String) container.phoneNumber.value), null, mutedColor, 0L,
                                null, 0L, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 262138);
                        // The version text is a fixed literal.
                        w6_2.b("Versi\u00f3n de la app: 2.0.1 (20001)", null, mutedColor, 0L, null, 0L, null, 0L, 0,
                                false, 0, 0, null, composer, 384, 0, 262138);
                        u5_2.e(null, 0.0F, 0L, composer, 0, 7);
                        v0.m2_2 lastSyncState = first;
                        // A stored value goes through Instant.parse, so it must be ISO-8601
                        // instant text or DateTimeParseException is thrown; both a null value and
                        // a null from UiHelpers.formatInstant become "nunca".
                        String lastSync = (String) lastSyncState.getValue();
                        String lastSyncText;
                        if (lastSync != null) {
                            Instant instant = Instant.parse(lastSync);
                            lastSyncText = UiHelpers.formatInstant(instant);
                            if (lastSyncText == null) {
                                lastSyncText = "nunca";
                            }
                        } else {
                            lastSyncText = "nunca";
                        }
                        String syncText = "\u00daltima sincronizaci\u00f3n: ".concat(lastSyncText);
                        r2.n0_2 syncStyle = ((i7_2) composer.j(j7_2.a)).h;
                        // The sync text is tagged "lastSync" through
                        // androidx.compose.ui.platform.a_2.a and uses field h of the same i7_2
                        // read from composer.j(j7_2.a).
                        w6_2.b(syncText, androidx.compose.ui.platform.a_2.a(h1.m_2.a, "lastSync"), 0L, 0L, null, 0L,
                                null, 0L, 0, false, 0, 0, syncStyle, composer, 48, 0, 131068);
                        // The state is read and parsed a second time for UiHelpers.LastSyncStatus,
                        // which receives null rather than an Instant when nothing is stored.
                        String lastSyncValue = (String) lastSyncState.getValue();
                        UiHelpers.LastSyncStatus(lastSyncValue != null ? Instant.parse(lastSyncValue) : null, composer, 0);
                        // The run action is rebuilt only when composer.h(formsViewModel) is true
                        // or composer.K() yields v0.n_2.a; otherwise the object already returned
                        // by composer.K() is reused.
                        boolean viewModelChanged = composer.h(formsViewModel);
                        Object runAction = composer.K();
                        v0.t0_2 emptySlot = v0.n_2.a;
                        if (viewModelChanged || runAction == emptySlot) {
                            // Reference to formsViewModel.run(), remembered across recompositions
                            runAction = new MethodReference(0, formsViewModel, FormsViewModel.class, "run", "run()V", 0,
                                    0, 16);
                            composer.f0(runAction);
                        }
                        g8.i_2 runFunction = (g8.i_2) runAction;
                        v0.x0_2 busyState = this.second;
                        // The action is enabled while the busy state holds false; the value is
                        // unboxed, so it must not be null. The same busy state goes to BusyContent
                        // with kind 1 for the content.
                        boolean enabled = !(Boolean) busyState.getValue();
                        FillElement fillWidth = androidx.compose.foundation.layout.b_2.a;
                        u5_2.b((f8.a_2) runFunction, fillWidth, enabled, null, null, null, null, null,
                                d1.k_2.d(-1194545142, new BusyContent(busyState, 1), composer), composer, 805306416, 504);
                        // The message is shown only when non-null; both paths call composer.V with
                        // distinct keys and end at composer.p(false).
                        String message = (String) messageState.getValue();
                        if (message == null) {
                            composer.V(-959219273);
                        } else {
                            composer.V(-959219272);
                            w6_2.b(message, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                                    262142);
                        }
                        composer.p(false);
                        u5_2.e(null, 0.0F, 0L, composer, 0, 7);
                        // Unlike the run action, the unlink action is built only when composer.K()
                        // returns v0.n_2.a, with no change check, so the StateAction over the
                        // third state with argument 15 is kept once stored.
                        Object unlinkAction = composer.K();
                        if (unlinkAction == emptySlot) {
                            unlinkAction = new StateAction(third, 15);
                            composer.f0(unlinkAction);
                        }
                        u5_2.h((f8.a_2) unlinkAction, androidx.compose.ui.platform.a_2.a(fillWidth, "unlink"), false,
                                null, null, null, null, UiHelpers.unlinkButtonContent, composer, 805306422, 508);
                        composer.p(true);
                    } else {
                        composer.Q();
                    }
                    return r7.y_2.a;
                }
            default:
                {
                    // Kind 1 is set only by the list constructor, so these casts see the list,
                    // state, filter and callback values it stored.
                    List sourceList = (List) this.source;
                    v0.x0_2 targetState = (v0.x0_2) this.target;
                    List dataList = (List) this.data;
                    Filter filter = (Filter) this.extra;
                    v0.x0_2 listValues = (v0.x0_2) this.listState;
                    f8.c_2 callback = (f8.c_2) this.payload;
                    v.t0_2 padding = (v.t0_2) o;
                    v0.r_2 composer = (v0.r_2) o1;
                    int changed = (Integer) o2;
                    if ((changed & 6) == 0) {
                        changed |= composer.f(padding) ? 4 : 2;
                    }
                    // Same padding-bit fill and mask-0x13 test as case 0.
                    if (composer.N(changed & 1, (changed & 0x13) != 18)) {
                        v0.x0_2 formsState = this.second;
                        // The second state must hold a non-null List; when it is empty only the
                        // fixed status message is shown, padded by the incoming padding, and the
                        // list content is skipped.
                        if (((List) formsState.getValue()).isEmpty()) {
                            composer.V(667317509);
                            FormCaptureKt.StatusMessage("Todav\u00eda no hay formularios en el tel\u00e9fono.",
                                    androidx.compose.foundation.layout.a_2.h(h1.m_2.a, padding), composer, 6, 0);
                            composer.p(false);
                        } else {
                            composer.V(662090661);
                            composer.p(false);
                            h1.p_2 modifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.layout.b_2.b,
                                    padding), 12, 0.0F, 2);
                            v0.x0_2 firstState = first;
                            // Each captured value is checked with composer.f (states, callback) or
                            // composer.h (lists, filter), joined with the non-short-circuit |, so
                            // every check runs each time; any true result, or an empty slot from
                            // composer.K(), rebuilds the ComposeBlock.
                            boolean statesChanged = composer.f(firstState) | composer.f(formsState);
                            v0.x0_2 thirdState = third;
                            boolean invalid = statesChanged | composer.f(thirdState) | composer.h(sourceList)
                                    | composer.f(targetState) | composer.h(dataList) | composer.h(filter)
                                    | composer.f(listValues) | composer.f(callback);
                            Object content = composer.K();
                            if (invalid || content == v0.n_2.a) {
                                // ComposeBlock takes the values in a different order from this
                                // class's constructor: callback first, then dataList before
                                // sourceList, then the filter and the four states.
                                ComposeBlock block = new ComposeBlock(callback, dataList, sourceList, filter, firstState,
                                        thirdState, formsState, targetState, listValues);
                                composer.f0(block);
                                content = block;
                            }
                            // The block, new or reused, goes to n5.u0_2.a as its ninth argument
                            // along with the modifier built from the padding and 12.
                            n5.u0_2.a(modifier, null, null, null, null, null, false, null, (f8.c_2) content, composer, 0);
                        }
                    } else {
                        composer.Q();
                    }
                    return r7.y_2.a;
                }
        }
    }
}
