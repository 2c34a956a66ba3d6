// Stand-in for the MPAndroidChart library (not served here): the base of the charts: keeps data, axes and settings, and draws grid, limit lines, data sets and labels plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.ScatterDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ICandleDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public abstract class Chart<T extends ChartData<? extends IDataSet>> extends View {
    private T data;
    /**
     * The description and legend can be set up but are never drawn, while MPAndroidChart draws
     * both by default.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    /**
     * The right axis is never read while drawing, while MPAndroidChart's line and bar charts draw
     * its labels by default.
     */
    private final YAxis axisRight = new YAxis();
    private final ChartTouchListener touchListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom;
    private boolean drawGridBackground;
    private boolean autoScaleMinMax;
    private boolean highlightPerTap = true;
    private boolean highlightPerDrag = true;
    private int maxVisibleValueCount = 100;
    private float dragDecelerationFrictionCoef = 0.9f;
    private float maxHighlightDistance;
    /**
     * Kept but never called, because there is no highlighting here, unlike MPAndroidChart, which
     * reports each selected entry to this listener.
     */
    private OnChartValueSelectedListener valueSelectedListener;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchListener = new ChartTouchListener(context);
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
        if (data != null) {
            data.notifyDataChanged();
        }
        invalidate();
    }

    public void clear() {
        data = null;
        invalidate();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    /**
     * Redraws at once instead of animating over durationMillis as MPAndroidChart does.
     */
    public void animateX(int durationMillis) {
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    /**
     * The drag, scale, pinch-zoom, auto-scale, highlight, friction and highlight-distance settings
     * are only stored, and nothing below reads them, so the chart never pans, zooms or highlights
     * as MPAndroidChart would.
     */
    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
        invalidate();
    }

    public void setAutoScaleMinMaxEnabled(boolean enabled) {
        autoScaleMinMax = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        highlightPerDrag = enabled;
    }

    public void setMaxVisibleValueCount(int count) {
        maxVisibleValueCount = count;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        dragDecelerationFrictionCoef = coef;
    }

    public void setMaxHighlightDistance(float distanceDp) {
        maxHighlightDistance = distanceDp;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        valueSelectedListener = listener;
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        touchListener.setOnChartGestureListener(listener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return touchEnabled && touchListener.onTouch(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float dp = getResources().getDisplayMetrics().density;
        paint.setShader(null);
        paint.setStyle(Paint.Style.FILL);
        if (data == null || data.getEntryCount() == 0) {
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextSize(12 * dp);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        boolean boxes = data instanceof BarData || data.getDataSets().stream().anyMatch(s -> s instanceof ICandleDataSet);
        float xMin = data.getXMin() - (boxes ? 0.5f : 0f);
        float xMax = data.getXMax() + (boxes ? 0.5f : 0f);
        if (xMax <= xMin) {
            xMin -= 1f;
            xMax += 1f;
        }
        float dataYMin = data instanceof BarData ? Math.min(0f, data.getYMin()) : data.getYMin();
        float dataYMax = data.getYMax();
        for (LimitLine line : axisLeft.getLimitLines()) {
            dataYMin = Math.min(dataYMin, line.getLimit());
            dataYMax = Math.max(dataYMax, line.getLimit());
        }
        float yMin = axisLeft.getAxisMinimum(dataYMin);
        float yMax = axisLeft.getAxisMaximum(dataYMax + (dataYMax - yMin) * axisLeft.getSpaceTop() / 100f);
        if (yMax <= yMin) {
            yMax = yMin + 1f;
        }
        Plot plot = new Plot(dp, xMin, xMax, yMin, yMax);
        if (drawGridBackground) {
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(plot.left, plot.top, plot.right, plot.bottom, paint);
        }
        drawGrid(canvas, plot);
        if (axisLeft.isDrawLimitLinesBehindDataEnabled()) {
            drawLimitLines(canvas, plot);
        }
        for (IDataSet set : data.getDataSets()) {
            if (set.isVisible()) {
                drawDataSet(canvas, plot, set);
            }
        }
        if (!axisLeft.isDrawLimitLinesBehindDataEnabled()) {
            drawLimitLines(canvas, plot);
        }
        drawLabels(canvas, plot);
    }

    /** The content area and the mapping of values to pixels. */
    private class Plot {
        final float dp, xMin, xMax, yMin, yMax, left, top, right, bottom;

        Plot(float dp, float xMin, float xMax, float yMin, float yMax) {
            this.dp = dp;
            this.xMin = xMin;
            this.xMax = xMax;
            this.yMin = yMin;
            this.yMax = yMax;
            float labelWidth = 0f;
            if (showLabels(axisLeft)) {
                textPaint(axisLeft, dp);
                labelWidth = Math.max(paint.measureText(axisLeft.getFormattedLabel(yMin)), paint.measureText(axisLeft.getFormattedLabel(yMax))) + 4 * dp;
            }
            left = getPaddingLeft() + 4 * dp + labelWidth;
            top = getPaddingTop() + 8 * dp;
            right = getWidth() - getPaddingRight() - 4 * dp;
            bottom = getHeight() - getPaddingBottom() - 4 * dp - (showLabels(xAxis) ? (xAxis.getTextSize() + 4) * dp : 0f);
        }

        float x(float value) {
            return left + (value - xMin) / (xMax - xMin) * (right - left);
        }

        float y(float value) {
            return bottom - (value - yMin) / (yMax - yMin) * (bottom - top);
        }
    }

    private static boolean showLabels(AxisBase axis) {
        return axis.isEnabled() && axis.isDrawLabelsEnabled();
    }

    private void textPaint(AxisBase axis, float dp) {
        paint.setShader(null);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(axis.getTextColor());
        paint.setTextSize(axis.getTextSize() * dp);
        paint.setTypeface(axis.getTypeface());
    }

    private void drawGrid(Canvas canvas, Plot p) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(p.dp);
        // Grid lines and labels split the range evenly into getLabelCount() - 1 steps, with no
        // rounding to neat intervals as MPAndroidChart does.
        int yCount = axisLeft.getLabelCount();
        if (axisLeft.isEnabled() && axisLeft.isDrawGridLinesEnabled()) {
            paint.setColor(axisLeft.getGridColor());
            for (int i = 0; i < yCount; i++) {
                float y = p.y(p.yMin + (p.yMax - p.yMin) * i / (yCount - 1));
                canvas.drawLine(p.left, y, p.right, y, paint);
            }
        }
        if (xAxis.isEnabled() && xAxis.isDrawGridLinesEnabled()) {
            paint.setColor(xAxis.getGridColor());
            for (float v : xValues(p)) {
                canvas.drawLine(p.x(v), p.top, p.x(v), p.bottom, paint);
            }
        }
        if (axisLeft.isDrawZeroLineEnabled() && p.yMin <= 0 && p.yMax >= 0) {
            paint.setColor(axisLeft.getZeroLineColor());
            canvas.drawLine(p.left, p.y(0), p.right, p.y(0), paint);
        }
        if (xAxis.isEnabled() && xAxis.isDrawAxisLineEnabled()) {
            paint.setColor(xAxis.getGridColor());
            float y = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? p.bottom : p.top;
            canvas.drawLine(p.left, y, p.right, y, paint);
        }
        if (axisLeft.isEnabled() && axisLeft.isDrawAxisLineEnabled()) {
            paint.setColor(axisLeft.getGridColor());
            canvas.drawLine(p.left, p.top, p.left, p.bottom, paint);
        }
    }

    private float[] xValues(Plot p) {
        int count = xAxis.getLabelCount();
        float[] values = new float[count];
        for (int i = 0; i < count; i++) {
            float v = p.xMin + (p.xMax - p.xMin) * i / (count - 1);
            float g = xAxis.getGranularity();
            values[i] = g > 0 ? Math.round(v / g) * g : v;
        }
        return values;
    }

    private void drawLimitLines(Canvas canvas, Plot p) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(p.dp);
        // Every limit line gets one fixed red colour and a 1 dp width, with no label, where
        // MPAndroidChart uses each LimitLine's own colour, width and label.
        paint.setColor(Color.rgb(237, 91, 91));
        for (LimitLine line : axisLeft.getLimitLines()) {
            float y = p.y(line.getLimit());
            canvas.drawLine(p.left, y, p.right, y, paint);
        }
    }

    private void drawDataSet(Canvas canvas, Plot p, IDataSet set) {
        paint.setShader(null);
        paint.setColor(set.getColor());
        if (set instanceof LineDataSet) {
            LineDataSet line = (LineDataSet) set;
            Path path = new Path();
            for (Entry e : line.getEntries()) {
                if (path.isEmpty()) {
                    path.moveTo(p.x(e.getX()), p.y(e.getY()));
                } else {
                    path.lineTo(p.x(e.getX()), p.y(e.getY()));
                }
            }
            int[] gradient = line.getGradientColors();
            if (gradient != null) {
                paint.setShader(new LinearGradient(p.left, p.bottom, p.left, p.top, gradient[0], gradient[1], Shader.TileMode.CLAMP));
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(line.getLineWidth() * p.dp);
            canvas.drawPath(path, paint);
            paint.setShader(null);
            paint.setStyle(Paint.Style.FILL);
            for (Entry e : line.getEntries()) {
                if (line.isDrawCirclesEnabled()) {
                    paint.setColor(line.getCircleColor());
                    canvas.drawCircle(p.x(e.getX()), p.y(e.getY()), line.getCircleRadius() * p.dp, paint);
                    if (line.isDrawCircleHoleEnabled()) {
                        paint.setColor(line.getCircleHoleColor());
                        // The hole is always half the circle radius, where MPAndroidChart uses the
                        // data set's own hole radius.
                        canvas.drawCircle(p.x(e.getX()), p.y(e.getY()), line.getCircleRadius() * p.dp / 2f, paint);
                    }
                }
            }
        } else if (set instanceof IBarDataSet) {
            float half = (data instanceof BarData ? ((BarData) data).getBarWidth() : 0.85f) / 2f;
            float base = p.y(Math.max(p.yMin, Math.min(p.yMax, 0f)));
            paint.setStyle(Paint.Style.FILL);
            for (Entry e : set.getEntries()) {
                float y = p.y(e.getY());
                canvas.drawRect(p.x(e.getX() - half), Math.min(y, base), p.x(e.getX() + half), Math.max(y, base), paint);
            }
        } else if (set instanceof ScatterDataSet) {
            ScatterDataSet scatter = (ScatterDataSet) set;
            float r = scatter.getScatterShapeSize() * p.dp / 2f;
            for (Entry e : set.getEntries()) {
                float x = p.x(e.getX());
                float y = p.y(e.getY());
                // Every shape other than a circle or an upward chevron is drawn as a square, while
                // MPAndroidChart draws triangles, crosses and the others as their own shapes.
                if (scatter.getScatterShape() == ScatterChart.ScatterShape.CIRCLE) {
                    paint.setStyle(Paint.Style.FILL);
                    canvas.drawCircle(x, y, r, paint);
                } else if (scatter.getScatterShape() == ScatterChart.ScatterShape.CHEVRON_UP) {
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(p.dp);
                    canvas.drawLine(x - r, y + r / 2f, x, y - r / 2f, paint);
                    canvas.drawLine(x, y - r / 2f, x + r, y + r / 2f, paint);
                } else {
                    paint.setStyle(Paint.Style.FILL);
                    canvas.drawRect(x - r, y - r, x + r, y + r, paint);
                }
            }
        } else if (set instanceof CandleDataSet) {
            CandleDataSet candles = (CandleDataSet) set;
            float half = 0.5f - candles.getBarSpace();
            for (CandleEntry e : candles.getEntries()) {
                float x = p.x(e.getX());
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(candles.getShadowWidth() * p.dp);
                paint.setColor(candles.getShadowColor());
                canvas.drawLine(x, p.y(e.getHigh()), x, p.y(e.getLow()), paint);
                boolean increasing = e.getClose() > e.getOpen();
                paint.setColor(increasing ? candles.getIncreasingColor() : candles.getDecreasingColor());
                paint.setStyle(increasing ? candles.getIncreasingPaintStyle() : candles.getDecreasingPaintStyle());
                paint.setStrokeWidth(p.dp);
                canvas.drawRect(p.x(e.getX() - half), p.y(Math.max(e.getOpen(), e.getClose())),
                        p.x(e.getX() + half), p.y(Math.min(e.getOpen(), e.getClose())), paint);
            }
        }
        if (set.isDrawValuesEnabled() && data.getEntryCount() < maxVisibleValueCount) {
            paint.setShader(null);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(data.getValueTextColor());
            paint.setTextSize(data.getValueTextSize() * p.dp);
            paint.setTextAlign(Paint.Align.CENTER);
            for (Entry e : set.getEntries()) {
                // Values always go through the plain formatter, where MPAndroidChart would use the
                // formatter set on the data set.
                canvas.drawText(ValueFormatter.PLAIN.getFormattedValue(e.getY()), p.x(e.getX()), p.y(e.getY()) - 4 * p.dp, paint);
            }
        }
    }

    private void drawLabels(Canvas canvas, Plot p) {
        if (showLabels(axisLeft)) {
            textPaint(axisLeft, p.dp);
            paint.setTextAlign(Paint.Align.RIGHT);
            int count = axisLeft.getLabelCount();
            for (int i = 0; i < count; i++) {
                if (i == count - 1 && !axisLeft.isDrawTopYLabelEntryEnabled()) {
                    break;
                }
                float v = p.yMin + (p.yMax - p.yMin) * i / (count - 1);
                canvas.drawText(axisLeft.getFormattedLabel(v), p.left - 4 * p.dp, p.y(v) + paint.getTextSize() / 3f, paint);
            }
        }
        if (showLabels(xAxis)) {
            textPaint(xAxis, p.dp);
            paint.setTextAlign(Paint.Align.CENTER);
            for (float v : xValues(p)) {
                canvas.drawText(xAxis.getFormattedLabel(v), p.x(v), p.bottom + (xAxis.getTextSize() + 2) * p.dp, paint);
            }
        }
    }
}
