/*
 * Draws a padded column card for an update notice, picked by kind. Kind 0 casts status to
 * UpdateRequired, shows a fixed title and message, and adds a button only when a latest release is
 * known. Any other kind casts status to UpdateAvailable and shows the new version name, the notes
 * unless blank, and a button that is always there. Each button's handler is stored in the composer
 * and rebuilt only when the context, or the release or status it captures, changes.
 */
package app.ui2;

import android.content.Context;

import app.api.AppRelease;
import app.dispatch.ActionWrapper;
import app.dispatch.ComposeContent;
import app.sync2.SyncStatus;
import app.sync2.UpdateAvailable;
import app.sync2.UpdateRequired;

import s0.i7_2;
import s0.j7_2;
import s0.u5_2;
import s0.w6_2;

// kind 0 draws the card for a required update; otherwise the card for an available one.
public final class UpdateBanner implements f8.f_2 {
    /**
     * 0 selects the required card and every other value the available card. status must have the
     * matching type, or the cast in d throws ClassCastException.
     */
    public final int kind;
    public final SyncStatus status;
    /**
     * Passed to the ActionWrapper that each button runs.
     */
    public final Context context;

    public UpdateBanner(SyncStatus status, Context context, int kind) {
        this.kind = kind;
        this.status = status;
        this.context = context;
    }

