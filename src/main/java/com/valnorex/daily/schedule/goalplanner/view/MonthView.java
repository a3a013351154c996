/*
 * Draws one month as a grid of six rows by seven columns, placing the DayModel list after
 * `firstDay` blank leading cells, and turns a tap on a day cell into an action. initData supplies
 * the days, offset, month, year and habit, then asks for a new measure and draw; onMeasure builds
 * the text paint that onDraw uses, so a draw needs a prior measure. In habit mode each day's icon
 * and text colour come from getIconTextColor, which is called cell by cell in date order and keeps
 * a running `repeat` counter for repeat-every habits; a tap there opens a progress dialog chosen
 * by goal type. Otherwise a tap stores the date in MainActivity.lastDate, forwards it to
 * JumpToDateDialog.mCall and notifies the listener, and onGoalChangeListener stores the updated
 * habit and redraws.
 */
package com.valnorex.daily.schedule.goalplanner.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.fragment.app.FragmentActivity;

import com.valnorex.daily.schedule.goalplanner.R;
import com.valnorex.daily.schedule.goalplanner.activity.HabitReportActivity;
import com.valnorex.daily.schedule.goalplanner.activity.MainActivity;
import com.valnorex.daily.schedule.goalplanner.dialog.JumpToDateDialog;
import com.valnorex.daily.schedule.goalplanner.dialog.NumericUpdateProgressDialog;
import com.valnorex.daily.schedule.goalplanner.dialog.SuccessFailUpdateProgressDialog;
import com.valnorex.daily.schedule.goalplanner.dialog.TimelyUpdateProgressDialog;
import com.valnorex.daily.schedule.goalplanner.listener.OnGoalChangeListener;
import com.valnorex.daily.schedule.goalplanner.model.DailyGoal;
import com.valnorex.daily.schedule.goalplanner.model.DayModel;
import com.valnorex.daily.schedule.goalplanner.model.Frequency;
import com.valnorex.daily.schedule.goalplanner.model.Habit;
import com.valnorex.daily.schedule.goalplanner.utils.DateUtils;
import com.valnorex.daily.schedule.goalplanner.utils.Helper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.joda.time.LocalDate;

public class MonthView extends View {

    /**
     * Paint for the day numbers, rebuilt in onMeasure from dateTextSize and dateTextColor; onDraw
     * overwrites its colour for every cell.
     */
    private Paint jDateTextPaint;
    private Rect jDateTextPaintRect;
    private Context mContext;
    /**
     * Month is 1-based, since it is passed straight to the Joda LocalDate(year, month, day)
     * constructor.
     */
    private int month, year;
    /**
     * Size of one grid cell, set in onDraw and reused by onTouchEvent to map a touch point to a
     * cell.
     */
    float viewWidth, viewHeight;
    private ArrayList<DayModel> dayModels = new ArrayList<>();
    private int numberOfRow;
    /**
     * Number of blank cells before the first day; with 4, day one lands in the fifth column of the
     * first row.
     */
    private int firstDay = 4;
    private float downX, downY;
    OnSelectDateListener onSelectDateListener;
    private int dateTextSize, dateTextColor;
    Habit habit;
    /**
     * Running counter shared by onDraw, getIconTextColor and onGoalChangeListener; its value
     * carries over from one cell to the next within a draw pass.
     */
    int repeat = 0;
    /**
     * repeatValue is set by onGoalChangeListener after it has already recomputed `repeat`, so the
     * next onDraw skips its own recomputation and clears the flag.
     */
    boolean fromHabit = false, repeatValue = false;

