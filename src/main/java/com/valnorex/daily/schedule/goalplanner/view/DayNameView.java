/*
 * Draws one row of seven weekday labels, Monday first, each centred in its own seventh of the view
 * width. The constructor loads localized names from string resources and reads height, text size
 * and colour from the CustomDayView attributes. onMeasure takes the full available width at that
 * height and builds the paint, and onDraw places the labels. A view created without attributes
 * keeps the English defaults with height, text size and colour all 0.
 */
package com.valnorex.daily.schedule.goalplanner.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.valnorex.daily.schedule.goalplanner.R;

public class DayNameView extends View {
    private String[] dayName = new String[]{"Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"};
    private Rect mHeaderTextPaintRect;
    private Paint mHeaderTextPaint;
    private int dayHeight, daytextsize;
    private int daytextcolor;
    private Context mContext;
    float viewWidth, viewHeight;

    public DayNameView(Context context) {
        this(context, null);
    }

    public DayNameView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DayNameView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        // Without attributes, both the localized names and the styled values are skipped.
        if (attrs == null) return;
        initDayName();
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.CustomDayView,
                0, 0);
        try {

            // The defaults 200 and 12 are raw pixels and apply only when the attribute is absent.
            dayHeight = a.getDimensionPixelSize(R.styleable.CustomDayView_dayHeight, 200);
            daytextsize = a.getDimensionPixelSize(R.styleable.CustomDayView_dayTextSize, 12);
            daytextcolor = a.getColor(R.styleable.CustomDayView_dayTextColor, Color.GRAY);

        } finally {
            a.recycle();
        }
    }

    public void initDayName() {
        dayName[0] = mContext.getString(R.string.mon);
        dayName[1] = mContext.getString(R.string.tue);
        dayName[2] = mContext.getString(R.string.wen);
        dayName[3] = mContext.getString(R.string.thu);
        dayName[4] = mContext.getString(R.string.fri);
        dayName[5] = mContext.getString(R.string.sat);
        dayName[6] = mContext.getString(R.string.sun);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec,
                             int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                dayHeight);

        // onDraw relies on this paint and rect, which are rebuilt on every measure pass and exist
        // once the view has been measured.
        mHeaderTextPaintRect = new Rect();
        mHeaderTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mHeaderTextPaint.setTextAlign(Paint.Align.CENTER);
        mHeaderTextPaint.setColor(daytextcolor);
        mHeaderTextPaint.setTextSize(daytextsize);
        // The height of "S" is the reference that lifts every label's baseline off the bottom
        // edge.
        mHeaderTextPaint.getTextBounds("S", 0, 1,
                mHeaderTextPaintRect);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        viewHeight = getHeight() - dayHeight;
        // getWidth() / 7 is integer division done before the float assignment. A 1000 px view
        // gives columns of 142, with label centres at 71, 213, 355 and so on.
        viewWidth = getWidth() / 7;

        for (int i = 0; i < 7; i++) {

            // The baseline sits at dayHeight minus the glyph height, for example y = 191 with
            // dayHeight 200 and a 9 px glyph.
            canvas.drawText(
                    dayName[i],
                    (i * viewWidth) + (viewWidth / 2),
                    (dayHeight - mHeaderTextPaintRect
                            .height()),
                    mHeaderTextPaint
            );
        }
    }
}
