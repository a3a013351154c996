/*
 * Bottom sheet that lets the user choose how often a habit repeats, editing a Frequency object and
 * returning it through OnSaveFrequencyListener. The dialog must be created through getInstance,
 * because the listener and the starting Frequency are set on fields rather than passed as
 * arguments. onViewCreated wires the adapters and click handlers, then setUpData checks the radio
 * button for the stored type, shows its panel and fills it in. Clicking another radio button swaps
 * in a fresh Frequency through changeVisibility and shows one of four input panels. Save checks
 * that panel's input against the type's limits, copies it into the Frequency, hands it to the
 * listener and closes.
 */
package com.valnorex.daily.schedule.goalplanner.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.valnorex.daily.schedule.goalplanner.R;
import com.valnorex.daily.schedule.goalplanner.adapter.DayOfWeekAdapter;
import com.valnorex.daily.schedule.goalplanner.adapter.DayOfYearAdapter;
import com.valnorex.daily.schedule.goalplanner.databinding.DialogFrequencyBinding;
import com.valnorex.daily.schedule.goalplanner.model.Frequency;
import com.valnorex.daily.schedule.goalplanner.utils.DataBinder;
import com.valnorex.daily.schedule.goalplanner.utils.Helper;

import java.util.Calendar;

public class FrequencyDialog extends BottomSheetDialogFragment implements DayOfYearAdapter.OnDeleteListener, View.OnClickListener {
    /**
     * Frequency being edited. It starts as the object passed to getInstance and is replaced by a
     * new one whenever a radio button is clicked.
     */
    Frequency frequency;
    DialogFrequencyBinding mBinding;
    DayOfWeekAdapter mDaysWeekAdapter;
    DayOfYearAdapter mDaysYearAdapter;
    /**
     * Receives the finished Frequency on Save. It stays null when the system recreates the dialog,
     * which onViewCreated checks.
     */
    OnSaveFrequencyListener onSaveFrequencyListener;

