/*
 * A ring that shows progress out of progressMax: a full background ring, and over it an arc of
 * progress / progressMax of the circle, clockwise from the top turned by cpb_start_angle. Progress
 * beyond the maximum fills the ring; a maximum of 0 leaves only the background ring. Colours,
 * widths, round ends and the starting values come from the CircularProgressBar attributes.
 */
package com.valnorex.daily.schedule.goalplanner.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.valnorex.daily.schedule.goalplanner.R;

public class CircularProgressBar extends View {

    private float progress = 0f;
    private float progressMax = 100f;
    private float startAngle = 0f;
    private Paint backgroundPaint, foregroundPaint;
    private RectF rectF = new RectF();

    public CircularProgressBar(Context context) {
        this(context, null);
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Density converts the 4 dp default progress width to pixels, for example 8 px at a
        // density of 2.
        float density = context.getResources().getDisplayMetrics().density;
        float progressBarWidth, backgroundProgressBarWidth;
        int progressBarColor, backgroundProgressBarColor;
        boolean roundBorder;
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CircularProgressBar, 0, 0);
        try {
            progress = ta.getFloat(R.styleable.CircularProgressBar_cpb_progress, progress);
            progressMax = ta.getFloat(R.styleable.CircularProgressBar_cpb_progress_max, progressMax);
            progressBarWidth = ta.getDimension(R.styleable.CircularProgressBar_cpb_progressbar_width, 4 * density);
            // An unset background width takes the progress ring's width, so both rings match by
            // default.
            backgroundProgressBarWidth = ta.getDimension(R.styleable.CircularProgressBar_cpb_background_progressbar_width, progressBarWidth);
            progressBarColor = ta.getColor(R.styleable.CircularProgressBar_cpb_progressbar_color, Color.BLACK);
            backgroundProgressBarColor = ta.getColor(R.styleable.CircularProgressBar_cpb_background_progressbar_color, Color.GRAY);
            roundBorder = ta.getBoolean(R.styleable.CircularProgressBar_cpb_round_border, false);
            startAngle = ta.getFloat(R.styleable.CircularProgressBar_cpb_start_angle, startAngle);
        } finally {
            // Recycling in finally returns the TypedArray even when reading an attribute throws.
            ta.recycle();
        }

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(backgroundProgressBarWidth);
        backgroundPaint.setColor(backgroundProgressBarColor);

        foregroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        foregroundPaint.setStyle(Paint.Style.STROKE);
        foregroundPaint.setStrokeWidth(progressBarWidth);
        foregroundPaint.setColor(progressBarColor);
        // A round cap adds half the stroke width past each end of the arc, so the visible arc is
        // slightly longer than the sweep.
        foregroundPaint.setStrokeCap(roundBorder ? Paint.Cap.ROUND : Paint.Cap.BUTT);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        // Values are stored as given and not clamped here; onDraw applies the limits when it next
        // draws.
        invalidate();
    }

    public void setProgressMax(float progressMax) {
        this.progressMax = progressMax;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centred on the oval's outline, so the wider of the two strokes is reserved
        // to keep both rings inside the padding.
        float stroke = Math.max(foregroundPaint.getStrokeWidth(), backgroundPaint.getStrokeWidth());
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // For example, with 200 by 150 px of content and an 8 px stroke, the radius is (150 - 8) /
        // 2 = 71, so the outer edge lands at 75, the half height.
        float radius = (Math.min(width, height) - stroke) / 2;
        float centerX = getPaddingLeft() + width / 2;
        float centerY = getPaddingTop() + height / 2;
        // The same RectF is reset on every draw to a square centred in the padded area.
        rectF.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);

        canvas.drawOval(rectF, backgroundPaint);
        // This check also keeps the division below from ever using a zero or negative maximum.
        if (progressMax > 0 && progress > 0) {
            // For example, progress 30 of 120 sweeps 90 degrees, and progress 150 of 100 is capped
            // to 360.
            float sweepAngle = 360f * Math.min(progress, progressMax) / progressMax;
            // Canvas angles start at three o'clock and run clockwise, so subtracting 90 puts angle
            // 0 at the top; false draws the arc without lines to the centre.
            canvas.drawArc(rectF, startAngle - 90f, sweepAngle, false, foregroundPaint);
        }
    }
}
