/*
 * Renders one of two composable bodies, picked by switchId, which each constructor fixes. In the
 * unit card branch, the unit's people are gathered with their roles, filtered by the active form's
 * calendar, and relabelled in Spanish. That branch then builds three callbacks, reused across
 * passes unless their inputs change, and hands everything to ScreensKt.UnitCard. In the person
 * detail branch, it lays out the person's name, sex and age line, the unit line, the record detail
 * and one clickable row per open follow-up. Both branches share the same fields, and what each
 * field holds depends on switchId.
 */
package app.ui2;

import java.io.Serializable;
import java.time.LocalDate;
import java.time.Period;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.container.AppContainer;
import codec.JsonCodec;
import app.store.FormEntity;
import app.store.UnitEntity;
import app.api.Member;
import app.api.Person;
import s0.i7_2;
import s0.j7_2;
import s0.u5_2;
import s0.w6_2;
import theme.AppColors;

/**
 * Composable content used by two screens: the unit card list item (0) and the person detail (1).
 *
 * <p>The unit card lists the head of household plus the members, each paired with their role
 * (child, adult, student, pregnant, head of family).
 */
public final class ContentLambda implements f8.f_2 {
    // The same lambda, compiled once for the unit card (0) and once for the person detail (1).
    public final int switchId;
    // [0]: state holding the active form. [1]: the person shown.
    public final Object value;
    // [0]: state holding the selected unit id. [1]: text handed to the record detail.
    public final Object label;
    /**
     * The unit both branches draw from; the card branch passes it to UnitCard and the detail
     * branch prints its name and area.
     */
    public final UnitEntity unit;
    // [0]: flag handed to the unit card. [1]: the person's open follow-ups (FormEntity).
    public final Serializable items;
    /**
     * Callback passed into every action built here: the three card callbacks in branch 0 and each
     * follow-up row's open action in branch 1.
     */
    public final f8.c_2 onAction;
    // [0]: two-argument callback handed to the unit card. [1]: the date ages are measured to.
    public final Object extra;
    public final AppContainer container;
    public final r8.v_2 scope;

    /**
     * Unit card variant: switchId is 0, and value, label, items and extra hold the login step
     * state, the selected unit state, the flag and the download callback.
     */
    public ContentLambda(UnitEntity unitEntity, v0.x0_2 managed, r8.v_2 scope, f8.c_2 callback, AppContainer container, Boolean bool, v0.x0_2 managed2, f8.e_2 biFunction) {
        this.switchId = 0;
        this.unit = unitEntity;
        this.value = managed;
        this.scope = scope;
        this.onAction = callback;
        this.container = container;
        this.items = bool;
        this.label = managed2;
        this.extra = biFunction;
    }

    /**
     * Person detail variant: switchId is 1, and the person, the label text, the follow-up list and
     * the reference date occupy the shared generic fields.
     */
    public ContentLambda(Person person, UnitEntity unitEntity, AppContainer container, String str, ArrayList arrayList, LocalDate localDate, r8.v_2 coroutineScope, f8.c_2 callback) {
        this.switchId = 1;
        this.value = person;
        this.unit = unitEntity;
        this.container = container;
        this.label = str;
        this.items = arrayList;
        this.extra = localDate;
        this.scope = coroutineScope;
        this.onAction = callback;
    }

