/*
 * Bottom sheet of actions for one Habit: archive or unarchive, edit, view report, reschedule and
 * delete. getInstance stores the habit and a second Habit built from it before any change, and
 * every update passes both to HabitTaskHelper. Edit and report open activities by the habit's
 * databaseId and close the sheet at once. Database changes hand HabitTaskHelper the onCall
 * runnable, which closes the sheet afterwards. Unarchiving asks through ChangeDateDialog whether
 * to pick a new end date or clear it.
 */
package com.valnorex.daily.schedule.goalplanner.dialog;

import android.content.Intent;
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
import com.valnorex.daily.schedule.goalplanner.databinding.DialogHabitOperationBinding;
import com.valnorex.daily.schedule.goalplanner.model.Habit;
import com.valnorex.daily.schedule.goalplanner.utils.Constant;
import com.valnorex.daily.schedule.goalplanner.utils.DatePicker;
import com.valnorex.daily.schedule.goalplanner.utils.HabitTaskHelper;

public class HabitOperationDialog extends BottomSheetDialogFragment implements View.OnClickListener {
    DialogHabitOperationBinding mBinding;
    Habit habit;
    /**
     * Built from habit in getInstance before any edit, and passed with the edited habit to
     * updateHabitInDB as its earlier state.
     */
    Habit oldHabit;
    public static HabitOperationDialog getInstance(Habit habit) {
        HabitOperationDialog dialog = new HabitOperationDialog();
        dialog.habit = habit;
        dialog.oldHabit = new Habit(habit);
        return dialog;
    }

    /**
     * Given to HabitTaskHelper as the completion callback. It posts dismiss to the main looper, so
     * the sheet closes on the UI thread whichever thread runs it.
     */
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
        mBinding = DialogHabitOperationBinding.inflate(getLayoutInflater());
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
        // The archive row doubles as unarchive, so its label follows isArchived; onClick routes
        // both through archiveOrUnarchive.
        if(habit.isArchived){
            mBinding.tvArchive.setText(getContext().getString(R.string.unarchive));
        }
        mBinding.ivCancel.setOnClickListener(this);
        mBinding.llArchive.setOnClickListener(this);
        mBinding.llEdit.setOnClickListener(this);
        mBinding.llReport.setOnClickListener(this);
        mBinding.llReschedule.setOnClickListener(this);
        mBinding.llDelete.setOnClickListener(this);
    }

    @Override public void onClick(View view) {
        if (view == mBinding.ivCancel) {
            dismiss();
        } else if (view == mBinding.llArchive) {
            archiveOrUnarchive();
        } else if (view == mBinding.llEdit) {
            // Tasks and habits share Habit but open different editors, chosen by isTask. Both get
            // the database id under the same extra key.
            getContext().startActivity(new Intent(getActivity(), habit.isTask ? AddEditTaskActivity.class : AddEditHabitActivity.class).putExtra(Constant.HABIT_TASK_ID, habit.databaseId));
            dismiss();
        } else if (view == mBinding.llReport) {
            getContext().startActivity(new Intent(getActivity(), HabitReportActivity.class).putExtra(Constant.HABIT_TASK_ID, habit.databaseId));
            dismiss();
        } else if (view == mBinding.llReschedule) {
            // The sheet is dismissed right after the picker is shown, so the chosen date is
            // handled later. At that point the clicked view's context is used for HabitTaskHelper,
            // and onCall's dismiss follows the update.
            new DatePicker() {
                @Override
                public void onSelectDate(long date) {
                    habit.startDate = date;
                    HabitTaskHelper.getInstance(view.getContext()).updateHabitInDB(habit, oldHabit,onCall);
                }
            }.show(getActivity(), habit, false);
            dismiss();
        } else if (view == mBinding.llDelete) {
            // Nothing is deleted until the alert is confirmed; on confirm the habit is removed and
            // onCall closes this sheet.
            DeleteRecordAlertDialog.getInstance(3, new DeleteRecordAlertDialog.OnSelectOptionListener() {
                @Override
                public void onSelectOption() {
                    HabitTaskHelper.getInstance(getContext()).deleteHabitFromDB(habit,onCall);
                }
            }).show(getActivity().getSupportFragmentManager(), "");
        }

    }

    public void archiveOrUnarchive() {
        if(habit.isArchived){
            // Unarchiving: ChangeDateDialog asks whether to set a new end date. Yes opens a date
            // picker and stores the picked date as the end date; no clears the end date. Either
            // way isArchived becomes false and the habit is saved.
            ChangeDateDialog.getInstance(new ChangeDateDialog.OnSelectOptionListener() {
                @Override
                public void onSelectOption(boolean isChange) {
                    if(isChange){
                        new DatePicker() {
                            @Override
                            public void onSelectDate(long date) {
                                habit.endDate = date;
                                habit.isEndDate = true;
                                habit.isArchived = false;
                                HabitTaskHelper.getInstance(getContext()).updateHabitInDB(habit, oldHabit,onCall);
                            }
                        }.show(getActivity(), habit, true);
                    }else{
                        habit.endDate = 0;
                        habit.isEndDate = false;
                        habit.isArchived = false;
                        HabitTaskHelper.getInstance(getContext()).updateHabitInDB(habit, oldHabit,onCall);
                    }
                }
            }).show(getActivity().getSupportFragmentManager(),"");
        }else{
            // Archiving keeps an existing positive end date; otherwise the current time becomes
            // the end date. For example, an endDate of 0 becomes now, with isEndDate true.
            habit.isArchived = true;
            if (habit.endDate <= 0) {
                habit.endDate = System.currentTimeMillis();
                habit.isEndDate = true;
            }
            HabitTaskHelper.getInstance(getContext()).updateHabitInDB(habit, oldHabit,onCall);
        }
    }
}
