/*
 * Supplies per-index item content for two lists, selected by kind: kind 0 treats items as Notice
 * objects and argument as a Context, and other kinds treat items as CaptureEntity objects and
 * argument as an f8.c_2 callback. k receives an item scope, the index, the composer and change
 * flags, fills the unset flag bits, and calls items.get(index) only on the composing path. An
 * argument of the wrong type for the kind throws ClassCastException at its cast.
 */
package app.ui2;

import android.content.Context;

import java.util.List;

import app.dispatch.ItemContent;
import app.store.CaptureEntity;
import app.sync2.Notice;
import s0.u5_2;

public final class ListItemContent implements f8.g_2 {
    public final int kind;
    public final List items;
    public final Object argument;

    public ListItemContent(List items, Object argument, int kind) {
        this.kind = kind;
        this.items = items;
        this.argument = argument;
    }

    @Override
    public final Object k(Object o, Object o1, Object o2, Object o3) {
        switch (kind) {
            case 0:
                {
                    androidx.compose.foundation.lazy.a_2 itemScope = (androidx.compose.foundation.lazy.a_2) o;
                    int index = ((Number) o1).intValue();
                    v0.r_2 composer = (v0.r_2) o2;
                    int changed = ((Number) o3).intValue();
                    Context context = (Context) this.argument;
                    int flags;
                    // Bits under mask 6 come from composer.f(itemScope) and bits under mask 0x30
                    // from composer.d(index), each filled only when the incoming flags leave them
                    // zero; e.g. changed 0 with both calls false yields 2 | 16 = 18.
                    if ((changed & 6) == 0) {
                        flags = (composer.f(itemScope) ? 4 : 2) | changed;
                    } else {
                        flags = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        flags |= composer.d(index) ? 32 : 16;
                    }
                    boolean hasLink = true;
                    // The test is false only when flags & 0x93 equals 146; for the example flags
                    // 18 & 147 = 18, so true is passed.
                    if (composer.N(flags & 1, (flags & 0x93) != 146)) {
                        Notice notice = (Notice) items.get(index);
                        composer.V(2103893000);
                        h1.p_2 modifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.b_2.a,
                                0.0F, 4, 1);
                        // hasLink starts true and drops to false only for a null link; it is
                        // passed with the label "Abrir el enlace" and the ClickAction to
                        // androidx.compose.foundation.a_2.c.
                        if (notice.link == null) {
                            hasLink = false;
                        }
                        // ClickAction(1, context, notice) is rebuilt when composer.h(context) or
                        // composer.f(notice) is true or composer.K() returns v0.n_2.a; the checks
                        // are joined with | so both always run.
                        boolean invalid = composer.h(context) | composer.f(notice);
                        Object onClick = composer.K();
                        if (invalid || onClick == v0.n_2.a) {
                            onClick = new ClickAction(1, context, notice);
                            composer.f0(onClick);
                        }
                        u5_2.c(androidx.compose.foundation.a_2.c(modifier, hasLink, "Abrir el enlace", (f8.a_2) onClick, 12),
                                null, null, null, d1.k_2.d(-1716259631, new ItemContent(notice, 5), composer), composer,
                                196608, 30);
                        composer.p(false);
                    } else {
                        composer.Q();
                    }
                    return r7.y_2.a;
                }
            default:
                {
                    androidx.compose.foundation.lazy.a_2 itemScope = (androidx.compose.foundation.lazy.a_2) o;
                    int index = ((Number) o1).intValue();
                    v0.r_2 composer = (v0.r_2) o2;
                    int changed = ((Number) o3).intValue();
                    int flags;
                    if ((changed & 6) == 0) {
                        flags = (composer.f(itemScope) ? 4 : 2) | changed;
                    } else {
                        flags = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        flags |= composer.d(index) ? 32 : 16;
                    }
                    if (composer.N(flags & 1, (flags & 0x93) != 146)) {
                        // The index must lie within items or List.get throws
                        // IndexOutOfBoundsException; the capture and the callback argument go to
                        // SubmissionScreensKt.showCaptureImage.
                        CaptureEntity capture = (CaptureEntity) items.get(index);
                        composer.V(-1298141753);
                        SubmissionScreensKt.showCaptureImage(capture, (f8.c_2) this.argument, composer, 0);
                        composer.p(false);
                    } else {
                        composer.Q();
                    }
                    return r7.y_2.a;
                }
        }
    }
}
