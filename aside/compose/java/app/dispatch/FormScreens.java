/*
 * Two composable screens that forward to FieldLayout.render. Each packs per-parameter bits into
 * dirty and dirty1, then either runs the full body or, when composer.N returns false, only calls
 * composer.Q. Either way it ends by storing a lambda holding its arguments in the d field of
 * composer.r(), so the screen can be invoked again with the same values. FormScreen keeps a
 * remembered value state built from key and wraps block in a ScopeCallback; FormItemScreen passes
 * scrollSnapshot straight through and wraps callback in a SwitchCallback.
 */
package app.dispatch;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class FormScreens {

    public static final int DEFAULT_INDEX = 0;

    static {
        float spacing = 40;
        i8.a_2.a(spacing, spacing);
    }

    public static final void FormScreen(final String key, final Function1 block, final h1.p_2 modifier, final boolean enabled, final boolean active, final r2.n0_2 shape, final ColorsData colors, final TypographyData typography, final boolean expanded, final int maxLines, final int minLines, final w2.f0_2 weights, final Function1 callback, final t.i_2 interactionSource, final o1.m0_2 textStyle, final d1.e_2 focusRequester, final v0.r_2 composer, final int changedFlags) {
        composer.W(2026950908);
        // change bits for each parameter, as the composer expects them
        final int dirty = changedFlags | (composer.f(key) ? 4 : 2) | (composer.h(block) ? 32 : 16) | (composer.f(modifier) ? 256 : 128)
                | (composer.g(enabled) ? 2048 : 1024) | (composer.g(active) ? 16384 : 8192) | (composer.f(shape) ? 131072 : 65536)
                | (composer.f(colors) ? 1048576 : 524288) | (composer.f(typography) ? 8388608 : 4194304)
                | (composer.g(expanded) ? 67108864 : 33554432) | (composer.d(maxLines) ? 536870912 : 268435456);
        // dirty1 covers the later parameters the same way; 0x30000 and 0x180 are always set, so
        // only minLines, weights, interactionSource and textStyle vary it, and focusRequester has
        // no group.
        final int dirty1 = 0x30000 | (composer.d(minLines) ? 4 : 2) | (composer.f(weights) ? 32 : 16) | 0x180
                | (composer.f(interactionSource) ? 2048 : 1024) | (composer.f(textStyle) ? 16384 : 8192);
        Function1 onTextLayout;
        // Example: with changedFlags 0 and every check false, dirty & 0x12492493 is 0x12492492
        // (306783378) and dirty1 & 0x12493 is 0x12492 (74898), so N gets false; any check
        // returning true, or bit 0 of dirty set, makes it true.
        if (composer.N(dirty & 1, (dirty & 0x12492493) != 306783378 || (0x12493 & dirty1) != 74898)) {
            composer.S();
            final v0.t0_2 empty = v0.n_2.a;
            // The caller's callback is kept only when bit 0 of changedFlags is set and
            // composer.x() is false; otherwise a b0.a_2(1) is used, created only when K() returns
            // the empty marker and then stored with f0.
            if ((changedFlags & 1) != 0 && !composer.x()) {
                composer.Q();
                onTextLayout = callback;
            }
            else {
                Object remembered = composer.K();
                if (remembered == empty) {
                    remembered = new b0.a_2(1);
                    composer.f0(remembered);
                }
                onTextLayout = (Function1) remembered;
            }
            composer.q();
            Object state = composer.K();
            if (state == empty) {
                state = v0.b_2.s(new w2.x_2(key, 0L, 6));
                composer.f0(state);
            }
            final v0.m2_2 textFieldValueState = (v0.x0_2) state;
            final w2.x_2 current = (w2.x_2) textFieldValueState.getValue();
            final long selection = current.b;
            final r2.m0_2 composition = current.c;
            // Each run rebuilds the value from the current key while carrying over selection and
            // composition from the state, so a new key replaces the key part but keeps those two.
            final w2.x_2 value = new w2.x_2(new r2.g_2(key), selection, composition);
            final boolean changed = composer.f(value);
            Object effect = composer.K();
            // The ValueSyncLambda holding the new value and the state is rebuilt when f(value)
            // returns true or K() gives the empty marker, then handed to v0.b_2.h.
            if (changed || effect == empty) {
                effect = new ValueSyncLambda(0, value, textFieldValueState);
                composer.f0(effect);
            }
            v0.b_2.h((Function0) effect, composer);
            // keyChanged is 1 when key's group in dirty is exactly 4, the bit f(key) adds when it
            // returns true, provided changedFlags sets nothing else in bits 1 to 3.
            final int keyChanged = (dirty & 0xe) == 4 ? 1 : 0;
            Object lastText = composer.K();
            if (keyChanged != 0 || lastText == empty) {
                lastText = v0.b_2.s(key);
                composer.f0(lastText);
            }
            final v0.x0_2 lastTextValue = (v0.x0_2) lastText;
            final w2.k_2 imeOptions = colors.resolve(expanded);
            final boolean notExpanded = !expanded;
            final int minLinesValue = expanded ? 1 : minLines;
            final int maxLinesValue = expanded ? 1 : maxLines;
            // The ScopeCallback is rebuilt when f(lastTextValue) returns true or block's group
            // equals 32, the bit h(block) adds when true.
            final boolean invalid = composer.f(lastTextValue) | (dirty & 0x70) == 32;
            Object onValueChange = composer.K();
            if (invalid || onValueChange == empty) {
                onValueChange = new ScopeCallback(block, textFieldValueState, lastTextValue, 0);
                composer.f0(onValueChange);
            }
            // In the first packed int, modifier stays at bits 7–9, shape's bits 16–18 shift right
            // 6 to 10–12, and dirty1's weights, interactionSource and textStyle groups shift left
            // 9 to 13–15, 19–21 and 22–24, matching their argument positions in the render call.
            final int shifted = dirty1 << 9;
            FieldLayout.render(value, (Function1) onValueChange, modifier, shape, weights, onTextLayout, interactionSource, textStyle, notExpanded, maxLinesValue, minLinesValue, imeOptions, typography, enabled, active, focusRequester, composer,
                    dirty & 0x380 | dirty >> 6 & 0x1c00 | shifted & 0xe000 | 0x30000 | 0x380000 & shifted | shifted & 0x1c00000,
                    dirty & 0xe000 | (dirty >> 15 & 0x380 | dirty & 0x1c00) | 0x30000);
        }
        else {
            composer.Q();
            onTextLayout = callback;
        }
        // The stored lambda carries onTextLayout in the callback position, so a repeat call
        // receives the callback that was actually used.
        final v0.o1_2 scope = composer.r();
        if (scope != null) {
            scope.d = new ContentLambda(key, block, modifier, enabled, active, shape, colors, typography, expanded, maxLines, minLines, weights, onTextLayout, interactionSource, textStyle, focusRequester, changedFlags);
        }
    }

    /**
     * Follows FormScreen's steps without the remembered value state, sync effect or lastText
     * state; active is fixed to false both in the change bits and in the render call.
     */
    public static final void FormItemScreen(final w2.x_2 scrollSnapshot, final Function1 callback, final h1.p_2 modifier, final boolean enabled, final r2.n0_2 textStyleData, final ColorsData colorsData, final TypographyData typographyData, final boolean expanded, final int maxLines, final int minLines, final w2.f0_2 weights, final Function1 currentComposer, final t.i_2 interactionSource, final o1.m0_2 textStyle, final d1.e_2 focusRequester, final v0.r_2 composer, final int changedFlags) {
        composer.W(-971111025);
        // change bits for each parameter, as the composer expects them
        final int dirty = changedFlags | (composer.f(scrollSnapshot) ? 4 : 2) | (composer.h(callback) ? 32 : 16) | (composer.f(modifier) ? 256 : 128)
                | (composer.g(enabled) ? 2048 : 1024) | (composer.g(false) ? 16384 : 8192) | (composer.f(textStyleData) ? 131072 : 65536)
                | (composer.f(colorsData) ? 1048576 : 524288) | (composer.f(typographyData) ? 8388608 : 4194304)
                | (composer.g(expanded) ? 67108864 : 33554432) | (composer.d(maxLines) ? 536870912 : 268435456);
        final int dirty1 = 0x30000 | (composer.d(minLines) ? 4 : 2) | (composer.f(weights) ? 32 : 16) | 0x180
                | (composer.f(interactionSource) ? 2048 : 1024) | (composer.f(textStyle) ? 16384 : 8192);
        Function1 onTextLayout;
        if (composer.N(dirty & 1, (dirty & 0x12492493) != 306783378 || (0x12493 & dirty1) != 74898)) {
            composer.S();
            final v0.t0_2 empty = v0.n_2.a;
            if ((changedFlags & 1) != 0 && !composer.x()) {
                composer.Q();
                onTextLayout = currentComposer;
            }
            else {
                Object remembered = composer.K();
                if (remembered == empty) {
                    remembered = new b0.a_2(1);
                    composer.f0(remembered);
                }
                onTextLayout = (Function1) remembered;
            }
            composer.q();
            final w2.k_2 imeOptions = colorsData.resolve(expanded);
            final boolean notExpanded = !expanded;
            final int minLinesValue = expanded ? 1 : minLines;
            final int maxLinesValue = expanded ? 1 : maxLines;
            // The SwitchCallback is rebuilt when scrollSnapshot's group equals 4 or callback's
            // equals 32, or when K() gives the empty marker.
            final int invalid = ((dirty & 0xe) == 4 ? 1 : 0) | ((dirty & 0x70) != 32 ? 0 : 1);
            Object onValueChange = composer.K();
            if (invalid != 0 || onValueChange == empty) {
                onValueChange = new SwitchCallback(0, scrollSnapshot, callback);
                composer.f0(onValueChange);
            }
            final int shifted = dirty1 << 9;
            // Here 0x38e also keeps scrollSnapshot's own group at bits 1–3, since it is passed
            // through as render's first argument.
            FieldLayout.render(scrollSnapshot, (Function1) onValueChange, modifier, textStyleData, weights, onTextLayout, interactionSource, textStyle, notExpanded, maxLinesValue, minLinesValue, imeOptions, typographyData, enabled, false, focusRequester, composer,
                    dirty & 0x38e | dirty >> 6 & 0x1c00 | shifted & 0xe000 | 0x30000 | shifted & 0x380000 | shifted & 0x1c00000,
                    dirty >> 15 & 0x380 | dirty & 0x1c00 | dirty & 0xe000 | 0x30000);
        }
        else {
            composer.Q();
            onTextLayout = currentComposer;
        }
        final v0.o1_2 scope = composer.r();
        if (scope != null) {
            scope.d = new PersonRecord(scrollSnapshot, callback, modifier, enabled, textStyleData, colorsData, typographyData, expanded, maxLines, minLines, weights, onTextLayout, interactionSource, textStyle, focusRequester, changedFlags);
        }
    }
}
