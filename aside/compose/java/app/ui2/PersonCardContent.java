/*
 * Draws the content of a unit's card in a padded column. The column holds a title row with the
 * unit name and a visited badge, then an optional head-person line, a local-only warning and, when
 * enabled, the person list with an optional new-person row. Each person row's click handler is
 * built from onPersonClick and that person, and is cached until either of them changes. The
 * new-person row's click runs onNewPerson.
 */
package app.ui2;

import androidx.compose.foundation.layout.LayoutWeightElement;
import app.store.UnitEntity;
import domain.LocalIds;
import domain.UnitMembers;
import app.api.Person;
import s0.i4_2;
import s0.i7_2;
import s0.j7_2;
import s0.w6_2;
import theme.Theme;

import java.util.ArrayList;

public final class PersonCardContent implements f8.f_2 {
    public final f8.a_2 onNewPerson;
    /**
     * Elements are pairs of a Person and a subtitle string, read in that order.
     */
    public final ArrayList persons;
    /**
     * Chooses the click label of each person row: "Elegir" when true, "Abrir la ficha" when false.
     */
    public final boolean selectable;
    /**
     * Label for the new-person row; null hides that row and also changes the empty-list message.
     */
    public final String pendingName;
    public final UnitEntity form;
    /**
     * Tri-state badge input: TRUE, FALSE or null.
     */
    public final Boolean visited;
    public final boolean showPersons;
    public final f8.c_2 onPersonClick;

    public PersonCardContent(UnitEntity unit, boolean showPersonList, ArrayList personList, String newPersonLabel, f8.a_2 newPersonAction, Boolean visitedFlag, boolean selectMode, f8.c_2 personAction) {
        this.form = unit;
        this.showPersons = showPersonList;
        this.persons = personList;
        this.pendingName = newPersonLabel;
        this.onNewPerson = newPersonAction;
        this.visited = visitedFlag;
        this.selectable = selectMode;
        this.onPersonClick = personAction;
    }

    @Override
    public final Object d(Object scopeArg, Object composerArg, Object changedArg) {
        v.r_2 cardScope = (v.r_2) scopeArg;
        v0.r_2 composer = (v0.r_2) composerArg;
        int changed = (Integer) changedArg;

        g8.k_2.e(cardScope, "$this$Card");

        // (changed & 0x11) is 16 only when bit 16 is set and bit 1 is clear; that pattern makes
        // the second argument false and leads to composer.Q().
        if (composer.N(changed & 1, (changed & 0x11) != 16)) {
            h1.m_2 modifierCompanion = h1.m_2.a;
            // 12 units of padding around the column, whose children are spaced by v.i_2.g(2).
            h1.p_2 paddedModifier = androidx.compose.foundation.layout.a_2.i(modifierCompanion, 12);
            v.q_2 columnPolicy = v.p_2.a(v.i_2.g(2), h1.c_2.s, composer, 6);
            int keyHash = Long.hashCode(composer.T);
            v0.k1_2 compositionLocalMap = composer.l();
            h1.p_2 columnModifier = h1.a_2.c(paddedModifier, composer);
            g2.h_2 nodeFactory = g2.i_2.b;
            composer.Y();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.i0();
            }
            g2.g_2 setMeasurePolicy = g2.i_2.f;

            v0.b_2.z(setMeasurePolicy, columnPolicy, composer);

            g2.g_2 setCompositionLocals = g2.i_2.e;

            v0.b_2.z(setCompositionLocals, compositionLocalMap, composer);

            g2.g_2 setCompositeKeyHash = g2.i_2.g;

            // The key hash is written when composer.S is set or when the stored value differs from
            // keyHash; otherwise the write is skipped.
            if (composer.S || !g8.k_2.a(composer.K(), keyHash)) {
                a5.m_2.v(keyHash, composer, keyHash, setCompositeKeyHash);
            }

            g2.g_2 setModifier = g2.i_2.d;

            v0.b_2.z(setModifier, columnModifier, composer);

            h1.g_2 verticalAlignment = h1.c_2.q;
            // Inner row that aligns the name and the badge vertically with h1.c_2.q; it reuses the
            // column's node factory and setters.
            v.z0_2 rowPolicy = v.y0_2.a(v.i_2.a, verticalAlignment, composer, 48);
            int keyHash1 = Long.hashCode(composer.T);
            v0.k1_2 compositionLocalMap1 = composer.l();
            h1.p_2 rowModifier = h1.a_2.c(modifierCompanion, composer);
            composer.Y();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.i0();
            }
            v0.b_2.z(setMeasurePolicy, rowPolicy, composer);
            v0.b_2.z(setCompositionLocals, compositionLocalMap1, composer);
            if (composer.S || !g8.k_2.a(composer.K(), keyHash1)) {
                a5.m_2.v(keyHash1, composer, keyHash1, setCompositeKeyHash);
            }
            v0.b_2.z(setModifier, rowModifier, composer);

            UnitEntity form = this.form;
            String unitName = form.name;

            String unitId = form.id;

