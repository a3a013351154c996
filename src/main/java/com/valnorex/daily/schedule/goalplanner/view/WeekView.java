/*
 * Draws one row of seven day cells for a habit, each an icon scaled from a drawable with the day
 * number below its centre, and opens a progress dialog when a cell is tapped. initData supplies
 * the day models and the habit. onMeasure fixes the height and builds the text paint that onDraw
 * uses, and onDraw computes the cell sizes that onTouchEvent later uses to map a tap to a day.
 * getIconTextColor picks each cell's icon and text color from the habit's frequency and its
 * per-date goals, and it shares the repeat counter with onDraw, so cells must be styled left to
 * right. When a dialog reports a change, the updated habit replaces the held one and the row is
 * redrawn.
 */
package com.valnorex.daily.schedule.goalplanner.view;

import android.annotation.SuppressLint;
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
import java.util.Date;
import java.util.List;

import org.joda.time.LocalDate;

public class WeekView extends View {

    private Paint jDateTextPaint;
    private Rect jDateTextPaintRect;

    private Context mContext;
    private int dateTextSize;
    private int dateTextColor;

    private ArrayList<DayModel> dayModels = new ArrayList<>();

    private int numberOfRow;
    /**
     * Number of empty leading cells before the first day model; onDraw and onTouchEvent both
     * subtract it from the cell index, and nothing here changes it from 0.
     */
    int firstDay = 0;

    // 영역의 넓이
    float viewWidth;
    // 영역의 높이
    float viewHeight;

    public void setOnSelectDateListener(OnSelectDateListener onSelectDateListener){
        this.onSelectDateListener = onSelectDateListener;
    }

    OnSelectDateListener onSelectDateListener;
    public interface OnSelectDateListener{
        void onSelectDate();
    }

    public WeekView(Context context) {
        this(context, null);
    }

