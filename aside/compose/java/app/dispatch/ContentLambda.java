/*
 * Captures every argument of FormScreens.FormScreen so the call can be repeated: FormScreen builds
 * one at its end and stores it in the d field of the object composer.r() returns. invoke takes the
 * composer as its first argument, unboxes the second without using it, and calls FormScreen again
 * with the stored arguments.
 */
package app.dispatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {

    public final String key;
    public final Function1 block;
    public final h1.p_2 modifier;
    public final boolean enabled;
    public final boolean active;
    public final r2.n0_2 shape;
    public final ColorsData colors;
    public final TypographyData typography;
    public final boolean expanded;
    public final int maxLines;
    public final int minLines;
    public final w2.f0_2 weights;
    /**
     * FormScreen fills this slot with the callback it actually used, which may be its remembered
     * default rather than the caller's callback.
     */
    public final Function1 onChange;
    public final t.i_2 interactionSource;
    public final o1.m0_2 textStyle;
    public final d1.e_2 focusRequester;

    public ContentLambda(final String key, final Function1 actionCallback, final h1.p_2 modifier, final boolean enabled, final boolean active, final r2.n0_2 shape, final ColorsData colors, final TypographyData typography, final boolean expanded, final int maxLines, final int minLines, final w2.f0_2 weights, final Function1 callback, final t.i_2 interactionSource, final o1.m0_2 textStyle, final d1.e_2 focusRequester, final int changedFlags) {
        this.key = key;
        this.block = actionCallback;
        this.modifier = modifier;
        this.enabled = enabled;
        this.active = active;
        this.shape = shape;
        this.colors = colors;
        this.typography = typography;
        this.expanded = expanded;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.weights = weights;
        this.onChange = callback;
        this.interactionSource = interactionSource;
        this.textStyle = textStyle;
        this.focusRequester = focusRequester;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final v0.r_2 composer = (v0.r_2) o;
        ((Number) o2).intValue();
        // The flags passed on come from v0.b_2.C(1), not from any stored value.
        final int updateChangedFlags = v0.b_2.C(1);
        FormScreens.FormScreen(this.key, this.block, this.modifier, this.enabled, this.active, this.shape, this.colors, this.typography, this.expanded, this.maxLines, this.minLines, this.weights, this.onChange, this.interactionSource, this.textStyle, this.focusRequester, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
