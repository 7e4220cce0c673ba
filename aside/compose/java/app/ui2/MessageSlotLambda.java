/*
 * Supplies two composable slot bodies, chosen by kind, for one stored CaptureEntity. Kind 0 fills
 * a button whose label depends on whether the entity's status is "draft". Any other kind fills a
 * card with a padded column. The column shows the title, an optional subtitle, the creation time
 * formatted with SubmissionScreensKt.dateTimeFormatter, a status row, and a note when the entity
 * is superseded. Both branches skip their content through Q when composer.N returns false.
 */
package app.ui2;

import java.time.OffsetDateTime;

import app.store.CaptureEntity;
import app.theme.ColorTokens;
import s0.i7_2;
import s0.j7_2;
import s0.w6_2;

public final class MessageSlotLambda implements f8.f_2 {
    public final int kind;
    public final CaptureEntity message;

    public MessageSlotLambda(CaptureEntity messageEntity, int kind) {
        this.kind = kind;
        this.message = messageEntity;
    }

    @Override
    public final Object d(Object scope, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                v.a1_2 buttonScope = (v.a1_2) scope;
                v0.r_2 buttonComposer = (v0.r_2) composerArg;
                int buttonChanged = (Integer) changedArg;
                g8.k_2.e(buttonScope, "$this$Button");
                // The second N argument is false only when changed & 17 equals 16. For example, 16
                // gives false and 0 gives true.
                if (buttonComposer.N(buttonChanged & 1, (buttonChanged & 17) != 16)) {
                    // A status of exactly "draft" shows "Continuar", and any other status shows
                    // "Editar".
                    w6_2.b(g8.k_2.a(this.message.status, "draft") ? "Continuar" : "Editar", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, buttonComposer, 0, 0, 262142);
                    break;
                } else {
                    buttonComposer.Q();
                    break;
                }
            default:
                v.r_2 cardScope = (v.r_2) scope;
                v0.r_2 cardComposer = (v0.r_2) composerArg;
                int cardChanged = (Integer) changedArg;
                g8.k_2.e(cardScope, "$this$Card");
                // Uses the same check as kind 0 in inverted form, so Q skips the whole card body.
                if (!cardComposer.N(cardChanged & 1, (cardChanged & 17) != 16)) {
                    cardComposer.Q();
                    break;
                } else {
                    h1.p_2 paddedModifier = androidx.compose.foundation.layout.a_2.i(h1.m_2.a, 12);
                    v.q_2 columnPolicy = v.p_2.a(v.i_2.g(2), h1.c_2.s, cardComposer, 6);
                    int compositeKey = Long.hashCode(cardComposer.T);
                    v0.k1_2 localMap = cardComposer.l();
                    h1.p_2 materializedModifier = h1.a_2.c(paddedModifier, cardComposer);
                    g2.j_2.c.getClass();
                    g2.h_2 nodeFactory = g2.i_2.b;
                    cardComposer.Y();
                    // S chooses between creating the column node with the factory and reusing the
                    // existing one via i0.
                    if (cardComposer.S) {
                        cardComposer.k(nodeFactory);
                    } else {
                        cardComposer.i0();
                    }
                    v0.b_2.z(g2.i_2.f, columnPolicy, cardComposer);
                    v0.b_2.z(g2.i_2.e, localMap, cardComposer);
                    g2.g_2 setCompositeKey = g2.i_2.g;
                    if (cardComposer.S || !g8.k_2.a(cardComposer.K(), compositeKey)) {
                        a5.m_2.v(compositeKey, cardComposer, compositeKey, setCompositeKey);
                    }
                    v0.b_2.z(g2.i_2.d, materializedModifier, cardComposer);
                    CaptureEntity messageEntity = this.message;
                    String title = messageEntity.title;
                    v0.n2_2 typographyLocal = j7_2.a;
                    w6_2.b(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((i7_2) cardComposer.j(typographyLocal)).h, cardComposer, 0, 0, 131070);
                    String subtitle = messageEntity.subtitle;
                    // Each branch opens a group with its own key, so adding or dropping a subtitle
                    // changes group structure predictably. The p(false) after the branches closes
                    // whichever group was opened.
                    if (subtitle == null) {
                        cardComposer.V(-761651848);
                    } else {
                        cardComposer.V(-761651847);
                        w6_2.b(subtitle, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, cardComposer, 0, 0, 262142);
                    }
                    cardComposer.p(false);
                    // OffsetDateTime.parse expects an ISO offset date-time. A value without an
                    // offset throws DateTimeParseException during composition, and a null value
                    // throws NullPointerException.
                    String formattedDate = OffsetDateTime.parse(messageEntity.createdAt).format(SubmissionScreensKt.dateTimeFormatter);
                    g8.k_2.d(formattedDate, "format(...)");
                    long mutedColor = ColorTokens.mutedText;
                    // The timestamp and the superseded note share mutedColor and typography field
                    // l, which sets them apart from the title styled with field h.
                    w6_2.b(formattedDate, null, mutedColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((i7_2) cardComposer.j(typographyLocal)).l, cardComposer, 384, 0, 131066);
                    FormCaptureKt.CaptureStatusRow(messageEntity, null, cardComposer, 0, 2);
                    // When supersededBy is null, an empty group with another key is opened
                    // instead, so the p(false) below always has a group to close.
                    if (messageEntity.supersededBy != null) {
                        cardComposer.V(-578752621);
                        w6_2.b("Corregido con otro env\u00edo", null, mutedColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((i7_2) cardComposer.j(typographyLocal)).l, cardComposer, 390, 0, 131066);
                    } else {
                        cardComposer.V(-772322295);
                    }
                    cardComposer.p(false);
                    // Closes the column node opened by Y. Without it the node would stay open into
                    // the card's caller.
                    cardComposer.p(true);
                    break;
                }
        }
        return r7.y_2.a;
    }
}
