/*
 * Renders the body of a card about the form send queue, driven by three state holders and a
 * FormsViewModel. It reads SyncState from stats for the pending, draft, to-correct and
 * to-measure-again counts and the last sync time. Next it builds a row with an element, given the
 * string "sync", that calls FormsViewModel.run, plus an element from p5_2.a while syncing holds
 * true. It finally shows errorMessage when that is non-null. Each optional part is wrapped in a V
 * call with a distinct constant followed by p(false), so every branch makes the same pair of
 * calls.
 */
package app.ui2;

import java.time.Instant;

import s0.i7_2;
import s0.j7_2;
import s0.p5_2;
import s0.u5_2;
import s0.w6_2;

public final class SendStatusCard implements f8.f_2 {
    public final f8.a_2 content;
    public final v0.m2_2 stats;
    public final FormsViewModel syncTask;
    public final v0.m2_2 syncing;
    public final v0.m2_2 errorMessage;

    public SendStatusCard(f8.a_2 content, v0.m2_2 stats, FormsViewModel syncTask, v0.m2_2 syncing, v0.m2_2 errorMessage) {
        this.content = content;
        this.stats = stats;
        this.syncTask = syncTask;
        this.syncing = syncing;
        this.errorMessage = errorMessage;
    }

    @Override
    public final Object d(Object first, Object second, Object third) {
        v.r_2 card = (v.r_2) first;
        v0.r_2 composer = (v0.r_2) second;
        int intValue = (Integer) third;
        g8.k_2.e(card, "$this$Card");
        // Flags 16 (0x10) give false for the second argument and 0x11 gives true. A false result
        // from N leads to Q, and nothing is built.
        if (composer.N(intValue & 1, (intValue & 0x11) != 16)) {
            h1.m_2 companion = h1.m_2.a;
            h1.p_2 padded = androidx.compose.foundation.layout.a_2.i(companion, 16);
            v.q_2 policy = v.p_2.a(v.i_2.g(6), h1.c_2.s, composer, 6);
            int hashCode = Long.hashCode(composer.T);
            v0.k1_2 locals = composer.l();
            h1.p_2 modifier = h1.a_2.c(padded, composer);
            g2.j_2.c.getClass();
            g2.h_2 factory = g2.i_2.b;
            // Outer node setup runs in this order: Y, then k(factory) when S is true or i0
            // otherwise, then z with the policy, the locals and the modifier. Its children follow
            // until the final p(true).
            composer.Y();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.i0();
            }
            // These keys are held in locals so the inner row node below reuses them along with
            // factory.
            g2.g_2 policyKey = g2.i_2.f;
            v0.b_2.z(policyKey, policy, composer);
            g2.g_2 localsKey = g2.i_2.e;
            v0.b_2.z(localsKey, locals, composer);
            g2.g_2 key = g2.i_2.g;
            if (composer.S || !g8.k_2.a(composer.K(), hashCode)) {
                a5.m_2.v(hashCode, composer, hashCode, key);
            }
            g2.g_2 modifierKey = g2.i_2.d;
            v0.b_2.z(modifierKey, modifier, composer);
            v0.m2_2 stats = this.stats;
            // Each count line reads stats.getValue() again. Here the toSend count and the prefix
            // "Por enviar: " are passed to p.r_2.b to build the text.
            String text = p.r_2.b(((SyncState) stats.getValue()).toSend, "Por enviar: ");
            v0.n2_2 typographyKey = j7_2.a;
            r2.n0_2 style = ((i7_2) composer.j(typographyKey)).h;
            w6_2.b(text, androidx.compose.ui.platform.a_2.a(companion, "toSend"), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, style,
                    composer, 48, 0, 131068);
            // The drafts line appears only for a count above 0. Zero or negative counts still make
            // the V/p(false) pair, with a different constant.
            if (((SyncState) stats.getValue()).drafts > 0) {
                composer.V(1027429011);
                w6_2.b(p.r_2.b(((SyncState) stats.getValue()).drafts, "Borradores sin terminar: "), null, 0L, 0L, null, 0L, null, 0L,
                        0, false, 0, 0, null, composer, 0, 0, 262142);
            } else {
                composer.V(1777143391);
            }
            composer.p(false);
            // The to-correct line is the only count line given pa.AppColors.alertColor.
            if (((SyncState) stats.getValue()).toCorrect > 0) {
                composer.V(1027432025);
                w6_2.b(p.r_2.b(((SyncState) stats.getValue()).toCorrect, "Para corregir: "), null, pa.AppColors.alertColor, 0L, null, 0L, null, 0L, 0,
                        false, 0, 0, null, composer, 384, 0, 262138);
            } else {
                composer.V(1777143391);
            }
            composer.p(false);
            v0.m2_2 syncStats;
            // syncStats is assigned in both branches, so the later lastSync reads use the same
            // holder as stats. BadgeContent with variant 2 is built from it only when the count is
            // above 0.
            if (((SyncState) stats.getValue()).toMeasureAgain > 0) {
                composer.V(1785733088);
                h1.p_2 measureAgainModifier = androidx.compose.ui.platform.a_2.a(companion, "toMeasureAgain");
                d1.e_2 lambda = d1.k_2.d(-943594285, new BadgeContent(syncStats = stats, 2), composer);
                u5_2.i(content, measureAgainModifier, false, null, null, null, lambda, composer, 805306416, 508);
            } else {
                syncStats = stats;
                composer.V(1777143391);
            }
            composer.p(false);
            Instant lastSync = ((SyncState) syncStats.getValue()).lastSync;
            String lastSyncText;
            // A null lastSync, or timeAgo returning null, shows "nunca" instead.
            if (lastSync == null || (lastSyncText = ScreensKt.timeAgo(lastSync)) == null) {
                lastSyncText = "nunca";
            }
            w6_2.b("Última sincronización: ".concat(lastSyncText), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    null, composer, 0, 0, 262142);
            // OfflineWarning receives the raw lastSync, including null.
            ScreensKt.OfflineWarning(((SyncState) syncStats.getValue()).lastSync, composer, 0);
            h1.g_2 vertical = h1.c_2.q;
            // The row node reuses the factory and keys taken for the outer node, with its own hash
            // and locals.
            v.z0_2 rowPolicy = v.y0_2.a(v.i_2.g(12), vertical, composer, 54);
            int hashCode1 = Long.hashCode(composer.T);
            v0.k1_2 locals1 = composer.l();
            h1.p_2 modifier1 = h1.a_2.c(companion, composer);
            composer.Y();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.i0();
            }
            v0.b_2.z(policyKey, rowPolicy, composer);
            v0.b_2.z(localsKey, locals1, composer);
            if (composer.S || !g8.k_2.a(composer.K(), hashCode1)) {
                a5.m_2.v(hashCode1, composer, hashCode1, key);
            }
            v0.b_2.z(modifierKey, modifier1, composer);
            FormsViewModel syncTaskRef = this.syncTask;
            // The run reference is rebuilt when composer.h reports syncTask as changed or when the
            // slot is empty, so the callback stays bound to the current view model.
            boolean changedSync = composer.h(syncTaskRef);
            Object callback = composer.K();
            v0.t0_2 emptyMarker = v0.n_2.a;
            if (changedSync || callback == emptyMarker) {
                c.MethodReference ref = new c.MethodReference(0, syncTaskRef, FormsViewModel.class, "run", "run()V", 0, 0, 15);
                composer.f0(ref);
                callback = ref;
            }
            g8.i_2 action = (g8.i_2) callback;
            v0.m2_2 syncingState = this.syncing;
            // The sync element is disabled exactly while syncing holds true, which is also when
            // the p5_2.a element is added.
            boolean enabled = !(Boolean) syncingState.getValue();
            h1.p_2 syncModifier = androidx.compose.ui.platform.a_2.a(companion, "sync");
            u5_2.d((f8.a_2) action, syncModifier, enabled, null, null, null, null, ScreensKt.lambdaSlot35, composer, 805306416, 504);
            if ((Boolean) syncingState.getValue()) {
                composer.V(1950356905);
                h1.p_2 spinnerModifier = androidx.compose.foundation.layout.b_2.k(companion, 24);
                Object clickAction = composer.K();
                if (clickAction == emptyMarker) {
                    // SemanticsAction(26) captures nothing and is created only when the slot read
                    // by K is empty.
                    clickAction = new SemanticsAction(26);
                    composer.f0(clickAction);
                }
                p5_2.a(o2.m_2.b(spinnerModifier, false, (f8.c_2) clickAction), 0L, 0.0F, 0L, 0, 0.0F, composer, 0, 62);
            } else {
                composer.V(322097851);
            }
            composer.p(false);
            // Two p(true) calls appear: this one follows the row's children, and the one after the
            // error block follows the outer node's children.
            composer.p(true);
            String error = (String) errorMessage.getValue();
            // A null message still makes the V and p(false) pair, with a constant one less than in
            // the non-null branch.
            if (error == null) {
                composer.V(1786790652);
                composer.p(false);
            } else {
                composer.V(1786790653);
                r2.n0_2 errorStyle = ((i7_2) composer.j(typographyKey)).l;
                Object clickAction = composer.K();
                if (clickAction == emptyMarker) {
                    clickAction = new SemanticsAction(27);
                    composer.f0(clickAction);
                }
                w6_2.b(error, o2.m_2.b(companion, false, (f8.c_2) clickAction), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        errorStyle, composer, 0, 0, 131068);
                composer.p(false);
            }
            composer.p(true);
        } else {
            composer.Q();
        }
        return r7.y_2.a;
    }
}