            v0.n2_2 localTypography = j7_2.a;
            r2.n0_2 titleStyle = ((i7_2) composer.j(localTypography)).h;
            if (!(1.0F > 0.0)) {
                w.a_2.a("invalid weight; must be greater than zero");
            }
            // The name takes weight 1 with fill, so it absorbs the free width and pushes the badge
            // to the row's end.
            w6_2.b(unitName, new LayoutWeightElement(1.0F, true), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0,
                    131068);
            Boolean visitedTrue = Boolean.TRUE;
            Boolean visited = this.visited;
            // TRUE shows "Visitado" in the success color, FALSE shows "Falta" in the warning
            // color, and null draws no badge.
            if (g8.k_2.a(visited, visitedTrue)) {
                composer.V(-1742055321);
                w6_2.b("Visitado", null, Theme.successColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((i7_2) composer.j(localTypography)).n, composer,
                        390, 0, 131066);
                composer.p(false);
            } else if (g8.k_2.a(visited, Boolean.FALSE)) {
                composer.V(-1742051895);
                w6_2.b("Falta", null, Theme.warningColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((i7_2) composer.j(localTypography)).n, composer, 390,
                        0, 131066);
                composer.p(false);
            } else {
                if (visited != null) {
                    composer.V(-1742056556);
                    composer.p(false);
                    throw new m2.e_2();
                }
                composer.V(-1742048514);
                composer.p(false);
            }
            composer.p(true);

            e9.c_2 stateSerializer = UnitMembers.serializer;
            // A non-null head person adds a muted line: "Responsable" for units of kind "group",
            // "Jefe(a) de familia" otherwise, then ": " and the person's name.
            Person head = i8.a_2.q(form);
            if (head == null) {
                composer.V(-2070539408);
            } else {
                composer.V(-2070539407);
                w6_2.b(p.r_2.m(g8.k_2.a(form.kind, "group") ? "Responsable" : "Jefe(a) de familia", ": ", ScreensKt.personName(head)), null,
                        Theme.mutedColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 262138);
            }
            composer.p(false);
            // Units whose id LocalIds reports as local get a warning that they were registered on
            // this phone and are not yet in SMI; the warning is tagged "local-" plus the id.
            if (LocalIds.isLocal(unitId)) {
                composer.V(-2070377990);
                long warningColor = Theme.warningColor;
                r2.n0_2 labelStyle = ((i7_2) composer.j(localTypography)).n;
                w6_2.b("Registrado en este tel\u00e9fono: a\u00fan no est\u00e1 en SMI",
                        androidx.compose.ui.platform.a_2.a(modifierCompanion, "local-" + unitId), warningColor, 0L, null, 0L, null, 0L, 0, false, 0,
                        0, labelStyle, composer, 390, 0, 131064);
            } else {
                composer.V(-2087248252);
            }
            composer.p(false);

            boolean fillMaxWidth = this.showPersons;
            // The person section appears only when showPersons is true.
            if (fillMaxWidth) {
                composer.V(-2070151039);
                ArrayList personList = this.persons;
                boolean empty = personList.isEmpty();
                String valueForComposerForUnit = this.pendingName;
                // An empty list shows a message. With a new-person label, it says nobody
                // registered corresponds to this form; without one, it says no people are
                // registered.
                if (empty) {
                    composer.V(-1313704973);
                    w6_2.b(valueForComposerForUnit != null ? "Nadie registrado a quien corresponda este formulario."
                            : "Sin personas registradas.", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                            0, 0, 262142);
                } else {
                    composer.V(-2087248252);
                }
                composer.p(false);
                composer.V(-1313699917);
                int size = personList.size();
                int index = 0;
                // Indexed loop over the pairs; each row is tagged "person-" plus the person's id.
                while (index < size) {
                    Object item = personList.get(index);
                    index++;
                    r7.j_2 entry = (r7.j_2) item;
                    Person person = (Person) entry.a;
                    String subtitle = (String) entry.b;
                    boolean selectMode = this.selectable;
                    String clickLabel = selectMode ? "Elegir" : "Abrir la ficha";
                    f8.c_2 personAction = this.onPersonClick;
                    // The click handler is rebuilt only when the action or the person reports a
                    // change, or when the slot holds v0.n_2.a; otherwise the stored handler is
                    // reused.
                    boolean invalid = composer.f(personAction) | composer.f(person);
                    Object onClick = composer.K();
                    if (invalid || onClick == v0.n_2.a) {
                        onClick = new d0.p_2(20, personAction, person);
                        composer.f0(onClick);
                    }
                    h1.p_2 itemModifier = androidx.compose.ui.platform.a_2.a(androidx.compose.foundation.a_2.c(modifierCompanion, false, clickLabel,
                            (f8.a_2) onClick, 13), "person-" + person.id);
                    // The headline is built from the person, the supporting content from the
                    // subtitle and the person, and the trailing content from PersonTrailing with
                    // the select mode.
                    i4_2.a(d1.k_2.d(-2048539663, new d0.g0_2(person, 9), composer), itemModifier,
                            d1.k_2.d(1334855028, new f4.l_2(13, subtitle, person), composer), d1.k_2.d(727139958, new PersonTrailing(selectMode), composer),
                            null, 0.0F, 0.0F, composer, 199686, 468);
                }
                composer.p(false);
                // The new-person row comes after the list, even an empty one. It shows the label
                // through ScreenContent2 kind 2 and is tagged "new-person".
                if (valueForComposerForUnit != null) {
                    composer.V(-2069283287);
                    h1.p_2 newPersonModifier = androidx.compose.ui.platform.a_2.a(androidx.compose.foundation.a_2.c(modifierCompanion, false, null,
                            onNewPerson, 15), "new-person");
                    i4_2.a(d1.k_2.d(-1540901092, new ScreenContent2(valueForComposerForUnit, 2, (byte) 0), composer), newPersonModifier,
                            ScreensKt.newPersonSupporting, ScreensKt.newPersonTrailing, null, 0.0F, 0.0F, composer, 199686, 468);
                } else {
                    composer.V(-2087248252);
                }
                composer.p(false);
            } else {
                composer.V(-2087248252);
            }
            composer.p(false);
            composer.p(true);
        } else {
            composer.Q();
        }

        return r7.y_2.a;
    }
}