    public static FrequencyDialog getInstance(OnSaveFrequencyListener onSaveFrequencyListener, Frequency frequency) {
        FrequencyDialog dialog = new FrequencyDialog();
        dialog.onSaveFrequencyListener = onSaveFrequencyListener;
        dialog.frequency = frequency;
        return dialog;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetDialogTheme);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DialogFrequencyBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Recreated by the system (a turn of the device) without what getInstance handed it: close.
        if (onSaveFrequencyListener == null) {
            dismiss();
            return;
        }
        // Hides the navigation bar in the sheet's window, with sticky immersive mode bringing it
        // back only briefly on a swipe. Clearing FLAG_NOT_FOCUSABLE makes the window focusable, so
        // the number fields can be typed into.
        getDialog().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        // The adapters are kept in fields because setUpData fills them and Save reads their
        // selections.
        mBinding.rvDaysOfWeek.setAdapter(mDaysWeekAdapter = new DayOfWeekAdapter(getContext()));
        mBinding.rvDaysOfYear.setAdapter(mDaysYearAdapter = new DayOfYearAdapter(getContext(), this));
        // Spinner positions line up with Frequency.periodType. setUpData selects by that value,
        // and Save stores getSelectedItemPosition, treating positions 0 and 1 as the capped cases.
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, DataBinder.getPeriod(getContext()));
        spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        mBinding.periodSpinner.setAdapter(spinnerArrayAdapter);

        mBinding.ivAddDays.setOnClickListener(this);
        mBinding.rdEvery.setOnClickListener(this);
        mBinding.rdDayWeek.setOnClickListener(this);
        mBinding.rdDayYear.setOnClickListener(this);
        mBinding.rdPeriod.setOnClickListener(this);
        mBinding.rdRepeat.setOnClickListener(this);
        mBinding.llSave.setOnClickListener(this);
        mBinding.ivCancel.setOnClickListener(this);

        // Must run after the adapters exist, since two cases push stored days into them.
        setUpData();
    }

    //setUp Old Data
    public void setUpData() {
        // Restores the saved choice. resetFrequency is false here, so the incoming Frequency keeps
        // its lists and numbers instead of being replaced.
        switch (frequency.getFrequencyType()) {
            case EVERY_DAY:
                mBinding.rdEvery.setChecked(true);
                changeVisibility(View.GONE, View.GONE, View.GONE, View.GONE, false);
                break;
            case SPECIFIC_DAY_WEEK:
                mBinding.rdDayWeek.setChecked(true);
                changeVisibility(View.VISIBLE, View.GONE, View.GONE, View.GONE, false);
                mDaysWeekAdapter.setDefaultSelected(frequency.getWeekDayList());
                break;
            case SPECIFIC_DAY_YEAR:
                mBinding.rdDayYear.setChecked(true);
                // The stored dates are about to be listed, so the empty-list hint is hidden.
                mBinding.tvSelectDateInfo.setVisibility(View.GONE);
                changeVisibility(View.GONE, View.VISIBLE, View.GONE, View.GONE, false);
                mDaysYearAdapter.addDateList(frequency.getDateYearList());
                break;
            case SOME_DAYS_PERIOD:
                mBinding.rdPeriod.setChecked(true);
                changeVisibility(View.GONE, View.GONE, View.VISIBLE, View.GONE, false);
                // Concatenating with an empty string turns the int into text;
                // TextView.setText(int) would treat the number as a string resource id.
                mBinding.edPeriodValue.setText("" + frequency.daysPeriod);
                mBinding.periodSpinner.setSelection(frequency.periodType);
                break;
            case REPEAT_EVERY:
                mBinding.rdRepeat.setChecked(true);
                changeVisibility(View.GONE, View.GONE, View.GONE, View.VISIBLE, false);
                mBinding.edRepeat.setText("" + frequency.getRepeatEvery());
                break;
        }
    }

    //handle Click Event
    @Override public void onClick(View view) {
        if (view == mBinding.ivAddDays) {
            ChooseMonthDayDialog.getInstance(new ChooseMonthDayDialog.onSelectDate() {
                @Override public void onSelectDate(int month, int day) {
                    // Starts from the current moment, so the year and time of day come from now.
                    // Calendar is lenient by default, so a day past the month's length rolls over;
                    // for example, day 31 in a 30-day month becomes the 1st of the next month.
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.MONTH, month);
                    calendar.set(Calendar.DAY_OF_MONTH, day);
                    mDaysYearAdapter.addDate(calendar.getTime());
                    mBinding.tvSelectDateInfo.setVisibility(View.GONE);
                }
            }).show(getChildFragmentManager(), "");
        } else if (view == mBinding.ivCancel) {
            dismiss();
        } else if (view == mBinding.rdEvery) {
            // Each radio branch calls changeVisibility with reset true before setting title and
            // type, so they land on the fresh Frequency. In the other order the new object would
            // replace them and they would be lost.
            changeVisibility(View.GONE, View.GONE, View.GONE, View.GONE, true);
            frequency.setFrequencyTitle(getResources().getString(R.string.every_day));
            frequency.setFrequencyType(Frequency.Type.EVERY_DAY);
        } else if (view == mBinding.rdDayWeek) {
            changeVisibility(View.VISIBLE, View.GONE, View.GONE, View.GONE, true);
            frequency.setFrequencyTitle(getResources().getString(R.string.specific_days_of_the_week));
            frequency.setFrequencyType(Frequency.Type.SPECIFIC_DAY_WEEK);
        } else if (view == mBinding.rdDayYear) {
            changeVisibility(View.GONE, View.VISIBLE, View.GONE, View.GONE, true);
            frequency.setFrequencyTitle(getResources().getString(R.string.specific_days_of_the_year));
            frequency.setFrequencyType(Frequency.Type.SPECIFIC_DAY_YEAR);
        } else if (view == mBinding.rdPeriod) {
            changeVisibility(View.GONE, View.GONE, View.VISIBLE, View.GONE, true);
            frequency.setFrequencyTitle(getResources().getString(R.string.some_days_per_period));
            frequency.setFrequencyType(Frequency.Type.SOME_DAYS_PERIOD);
        } else if (view == mBinding.rdRepeat) {
            changeVisibility(View.GONE, View.GONE, View.GONE, View.VISIBLE, true);
            frequency.setFrequencyTitle(getResources().getString(R.string.repeat_every));
            frequency.setFrequencyType(Frequency.Type.REPEAT_EVERY);
        } else if (view == mBinding.llSave) {
            // Save checks only the panel of the current type. If a check fails, it shows a toast
            // or field error and returns without saving, leaving the sheet open.
            switch (frequency.getFrequencyType()) {
                case EVERY_DAY:
                    onSaveFrequencyListener.onSave(frequency);
                    dismiss();
                    break;
                case SPECIFIC_DAY_WEEK:
                    if (mDaysWeekAdapter.selectedDay.size() == 0) {
                        Helper.setToast(getString(R.string.plz_select_day));
                        return;
                    }
                    frequency.setWeekDayList(mDaysWeekAdapter.selectedDay);
                    onSaveFrequencyListener.onSave(frequency);
                    dismiss();
                    break;
                case SPECIFIC_DAY_YEAR:
                    if (mDaysYearAdapter.dayOfYearList.size() == 0) {
                        Helper.setToast(getString(R.string.plz_add_day));
                        return;
                    }
                    frequency.setDateYearList(mDaysYearAdapter.dayOfYearList);
                    frequency.setDateYearStringList(mDaysYearAdapter.addedDate);
                    onSaveFrequencyListener.onSave(frequency);
                    dismiss();
                    break;
                case SOME_DAYS_PERIOD:
                    // A length of zero catches an empty box before parseInt reads the digits.
                    if (mBinding.edPeriodValue.length() == 0) {
                        mBinding.edPeriodValue.setError(getString(R.string.plz_enter_days));
                        return;
                    }
                    int daysPeriod = Integer.parseInt(mBinding.edPeriodValue.getText().toString());
                    int periodType = mBinding.periodSpinner.getSelectedItemPosition();
                    // Position 0 allows at most 7 days and position 1 at most 28; other positions
                    // have no upper bound here. For example, 10 with position 0 fails with the 7
                    // message, while 10 with position 1 is saved.
                    if (periodType == 0 && (daysPeriod > 7)) {
                        Helper.setToast(getString(R.string.frequency_error, "7"));
                        return;
                    } else if (periodType == 1 && (daysPeriod > 28)) {
                        Helper.setToast(getString(R.string.frequency_error, "28"));
                        return;
                    }
                    frequency.setDaysPeriod(daysPeriod);
                    frequency.setPeriodType(periodType);
                    onSaveFrequencyListener.onSave(frequency);
                    dismiss();
                    break;
                case REPEAT_EVERY:
                    if (mBinding.edRepeat.length() == 0) {
                        mBinding.edRepeat.setError(getString(R.string.plz_enter_days));
                        return;
                    }
                    int days = Integer.parseInt(mBinding.edRepeat.getText().toString());
                    // The accepted range is 2 to 365 inclusive. For example, 1 gets the at-least-2
                    // message, 400 gets the 365 message, and 30 is saved.
                    if (days > 365) {
                        Helper.setToast(getString(R.string.frequency_error, "365"));
                        return;
                    } else if (days < 2) {
                        Helper.setToast(getString(R.string.frequency_error_grater, "2"));
                        return;
                    }
                    frequency.setRepeatEvery(days);
                    onSaveFrequencyListener.onSave(frequency);
                    dismiss();
                    break;
            }
        }
    }

    /**
     * Called by DayOfYearAdapter after a date is removed; brings the hint back once the last date
     * is gone.
     */
    @Override public void onDelete() {
        mBinding.tvSelectDateInfo.setVisibility(mDaysYearAdapter.dayOfYearList.size() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Each int is a View visibility constant for one panel, in the order week days, year dates,
     * period, repeat. With resetFrequency true the Frequency is replaced by a new one, dropping
     * days and numbers set under the previous type.
     */
    public void changeVisibility(int dayWeek, int dayYear, int period, int repeat, boolean resetFrequency) {
        mBinding.rvDaysOfWeek.setVisibility(dayWeek);
        mBinding.clDaysYear.setVisibility(dayYear);
        mBinding.llPeriod.setVisibility(period);
        mBinding.clRepeatDays.setVisibility(repeat);
        if (resetFrequency) {
            frequency = new Frequency();
        }
    }

    /**
     * Implemented by the caller of getInstance to receive the Frequency once Save passes its
     * checks.
     */
    public interface OnSaveFrequencyListener {
        void onSave(Frequency frequency);
    }
}
