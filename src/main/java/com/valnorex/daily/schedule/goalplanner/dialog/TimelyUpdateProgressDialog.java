/*
 * Bottom sheet where the user records how much time was spent on a time-based habit for one date
 * and compares it with the habit's daily target. init shows the habit's name, icon, colour and
 * date, finds or creates that date's DailyGoal, and binds an hour-and-minute picker whose changes
 * go straight into that goal and refresh the "done / target" line built by getTotalGoal. On Save
 * the goal's success flag is worked out from the habit's limit type. HabitTaskHelper.updateGoal
 * then stores it alongside a copy of the habit taken before any edit, and the listener is told
 * before the sheet closes. Whenever a listener is set, each dismissal also calls its
 * onDialogDismiss.
 */
package com.valnorex.daily.schedule.goalplanner.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.valnorex.daily.schedule.goalplanner.MyApp;
import com.valnorex.daily.schedule.goalplanner.R;
import com.valnorex.daily.schedule.goalplanner.databinding.DialogUpdateTimelyGoalBinding;
import com.valnorex.daily.schedule.goalplanner.listener.OnGoalChangeListener;
import com.valnorex.daily.schedule.goalplanner.listener.OnTimeChangedListener;
import com.valnorex.daily.schedule.goalplanner.listener.OnUpdateGoalListener;
import com.valnorex.daily.schedule.goalplanner.model.DailyGoal;
import com.valnorex.daily.schedule.goalplanner.model.Habit;
import com.valnorex.daily.schedule.goalplanner.utils.DateUtils;
import com.valnorex.daily.schedule.goalplanner.utils.HabitTaskHelper;
import com.valnorex.daily.schedule.goalplanner.view.HourMinutePickerView;

import org.joda.time.LocalDate;

public class TimelyUpdateProgressDialog extends BottomSheetDialogFragment implements View.OnClickListener, TextWatcher {

    /**
     * habit is the caller's object; oldHabit is the copy taken in getInstance and passed to
     * updateGoal together with the edited state.
     */
    Habit habit,oldHabit;
    LocalDate localDate;
    DialogUpdateTimelyGoalBinding mBinding;
    DailyGoal dailyGoal;
    OnGoalChangeListener mCall;
    HourMinutePickerView mPicker;
    boolean showDialog=false;
    public static TimelyUpdateProgressDialog getInstance(Habit habit,LocalDate localDate,OnGoalChangeListener mCall) {
        TimelyUpdateProgressDialog dialog = new TimelyUpdateProgressDialog();
        dialog.habit = habit;
        dialog.oldHabit=new Habit(habit);
        dialog.localDate = localDate;
        dialog.mCall=mCall;
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DialogUpdateTimelyGoalBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Recreated by the system (a turn of the device) without what getInstance handed it: close.
        if (habit == null) {
            dismiss();
            return;
        }
        getDialog().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        init();
    }