    public WeekView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads text size and color from the CustomMonthView styleable, defaulting to 14 px and gray;
     * when attrs is null the constructor returns early and both stay 0. The TypedArray is recycled
     * in finally, so it is released even if a lookup throws.
     */
    public WeekView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        if (attrs == null) {
            return;
        } else {
            TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomMonthView, 0, 0);
            try {
                dateTextSize = ta.getDimensionPixelSize(R.styleable.CustomMonthView_dateTextSize, 14);
                dateTextColor = ta.getColor(R.styleable.CustomMonthView_dateTextColor, Color.GRAY);

            } finally {
                ta.recycle();
            }
        }
    }

    Habit habit;

    /**
     * Must run before the first draw: onDraw and getIconTextColor dereference habit, and for
     * REPEAT_EVERY habits onDraw reads dayModels.get(0). requestLayout plus invalidate re-measures
     * and redraws with the new data.
     */
    public void initData(ArrayList<DayModel> dayModels, Habit habit) {
        this.dayModels = dayModels;
        this.habit = habit;
        habit.getDateDailyGoalHashMap();
        requestLayout();
        invalidate();
    }

    private float downX;
    private float downY;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            // Returning true on ACTION_DOWN is what makes the view receive the matching ACTION_UP.
            return true;
        }else if (event.getAction()== MotionEvent.ACTION_UP) {
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            // Only a tap counts: the finger must move less than the system touch slop on both axes
            // between down and up.
            if(Math.abs(event.getX() - downX) < slop && Math.abs(event.getY() - downY) < slop) {
                // viewWidth and viewHeight are assigned only in onDraw, so this mapping uses the
                // sizes from the last draw. For example, on a 700 px wide view each cell is 100
                // px, so a tap at x = 350 gives column 3, and with firstDay 0 that is dayModels
                // index 3.
                int column = (int) (event.getX() / viewWidth);
                int row = (int) (event.getY() / viewHeight);
                int value = column + (row * 7);
                if(value >= firstDay) {
                    value = value - firstDay;
                    if (value < dayModels.size()) {
                        // Clears the selected flag on every day model before the scheduling checks
                        // below run.
                        for (DayModel dModel : dayModels) {
                            dModel.setSelected(false);
                        }
                        LocalDate localDate = new LocalDate(dayModels.get(value).getYear(), dayModels.get(value).getMonth(), dayModels.get(value).getDay());
                        // Taps on days the habit is not scheduled for, or days before its start
                        // date or after its end date when isEndDate is set, fall through without
                        // opening a dialog.
                        if(habit.frequency.getFrequencyType() == Frequency.Type.SPECIFIC_DAY_WEEK) {
                            if (!habit.frequency.getWeekDayList().contains(DateUtils.getShortDayName(localDate))) {
                                return super.onTouchEvent(event);
                            }
                        }else if(habit.frequency.getFrequencyType() == Frequency.Type.SPECIFIC_DAY_YEAR){
                            if (habit.frequency.dateYearStringList.contains(DateUtils.formatMonthDate(new Date(DateUtils.getTimestampUsingLocalDate(localDate))))){
                            }else{
                                return super.onTouchEvent(event);
                            }
                        }
                        if(localDate.isBefore(new LocalDate(habit.startDate)) || (localDate.isAfter(new LocalDate(habit.endDate)) && habit.isEndDate)){
                            return super.onTouchEvent(event);
                        }

                        // goalType picks the dialog: 1 numeric, 2 timed, any other value
                        // success/fail. Each dialog gets onGoalChangeListener so its result flows
                        // back here, and the cast requires the view's context to be a
                        // FragmentActivity.
                        if (habit.getDailyGoal().goalType == 1)
                        {
                            NumericUpdateProgressDialog.getInstance(habit,localDate,onGoalChangeListener).show(((FragmentActivity) mContext).getSupportFragmentManager(), "");
                        }else if(habit.getDailyGoal().goalType == 2)
                        {
                            TimelyUpdateProgressDialog.getInstance(habit,localDate,onGoalChangeListener).show(((FragmentActivity) mContext).getSupportFragmentManager(), "");
                        }else {
                            SuccessFailUpdateProgressDialog.getInstance(habit,localDate,onGoalChangeListener).show(((FragmentActivity) mContext).getSupportFragmentManager(), "");
                        }

                    }
                }
            }
            return super.onTouchEvent(event);
        }
        return super.onTouchEvent(event);

    }

     /**
      * Receives the edited habit from a progress dialog, replaces the held habit with it and
      * triggers a re-measure and redraw so the icons reflect the new goal state.
      */
     OnGoalChangeListener onGoalChangeListener = new OnGoalChangeListener() {
        @Override
        public void onGoalChange(Habit updatedHabit,LocalDate localDate,boolean isSuccess) {

            habit = updatedHabit;
            requestLayout();
            invalidate();
        }

         @Override
         public void onDialogDismiss() {

         }
     };

    /**
     * Counter for REPEAT_EVERY habits. onDraw seeds it from the first day model, and
     * getIconTextColor then advances it as each cell is styled; see the trace there.
     */
    int repeat = 1;
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is taken as given. Height is one row of the viewHeight dimension plus numberOfRow
        // extra pixels.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // 한 줄만 표시함
        numberOfRow = 1;

        // 영역의 높이를 지정해줌
        int height = mContext.getResources().getDimensionPixelSize(R.dimen.viewHeight)*numberOfRow+numberOfRow;

        setMeasuredDimension(width, height);
        //요일등을 표시할 텍스트 생성
        jDateTextPaintRect = new Rect();

        // The date paint is rebuilt on each measure, and onDraw relies on measure having run
        // first; its color is overwritten per cell in onDraw.
        jDateTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        jDateTextPaint.setTextAlign(Paint.Align.CENTER);
        jDateTextPaint.setColor(dateTextColor);
        jDateTextPaint.setTextSize(dateTextSize);
        jDateTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float viewSize = getResources().getDimensionPixelSize(R.dimen.viewSize);

        // Reseeds the repeat counter at the first visible day, so each draw runs the counter from
        // the same starting value.
        if (habit.frequency.getFrequencyType() == Frequency.Type.REPEAT_EVERY){

            repeat = Helper.getRepeatValueUsingDate(habit,new LocalDate(dayModels.get(0).getYear(), dayModels.get(0).getMonth(), dayModels.get(0).getDay()));

        }

        // 한 줄만 표시함
        numberOfRow = 1;
        Drawable drawable;
        Bitmap bitmap;
        Canvas bitmapCanvas;
        float iconTextViewHeightRatio = 2f;

        // Cell size is recomputed on each draw from the laid-out size as seven equal columns;
        // onTouchEvent uses these same values.
        viewHeight = getHeight()/numberOfRow;
        viewWidth = getWidth()/7f;

        for (int row = 0; row < numberOfRow; row++) {
            for (int col = 0; col < 7; col++) {
                int position = row * 7 + col;
                if(position >= firstDay) {
                    position = position - firstDay;
                    if (position < dayModels.size()) {
                        DayModel dayModel = dayModels.get(position);
                        String dateString =dayModels.get(position).getDay()+"";
                        jDateTextPaint.getTextBounds(dateString, 0, dateString.length(), jDateTextPaintRect);
                        int[] iconTextColors = getIconTextColor(position,dayModel);
                        drawable = getResources()
                                .getDrawable(iconTextColors[0]);
                        int textColor = iconTextColors[1];
                        // The drawable is rendered at its intrinsic size into a bitmap, then
                        // scaled into a square of side 2 × viewSize centred on the cell. For
                        // example, with viewWidth 100 and col 2 the centre x is 250, and the
                        // centre y is half the row height.
                        bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                                drawable.getIntrinsicHeight(),
                                Bitmap.Config.ARGB_8888);
                        // bitmap is the in/out attribute of this call
                        bitmapCanvas = new Canvas(bitmap);
                        drawable.setBounds(0, 0, bitmapCanvas.getWidth(),
                                bitmapCanvas.getHeight());
                        drawable.draw(bitmapCanvas);
                        jDateTextPaint.setColor(textColor);
                        float cellXPos = (viewWidth * col) + (viewWidth / 2f);
                        float cellYPos = (viewHeight * row) + (viewHeight / iconTextViewHeightRatio);

                        float left = cellXPos - viewSize;
                        float right = cellXPos + viewSize;
                        float top = cellYPos-viewSize;
                        float bottom = cellYPos+viewSize;
                        canvas.drawBitmap(bitmap, null, new RectF(left, top, right, bottom), null);

                        // The baseline sits below the cell's vertical centre by the measured text
                        // height plus half a pixel, which puts the number in the lower half of the
                        // cell.
                        canvas.drawText(dateString,
                                (viewWidth * col) + (viewWidth / 2f),
                                (viewHeight * row) + (viewHeight / iconTextViewHeightRatio) + jDateTextPaintRect.height() + 0.5f
                                , jDateTextPaint);
                    }
                }
            }
        }
    }
    /**
     * Returns a two-element array: a drawable resource id and a resolved color int. The initial
     * pair is the default style, returned early when the frequency rules exclude the day or the
     * date lies outside the habit's range.
     */
    public int [] getIconTextColor(int position,DayModel dayModel){
        int iconTextColor [] = {R.drawable.ic_date_default,getResources().getColor(R.color.default_text)};

        LocalDate localDate = new LocalDate(dayModel.getYear(),dayModel.getMonth(),dayModel.getDay());
        // Goals are looked up by the LocalDate's ISO string; a null result means nothing was
        // recorded for that day.
        DailyGoal dailyGoal = habit.getDateDailyGoalHashMap().get(localDate.toString());
        Frequency frequency = habit.getFrequency();
        if(frequency.getFrequencyType() == Frequency.Type.SPECIFIC_DAY_WEEK) {
            if (!frequency.getWeekDayList().contains(DateUtils.getShortDayName(localDate))) {
                return iconTextColor;
            }
        }else if(frequency.getFrequencyType() == Frequency.Type.SPECIFIC_DAY_YEAR){
            if (habit.frequency.dateYearStringList.contains(DateUtils.formatMonthDate(new Date(DateUtils.getTimestampUsingLocalDate(localDate))))){
            }else{
                return iconTextColor;
            }
        }else if(frequency.getFrequencyType() == Frequency.Type.SOME_DAYS_PERIOD){
            // Once the list for this day's period key holds at least daysPeriod entries, any day
            // without a successful goal gets the default style.
            List<String> list = habit.frequency.someDaysPeriodList.get(habit.getKey(localDate));
            if (list != null && list.size() >= habit.frequency.daysPeriod){
                if (dailyGoal == null || !dailyGoal.isSuccess){
                    return iconTextColor;
                }
            }
        }else if(frequency.getFrequencyType() == Frequency.Type.REPEAT_EVERY){
            // A success sets repeat to 1. Each later goal-less day adds one and is shown as
            // default until repeat reaches repeatEvery, which resets it to 0 and shows the day as
            // due. With repeatEvery 3: success gives 1, the next day 2 and default, the next 3 and
            // default, the next equals 3, so it becomes 0 and is due. A failed goal only advances
            // the counter and still gets due styling, and the start date resets it to 0.
            if (dailyGoal != null){
                if (dailyGoal.isSuccess){
                    repeat = 1;
                }else{
                    if (repeat > 0 && repeat < frequency.repeatEvery) {
                        repeat++;
                    }
                }
            }else{
                if (new LocalDate(habit.startDate).equals(localDate)){
                    repeat = 0;
                }else {
                    if (repeat > 0 && repeat < frequency.repeatEvery) {
                        repeat++;
                        return iconTextColor;
                    }
                    if (repeat == frequency.getRepeatEvery()) {
                        repeat = 0;
                    }
                }
            }

        }
        // The range check comes after the REPEAT_EVERY update, so days before the start or after
        // an enabled end date still advance the counter.
        if(localDate.isBefore(new LocalDate(habit.startDate)) || (localDate.isAfter(new LocalDate(habit.endDate)) && habit.isEndDate)){
            return iconTextColor;
        }

        // The last day model gets the current-day style: the complete icon and success color when
        // its goal succeeded, otherwise the current icon with white text.
        if(dayModels.size()-1 == position){
            iconTextColor[0] = dailyGoal != null && dailyGoal.isSuccess ? R.drawable.ic_date_complete :  R.drawable.ic_date_current;
            iconTextColor[1] = dailyGoal!=null ? dailyGoal.isSuccess ? getResources().getColor(R.color.success) : Color.parseColor("#ffffff") : Color.parseColor("#FFFFFF");
        }else {
            // Other in-range due days: a day with no goal is pending, a successful goal is
            // complete and an unsuccessful one is incomplete.
            if (dailyGoal == null) {
                iconTextColor[0] = R.drawable.ic_date_pending;
                iconTextColor[1] = getResources().getColor(R.color.pending);
            } else {
                if (dailyGoal.isSuccess) {
                    iconTextColor[0] = R.drawable.ic_date_complete;
                    iconTextColor[1] = getResources().getColor(R.color.success);

                } else {
                    iconTextColor[0] = R.drawable.ic_date_incomplete;
                    iconTextColor[1] = getResources().getColor(R.color.failed);
                }
            }
        }
        return iconTextColor;
    }
}
