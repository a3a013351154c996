/*
 * A month and day picker built from the two NumberPickerView wheels of date_picker_container: the
 * months by their short names (0-based values) and the days 1 to the length of the chosen month in
 * the year given to init. The constructor inflates the layout under a theme wrapper for the given
 * style and adds itself to root, like HourMinutePickerView. The date stays between setMinDate and
 * setMaxDate; a month change caps the day at the new month's length. Each wheel change calls the
 * OnDateChangedListener with the year, the 0-based month and the day.
 */
package com.valnorex.daily.schedule.goalplanner.view;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.valnorex.daily.schedule.goalplanner.databinding.DatePickerContainerBinding;
import com.valnorex.daily.schedule.goalplanner.listener.OnDateChangedListener;

import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

public class MonthDayPickerView extends FrameLayout {

    private DatePickerContainerBinding mBinding;
    private String[] mShortMonths;

    private Calendar mCurrentDate = Calendar.getInstance();
    private Calendar mMinDate = Calendar.getInstance();
    private Calendar mMaxDate = Calendar.getInstance();

    private OnDateChangedListener onDateChangedListener;

    public MonthDayPickerView(FrameLayout root, int numberPickerStyle) {
        super(root.getContext());

        Context context = new ContextThemeWrapper(root.getContext(), numberPickerStyle);
        mBinding = DatePickerContainerBinding.inflate(LayoutInflater.from(context), this, true);

        mShortMonths = Arrays.copyOf(new DateFormatSymbols(Locale.getDefault()).getShortMonths(), 12);

        clearTime(mCurrentDate);
        mMinDate.clear();
        mMinDate.set(1900, Calendar.JANUARY, 1);
        mMaxDate.clear();
        mMaxDate.set(2100, Calendar.DECEMBER, 31);

        NumberPickerView.OnValueChangeListener onChangeListener = new NumberPickerView.OnValueChangeListener() {

            @Override
            public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                if (picker == mBinding.day) {
                    mCurrentDate.set(Calendar.DAY_OF_MONTH, newVal);
                } else {
                    setDate(mCurrentDate.get(Calendar.YEAR), newVal, mCurrentDate.get(Calendar.DAY_OF_MONTH));
                }
                updateSpinners();
                if (onDateChangedListener != null) {
                    onDateChangedListener.onDateChanged(MonthDayPickerView.this, getYear(), getMonth(), getDayOfMonth());
                }
            }
        };
        mBinding.month.setOnValueChangedListener(onChangeListener);
        mBinding.day.setOnValueChangedListener(onChangeListener);

        updateSpinners();
        root.addView(this);
    }

    public void setMinDate(long minDate) {
        mMinDate.setTimeInMillis(minDate);
        clearTime(mMinDate);
        setDate(getYear(), getMonth(), getDayOfMonth());
        updateSpinners();
    }

    public void setMaxDate(long maxDate) {
        mMaxDate.setTimeInMillis(maxDate);
        clearTime(mMaxDate);
        setDate(getYear(), getMonth(), getDayOfMonth());
        updateSpinners();
    }

    /**
     * month is 0-based. isDayShown hides the day wheel when false. The listener is called on later
     * changes, not for this date.
     */
    public void init(int year, int month, int dayOfMonth, boolean isDayShown, OnDateChangedListener onDateChangedListener) {
        this.onDateChangedListener = onDateChangedListener;
        mBinding.rlDay.setVisibility(isDayShown ? View.VISIBLE : View.GONE);
        setDate(year, month, dayOfMonth);
        updateSpinners();
    }

    public int getMonth() {
        return mCurrentDate.get(Calendar.MONTH);
    }

    public int getDayOfMonth() {
        return mCurrentDate.get(Calendar.DAY_OF_MONTH);
    }

    private int getYear() {
        return mCurrentDate.get(Calendar.YEAR);
    }

    // The day is capped at the month's length, then the date is kept between min and max.
    private void setDate(int year, int month, int dayOfMonth) {
        mCurrentDate.set(year, month, 1);
        mCurrentDate.set(Calendar.DAY_OF_MONTH, Math.min(dayOfMonth, mCurrentDate.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (mCurrentDate.before(mMinDate)) {
            mCurrentDate.setTimeInMillis(mMinDate.getTimeInMillis());
        } else if (mCurrentDate.after(mMaxDate)) {
            mCurrentDate.setTimeInMillis(mMaxDate.getTimeInMillis());
        }
    }

    private void updateSpinners() {
        boolean minYear = getYear() == mMinDate.get(Calendar.YEAR);
        boolean maxYear = getYear() == mMaxDate.get(Calendar.YEAR);
        int minMonth = minYear ? mMinDate.get(Calendar.MONTH) : Calendar.JANUARY;
        int maxMonth = maxYear ? mMaxDate.get(Calendar.MONTH) : Calendar.DECEMBER;
        int minDay = minYear && getMonth() == mMinDate.get(Calendar.MONTH) ? mMinDate.get(Calendar.DAY_OF_MONTH) : 1;
        int maxDay = maxYear && getMonth() == mMaxDate.get(Calendar.MONTH)
                ? mMaxDate.get(Calendar.DAY_OF_MONTH) : mCurrentDate.getActualMaximum(Calendar.DAY_OF_MONTH);

        // The labels are set after the range, so that label i belongs to month minMonth + i.
        mBinding.month.setDisplayedValues(null);
        mBinding.month.setMinValue(minMonth);
        mBinding.month.setMaxValue(maxMonth);
        mBinding.month.setDisplayedValues(Arrays.copyOfRange(mShortMonths, minMonth, maxMonth + 1));
        mBinding.month.setValue(getMonth());

        mBinding.day.setMinValue(minDay);
        mBinding.day.setMaxValue(maxDay);
        mBinding.day.setValue(getDayOfMonth());
    }

    private static void clearTime(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }
}
