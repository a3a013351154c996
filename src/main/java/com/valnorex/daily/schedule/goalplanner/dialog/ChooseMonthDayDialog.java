/*
 * Lets the user pick a month and day, with no year, in a bottom sheet and hands the pair to an
 * onSelectDate callback. getInstance stores the callback. onViewCreated builds a
 * MonthDayPickerView over the layout's date picker, limits it to January 1 through December 31 of
 * the current year and starts it at January 1. Nothing is reported while the user scrolls. onClick
 * reads the picker's month and day only when OK is pressed, and the other registered button just
 * closes the sheet.
 */
package com.valnorex.daily.schedule.goalplanner.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.valnorex.daily.schedule.goalplanner.R;
import com.valnorex.daily.schedule.goalplanner.databinding.DialogChooseMonthDayBinding;
import com.valnorex.daily.schedule.goalplanner.listener.OnDateChangedListener;
import com.valnorex.daily.schedule.goalplanner.view.MonthDayPickerView;

import java.util.Calendar;

public class ChooseMonthDayDialog extends BottomSheetDialogFragment implements OnDateChangedListener, View.OnClickListener {

    DialogChooseMonthDayBinding mBinding;
    MonthDayPickerView mCustomDatePicker;
    private onSelectDate onSelectDate;

    /**
     * The callback is set only here and is used in onClick without a null check, so create the
     * dialog through this method.
     */
    public static ChooseMonthDayDialog getInstance( onSelectDate onSelectDate) {
        ChooseMonthDayDialog bottomSheet = new ChooseMonthDayDialog();
        bottomSheet.onSelectDate = onSelectDate;
        return bottomSheet;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DialogChooseMonthDayBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Recreated by the system (a turn of the device) without what getInstance handed it: close.
        if (onSelectDate == null) {
            dismiss();
            return;
        }
        getDialog().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        // Only the year of this Calendar is used, to open the picker in the current year.
        defaultDate = Calendar.getInstance();
        mBinding.btnCancel.setOnClickListener(this);
        mBinding.btnOk.setOnClickListener(this);
        mCustomDatePicker = new MonthDayPickerView(mBinding.datePicker, R.style.MyAppTheme_DatePicker);
        // One Calendar is reused for both bounds. Month and day are set on today's date, so the
        // year and time of day stay those of now and the range spans the whole current year.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MONTH, Calendar.JANUARY);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        mCustomDatePicker.setMinDate(calendar.getTimeInMillis());
        calendar.set(Calendar.MONTH, Calendar.DECEMBER);
        calendar.set(Calendar.DAY_OF_MONTH, 31);
        mCustomDatePicker.setMaxDate(calendar.getTimeInMillis());
        // The month argument is the zero-based Calendar.JANUARY, so the picker opens on the first
        // day of the year. This dialog is passed as its change listener.
        mCustomDatePicker.init(defaultDate.get(Calendar.YEAR), Calendar.JANUARY, 1, true, this);
    }

    private Calendar defaultDate;


    @Override
    public void onDateChanged(@NonNull final MonthDayPickerView view, final int year,
                              final int monthOfYear, final int dayOfMonth) {

    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.btnOk) {
            // Month and day are read from the picker at this moment, so the callback gets exactly
            // what is shown when OK is pressed.
            onSelectDate.onSelectDate(mCustomDatePicker.getMonth(), mCustomDatePicker.getDayOfMonth());
            dismiss();
        } else {
            // The only other registered click is btnCancel, which closes without calling the
            // callback.
            dismiss();
        }
    }

    /**
     * Receives the month and day in the form MonthDayPickerView's getMonth and getDayOfMonth
     * return them.
     */
    public interface onSelectDate {
        void onSelectDate(int month, int date);
    }
}