    public void init() {
        mBinding.tvName.setText(habit.name);
        mBinding.ivThumb.setBackgroundColor(Color.parseColor(habit.getPreDefineIcon().getColor()));
        mBinding.ivThumb.setImageResource(habit.getPreDefineIcon().getIcon());
        mBinding.tvDate.setText(DateUtils.getDateMonth(DateUtils.getTimestampUsingLocalDate(localDate)));
        mBinding.tvDate.setTextColor(Color.parseColor(habit.getPreDefineIcon().getColor()));
        // Looked up by the date's ISO text; a missing day starts from a new DailyGoal that reaches
        // the habit only through updateGoal on save.
        dailyGoal = habit.getDateDailyGoalHashMap().get(localDate.toString());
        if(dailyGoal==null){
            dailyGoal=new DailyGoal();
        }
        mBinding.tvGoal.setText(Html.fromHtml(getTotalGoal()));
        // The picker opens at the hours and minutes already recorded for this date, so reopening a
        // saved day continues from its value.
        mPicker = new HourMinutePickerView(mBinding.timePicker,R.style.MyAppTheme_DatePicker);
        mPicker.init(new OnTimeChangedListener() {
            @Override
            public void onTimeChanged(HourMinutePickerView view, int hourOfDay, int minute) {
                dailyGoal.setHour(hourOfDay);
                dailyGoal.setMin(minute);
                mBinding.tvGoal.setText(Html.fromHtml(getTotalGoal()));
            }
        },dailyGoal.getHour(),dailyGoal.getMin());
        mBinding.ivCancel.setOnClickListener(this);
        mBinding.llSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(v==mBinding.ivCancel){
            dismiss();
        }else if(v==mBinding.llSave){
            Bundle bundle=new Bundle();
            bundle.putString("TimelyProgressUpdate","selected");
            MyApp.mFirebaseAnalytics.logEvent("TimelyProgressUpdate_save_button",bundle);
            // The limit type and target come from habit.dailyGoal, the habit's setup, while the
            // recorded time is this date's dailyGoal. Type 0 succeeds when the recorded time
            // reaches the target, type 1 when it stays at or under it, and any other type when any
            // time at all is recorded. For a 1:30 target (90 minutes) and 1:45 recorded (105),
            // type 0 gives success and type 1 gives failure.
            if(habit.dailyGoal.timelyLimitType==0){
                dailyGoal.setSuccess(currentGoalMin()>=totalGoalMin());
            }else {
                if(habit.dailyGoal.timelyLimitType==1){
                    dailyGoal.setSuccess(currentGoalMin()<=totalGoalMin());
                }else{
                    dailyGoal.setSuccess(currentGoalMin()>0);
                }
            }
            // The listener gets the saved habit and date first; dismiss then triggers onDismiss,
            // so onDialogDismiss follows.
            HabitTaskHelper.getInstance(getContext()).updateGoal(habit, oldHabit, dailyGoal, localDate, new OnUpdateGoalListener() {
                @Override
                public void onGoalUpdate(Habit habit, boolean showDialogAfterSave) {
                    if(mCall!=null) {
                        mCall.onGoalChange(habit, localDate,!habit.isTask && showDialogAfterSave);
                    }
                    dismiss();
                }
            });
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty text counts as 0; any other text goes through Integer.parseInt, which throws
        // NumberFormatException on text that is not an int.
        dailyGoal.setNumericProgress(Integer.parseInt(s.toString().equals("")?"00":s.toString()));
    }

    @Override
    public void afterTextChanged(Editable s) {
        mBinding.tvGoal.setText(Html.fromHtml(getTotalGoal()));
    }


    /**
     * Builds HTML for the goal line: this date's time in bold white, then the target in grey after
     * a slash, each part zero-padded. Recording 1:05 against a 2:00 target gives "01 : 05 " in
     * bold followed by " / 02 : 00".
     */
    public String getTotalGoal()
    {
        String dailyGoalTotalHour = String.format("%02d",habit.dailyGoal.getHour());
        String dailyGoalTotalMin = String.format("%02d",habit.dailyGoal.getMin());
        dailyGoalTotalHour+=" : "+dailyGoalTotalMin;
        dailyGoalTotalHour = "<font color=\"#9197A8\"> / "+dailyGoalTotalHour+"</font>";
        String doneGoalHour = String.format("%02d",dailyGoal.getHour());
        String doneGoalMin = String.format("%02d",dailyGoal.getMin());
        doneGoalHour+=" : "+doneGoalMin;
        doneGoalHour = "<b><font color=\"#FFFFFF\">"+doneGoalHour+" </font></b>";
        return doneGoalHour+dailyGoalTotalHour;
    }

    /**
     * The 60L factor makes the sum a long, so 2 hours 30 minutes gives 150.
     */
    public long totalGoalMin(){
        return (habit.dailyGoal.getHour()*60L)+habit.dailyGoal.getMin();
    }

    public long currentGoalMin(){
        return (dailyGoal.getHour()*60L)+dailyGoal.getMin();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        if(mCall!=null) {
            mCall.onDialogDismiss();
        }
        super.onDismiss(dialog);
    }


}
