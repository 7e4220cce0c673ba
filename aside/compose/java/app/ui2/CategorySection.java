/*
 * Renders one category block, or, when built with the eight-argument constructor, passes all
 * stored values on to c6_2.b. The seven-argument constructor sets kind 0. For that kind, e emits a
 * column whose header row toggles the expanded state on click and shows the title, the count label
 * and an icon. Below the header it emits one ChoiceItem per item, unless the list is collapsed.
 * Both constructors store their arguments in shared Object fields, so e casts them back according
 * to kind. The click and semantics handlers are reused across calls and rebuilt only when the
 * values they capture are reported as changed.
 */
package app.ui2;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.List;

import app.dispatch.ToggleAction;
import app.form.Choice;
import app.theme.AppColors;
import s0.c6_2;
import s0.i7_2;
import s0.j7_2;
import s0.w6_2;
import s0.z3_2;

/* Cabecera de categoría con su lista de opciones; el otro caso delega en c6_2.b. */
public final class CategorySection implements f8.e_2 {
    /**
     * Selects the branch in e: 0 comes from the seven-argument constructor and 1 from the other,
     * and any value other than 0 takes the delegating branch.
     */
    public final int kind;
    public final int count;
    /**
     * This and the following fields are typed Object because each constructor stores different
     * types in them; e casts them back by kind, so a field holding a type the branch does not
     * expect fails with ClassCastException.
     */
    public final Object expandedState;
    public final Object queryState;
    public final Object category;
    public final Object items;
    public final Object selected;
    public final r7.e_2 onToggle;

    /**
     * Sets kind 1; the final int argument is not stored, and format, display and editable are kept
     * in the fields named category, items and onToggle.
     */
    public CategorySection(int count, d1.e_2 open, d1.e_2 query,
                           f8.e_2 format, f8.e_2 display,
                           v.h1_2 selected, f8.e_2 editable, int unused) {
        this.kind = 1;
        this.count = count;
        this.expandedState = open;
        this.queryState = query;
        this.category = format;
        this.items = display;
        this.selected = selected;
        this.onToggle = editable;
    }

    /**
     * Sets kind 0; category may be null, in which case the header shows "Otras" and the tag ends
     * in "otras".
     */
    public CategorySection(v0.x0_2 expanded, v0.x0_2 query, String category, List items, int count, List selected, f8.c_2 onToggle) {
        this.kind = 0;
        this.expandedState = expanded;
        this.queryState = query;
        this.category = category;
        this.items = items;
        this.count = count;
        this.selected = selected;
        this.onToggle = onToggle;
    }

