/*
 * Draws one growth chart followed by its title and an optional subtitle. The canvas modifier takes
 * the width-to-height ratio and a test tag built from the chart id. Two objects are cached in the
 * composer's slots between passes: a semantics block rebuilt only when the chart changes, and a
 * ChartDrawer rebuilt when any of the seven captured inputs changes. Width and height are kept in
 * their own Double slots and compared by value, not through composer.h.
 */
package app.ui2;

import androidx.compose.foundation.layout.FillElement;

import java.util.List;

import app.api.Chart;
import app.theme.Colors;

import s0.i7_2;
import s0.j7_2;
import s0.w6_2;

public final class GrowthChartContent implements f8.e_2 {
    public final double width;
    public final double height;
    public final Chart chart;
    public final List points;
    public final o1.i_2 colors;
    public final r2.l0_2 textMeasurer;
    public final r2.n0_2 textStyle;

    public GrowthChartContent(double width, double height, Chart chart, List points, o1.i_2 colors,
            r2.l0_2 textMeasurer, r2.n0_2 textStyle) {
        this.width = width;
        this.height = height;
        this.chart = chart;
        this.points = points;
        this.colors = colors;
        this.textMeasurer = textMeasurer;
        this.textStyle = textStyle;
    }

    @Override
    public final Object e(Object composerObject, Object changedObject) {
        v0.r_2 composer = (v0.r_2) composerObject;
        int changed = (Integer) changedObject;
        boolean heightChanged = true;
        // Everything is drawn only when this check passes; changed & 3 equal to 2 makes the second
        // argument false, and then only Q is called.
        if (composer.N(changed & 1, (changed & 3) != 2)) {
            FillElement fillWidth = androidx.compose.foundation.layout.b_2.a;
            double width = this.width;
            double height = this.height;
            // For width 300 and height 200 the ratio passed is 1.5. A height of 0 gives Infinity,
            // or NaN when width is also 0.
            h1.p_2 sized = androidx.compose.foundation.layout.a_2.d(fillWidth, (float) (width / height));
            Chart chart = this.chart;
            // The tag is "chart-" followed by the chart id, e.g. "chart-7" for id 7.
            h1.p_2 tagged = androidx.compose.ui.platform.a_2.a(sized, "chart-" + chart.id);
            boolean chartChanged = composer.h(chart);
            Object semanticsBlock = composer.K();
            v0.t0_2 emptySlot = v0.n_2.a;
            // The stored block is reused unless composer.h reports the chart changed or the slot
            // read back equals v0.n_2.a.
            if (chartChanged || semanticsBlock == emptySlot) {
                semanticsBlock = new d0.a_2(chart, 21);
                composer.f0(semanticsBlock);
            }
            h1.p_2 withSemantics = o2.m_2.b(tagged, false, (f8.c_2) semanticsBlock);
            // the two doubles are stored in their own slots and compared by value
            Object widthSlot = composer.C();
            boolean widthChanged;
            // A slot that is not a Double, as on a first pass, or that holds a different value is
            // overwritten through g0 and counts as changed.
            if (widthSlot instanceof Double && width == ((Number) widthSlot).doubleValue()) {
                widthChanged = false;
            } else {
                composer.g0(width);
                widthChanged = true;
            }
            List points = this.points;
            // Non-short-circuit | keeps every comparison call below running on each pass, so the
            // sequence of slot reads is the same whichever inputs changed.
            boolean pointsChanged = widthChanged | composer.h(points);
            o1.i_2 colors = this.colors;
            boolean chartInputsChanged = pointsChanged | composer.h(colors) | composer.h(chart);
            Object heightSlot = composer.C();
            // heightChanged starts true and is cleared only here, so a missing or different Double
            // slot leaves it set.
            if (heightSlot instanceof Double && height == ((Number) heightSlot).doubleValue()) {
                heightChanged = false;
            } else {
                composer.g0(height);
            }
            boolean sizeChanged = chartInputsChanged | heightChanged;
            r2.l0_2 textMeasurer = this.textMeasurer;
            boolean measurerChanged = sizeChanged | composer.f(textMeasurer);
            r2.n0_2 textStyle = this.textStyle;
            boolean anyChanged = measurerChanged | composer.f(textStyle);
            Object drawBlock = composer.K();
            // A new ChartDrawer replaces the cached one when width, points, colors, chart, height,
            // text measurer or text style changed; otherwise the cached drawer goes to q9.d_2.a.
            if (anyChanged || drawBlock == emptySlot) {
                ChartDrawer drawer = new ChartDrawer(width, height, chart, points, colors, textMeasurer, textStyle);
                composer.f0(drawer);
                drawBlock = drawer;
            }
            q9.d_2.a(withSemantics, (f8.c_2) drawBlock, composer, 0);
            String title = chart.title;
            v0.n2_2 typographyLocal = j7_2.a;
            r2.n0_2 titleStyle = ((i7_2) composer.j(typographyLocal)).o;
            long mutedColor = Colors.muted;
            w6_2.b(title, null, mutedColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 384, 0,
                    131066);
            // Each branch opens a group with its own key through V, and the single p(false) after
            // the branches closes whichever one ran.
            if (!o8.n_2.h0(chart.subtitle)) {
                composer.V(-360020660);
                w6_2.b(chart.subtitle, null, mutedColor, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        ((i7_2) composer.j(typographyLocal)).l, composer, 384, 0, 131066);
            } else {
                composer.V(-372175946);
            }
            composer.p(false);
        } else {
            composer.Q();
        }
        return r7.y_2.a;
    }
}