    @Override
    public final Object d(Object arg1, Object arg2, Object arg3) {
        r7.y_2 unitResult = r7.y_2.a;
        v0.t0_2 companion = v0.n_2.a;
        final Object localDate = this.extra;
        final Serializable capturedItems = this.items;
        final Object capturedLabel = this.label;
        final Object capturedValue = this.value;
        // Only 0 selects the card branch; every other value, in practice the 1 set by the second
        // constructor, falls to the person detail.
        switch (switchId){
            case 0:
                v0.x0_2 loginStep = (v0.x0_2) capturedValue;
                Boolean bool = (Boolean) capturedItems;
                v0.m2_2 selectedUnit = (v0.x0_2) capturedLabel;
                f8.e_2 onDownload = (f8.e_2) localDate;
                v0.r_2 composer = (v0.r_2) arg2;
                int i = ((Integer) arg3).intValue();
                // When composer.N returns false, no content is built and composer.Q runs instead;
                // r7.y_2.a is returned either way.
                if (composer.N(i & 1, (i & 17) != 16)) {
                    FormEntity activeDraft = (FormEntity) loginStep.getValue();
                    // A missing form and a form with a null calendar both fall back to "general",
                    // which matches neither filter below, so nobody is removed.
                    String currentCalendar = activeDraft != null ? activeDraft.calendar : null;
                    if (currentCalendar == null) {
                        currentCalendar = "general";
                    }
                    // Read once so every age in this list is measured against the same day.
                    LocalDate now = LocalDate.now();
                    final UnitEntity unit = this.unit;
                    e9.c_2 json = JsonCodec.json;
                    Person head = i8.a_2.q(unit);
                    // The person from i8.a_2.q is given the role "head"; without one, the head
                    // part is the empty s7.s_2.a.
                    List headList = head != null ? x5.n_2.Z(new r7.j_2(head, "head")) : s7.s_2.a;
                    Iterable members = i8.a_2.r(unit);
                    Collection destination = new ArrayList();
                    for (Object item0 : members) {
                        String id = ((Member) item0).person.id;
                        e9.c_2 memberJson = JsonCodec.json;
                        Person unitHead = i8.a_2.q(unit);
                        // Members whose person id equals that head's id are dropped, so the head
                        // is not listed a second time under a member role.
                        if (!g8.k_2.a(id, unitHead != null ? unitHead.id : null)) {
                            destination.add(item0);
                        }
                    }
                    ArrayList arrayList = new ArrayList(s7.m_2.k0(destination, 10));
                    for (Member member : (List<Member>) destination) {
                        arrayList.add(new r7.j_2(member.person, member.role));
                    }
                    Iterable candidates = s7.l_2.C0(headList, arrayList);
                    // Keep only the people the active calendar applies to.
                    Collection destination2 = new ArrayList();
                    for (Object pickable : candidates) {
                        r7.j_2 pair = (r7.j_2) pickable;
                        Person qualifies = (Person) pair.a;
                        String role = (String) pair.b;
                        String str = qualifies.birthDate;
                        // Age is whole years from Period.between; LocalDate.parse expects ISO
                        // yyyy-MM-dd. For example, born 2020-03-01 and today 2024-02-28 gives 3,
                        // which passes the childhood rule below. No birth date leaves the age
                        // null.
                        Integer numValueOf = str != null ? Integer.valueOf(Period.between(LocalDate.parse(str), now).getYears()) : null;
                        boolean zA = true;
                        if (currentCalendar.equals("childhood")) {
                            // Childhood keeps anyone under 5; when the age is unknown it keeps
                            // only the role "child".
                            zA = numValueOf == null ? g8.k_2.a(role, "child") : numValueOf.intValue() < 5;
                        } else if (currentCalendar.equals("pregnancy")) {
                            String upperCase = qualifies.sex.toUpperCase(Locale.ROOT);
                            // Pregnancy keeps women who are not in the child role and are 10 or
                            // older, or whose age is unknown. Sex is compared in upper case with
                            // Locale.ROOT, so "f" counts as "F" on any device locale.
                            zA = upperCase.equals("F") && !g8.k_2.a(role, "child") && (numValueOf == null || numValueOf.intValue() >= 10);
                        }
                        if (zA) {
                            destination2.add(pickable);
                        }
                    }
                    ArrayList arrayList2 = new ArrayList(s7.m_2.k0(destination2, 10));
                    for (Object item : destination2) {
                        r7.j_2 pair2 = (r7.j_2) item;
                        Person person2 = (Person) pair2.a;
                        String role2 = (String) pair2.b;
                        // Role codes become Spanish display labels; any role not listed here
                        // passes through unchanged.
                        switch (role2) {
                            case "student":
                                role2 = "estudiante";
                                break;
                            case "pregnant":
                                role2 = "embarazada";
                                break;
                            case "adult":
                                role2 = "adulto";
                                break;
                            case "child":
                                role2 = "niño o niña";
                                break;
                            case "head":
                                role2 = "jefe(a) de familia";
                                break;
                        }
                        arrayList2.add(new r7.j_2(person2, role2));
                    }
                    FormEntity formEntity = (FormEntity) loginStep.getValue();
                    String unitTitle = null;
                    if (formEntity != null) {
                        String fe = formEntity.calendar;
                        // The title is null with no active form, "Mujer nueva" for the pregnancy
                        // calendar, and "Niña o niño nuevo" for any other calendar.
                        unitTitle = "pregnancy".equals(fe) ? "Mujer nueva" : "Niña o niño nuevo";
                    }
                    boolean selected = g8.k_2.a((String) selectedUnit.getValue(), unit.id);
                    // The card is enabled only while the login step holds a form.
                    boolean enabled = ((FormEntity) loginStep.getValue()) != null;
                    boolean changed = composer.f(loginStep);
                    r8.v_2 scope = this.scope;
                    boolean changed2 = changed | composer.h(scope);
                    f8.c_2 onRecordFollowUp = this.onAction;
                    boolean changed3 = changed2 | composer.f(onRecordFollowUp);
                    AppContainer container = this.container;
                    boolean changed4 = changed3 | composer.h(container) | composer.f(unit);
                    // A new action is built and stored with f0 only if one of the checked inputs
                    // reports a change, or if the value read back is still the companion v0.n_2.a.
                    // Otherwise the stored instance is reused.
                    Object dateString = composer.K();
                    if (changed4 || dateString == companion) {
                        dateString = new LoginActionLambda(loginStep, scope, onRecordFollowUp, container, unit);
                        composer.f0(dateString);
                    }
                    f8.a_2 action = (f8.a_2) dateString;
                    // Same check as above with selectedUnit added, because the toggle action
                    // captures it.
                    boolean changed5 = composer.f(loginStep) | composer.h(scope) | composer.f(onRecordFollowUp) | composer.h(container) | composer.f(unit) | composer.f(selectedUnit);
                    Object dateDue = composer.K();
                    if (changed5 || dateDue == companion) {
                        e1.a_2 toggleAction = new e1.a_2(scope, unit, loginStep, onRecordFollowUp, container, selectedUnit, 1);
                        composer.f0(toggleAction);
                        dateDue = toggleAction;
                    }
                    f8.a_2 onToggle = (f8.a_2) dateDue;
                    // Here onDownload replaces selectedUnit in the check, because the download
                    // callback captures it instead.
                    boolean changed6 = composer.f(loginStep) | composer.h(scope) | composer.f(onRecordFollowUp) | composer.h(container) | composer.f(unit) | composer.f(onDownload);
                    Object localId = composer.K();
                    if (changed6 || localId == companion) {
                        UnitCardLambda downloadCallback = new UnitCardLambda(scope, onDownload, unit, loginStep, onRecordFollowUp, container, 0);
                        composer.f0(downloadCallback);
                        localId = downloadCallback;
                    }
                    // The card receives the translated pairs, not the raw roles, plus the title,
                    // flag, selection and enabled state, and the three cached callbacks.
                    ScreensKt.UnitCard(unit, arrayList2, unitTitle, action, bool, selected, enabled, onToggle, (f8.c_2) localId, composer, 0);
                } else {
                    composer.Q();
                }
                return unitResult;
            default:
                // Despite its name, unit2 is the person being shown; the unit itself stays in
                // this.unit.
                Person unit2 = (Person) capturedValue;
                String str2 = (String) capturedLabel;
                ArrayList arrayList3 = (ArrayList) capturedItems;
                LocalDate localDate2 = (LocalDate) localDate;
                v.t0_2 padding = (v.t0_2) arg1;
                v0.r_2 composer2 = (v0.r_2) arg2;
                int i2 = ((Integer) arg3).intValue();
                // If the caller left both low bits clear, bit 4 is set when composer2.f(padding)
                // is true and bit 2 when it is false, so the check below can use the result.
                if ((i2 & 6) == 0) {
                    i2 |= composer2.f(padding) ? 4 : 2;
                }
                if (composer2.N(i2 & 1, (i2 & 19) != 18)) {
                    h1.p_2 modifierH = androidx.compose.foundation.layout.a_2.i(w5.c_2.O(androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.layout.b_2.b, padding), w5.c_2.K(composer2)), 16);
                    v.q_2 measurePolicyA = v.p_2.a(v.i_2.g(8), h1.c_2.s, composer2, 6);
                    int compositeKeyHash = Long.hashCode(composer2.T);
                    v0.k1_2 localMap = composer2.l();
                    h1.p_2 modifierC = h1.a_2.c(modifierH, composer2);
                    g2.j_2.c.getClass();
                    g2.h_2 composerFactory = g2.i_2.b;
                    composer2.Y();
                    if (composer2.S) {
                        composer2.k(composerFactory);
                    } else {
                        composer2.i0();
                    }
                    v0.b_2.z(g2.i_2.f, measurePolicyA, composer2);
                    v0.b_2.z(g2.i_2.e, localMap, composer2);
                    g2.g_2 layoutKey = g2.i_2.g;
                    // The key hash is written again only when composer2.S is set or the stored
                    // value differs from compositeKeyHash.
                    if (composer2.S || !g8.k_2.a(composer2.K(), compositeKeyHash)) {
                        a5.m_2.v(compositeKeyHash, composer2, compositeKeyHash, layoutKey);
                    }
                    v0.b_2.z(g2.i_2.d, modifierC, composer2);
                    String strFullName = ScreensKt.fullName(unit2);
                    r2.n0_2 textStyleData = ((i7_2) composer2.j(j7_2.a)).f;
                    Object dateOfBirth = composer2.K();
                    // Created once and never rebuilt, since no inputs are checked before reusing
                    // it.
                    if (dateOfBirth == companion) {
                        dateOfBirth = new SemanticsBlock(2);
                        composer2.f0(dateOfBirth);
                    }
                    f8.c_2 onPort = (f8.c_2) dateOfBirth;
                    w6_2.b(strFullName, o2.m_2.b(h1.m_2.a, false, onPort), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyleData, composer2, 0, 0, 131068);
                    String upperCase2 = unit2.sex.toUpperCase(Locale.ROOT);
                    // "F" shows as "Mujer" and "M" as "Hombre"; any other value gives null.
                    String str3 = upperCase2.equals("F") ? "Mujer" : upperCase2.equals("M") ? "Hombre" : null;
                    String str4 = unit2.birthDate;
                    if (str4 != null) {
                        String membership = ScreensKt.formatIsoDate(str4);
                        LocalDate enrolledAt = LocalDate.parse(str4);
                        // Counts whole months up to the reference date from extra, not today. Born
                        // 2022-05-15 with the date 2024-05-14 gives 23 months; at 2024-05-15 it
                        // gives 24.
                        long months2 = ChronoUnit.MONTHS.between(enrolledAt, localDate2);
                        // Under two years the age is shown in months, otherwise in years.
                        if (months2 < 24) {
                            StringBuilder sb = new StringBuilder();
                            sb.append(months2);
                            sb.append(" meses");
                            str4 = a5.m_2.l("nació ", membership, " (", sb.toString(), ")");
                        } else {
                            // Integer division drops the remainder, so 35 months shows as 2 años.
                            long j = months2 / 12;
                            StringBuilder sb2 = new StringBuilder();
                            sb2.append(j);
                            sb2.append(" años");
                            str4 = a5.m_2.l("nació ", membership, " (", sb2.toString(), ")");
                        }
                    } else {
                        str4 = null;
                    }
                    // Built from the sex label and the birth text, with " · " as the separator
                    // argument.
                    w6_2.b(s7.l_2.x0(s7.k_2.e0(new String[]{str3, str4}), " · ", null, null, null, 62), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                    UnitEntity unit3 = this.unit;
                    // The unit's name and area, separated by " · ", drawn in the muted color.
                    w6_2.b(p.r_2.m(unit3.name, " · ", unit3.area), null, AppColors.muted, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 384, 0, 262138);
                    AppContainer container2 = this.container;
                    ScreensKt.RecordDetail(container2, str2, composer2, 0);
                    if (arrayList3.isEmpty()) {
                        // Each branch passes its own number to composer2.V, and the
                        // composer2.p(false) after the if runs for both.
                        composer2.V(-485471405);
                        w6_2.b("No hay un seguimiento abierto hoy para esta persona.", null, AppColors.muted, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 390, 0, 262138);
                    } else {
                        composer2.V(-489608355);
                    }
                    composer2.p(false);
                    composer2.V(-1124034708);
                    Iterator it = arrayList3.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        FormEntity taggedForm = (FormEntity) next;
                        // Each row's open action is rebuilt when the scope, callback, container,
                        // that form, the unit or the person changes; mode 2 distinguishes it from
                        // the card's toggle built with 1.
                        boolean changed7 = composer2.h(this.scope);
                        f8.c_2 onFormDone = this.onAction;
                        boolean changed8 = changed7 | composer2.f(onFormDone) | composer2.h(container2) | composer2.f(taggedForm) | composer2.f(this.unit) | composer2.f(unit2);
                        Object capturedAt = composer2.K();
                        if (changed8 || capturedAt == companion) {
                            e1.a_2 openLambda = new e1.a_2(this.scope, onFormDone, container2, taggedForm, this.unit, unit2, 2);
                            composer2.f0(openLambda);
                            capturedAt = openLambda;
                        }
                        f8.a_2 openAction = (f8.a_2) capturedAt;
                        // The string key is made from the form id, so each follow-up row gets a
                        // distinct one.
                        h1.p_2 modifierA = androidx.compose.ui.platform.a_2.a(androidx.compose.foundation.layout.b_2.a, "followUp-" + taggedForm.formId);
                        u5_2.b(openAction, modifierA, false, null, null, null, null, null, d1.k_2.d(-1509857393, new d0.t2_2(taggedForm, 9), composer2), composer2, 805306368, 508);
                    }
                    composer2.p(false);
                    composer2.p(true);
                } else {
                    composer2.Q();
                }
                return unitResult;
        }
    }
}
