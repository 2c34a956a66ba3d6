// Stand-in for the StylishWidget library's AMeter (not served here): a half-circle dial whose needle points at a value out of a maximum, with the value written under it.
package com.app.infideap.stylishwidget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class AMeter extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF dial = new RectF();
    private float maxValue = 100;
    private float value;

    public AMeter(Context context) {
        super(context);
    }

    public AMeter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    public void setValue(float value) {
        this.value = value;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float dp = getResources().getDisplayMetrics().density;
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.max(0, Math.min(width / 2f, height - 20 * dp) - 6 * dp);
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + radius + 6 * dp;
        dial.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float share = maxValue > 0 ? Math.max(0, Math.min(value / maxValue, 1)) : 0;

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6 * dp);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(dial, 180, 180, false, paint);
        paint.setColor(Color.parseColor("#3F51B5"));
        canvas.drawArc(dial, 180, 180 * share, false, paint);

        double angle = Math.toRadians(180 + 180 * share);
        paint.setStrokeWidth(3 * dp);
        paint.setColor(Color.DKGRAY);
        canvas.drawLine(cx, cy, cx + (float) (0.8 * radius * Math.cos(angle)), cy + (float) (0.8 * radius * Math.sin(angle)), paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(14 * dp);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(value == (int) value ? String.valueOf((int) value) : String.valueOf(value), cx, cy + 18 * dp, paint);
    }
}
