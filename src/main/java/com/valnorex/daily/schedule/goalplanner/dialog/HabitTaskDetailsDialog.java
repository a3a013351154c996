package com.valnorex.daily.schedule.goalplanner.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.valnorex.daily.schedule.goalplanner.R;
import com.valnorex.daily.schedule.goalplanner.activity.AddEditHabitActivity;
import com.valnorex.daily.schedule.goalplanner.activity.AddEditTaskActivity;
import com.valnorex.daily.schedule.goalplanner.activity.HabitReportActivity;
import com.valnorex.daily.schedule.goalplanner.activity.MainActivity;
import com.valnorex.daily.schedule.goalplanner.databinding.DialogHabitTaskDetailsBinding;
import com.valnorex.daily.schedule.goalplanner.model.DailyGoal;
import com.valnorex.daily.schedule.goalplanner.model.Habit;
import com.valnorex.daily.schedule.goalplanner.utils.Constant;
import com.valnorex.daily.schedule.goalplanner.utils.DataBinder;
import com.valnorex.daily.schedule.goalplanner.utils.DatePicker;
import com.valnorex.daily.schedule.goalplanner.utils.DateUtils;
import com.valnorex.daily.schedule.goalplanner.utils.HabitTaskHelper;

import java.util.List;

import org.joda.time.LocalDate;

public class HabitTaskDetailsDialog extends BottomSheetDialogFragment implements View.OnClickListener {
    DialogHabitTaskDetailsBinding mBinding;
    Habit habit;
    Habit oldHabit;
    LocalDate localDate;

    public static HabitTaskDetailsDialog getInstance(Habit habit) {
        HabitTaskDetailsDialog dialog = new HabitTaskDetailsDialog();
        dialog.habit = habit;
        dialog.oldHabit = new Habit(habit);
        dialog.localDate = MainActivity.lastDate;
        return dialog;
    }

    Runnable onCall = new Runnable() {
        @Override
        public void run() {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            });
        }
    };

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetDialogTheme);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DialogHabitTaskDetailsBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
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

        boolean isComplete;
        if (habit.isTask) {
            isComplete = habit.isTaskComplete;
        } else {
            DailyGoal dayGoal = habit.getDateDailyGoalHashMap().get(localDate.toString());
            isComplete = dayGoal != null && dayGoal.isSuccess;
        }
        mBinding.llCompleted.setVisibility(isComplete ? View.VISIBLE : View.GONE);
        mBinding.llPending.setVisibility(isComplete ? View.GONE : View.VISIBLE);

        setGoalInfo();

        List<Long> reminders = habit.getRemindersList();
        if (reminders.size() > 0) {
            StringBuilder remindersBuilder = new StringBuilder();
            for (int i = 0; i < reminders.size(); i++) {
                if (i > 0) {
                    remindersBuilder.append(", ");
                }
                remindersBuilder.append(DateUtils.getTime(reminders.get(i)));
            }
            mBinding.tvRemindersTime.setText(remindersBuilder.toString());
        } else {
            mBinding.clReminders.setVisibility(View.GONE);
        }

        if (habit.note == null || habit.note.equals("")) {
            mBinding.clNote.setVisibility(View.GONE);
        } else {
            mBinding.tvNote.setText(habit.note);
        }

        if (habit.isTask) {
            mBinding.llReport.setVisibility(View.GONE);
        }

        mBinding.ivCancel.setOnClickListener(this);
        mBinding.llEdit.setOnClickListener(this);
        mBinding.llReport.setOnClickListener(this);
        mBinding.llReschedule.setOnClickListener(this);
        mBinding.llDelete.setOnClickListener(this);
    }

    public void setGoalInfo() {
        DailyGoal dailyGoal = habit.isTask ? null : habit.getDailyGoal();
        if (dailyGoal == null) {
            mBinding.clGoal.setVisibility(View.GONE);
            return;
        }
        StringBuilder goalStringBuilder = new StringBuilder();
        switch (dailyGoal.goalType) {
            case 0:
                goalStringBuilder.append(getString(R.string.success_or_fail_progress));
                break;
            case 1:
                goalStringBuilder.append(DataBinder.getGoalLimitList(getContext(), true).get(dailyGoal.numericLimitType));
                if (dailyGoal.numericLimitType != 3) {
                    goalStringBuilder.append(" ");
                    goalStringBuilder.append(dailyGoal.numericGoal);
                    if (dailyGoal.numericUnit != null) {
                        goalStringBuilder.append(" ");
                        goalStringBuilder.append(dailyGoal.numericUnit);
                    }
                }
                break;
            case 2:
                goalStringBuilder.append(DataBinder.getGoalLimitList(getContext(), false).get(dailyGoal.timelyLimitType));
                if (dailyGoal.timelyLimitType != 2) {
                    goalStringBuilder.append(" ");
                    goalStringBuilder.append(String.format("%02d", dailyGoal.hour) + " : " + String.format("%02d", dailyGoal.min));
                }
                break;
        }
        mBinding.tvGoalInfo.setText(goalStringBuilder.toString());
    }

    @Override public void onClick(View view) {
        if (view == mBinding.ivCancel) {
            dismiss();
        } else if (view == mBinding.llEdit) {
            getContext().startActivity(new Intent(getActivity(), habit.isTask ? AddEditTaskActivity.class : AddEditHabitActivity.class).putExtra(Constant.HABIT_TASK_ID, habit.databaseId));
            dismiss();
        } else if (view == mBinding.llReport) {
            getContext().startActivity(new Intent(getActivity(), HabitReportActivity.class).putExtra(Constant.HABIT_TASK_ID, habit.databaseId));
            dismiss();
        } else if (view == mBinding.llReschedule) {
            // The picker answers after this dialog is gone, so the activity is kept for the save
            Context context = getActivity();
            new DatePicker() {
                @Override
                public void onSelectDate(long date) {
                    habit.startDate = date;
                    HabitTaskHelper.getInstance(context).updateHabitInDB(habit, oldHabit, onCall);
                }
            }.show(getActivity(), habit, false);
            dismiss();
        } else if (view == mBinding.llDelete) {
            DeleteRecordAlertDialog.getInstance(3, new DeleteRecordAlertDialog.OnSelectOptionListener() {
                @Override
                public void onSelectOption() {
                    HabitTaskHelper.getInstance(getContext()).deleteHabitFromDB(habit, onCall);
                }
            }).show(getActivity().getSupportFragmentManager(), "");
        }
    }
}
