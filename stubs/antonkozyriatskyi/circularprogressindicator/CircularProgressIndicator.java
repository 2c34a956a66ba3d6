// Stand-in for the CircularProgressIndicator library (not served here): a ring that shows progress out of a maximum, with a dot at its end and the value in the middle.
package antonkozyriatskyi.circularprogressindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircularProgressIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private double currentProgress;
    private double maxProgress = 100;
    private int progressColor = Color.parseColor("#3F51B5");
    private int dotColor = progressColor;
    private boolean animationEnabled = true;

    public CircularProgressIndicator(Context context) {
        super(context);
    }

    public CircularProgressIndicator(Context context, AttributeSet attrs) {
        // Attributes reach only FrameLayout; the library reads its drag edge and mode from them.
        super(context, attrs);
    }

    public void setProgress(double current, double max) {
        currentProgress = current;
        maxProgress = max;
        invalidate();
    }

    public void setCurrentProgress(double current) {
        setProgress(current, maxProgress);
    }

    public void setMaxProgress(double max) {
        setProgress(currentProgress, max);
    }

    public void setProgressColor(int color) {
        progressColor = color;
        invalidate();
    }

    public void setDotColor(int color) {
        dotColor = color;
        invalidate();
    }

    public void setAnimationEnabled(boolean enabled) {
        // The flag is stored but never read: onDraw always shows the new progress at once, while
        // the library animates progress changes when animation is enabled, as it is by default.
        animationEnabled = enabled;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float dp = getResources().getDisplayMetrics().density;
        float stroke = 8 * dp;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float radius = size / 2f - stroke;
        ring.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float sweep = maxProgress > 0 ? (float) (360 * Math.max(0, Math.min(currentProgress, maxProgress)) / maxProgress) : 0f;

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setColor(progressColor);
        canvas.drawArc(ring, -90, sweep, false, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(dotColor);
        double end = Math.toRadians(sweep - 90);
        canvas.drawCircle(cx + (float) (radius * Math.cos(end)), cy + (float) (radius * Math.sin(end)), stroke, paint);

        paint.setColor(progressColor);
        paint.setTextSize(radius / 2.5f);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(String.valueOf((long) currentProgress), cx, cy - (paint.descent() + paint.ascent()) / 2f, paint);
    }
}