    @Override
    public final Object d(Object receiver, Object composerObj, Object changedObj) {
        switch (this.kind) {
            case 0:
                {
                    v0.r_2 composer = (v0.r_2) composerObj;
                    int changed = (Integer) changedObj;
                    // The card is drawn only when composer.N accepts. For example, changed 16
                    // gives changed & 0x11 = 16, so the second argument is false. When N does not
                    // accept, composer.Q is called and unit is returned.
                    if (composer.N(changed & 1, (changed & 0x11) != 16)) {
                        // The card modifier passes 16 to a_2.i and carries the string
                        // "updateRequired". Its children are spaced 8 apart.
                        h1.p_2 cardModifier = androidx.compose.ui.platform.a_2.a(
                                androidx.compose.foundation.layout.a_2.i(h1.m_2.a, 16), "updateRequired");
                        v.q_2 measurePolicy = v.p_2.a(v.i_2.g(8), h1.c_2.s, composer, 6);
                        int compositeKey = Long.hashCode(composer.T);
                        v0.k1_2 locals = composer.l();
                        h1.p_2 materialized = h1.a_2.c(cardModifier, composer);
                        g2.j_2.c.getClass();
                        g2.h_2 constructor = g2.i_2.b;
                        // Node setup runs in a fixed order: create from constructor when
                        // composer.S is true, else call composer.i0; then set measure policy and
                        // locals, write the composite key when needed, and set the modifier. The
                        // node stays open until composer.p(true).
                        composer.Y();
                        if (composer.S) {
                            composer.k(constructor);
                        } else {
                            composer.i0();
                        }
                        v0.b_2.z(g2.i_2.f, measurePolicy, composer);
                        v0.b_2.z(g2.i_2.e, locals, composer);
                        g2.g_2 setCompositeKey = g2.i_2.g;
                        if (composer.S || !g8.k_2.a(composer.K(), compositeKey)) {
                            a5.m_2.v(compositeKey, composer, compositeKey, setCompositeKey);
                        }
                        v0.b_2.z(g2.i_2.d, materialized, composer);
                        w6_2.b("Debe actualizar la app", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                ((i7_2) composer.j(j7_2.a)).h, composer, 6, 0, 131070);
                        w6_2.b("Esta versión ya no puede capturar ni enviar. Lo que ya capturó se queda en el teléfono y se enviará después de actualizar.",
                                null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                        // latest may be null. In that case only an empty group is opened and no
                        // button appears, but the title and message still show.
                        AppRelease release = ((UpdateRequired) this.status).latest;
                        if (release == null) {
                            composer.V(1284163563);
                        } else {
                            composer.V(1284163564);
                            Context context = this.context;
                            // The handler is rebuilt when context or release changes, and | makes
                            // both checks run each time. It carries action 21 with the release,
                            // while the available card uses action 22 with the whole status.
                            boolean inputsChanged = composer.h(context) | composer.f(release);
                            Object onUpdate = composer.K();
                            if (inputsChanged || onUpdate == v0.n_2.a) {
                                onUpdate = new ActionWrapper(21, context, release);
                                composer.f0(onUpdate);
                            }
                            u5_2.b((f8.a_2) onUpdate, null, false, null, null, null, null, null,
                                    d1.k_2.d(1454157521, new ComposeContent(release, 7), composer), composer, 805306368,
                                    510);
                        }
                        // composer.p(false) closes the release group from either branch, and
                        // composer.p(true) closes the card node.
                        composer.p(false);
                        composer.p(true);
                    } else {
                        composer.Q();
                    }
                    return r7.y_2.a;
                }
            default:
                {
                    v0.r_2 composer = (v0.r_2) composerObj;
                    int changed = (Integer) changedObj;
                    if (composer.N(changed & 1, (changed & 0x11) != 16)) {
                        // Same layout as the required card, but the modifier carries the string
                        // "updateAvailable".
                        h1.p_2 cardModifier = androidx.compose.ui.platform.a_2.a(
                                androidx.compose.foundation.layout.a_2.i(h1.m_2.a, 16), "updateAvailable");
                        v.q_2 measurePolicy = v.p_2.a(v.i_2.g(8), h1.c_2.s, composer, 6);
                        int compositeKey = Long.hashCode(composer.T);
                        v0.k1_2 locals = composer.l();
                        h1.p_2 materialized = h1.a_2.c(cardModifier, composer);
                        g2.j_2.c.getClass();
                        g2.h_2 constructor = g2.i_2.b;
                        composer.Y();
                        if (composer.S) {
                            composer.k(constructor);
                        } else {
                            composer.i0();
                        }
                        v0.b_2.z(g2.i_2.f, measurePolicy, composer);
                        v0.b_2.z(g2.i_2.e, locals, composer);
                        g2.g_2 setCompositeKey = g2.i_2.g;
                        if (composer.S || !g8.k_2.a(composer.K(), compositeKey)) {
                            a5.m_2.v(compositeKey, composer, compositeKey, setCompositeKey);
                        }
                        v0.b_2.z(g2.i_2.d, materialized, composer);
                        SyncStatus current;
                        SyncStatus status = current = this.status;
                        // release is dereferenced with no null check, so UpdateAvailable.latest
                        // must be non-null for this card.
                        AppRelease release = ((UpdateAvailable) current).latest;
                        w6_2.b(a5.m_2.A("Hay una versión nueva: ", release.versionName), null, 0L, 0L, null, 0L,
                                null, 0L, 0, false, 0, 0, ((i7_2) composer.j(j7_2.a)).h, composer, 0, 0, 131070);
                        // The notes are drawn only when o8.n_2.h0 rejects them. Otherwise an empty
                        // group with key 113788495 is opened, so the composer.p(false) below
                        // closes a group in both cases.
                        if (!o8.n_2.h0(release.notes)) {
                            composer.V(-1658461395);
                            w6_2.b(release.notes, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0,
                                    0, 262142);
                        } else {
                            composer.V(113788495);
                        }
                        composer.p(false);
                        Context context = this.context;
                        // The second input is status rather than release, because the handler
                        // captures the whole status.
                        boolean inputsChanged = composer.h(context) | composer.h(status);
                        Object onUpdate = composer.K();
                        if (inputsChanged || onUpdate == v0.n_2.a) {
                            onUpdate = new ActionWrapper(22, context, status);
                            composer.f0(onUpdate);
                        }
                        // Unlike on the required card, this button is always drawn, with
                        // ScreensKt.lambda39 as its content.
                        u5_2.d((f8.a_2) onUpdate, null, false, null, null, null, null, ScreensKt.lambda39, composer,
                                805306368, 510);
                        composer.p(true);
                    } else {
                        composer.Q();
                    }
                    return r7.y_2.a;
                }
        }
    }
}
