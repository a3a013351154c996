/*
 * Bottom sheet that marks one date of a habit, or a task as a whole, as pending or complete, then
 * saves through HabitTaskHelper and reports back. It must be built with getInstance, which keeps
 * the caller's Habit, a copy taken before any edit, the date and the listener; onViewCreated then
 * calls init to show the current state and wire the clicks. The two toggles only change the
 * in-memory habit or daily goal through onGoalChange. Nothing is written until Save, which hands
 * both the edited habit and the copy to the helper and, once its callback runs, notifies the
 * listener and closes.
 */
package com.valnorex.daily.schedule.goalplanner.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.valnorex.daily.schedule.goalplanner.MyApp;
import com.valnorex.daily.schedule.goalplanner.R;
import com.valnorex.daily.schedule.goalplanner.databinding.DialogSuccessFailProgressBinding;
import com.valnorex.daily.schedule.goalplanner.listener.OnGoalChangeListener;
import com.valnorex.daily.schedule.goalplanner.listener.OnUpdateGoalListener;
import com.valnorex.daily.schedule.goalplanner.model.DailyGoal;
import com.valnorex.daily.schedule.goalplanner.model.Habit;
import com.valnorex.daily.schedule.goalplanner.utils.DateUtils;
import com.valnorex.daily.schedule.goalplanner.utils.HabitTaskHelper;

import org.joda.time.LocalDate;

public class SuccessFailUpdateProgressDialog extends BottomSheetDialogFragment implements View.OnClickListener {

    /**
     * habit is the caller's own object and is edited in place; oldHabit is the copy made in
     * getInstance, so the helper can compare the state before the edits with the state after.
     */
    Habit habit,oldHabit;
    LocalDate localDate;
    DialogSuccessFailProgressBinding mBinding;
    DailyGoal dailyGoal;
    OnGoalChangeListener mCall;
    boolean showDialog=false;
    public static SuccessFailUpdateProgressDialog getInstance(Habit habit,LocalDate localDate,OnGoalChangeListener mCall) {
        SuccessFailUpdateProgressDialog dialog = new SuccessFailUpdateProgressDialog();
        dialog.habit = habit;
        dialog.oldHabit = new Habit(habit);
        dialog.localDate = localDate;
        dialog.mCall = mCall;
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DialogSuccessFailProgressBinding.inflate(getLayoutInflater());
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
        if(habit.isTask){
            // A task has a single completion flag rather than one entry per date.
            onGoalChange(habit.isTaskComplete);
        }else {
            // Daily goals are keyed by the date's toString text, the ISO year-month-day form of a
            // Joda LocalDate. A date with no entry yet gets a fresh DailyGoal that is not put into
            // the map here; it is handed to updateGoal on save instead.
            dailyGoal = habit.getDateDailyGoalHashMap().get(localDate.toString());
            if (dailyGoal == null) {
                dailyGoal = new DailyGoal();
            }
            onGoalChange(dailyGoal.isSuccess);
        }

        mBinding.ivCancel.setOnClickListener(this);
        mBinding.llPending.setOnClickListener(this);
        mBinding.llComplete.setOnClickListener(this);
        mBinding.llSave.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.ivCancel) {
            dismiss();
        } else if (v == mBinding.llPending) {
            onGoalChange(false);
        } else if(v == mBinding.llComplete){
            onGoalChange(true);
        }else if(v == mBinding.llSave) {
            // Tasks are saved without touching reminders; in this branch habit.isTask is true, so
            // the flag passed to the listener is always false.
            if(habit.isTask){
                Bundle bundle = new Bundle();
                bundle.putString("SuccessFailUpdate", "selected");
                MyApp.mFirebaseAnalytics.logEvent("SuccessFailUpdate_task_save_button", bundle);
                HabitTaskHelper.getInstance(getContext()).updateHabitWithoutReminderInDB(habit, oldHabit,new Runnable() {
                    @Override
                    public void run() {
                        if (mCall != null) {
                            mCall.onGoalChange(habit, localDate, !habit.isTask && showDialog);
                        }
                        // Closing waits for the helper's callback, so the listener is told before
                        // the sheet goes away.
                        dismiss();
                    }
                });
            }else {
                Bundle bundle = new Bundle();
                bundle.putString("SuccessFailUpdate", "selected");
                MyApp.mFirebaseAnalytics.logEvent("SuccessFailUpdate_habit_save_button", bundle);
                // updateGoal receives the possibly new dailyGoal together with the date; the
                // listener's flag comes from the helper's showDialogAfterSave and is still limited
                // to non-task habits.
                HabitTaskHelper.getInstance(getContext()).updateGoal(habit, oldHabit, dailyGoal, localDate, new OnUpdateGoalListener() {
                    @Override
                    public void onGoalUpdate(Habit habit, boolean showDialogAfterSave) {
                        if (mCall != null) {
                            mCall.onGoalChange(habit, localDate, !habit.isTask && showDialogAfterSave);
                        }
                        dismiss();
                    }
                });
            }
        }
    }

    public void onGoalChange(boolean isComplete){
        if (!habit.isTask) {
            dailyGoal.isSuccess = isComplete;
        } else {
            habit.isTaskComplete = isComplete;
            // Completing stamps the task with the timestamp of the dialog's date, not the current
            // time; marking it pending resets the stamp to 0.
            habit.taskCompletedDate = isComplete ? DateUtils.getTimestampUsingLocalDate(localDate):0;
        }
        // Exactly one of the two rows looks selected, matching isComplete.
        mBinding.llPending.setSelected(!isComplete);
        mBinding.llComplete.setSelected(isComplete);
    }



}