    @Override
    public final Object e(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                {
                    v0.x0_2 expanded = (v0.x0_2) expandedState;
                    v0.x0_2 query = (v0.x0_2) queryState;
                    String category = (String) this.category;
                    Iterable items = (List) this.items;
                    List selected = (List) this.selected;
                    f8.c_2 onToggle = (f8.c_2) this.onToggle;
                    v0.r_2 composer = (v0.r_2) composerArg;
                    int changed = (Integer) changedArg;
                    // With changed = 2, (changed & 3) != 2 is false; with 0, 1 or 3 it is true,
                    // and both values are handed to composer.N, which decides whether to build the
                    // content or call composer.Q.
                    if (composer.N(changed & 1, (changed & 3) != 2)) {
                        v.q_2 columnPolicy = v.p_2.a(v.i_2.c, h1.c_2.s, composer, 0);
                        int columnKey = Long.hashCode(composer.T);
                        v0.k1_2 columnLocals = composer.l();
                        h1.p_2 columnModifier = h1.a_2.c(h1.m_2.a, composer);
                        g2.j_2.c.getClass();
                        g2.h_2 nodeFactory = g2.i_2.b;
                        composer.Y();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.i0();
                        }
                        g2.g_2 applyPolicy = g2.i_2.f;
                        v0.b_2.z(applyPolicy, columnPolicy, composer);
                        g2.g_2 applyLocals = g2.i_2.e;
                        v0.b_2.z(applyLocals, columnLocals, composer);
                        g2.g_2 applyKey = g2.i_2.g;
                        if (composer.S || !g8.k_2.a(composer.K(), columnKey)) {
                            a5.m_2.v(columnKey, composer, columnKey, applyKey);
                        }
                        g2.g_2 applyModifier = g2.i_2.d;
                        v0.b_2.z(applyModifier, columnModifier, composer);
                        // Cabecera: toda la fila abre/cierra la categoría.
                        FillElement fillWidth = androidx.compose.foundation.layout.b_2.a;
                        // Passed as the click label: "Cerrar" while expanded is true, otherwise
                        // "Abrir".
                        String nameOfSummary = ((Boolean) expanded.getValue()).booleanValue() ? "Cerrar" : "Abrir";
                        boolean expandedChanged = composer.f(expanded);
                        Object toggle = composer.K();
                        v0.t0_2 empty = v0.n_2.a;
                        // The object returned by composer.K() is reused unless expanded was
                        // reported as changed or the slot still holds the empty marker, in which
                        // case a new ToggleAction is built and stored with f0.
                        if (expandedChanged || toggle == empty) {
                            toggle = new ToggleAction(expanded, 10);
                            composer.f0(toggle);
                        }
                        h1.p_2 clickable = androidx.compose.foundation.a_2.c(fillWidth, false, nameOfSummary, (f8.a_2) toggle, 13);
                        // Both expanded and query are captured by the semantics handler, so a
                        // change in either one rebuilds it.
                        boolean semanticsChanged = composer.f(expanded) | composer.f(query);
                        Object semantics = composer.K();
                        if (semanticsChanged || semantics == empty) {
                            semantics = new SearchChangeHandler(expanded, query, 1);
                            composer.f0(semantics);
                        }
                        // The tag joins a fixed prefix and the category, e.g. category "Frutas"
                        // gives "category-Frutas", and a null category gives "category-otras".
                        h1.p_2 header = androidx.compose.ui.platform.a_2.a(androidx.compose.foundation.layout.a_2.i(o2.m_2.b(clickable,
                                false, (f8.c_2) semantics), 12), "category-".concat(category == null ? "otras" : category));
                        h1.g_2 verticalAlignment = h1.c_2.q;
                        v.z0_2 rowPolicy = v.y0_2.a(v.i_2.a, verticalAlignment, composer, 48);
                        int rowKey = Long.hashCode(composer.T);
                        v0.k1_2 rowLocals = composer.l();
                        h1.p_2 rowModifier = h1.a_2.c(header, composer);
                        composer.Y();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.i0();
                        }
                        v0.b_2.z(applyPolicy, rowPolicy, composer);
                        v0.b_2.z(applyLocals, rowLocals, composer);
                        if (composer.S || !g8.k_2.a(composer.K(), rowKey)) {
                            a5.m_2.v(rowKey, composer, rowKey, applyKey);
                        }
                        v0.b_2.z(applyModifier, rowModifier, composer);
                        // The displayed fallback is capitalised, while the tag fallback above is
                        // lowercase.
                        String title = category == null ? "Otras" : category;
                        v0.n2_2 typographyLocal = j7_2.a;
                        r2.n0_2 titleStyle = ((i7_2) composer.j(typographyLocal)).i;
                        if (!(1.0F > 0.0)) {
                            w.a_2.a("invalid weight; must be greater than zero");
                        }
                        // A weight of 1 with fill set lets the title take the width left over by
                        // the count label and the icon that follow it in the row.
                        w6_2.b(title, new LayoutWeightElement(1.0F, true), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle,
                                composer, 0, 0, 131068);
                        w6_2.b(FormScreens.countLabel(count), null, AppColors.muted, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                ((i7_2) composer.j(typographyLocal)).n, composer, 0, 0, 131066);
                        // The icon is chosen by the same condition that hides the option list
                        // below, so the header icon always matches whether options are shown.
                        z3_2.b(!((Boolean) expanded.getValue()).booleanValue() && o8.n_2.h0((String) query.getValue())
                                ? n5.g1_2.s() : n5.u0_2.q(), null, null, 0L, composer, 48, 12);
                        composer.p(true);
                        // Plegada y sin búsqueda no se listan las opciones.
                        if (!(Boolean) expanded.getValue() && o8.n_2.h0((String) query.getValue())) {
                            // Each branch calls V with its own key before both reach the shared
                            // closing p calls.
                            composer.V(-334000487);
                        } else {
                            composer.V(-319565616);
                            for (Choice choice : (Iterable<Choice>) items) {
                                // An item is marked when its code appears in selected; duplicates
                                // in selected have no further effect.
                                boolean contains = selected.contains(choice.code);
                                String shortLabel = choice.shortLabel();
                                // Each item's click handler is rebuilt when onToggle, the selected
                                // list or that choice is reported as changed, so a handler never
                                // captures an outdated selection.
                                boolean choiceChanged = composer.f(onToggle) | composer.h(selected) | composer.f(choice);
                                Object onClick = composer.K();
                                if (choiceChanged || onClick == empty) {
                                    onClick = new ToggleSelectionAction(choice, onToggle, selected, 1);
                                    composer.f0(onClick);
                                }
                                FormScreens.ChoiceItem(choice, contains, shortLabel, (f8.a_2) onClick, composer, 0, 0);
                            }
                        }
                        composer.p(false);
                        composer.p(true);
                    } else {
                        // Reached when composer.N returns false; no layout nodes are emitted in
                        // this case.
                        composer.Q();
                    }
                    return r7.y_2.a;
                }
            default:
                {
                    // Casts back the types stored by the eight-argument constructor.
                    d1.e_2 open = (d1.e_2) expandedState;
                    d1.e_2 query = (d1.e_2) queryState;
                    f8.e_2 format = (f8.e_2) this.category;
                    f8.e_2 display = (f8.e_2) this.items;
                    v.h1_2 selected = (v.h1_2) this.selected;
                    f8.e_2 editable = (f8.e_2) this.onToggle;
                    v0.r_2 composer = (v0.r_2) composerArg;
                    ((Integer) changedArg).getClass();
                    // The flags come from the constant 1 and not from changedArg, which is only
                    // cast to Integer above and otherwise ignored.
                    int flags = v0.b_2.C(1);
                    c6_2.b(count, open, query, format, display, selected, editable, composer, flags);
                    return r7.y_2.a;
                }
        }
    }
}
