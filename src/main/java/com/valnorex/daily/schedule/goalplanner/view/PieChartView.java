/*
 * A filled pie with one slice per ChartInfo, clockwise from the top, each slice taking its value's
 * share of 360 degrees in its own colour. Data comes through dataBuilder().addDataValue(list)
 * .create(), which replaces the slices shown before. create fills each ChartInfo's angles in the
 * canvas's degrees (0 = three o'clock): startAngle and endAngle bound the slice and currentAngle
 * is its sweep. An empty list, or values that sum to 0, draws nothing.
 */
package com.valnorex.daily.schedule.goalplanner.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.valnorex.daily.schedule.goalplanner.model.ChartInfo;

import java.util.ArrayList;

public class PieChartView extends View {

    private ArrayList<ChartInfo> chartInfoList = new ArrayList<>();
    private Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF rectF = new RectF();

    public PieChartView(Context context) {
        this(context, null);
    }

    public PieChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        slicePaint.setStyle(Paint.Style.FILL);
    }

    public DataBuilder dataBuilder() {
        return new DataBuilder();
    }

    public class DataBuilder {
        private final ArrayList<ChartInfo> values = new ArrayList<>();

        public DataBuilder addDataValue(ArrayList<ChartInfo> chartInfos) {
            values.addAll(chartInfos);
            return this;
        }

        public void create() {
            float total = 0;
            for (ChartInfo chartInfo : values) {
                total += chartInfo.chartValue;
            }
            float angle = -90f;
            for (ChartInfo chartInfo : values) {
                chartInfo.startAngle = angle;
                chartInfo.currentAngle = total > 0 ? 360f * chartInfo.chartValue / total : 0;
                chartInfo.endAngle = angle + chartInfo.currentAngle;
                angle = chartInfo.endAngle;
            }
            chartInfoList = values;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(width, height) / 2;
        float centerX = getPaddingLeft() + width / 2;
        float centerY = getPaddingTop() + height / 2;
        rectF.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);

        for (ChartInfo chartInfo : chartInfoList) {
            if (chartInfo.currentAngle > 0) {
                slicePaint.setColor(chartInfo.chartColor);
                canvas.drawArc(rectF, chartInfo.startAngle, chartInfo.currentAngle, true, slicePaint);
            }
        }
    }
}
