// Stand-in for the MPAndroidChart library (not served here): a candle data set; keeps its colours, styles and widths.
package com.github.mikephil.charting.data;

import android.graphics.Paint;

import com.github.mikephil.charting.interfaces.datasets.ICandleDataSet;

import java.util.List;

public class CandleDataSet extends DataSet<CandleEntry> implements ICandleDataSet {
    private int increasingColor;
    private int decreasingColor;
    private Paint.Style increasingPaintStyle = Paint.Style.STROKE;
    private Paint.Style decreasingPaintStyle = Paint.Style.FILL;
    private int shadowColor;
    private float barSpace = 0.1f;
    private float shadowWidth = 3f;

    public CandleDataSet(List<CandleEntry> values, String label) {
        super(values, label);
        // The library starts these colours unset and falls back to the set colour when drawing.
        increasingColor = decreasingColor = shadowColor = getColor();
    }

    public int getIncreasingColor() {
        return increasingColor;
    }

    public void setIncreasingColor(int color) {
        increasingColor = color;
    }

    public int getDecreasingColor() {
        return decreasingColor;
    }

    public void setDecreasingColor(int color) {
        decreasingColor = color;
    }

    public Paint.Style getIncreasingPaintStyle() {
        return increasingPaintStyle;
    }

    public void setIncreasingPaintStyle(Paint.Style style) {
        increasingPaintStyle = style;
    }

    public Paint.Style getDecreasingPaintStyle() {
        return decreasingPaintStyle;
    }

    public void setDecreasingPaintStyle(Paint.Style style) {
        decreasingPaintStyle = style;
    }

    public int getShadowColor() {
        return shadowColor;
    }

    public void setShadowColor(int color) {
        shadowColor = color;
    }

    public float getBarSpace() {
        return barSpace;
    }

    public void setBarSpace(float space) {
        // Not clamped here; the library keeps bar space within 0..0.45.
        barSpace = space;
    }

    public float getShadowWidth() {
        return shadowWidth;
    }

    public void setShadowWidth(float width) {
        // Stored as given; the library converts the width from dp to pixels.
        shadowWidth = width;
    }
}
