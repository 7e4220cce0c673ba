/*
 * Composable body that draws one text label in the colour read from LocalContentColor: "Elegir"
 * when choosing is set, otherwise "Ficha". Each branch sits in its own replaceable group with its
 * own key, so flipping the flag swaps one group for the other instead of sharing a slot.
 */
package app.ui2;

import s0.TextComponent;

public final class ActionLabelContent implements f8.BiFunction {
    /**
     * Fixed at construction; it is the only input that decides which of the two labels invoke
     * draws.
     */
    public final boolean choosing;

    public ActionLabelContent(boolean choosing) {
        this.choosing = choosing;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        v0.Composer $composer = (v0.Composer) o;
        int intValue = (Integer) o1;
        // The low bits of the changed mask tell the composer whether this lambda's inputs may
        // differ; for example a mask of 2 gives (2 & 3) == 2, so nothing has changed and
        // skipToGroupEnd keeps the earlier output.
        if (!$composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            $composer.skipToGroupEnd();
        } else {
            if (this.choosing) {
                // Group keys differ between the branches, and each branch closes its own group
                // before the if ends, so the groups stay balanced whichever label is drawn.
                $composer.startReplaceableGroup(-1298169041);
                TextComponent.show(
                        "Elegir",
                        null,
                        ((s0.ContentColors) $composer.consume(s0.LocalContentColor.current)).content,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        $composer,
                        6,
                        0,
                        262138);
                $composer.endGroup(false);
            } else {
                $composer.startReplaceableGroup(-1298167026);
                TextComponent.show(
                        "Ficha",
                        null,
                        ((s0.ContentColors) $composer.consume(s0.LocalContentColor.current)).content,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        $composer,
                        6,
                        0,
                        262138);
                $composer.endGroup(false);
            }
        }
        // The BiFunction contract wants a return value, so the shared unit instance is returned on
        // both the skip path and the draw path.
        return r7.UnitResult.instance;
    }
}
