/*
 * Renders one entry of a lazy list of Community items. Each call looks up the item at the given
 * index and emits a full-width selectable node. Clicking the node invokes the stored callback with
 * that community. Inside the node it emits an s5_2 element driven by the selection flag, then the
 * community name through w6_2.b. The click handler is kept in a composer slot and rebuilt only
 * when the callback or the community changes.
 */
package app.ui2;

import androidx.compose.foundation.layout.FillElement;

import java.util.List;

import app.api.Community;
import s0.s5_2;
import s0.w6_2;

public final class ItemListLambda implements f8.g_2 {
    public final List items;
    public final Community selected;
    public final f8.c_2 onSelect;

    public ItemListLambda(List list, Community community, f8.c_2 callback) {
        this.items = list;
        this.selected = community;
        this.onSelect = callback;
    }

    @Override
    public final Object k(Object itemScopeArg, Object indexArg, Object composerArg, Object changedArg) {
        androidx.compose.foundation.lazy.a_2 itemScope = (androidx.compose.foundation.lazy.a_2) itemScopeArg;
        int index = ((Number) indexArg).intValue();
        v0.r_2 composer = (v0.r_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Changed flags are bit-packed. If the item-scope bits (mask 6) are empty, composer.f's
        // answer adds 4 when true or 2 when false. For example, 0 with a true answer becomes 4.
        if ((changed & 6) == 0) {
            changed |= composer.f(itemScope) ? 4 : 2;
        }
        // The index uses the next bit group (mask 48) the same way, adding 32 or 16.
        if ((changed & 48) == 0) {
            changed |= composer.d(index) ? 32 : 16;
        }
        // The second N argument is false only when changed & 147 equals 146. For example, 146
        // gives false while 18 gives true. When N returns false, the body is skipped through Q.
        if (composer.N(changed & 1, (changed & 147) != 146)) {
            Community community = (Community) this.items.get(index);
            composer.V(1934822675);
            FillElement fillElement = androidx.compose.foundation.layout.b_2.a;
            String id = community.id;
            Community selectedCommunity = this.selected;
            // The selected id is null when nothing is selected. The same comparison is repeated
            // for the s5_2 call below, so both must stay in step.
            boolean isSelected = g8.k_2.a(id, selectedCommunity != null ? selectedCommunity.id : null);
            o2.h_2 role = new o2.h_2(3);
            f8.c_2 callback = this.onSelect;
            // Reuse the remembered click handler unless its inputs changed.
            boolean inputsChanged = composer.f(callback) | composer.f(community);
            Object onClick = composer.K();
            if (inputsChanged || onClick == v0.n_2.a) {
                // The new handler captures the current callback and community and is stored with
                // f0, so later compositions read it back through K.
                onClick = new DispatchTask(0, callback, community);
                composer.f0(onClick);
            }
            h1.p_2 rowModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.selection.b_2.b(fillElement, isSelected, false, role, (f8.a_2) onClick, 10), 0.0f, 4, 1);
            h1.g_2 alignment = h1.c_2.q;
            v.z0_2 rowPolicy = v.y0_2.a(v.i_2.a, alignment, composer, 48);
            int compositeKey = Long.hashCode(composer.T);
            v0.k1_2 localMap = composer.l();
            h1.p_2 materializedModifier = h1.a_2.c(rowModifier, composer);
            g2.j_2.c.getClass();
            g2.h_2 nodeFactory = g2.i_2.b;
            composer.Y();
            // S chooses between creating the node with the factory and reusing the existing node
            // via i0. The property writes that follow run in both cases.
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.i0();
            }
            v0.b_2.z(g2.i_2.f, rowPolicy, composer);
            v0.b_2.z(g2.i_2.e, localMap, composer);
            g2.g_2 setCompositeKey = g2.i_2.g;
            // The composite key is written only on creation or when the slot value differs from
            // it.
            if (composer.S || !g8.k_2.a(composer.K(), compositeKey)) {
                a5.m_2.v(compositeKey, composer, compositeKey, setCompositeKey);
            }
            v0.b_2.z(g2.i_2.d, materializedModifier, composer);
            s5_2.a(g8.k_2.a(community.id, selectedCommunity != null ? selectedCommunity.id : null), null, false, null, composer, 48, 60);
            w6_2.b(community.name, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            // p(true) closes the node opened by Y, and p(false) closes the group opened by V. Both
            // must pair with those openings or later slot groups misalign.
            composer.p(true);
            composer.p(false);
        } else {
            composer.Q();
        }
        return r7.y_2.a;
    }
}
