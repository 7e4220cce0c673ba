/*
 * Draws one chart onto a canvas draw scope: the line paths, an optional outline and round marks in
 * chart units under a scale transform, then tick labels and line labels in pixels. The scale is
 * the canvas width divided by chartWidth. Stroke widths and radii are divided by it, so they keep
 * a fixed pixel size once scaled. The transform sits between a save and a restore on the draw
 * context, and each failure path restores it before rethrowing. Labels are drawn after the
 * restore, so their positions are multiplied by the scale by hand.
 */
package app.ui2;

import g8.NullChecks;
import app.api.Chart;
import app.api.ChartLine;
import app.api.ChartMark;
import app.api.Tick;
import app.core.StateHolder;
import app.text.Transform;
import o1.ChartPath;
import p.Restorer;
import pa.Colors;
import q1.DrawScope;
import q1.DrawStyle;
import r2.ParagraphLayout;
import r2.TextStyleData;
import r7.Pair;
import r7.UnitResult;
import f8.Callback;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ChartDrawer implements Callback {

    public final double chartWidth;

    public final Chart chart;

    public final double chartHeight;

    /**
     * Pairs of ChartLine and ChartPath; each pair's sd chooses the colour of its path.
     */
    public final List linePaths;

    public final ChartPath outlinePath;

    public final ParagraphLayout paragraphLayout;

    public final TextStyleData textStyle;

    public ChartDrawer(double chartWidth, double chartHeight, Chart chart, List list, ChartPath chartPath, ParagraphLayout paragraphLayout, TextStyleData textStyleData) {
        this.chartWidth = chartWidth;
        this.chart = chart;
        this.chartHeight = chartHeight;
        this.linePaths = list;
        this.outlinePath = chartPath;
        this.paragraphLayout = paragraphLayout;
        this.textStyle = textStyleData;
    }

    @Override // f8.Callback
    public final Object invoke(Object value) {
        Chart chart = this.chart;
        DrawScope scope = (DrawScope) value;
        NullChecks.checkNotNullParameter(scope, "$this$Canvas");
        // The size is packed with the width in the high 32 bits; e.g. an 800 px wide canvas with
        // chartWidth 400 gives scale 2.
        float widthPx = Float.intBitsToFloat((int) (scope.size() >> 32));
        double chartWidth = this.chartWidth;
        float scale = widthPx / (float) chartWidth;
        StateHolder drawContext = scope.drawContext();
        // Read before the transform so that setDuration or Restorer.restore can write it back
        // unchanged.
        long duration = drawContext.getDuration();
        drawContext.getParagraphStyle().save();
        try {
            ((Transform) drawContext.first).scale(scale, scale, 0L);
            Iterator it = this.linePaths.iterator();
            while (it.hasNext()) {
                Pair pair = (Pair) it.next();
                ChartLine line = (ChartLine) pair.first;
                ChartPath path = (ChartPath) pair.second;
                double sd = line.sd;
                // An sd of exactly 0 gives LOW, an |sd| of 3 or more gives HIGH, and anything
                // between gives MID; e.g. sd -3.2 is HIGH and 1.5 is MID.
                long color = sd == 0.0d ? Colors.LOW : Math.abs(sd) >= 3.0d ? Colors.HIGH : Colors.MID;
                // With scale 2 this is 0.75 chart units, which the transform turns back into 1.5
                // px.
                float strokeWidth = 1.5f / scale;
                scope.drawPath(path, color, new DrawStyle(strokeWidth, 0.0f, 0, 0, 30));
            }
        } catch (Throwable th) {
            Restorer.restore(drawContext, duration);
            throw th;
        }
        ChartPath outlinePath = this.outlinePath;
        Map frame;
        try {
            if (outlinePath != null) {
                float outlineWidth = 2.0f / scale;
                scope.drawPath(outlinePath, Colors.GRID, new DrawStyle(outlineWidth, 0.0f, 0, 0, 30));
            }
            Iterable marks = chart.marks;
            frame = chart.frame;
            for (ChartMark chartMark : (Iterable<ChartMark>) marks) {
                long markColor = Colors.GRID;
                long xBits = Float.floatToRawIntBits((float) chartMark.x);
                // Center packed as an offset: x in the high 32 bits, y in the low 32 bits.
                DrawScope.drawCircle$default(scope, markColor, 4.0f / scale, (Float.floatToRawIntBits((float) chartMark.y) & 4294967295L) | (xBits << 32), null, 120);
            }
        } catch (Throwable th) {
            Restorer.restore(drawContext, duration);
            throw th;
        }
        drawContext.getParagraphStyle().restore();
        drawContext.setDuration(duration);
        // The frame's "bottom", or chartHeight when it is absent, scaled to pixels, is the row
        // that the x tick labels are drawn below.
        Double bottom = (Double) frame.get("bottom");
        float baseline = (float) (bottom != null ? bottom.doubleValue() : this.chartHeight) * scale;
        for (Tick tick : (Iterable<Tick>) chart.yTicks) {
            Number y = tick.y;
            // Ticks without a coordinate are skipped, and each label is drawn 8 px before its
            // scaled tick position.
            if (y != null) {
                double yValue = y.doubleValue();
                ScreensKt.drawTextLayout(scope, this.paragraphLayout, this.textStyle, tick.text, 0.0f, (float) yValue * scale - 8.0f);
            }
        }
        for (Tick tick : (List<Tick>) chart.xTicks) {
            Number x = tick.x;
            if (x != null) {
                double xValue = x.doubleValue();
                ScreensKt.drawTextLayout(scope, this.paragraphLayout, this.textStyle, tick.text, (float) xValue * scale - 8.0f, baseline + 2.0f);
            }
        }
        for (ChartLine line : (List<ChartLine>) chart.lines) {
            String label = line.label;
            Double right = (Double) frame.get("right");
            // Labels start 4 chart units right of the frame's "right" value, or of chartWidth;
            // e.g. right 300 and scale 2 give x 608. The y comes from the line's endY, so each
            // label sits at its line's end height.
            float labelX = (float) ((right != null ? right.doubleValue() : chartWidth) + 4) * scale;
            ScreensKt.drawTextLayout(scope, this.paragraphLayout, this.textStyle, label, labelX, (float) line.endY * scale - 8.0f);
        }
        return UnitResult.INSTANCE;
    }
}
