/*
 * A two-column picker built from NumberPickerView wheels, labelled 00–23 with an hours suffix and
 * 00–59 with a minutes suffix. The constructor inflates the layout under a theme wrapper for the
 * given style, wires both wheels to one listener and adds itself to root. init then sets the
 * callback and the starting values. Every wheel change and every init call updates mHour and
 * mMinute, sends a selection accessibility event and calls the OnTimeChangedListener. Hour and
 * minute are carried across state saving by SavedState.
 */
package com.valnorex.daily.schedule.goalplanner.view;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.FrameLayout;

import com.valnorex.daily.schedule.goalplanner.R;
import com.valnorex.daily.schedule.goalplanner.listener.OnTimeChangedListener;

public class HourMinutePickerView extends FrameLayout {

    private Context mContext;
    private int mHour;
    private int mMinute;

    private NumberPickerView mHourSpinner;
    private NumberPickerView mMinuteSpinner;

    private OnTimeChangedListener onTimeChangedListener;

    private static final boolean DEFAULT_ENABLED_STATE = true;
    private boolean mIsEnabled = DEFAULT_ENABLED_STATE;

    /**
     * The view adds itself to root, so callers must not add it to a parent again; Android throws
     * IllegalStateException for a view that already has a parent.
     */
    public HourMinutePickerView(ViewGroup root, int numberPickerStyle) {
        super(root.getContext());

        mContext = root.getContext();

        // Inflating through this wrapper gives the pickers in time_picker_container the
        // numberPickerStyle theme.
        Context context = new ContextThemeWrapper(mContext, numberPickerStyle);

        ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.time_picker_container, this, true);

        // One listener serves both wheels and tells them apart by reference. A change from any
        // other picker throws IllegalArgumentException.
        NumberPickerView.OnValueChangeListener onChangeListener = new NumberPickerView.OnValueChangeListener() {

            @Override
            public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {

                if (picker == mHourSpinner) {
                    mHour = newVal;
                } else if (picker == mMinuteSpinner) {
                    mMinute = newVal;
                } else {
                    throw new IllegalArgumentException();
                }

                notifyTimeChanged();
            }
        };

        String[] hourLabel = new String[24]; //Hours label.

        for (int hr = 0; hr < 24; hr++) {
            // %02d pads single digits, so 7 becomes "07" followed by the R.string.hrs text.
            hourLabel[hr] = String.format("%02d", hr) + getContext().getString(R.string.hrs);
        }

        mHourSpinner = findViewById(R.id.cpHour);
        // The minimum is 0, so value n shows hourLabel[n].
        mHourSpinner.setDisplayedValues(hourLabel); // Hours.
        mHourSpinner.setMinValue(0);
        mHourSpinner.setMaxValue(23);
        mHourSpinner.setValue(0);
        // The listener is attached only after the initial setValue(0), so that first value cannot
        // reach onChangeListener.
        mHourSpinner.setOnValueChangedListener(onChangeListener);

        String[] minuteLabel = new String[60]; //Minute label.

        for (int min = 0; min < 60; min++) {
            minuteLabel[min] = String.format("%02d", min) + getContext().getString(R.string.mins);
        }

        mMinuteSpinner = findViewById(R.id.cpMinute);
        mMinuteSpinner.setDisplayedValues(minuteLabel);
        mMinuteSpinner.setMinValue(0);
        mMinuteSpinner.setMaxValue(59);
        mMinuteSpinner.setValue(0); // Minutes.
        mMinuteSpinner.setOnValueChangedListener(onChangeListener);

        // An AUTO setting is raised to YES so that accessibility services treat the picker as
        // important.
        if (getImportantForAccessibility() == IMPORTANT_FOR_ACCESSIBILITY_AUTO) {
            setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
        }

        root.addView(this);
    }

    /**
     * The callback is stored before notifyTimeChanged, so the caller gets the starting values at
     * once. hour and min should lie in 0–23 and 0–59, the ranges of the wheels.
     */
    public void init(OnTimeChangedListener onTimeChangedListener, int hour, int min) {

        this.onTimeChangedListener = onTimeChangedListener;

        mHour = hour;
        mMinute = min;

        mHourSpinner.setValue(hour);
        mMinuteSpinner.setValue(min);

        notifyTimeChanged();
    }

    public int getHour() {
        return mHour;
    }

    public int getMinute() {
        return mMinute;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Only the wheels and mIsEnabled change. The frame's own View enabled state is left as it
        // is, and isEnabled reports mIsEnabled.
        mHourSpinner.setEnabled(enabled);
        mMinuteSpinner.setEnabled(enabled);
        mIsEnabled = enabled;
    }

    @Override
    public boolean isEnabled() {
        return mIsEnabled;
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        // The event is filled from this view alone rather than from each wheel, and returning true
        // marks dispatch as handled.
        onPopulateAccessibilityEvent(event);
        return true;
    }

    private void notifyTimeChanged() {
        // This is sent on every change, including the one made by init.
        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED);

        if (onTimeChangedListener != null) {
            onTimeChangedListener.onTimeChanged(HourMinutePickerView.this, mHour, mMinute);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        return new HourMinutePickerView.SavedState(superState, mHour, mMinute);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // The cast expects the SavedState built by onSaveInstanceState.
        HourMinutePickerView.SavedState ss = (HourMinutePickerView.SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        mHour = ss.hour;
        mMinute = ss.min;
    }

    private static class SavedState extends BaseSavedState {
        int hour;
        int min;

        SavedState(Parcelable superState, int hour, int min) {
            super(superState);
            this.hour = hour;
            this.min = min;
        }

        /**
         * The read order must match writeToParcel: super state, then hour, then min.
         */
        private SavedState(Parcel in) {
            super(in);
            this.hour = in.readInt();
            this.min = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(hour);
            dest.writeInt(min);
        }

        /**
         * Parcelable needs this CREATOR to rebuild SavedState from a Parcel when state is
         * restored.
         */
        public static final Creator<HourMinutePickerView.SavedState> CREATOR = new Creator<HourMinutePickerView.SavedState>() {
            @Override
            public HourMinutePickerView.SavedState createFromParcel(Parcel in) {
                return new HourMinutePickerView.SavedState(in);
            }

            @Override
            public HourMinutePickerView.SavedState[] newArray(int size) {
                return new HourMinutePickerView.SavedState[size];
            }
        };
    }
}
