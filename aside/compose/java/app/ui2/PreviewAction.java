/*
 * Composable body that shows ScreensKt.ChartCard for the chart it holds. All three switch branches
 * make the same call, so the variant changes nothing. The incoming flags are unboxed and dropped,
 * and ChartCard receives ComposerSetters.sourceIndex(1) instead.
 */
package app.ui2;

import f8.BiFunction;
import app.api.Chart;
import r7.UnitResult;
import v0.Composer;
import v0.ComposerSetters;

public final class PreviewAction implements BiFunction {

    public final Chart chart;

    /**
     * Only selects a switch branch; any value, including values above 1, gives the same result.
     */
    public final int variant;

    // The second constructor argument is not used.
    public PreviewAction(Chart chart, int changed, int variant) {
        this.variant = variant;
        this.chart = chart;
    }

    @Override // f8.BiFunction
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        int flags;
        switch (this.variant) {
            case 0:
                flags = ComposerSetters.sourceIndex(1);
                ScreensKt.ChartCard(this.chart, composer, flags);
                break;
            case 1:
                flags = ComposerSetters.sourceIndex(1);
                ScreensKt.ChartCard(this.chart, composer, flags);
                break;
            default:
                flags = ComposerSetters.sourceIndex(1);
                ScreensKt.ChartCard(this.chart, composer, flags);
                break;
        }
        return UnitResult.INSTANCE;
    }
}