    /**
     * Reads text size and colour from the CustomMonthView attributes, defaulting to 14 px and
     * gray; without attrs both stay 0.
     */
    public MonthView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        if (attrs == null) {
            return;
        }
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomMonthView, 0, 0);
        try {
            dateTextSize = typedArray.getDimensionPixelSize(R.styleable.CustomMonthView_dateTextSize, 14);
            dateTextColor = typedArray.getColor(R.styleable.CustomMonthView_dateTextColor, Color.GRAY);
        } finally {
            typedArray.recycle();
        }
    }

    public void setOnSelectDateListener(OnSelectDateListener onSelectDateListener) {
        this.onSelectDateListener = onSelectDateListener;
    }

    public MonthView(Context context) {
        // Passes null attrs, so the three-argument constructor returns before reading any styled
        // attributes.
        this(context, null);
    }

    public MonthView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Keeps the given list itself rather than a copy; requestLayout reruns onMeasure, which
     * rebuilds the paint, and invalidate schedules onDraw.
     */
    public void initData(ArrayList<DayModel> dayModels, int firstDay, int month, int year, Habit habit, boolean fromHabit) {
        this.dayModels = dayModels;
        this.firstDay = firstDay;
        this.month = month;
        this.year = year;
        this.habit = habit;
        this.fromHabit = fromHabit;
        requestLayout();
        invalidate();
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true on ACTION_DOWN is what makes the matching ACTION_UP reach this view.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            // Only a touch that moved less than the touch slop on both axes counts as a tap; drags
            // fall through.
            if (Math.abs(event.getX() - downX) < slop && Math.abs(event.getY() - downY) < slop) {
                // Example: with viewWidth 100, viewHeight 101 and a tap at (350, 150), column 3
                // and row 1 give cell 10; with firstDay 4 that is list index 6, the seventh day.
                int column = (int) (event.getX() / viewWidth);
                int row = (int) (event.getY() / viewHeight);
                int l = 7 * row + column;

                if (l >= firstDay) {
                    l = l - firstDay;
                    if (l < dayModels.size()) {
                        // Clears every selection flag; in the non-habit grid the highlighted day
                        // is taken from MainActivity.lastDate instead.
                        for (DayModel dayModel : dayModels) {
                            dayModel.setSelected(false);
                        }
                        LocalDate localDate = new LocalDate(year, month, dayModels.get(l).getDay());

                        // In habit mode a tap on a day the frequency does not schedule (weekday
                        // missing from the week list, or month-day missing from the yearly list)
                        // does nothing.
                        if (fromHabit) {
                            if (habit.frequency.getFrequencyType() == Frequency.Type.SPECIFIC_DAY_WEEK) {
                                if (!habit.frequency.getWeekDayList().contains(DateUtils.getShortDayName(localDate))) {
                                    return super.onTouchEvent(event);
                                }
                            } else if (habit.frequency.getFrequencyType() == Frequency.Type.SPECIFIC_DAY_YEAR) {
                                if (!habit.frequency.dateYearStringList.contains(DateUtils.formatMonthDate(new Date(DateUtils.getTimestampUsingLocalDate(localDate))))) {
                                    return super.onTouchEvent(event);
                                }
                            }

                            // A dialog opens only for days from the habit start date up to today,
                            // and not past the end date when isEndDate is set.
                            if (!localDate.isBefore(new LocalDate(habit.startDate)) && !localDate.isAfter(new LocalDate(LocalDate.now())))
                                if (!localDate.isBefore(new LocalDate(habit.startDate)) && !(localDate.isAfter(new LocalDate(habit.endDate)) && habit.isEndDate)) {
                                    // goalType 1 opens the numeric dialog and 2 the timed one; any
                                    // other value opens the success/fail dialog. Each dialog gets
                                    // onGoalChangeListener so a saved change redraws this view,
                                    // and the context must be a FragmentActivity for the cast.
                                    if (habit.getDailyGoal().goalType == 1) {
                                        NumericUpdateProgressDialog.getInstance(habit, localDate, onGoalChangeListener).show(((FragmentActivity) mContext).getSupportFragmentManager(), "");
                                    } else if (habit.getDailyGoal().goalType == 2) {
                                        TimelyUpdateProgressDialog.getInstance(habit, localDate, onGoalChangeListener).show(((FragmentActivity) mContext).getSupportFragmentManager(), "");
                                    } else {
                                        SuccessFailUpdateProgressDialog.getInstance(habit, localDate, onGoalChangeListener).show(((FragmentActivity) mContext).getSupportFragmentManager(), "");
                                    }
                                }
                        } else {
                            // Only a new date updates the shared lastDate and the callback;
                            // Calendar months are 0-based, hence the minus one, and the
                            // time-of-day fields keep the current time.
                            if (!localDate.equals(MainActivity.lastDate)) {
                                MainActivity.lastDate = localDate;
                                Calendar calendar = Calendar.getInstance();
                                calendar.set(Calendar.DATE, MainActivity.lastDate.getDayOfMonth());
                                calendar.set(Calendar.MONTH, MainActivity.lastDate.getMonthOfYear() - 1);
                                calendar.set(Calendar.YEAR, MainActivity.lastDate.getYear());
                                if (JumpToDateDialog.mCall != null)
                                    JumpToDateDialog.mCall.onSelectDate(calendar.getTimeInMillis());
                            }
                            // The listener fires on every tap in non-habit mode, even when the
                            // same date is tapped again.
                            if (onSelectDateListener != null)
                                onSelectDateListener.onSelectDate();
                        }
                        return super.onTouchEvent(event);
                    }
                }

            }
            return super.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is taken from the spec whatever its mode; height is six rows of R.dimen.viewHeight
        // plus one pixel per row.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        numberOfRow = 6;
        int height = mContext.getResources().getDimensionPixelSize(R.dimen.viewHeight) * numberOfRow + numberOfRow;
        setMeasuredDimension(width, height);

        jDateTextPaintRect = new Rect();
        jDateTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        jDateTextPaint.setTextAlign(Paint.Align.CENTER);
        jDateTextPaint.setColor(dateTextColor);
        jDateTextPaint.setTextSize(dateTextSize);
        jDateTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Only in HabitReportActivity with a repeat-every habit, seeds `repeat` for the first day
        // of the month when that day is before the end date, or before now if there is none; the
        // first DayModel must exist. A value just set by onGoalChangeListener is kept once and
        // then the flag is reset.
        if (!repeatValue && (mContext instanceof HabitReportActivity) && habit.frequency.getFrequencyType() == Frequency.Type.REPEAT_EVERY) {
            LocalDate localDate = new LocalDate(year, month, dayModels.get(0).getDay());

            if (localDate.isBefore(new LocalDate(habit.endDate > 0 ? habit.endDate : System.currentTimeMillis())))
                repeat = Helper.getRepeatValueUsingDate(habit, new LocalDate(year, month, dayModels.get(0).getDay()));
        } else repeatValue = false;

        numberOfRow = 6;
        // getHeight() / numberOfRow is integer division, so a height of 606 gives cells of exactly
        // 101 while the width is split as a float.
        viewHeight = getHeight() / numberOfRow;
        viewWidth = getWidth() / 7f;

        // Cells are visited row by row, left to right, which is the date order the repeat counter
        // in getIconTextColor depends on.
        for (int j = 0; j < numberOfRow; j++) {
            for (int i = 0; i < 7; i++) {
                int l = 7 * j + i;
                if (l >= firstDay) {
                    l = l - firstDay;
                    if (l < dayModels.size()) {
                        DayModel dayModel = dayModels.get(l);
                        // The outlined day is whichever matches MainActivity.lastDate, which must
                        // be non-null here.
                        boolean selected = dayModel.getDay() == MainActivity.lastDate.getDayOfMonth() && dayModel.getMonth() == MainActivity.lastDate.getMonthOfYear() && dayModel.getYear() == MainActivity.lastDate.getYear();
                        String day = dayModels.get(l).getDay() + "";
                        jDateTextPaint.getTextBounds(day, 0, day.length(), jDateTextPaintRect);
                        int textColor = getResources().getColor(R.color.default_text);
                        Drawable icon;
                        if (fromHabit) {
                            int[] iconTextColor = getIconTextColor(dayModel);
                            icon = getResources().getDrawable(iconTextColor[0]);
                            textColor = iconTextColor[1];
                        } else
                            icon = getResources().getDrawable(selected ? R.drawable.ic_date_selected : R.drawable.ic_date_default);

                        // The icon is rendered at its intrinsic size into a new bitmap for every
                        // cell on every draw, then scaled into the square below.
                        Bitmap bitmap = Bitmap.createBitmap(
                                icon.getIntrinsicWidth(),
                                icon.getIntrinsicHeight(),
                                Bitmap.Config.ARGB_8888
                        );
                        Canvas bitmapCanvas = new Canvas(bitmap);
                        icon.setBounds(0, 0, bitmapCanvas.getWidth(), bitmapCanvas.getHeight());
                        icon.draw(bitmapCanvas);

                        if (fromHabit) jDateTextPaint.setColor(textColor);
                        else jDateTextPaint.setColor(selected ? getResources().getColor(R.color.theme_color) : getResources().getColor(R.color.default_text));

                        float centerX = (i * viewWidth) + viewWidth / 2;
                        float centerY = (j * viewHeight) + viewHeight / 2;
                        float side = getResources().getDimensionPixelSize(R.dimen.viewSize);
                        // side is a half-width, so the icon square is 2 × viewSize wide, centred
                        // in the cell.
                        RectF bitmapRect = new RectF(centerX - side, centerY - side, centerX + side, centerY + side);

                        canvas.drawBitmap(bitmap, null, bitmapRect, null);

                        float jCenterX = viewWidth * i + (viewWidth / 2);
                        float jCenterY = viewHeight * j + (viewHeight / 2);

                        // The baseline sits one text height plus half a pixel below the cell
                        // centre, with the text centred horizontally by the paint's alignment.
                        canvas.drawText(day, jCenterX, jCenterY + jDateTextPaintRect.height() + 0.5f, jDateTextPaint);
                    }
                }
            }
        }
    }

    /**
     * Called with no arguments after a tap outside habit mode; the chosen date is read from
     * MainActivity.lastDate.
     */
    public interface OnSelectDateListener {
        void onSelectDate();
    }

    /**
     * Returns a pair of drawable resource id and text colour; the default pair is kept for days
     * the habit does not schedule and for days outside the start-to-today range. The day's
     * DailyGoal is looked up by the LocalDate's ISO string.
     */
    public int[] getIconTextColor(DayModel dayModel) {
        int[] result = {R.drawable.ic_date_default, getResources().getColor(R.color.default_text)};
        LocalDate currentDate = new LocalDate(dayModel.getYear(), dayModel.getMonth(), dayModel.getDay());
        DailyGoal dailyGoal = habit.getDateDailyGoalHashMap().get(currentDate.toString());
        Frequency frequency = habit.getFrequency();

        if (frequency.getFrequencyType() == Frequency.Type.SPECIFIC_DAY_WEEK) {
            if (!frequency.getWeekDayList().contains(DateUtils.getShortDayName(currentDate))) {
                return result;
            }
        } else if (frequency.getFrequencyType() == Frequency.Type.SPECIFIC_DAY_YEAR) {
            if (!habit.frequency.dateYearStringList.contains(DateUtils.formatMonthDate(new Date(DateUtils.getTimestampUsingLocalDate(currentDate))))) {
                return result;
            }
        } else if (frequency.getFrequencyType() == Frequency.Type.SOME_DAYS_PERIOD) {
            // For a some-days-per-period habit, once the period's done list has reached
            // daysPeriod, any day in it that is not a success is drawn as default.
            List<String> doneDates = habit.frequency.someDaysPeriodList.get(habit.getKey(currentDate));

            if (doneDates != null) {
                if (doneDates.size() >= habit.frequency.daysPeriod && (dailyGoal == null || !dailyGoal.isSuccess)) {
                    return result;
                }
            }
        } else if (frequency.getFrequencyType() == Frequency.Type.REPEAT_EVERY) {
            // repeat counts the days since the last scheduled day; off days are drawn as default
            if (dailyGoal != null) {
                // With repeatEvery 3: a success sets 1; the next two days without a goal step it
                // to 2 and 3 and draw as default; the day after sees 3, resets to 0 and is drawn
                // as scheduled. At 0 it stays 0 until a success. A recorded failure steps the
                // counter but is still coloured.
                if (dailyGoal.isSuccess) repeat = 1;
                else if (repeat > 0 && repeat < frequency.repeatEvery) repeat++;
            } else {
                if (new LocalDate(habit.startDate).equals(currentDate)) repeat = 0;
                else if (repeat > 0 && repeat < frequency.repeatEvery) {
                    repeat++;
                    return result;
                } else if (repeat == frequency.getRepeatEvery()) repeat = 0;
            }
        }
        // Even a scheduled day before the start date or after today is drawn as default.
        if (currentDate.isBefore(new LocalDate(habit.startDate)) || currentDate.isAfter(LocalDate.now())) {
            return result;
        }

        // Today shows the complete icon only on success, otherwise the current-day icon, with
        // success-coloured or white text.
        if (LocalDate.now().equals(currentDate)) {
            result[0] = dailyGoal != null && dailyGoal.isSuccess ? R.drawable.ic_date_complete : R.drawable.ic_date_current;
            result[1] = dailyGoal != null ? dailyGoal.isSuccess ? getResources().getColor(R.color.success) : Color.parseColor("#FFFFFF") : Color.parseColor("#FFFFFF");
        } else if (dailyGoal == null) {
            result[0] = R.drawable.ic_date_pending;
            result[1] = getResources().getColor(R.color.pending);
        } else if (dailyGoal.isSuccess) {
            result[0] = R.drawable.ic_date_complete;
            result[1] = getResources().getColor(R.color.success);
        } else {
            result[0] = R.drawable.ic_date_incomplete;
            result[1] = getResources().getColor(R.color.failed);
        }
        return result;
    }

    /**
     * Receives the updated habit from a progress dialog. For a repeat-every habit in
     * HabitReportActivity it recomputes `repeat` from the first day of the month and sets
     * repeatValue so onDraw uses it, then remeasures and redraws.
     */
    OnGoalChangeListener onGoalChangeListener = new OnGoalChangeListener() {
        @Override
        public void onGoalChange(Habit habit, LocalDate taskUpdateDate, boolean isAchieved) {
            MonthView.this.habit = habit;

            if (mContext instanceof HabitReportActivity && MonthView.this.habit.frequency.getFrequencyType() == Frequency.Type.REPEAT_EVERY) {
                LocalDate localDate = new LocalDate(year, month, dayModels.get(0).getDay());
                if (localDate.isBefore(new LocalDate(MonthView.this.habit.endDate > 0 ? MonthView.this.habit.endDate : System.currentTimeMillis()))) {
                    repeat = Helper.getRepeatValueUsingDate(MonthView.this.habit, localDate);
                }
                repeatValue = true;
            }

            requestLayout();
            invalidate();
        }

        // A dismissed dialog leaves the view unchanged.
        @Override
        public void onDialogDismiss() {

        }
    };
}
