/*
 * Lets the user create a new task or edit a stored one, then saves it through HabitTaskHelper and
 * closes. A positive id in the launch intent selects edit mode: the habit is read on the disk
 * executor and applied to the views on the main thread. Otherwise the shared `habit` field is
 * filled with task defaults. Clicks, dialogs and the pending-task switch write straight into
 * `habit`. On save, the name, note, icon and reminder list are copied in and serialised. An update
 * also passes `oldHabit`, the snapshot taken at load time.
 */
package com.valnorex.daily.schedule.goalplanner.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;

import androidx.core.app.ActivityCompat;

import com.valnorex.daily.schedule.goalplanner.R;
import com.valnorex.daily.schedule.goalplanner.adapter.RemindersAdapter;
import com.valnorex.daily.schedule.goalplanner.databaes.AppDatabase;
import com.valnorex.daily.schedule.goalplanner.databaes.AppExecutors;
import com.valnorex.daily.schedule.goalplanner.databinding.ActivityAddNewTaskBinding;
import com.valnorex.daily.schedule.goalplanner.dialog.DeleteRecordAlertDialog;
import com.valnorex.daily.schedule.goalplanner.dialog.SelectIconDialog;
import com.valnorex.daily.schedule.goalplanner.model.Habit;
import com.valnorex.daily.schedule.goalplanner.utils.Constant;
import com.valnorex.daily.schedule.goalplanner.utils.DatePicker;
import com.valnorex.daily.schedule.goalplanner.utils.DateUtils;
import com.valnorex.daily.schedule.goalplanner.utils.HabitTaskHelper;
import com.valnorex.daily.schedule.goalplanner.utils.Helper;
import com.valnorex.daily.schedule.goalplanner.utils.TimePicker;

import java.util.ArrayList;

public class AddEditTaskActivity extends BaseActivity implements View.OnClickListener,  RemindersAdapter.OnDeleteReminders, CompoundButton.OnCheckedChangeListener {
    /**
     * View binding inflated in onCreate; every other method reads views through it.
     */
    ActivityAddNewTaskBinding mBinding;
    /**
     * Id from the launch intent, defaulting to 0; a positive value means edit mode and selects
     * update over insert in onSave.
     */
    long habitID;
    /**
     * Time of the last accepted click, shared by the icon, reminder and start-date buttons. A
     * second tap on any of them within 1000 ms is ignored.
     */
    private long mLastClickTime = 0;
    /**
     * Working copy of the task that every edit writes into; in edit mode setUpdateTaskData
     * replaces it with the loaded record.
     */
    Habit habit = new Habit();
    RemindersAdapter remindersAdapter;
    /**
     * Copy of the habit as loaded, passed with the edited habit to updateHabitInDB.
     */
    Habit oldHabit = new Habit();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityAddNewTaskBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        habitID= getIntent().getLongExtra(Constant.HABIT_TASK_ID, 0);
        init();
    }
    public void init() {
        // The database read is asynchronous, and its result is posted to the main thread. That
        // posted code runs only after init returns, so remindersAdapter is already assigned when
        // setUpdateTaskData uses it.
        if (habitID > 0) {
            //Edit Task
            AppExecutors.getInstance().diskIO().execute(() -> {
                Habit habit = AppDatabase.getInstance(AddEditTaskActivity.this).habitDao().getHabitById(habitID);
                setUpdateTaskData(habit);
            });
        } else {
            //Add Task
            mBinding.llHeader.tvTitle.setText(getString(R.string.add_new_task));
            mBinding.edEventName.clearFocus();
            habit.startDate = System.currentTimeMillis();
            mBinding.tvStartDate.setText(DateUtils.getFormattedDate(habit.startDate));
            habit.isTask = true;
            // The switch is checked before its listener is registered below, so the default is
            // also written to habit directly.
            habit.showDailyTask = true;
            mBinding.switchPendingTask.setChecked(true);
        }
        mBinding.rvReminders.setAdapter(remindersAdapter = new RemindersAdapter(this, this));
        mBinding.llHeader.icBack.setOnClickListener(this);
        mBinding.llHeader.icDone.setOnClickListener(this);
        mBinding.llIcon.setOnClickListener(this);
        mBinding.llAddReminders.setOnClickListener(this);
        mBinding.llAddMoreReminders.setOnClickListener(this);
        mBinding.tvRemindersNone.setOnClickListener(this);
        mBinding.llNotification.setOnClickListener(this);
        mBinding.llAlarm.setOnClickListener(this);
        mBinding.llStartDate.setOnClickListener(this);
        mBinding.switchPendingTask.setOnCheckedChangeListener(this);
        mBinding.llDelete.setOnClickListener(this);
    }

    /**
     * Runs on the disk thread, so all view and field work is posted to the main looper. The icon,
     * reminder list and frequency are rebuilt from their stored forms before oldHabit is copied,
     * so the snapshot carries them too.
     */
    public void setUpdateTaskData(Habit habit) {
        new Handler(Looper.getMainLooper()).post(() -> {
            habit.icon = habit.getPreDefineIcon();
            habit.remindersList = (ArrayList) habit.getRemindersList();
            habit.frequency = habit.getFrequency();
            this.habit = habit;
            oldHabit = new Habit(this.habit);
            mBinding.llHeader.tvTitle.setText(R.string.edit_task);
            mBinding.edEventName.setText(habit.name);
            mBinding.tvIcon.setText(habit.getPreDefineIcon().getName());
            mBinding.ivIcon.setBackgroundColor(Color.parseColor(habit.getPreDefineIcon().getColor()));
            mBinding.ivIcon.setImageResource(habit.getPreDefineIcon().getIcon());
            if (habit.note != null) {
                mBinding.edNote.setText(habit.note);
            }
            // With stored reminders, the list replaces the empty "add reminders" row.
            if (habit.getRemindersList().size() > 0) {
                remindersAdapter.setDefaultData((ArrayList) habit.getRemindersList());
                mBinding.llAddReminders.setVisibility(View.GONE);
                mBinding.llAddedReminders.setVisibility(View.VISIBLE);
            }
            // remindersType 1 selects notification and 2 selects alarm; any other value, such as
            // 0, leaves both unselected.
            if (habit.remindersType == 1) {
                setRemindersType(true, false);
            } else if (habit.remindersType == 2) {
                setRemindersType(false, true);
            }

            mBinding.tvStartDate.setText(DateUtils.getFormattedDate(habit.startDate));
            // The checked-change listener is already registered, so this also writes the same
            // value back into this.habit.
            mBinding.switchPendingTask.setChecked(habit.showDailyTask);
            mBinding.llDelete.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // The switch state is kept only in the habit; it is saved when the task is saved.
        habit.showDailyTask = b;
    }

    @Override
    public void onClick(View view) {
        if (view == mBinding.llHeader.icBack) {
            onBackPressed();
        } else if (view == mBinding.llIcon) {
            // Debounce, e.g. last click at 5000 ms and this one at 5600 ms: the 600 ms gap is
            // under 1000, so nothing opens.
            if (System.currentTimeMillis() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = System.currentTimeMillis();
            SelectIconDialog.getInstance(predefineIcon -> {
                mBinding.tvIcon.setText(predefineIcon.getName());
                mBinding.ivIcon.setBackgroundColor(Color.parseColor(predefineIcon.getColor()));
                mBinding.ivIcon.setImageResource(predefineIcon.getIcon());
                habit.icon = predefineIcon;
            }).show(getSupportFragmentManager(), "");
        } else if (view == mBinding.llAddReminders || view == mBinding.llAddMoreReminders) {
            if (System.currentTimeMillis() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = System.currentTimeMillis();
            new TimePicker() {
                @Override
                public void onSelectTime(long timeMills) {
                    remindersAdapter.addData(timeMills);
                    // Visibility follows the adapter's list size: an empty list shows the add row,
                    // a non-empty one shows the added-reminders panel.
                    mBinding.llAddReminders.setVisibility(remindersAdapter.remindersList.size() > 0 ? View.GONE : View.VISIBLE);
                    mBinding.llAddedReminders.setVisibility(remindersAdapter.remindersList.size() > 0 ? View.VISIBLE : View.GONE);
                }
            }.show(this, System.currentTimeMillis());
        } else if (view == mBinding.tvRemindersNone) {
            // Choosing none stores 0 and clears both the notification and alarm selections.
            habit.remindersType = 0;
            setRemindersType(false, false);
        } else if (view == mBinding.llNotification) {
            habit.remindersType = 1;
            setRemindersType(true, false);
        } else if (view == mBinding.llAlarm) {
            habit.remindersType = 2;
            setRemindersType(false, true);
        } else if (view == mBinding.llStartDate) {
            if (System.currentTimeMillis() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = System.currentTimeMillis();
            new DatePicker() {
                @Override
                public void onSelectDate(long timeMills) {
                    habit.startDate = timeMills;
                    mBinding.tvStartDate.setText(DateUtils.getFormattedDate(timeMills));
                }
            }.show(this, habit, false);
        } else if (view == mBinding.llHeader.icDone) {
            saveTask();
        } else if (view == mBinding.llDelete) {
            // After the user confirms in the dialog, the habit is deleted through the helper, and
            // onCall then closes the screen.
            DeleteRecordAlertDialog.getInstance(3, () -> HabitTaskHelper.getInstance((AddEditTaskActivity.this))
                    .deleteHabitFromDB(habit, onCall)).show(getSupportFragmentManager(), "");
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A grant re-enters saveTask, which now passes the permission check. A denial still saves,
        // through onSave directly. An empty result array, as when the request is cancelled, does
        // nothing.
        if (requestCode == Constant.PERMISSION_NOTIFICATION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            saveTask();
        } else if (requestCode == Constant.PERMISSION_NOTIFICATION && grantResults.length > 0) {
            onSave();
        }
    }

    public void saveTask() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older devices
        // save at once. Constant.showDialog is set only on this path, not when saving after a
        // denial.
        if (checkPermission() || Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            onSave();
            Constant.showDialog = true;
        } else {
            requestPermission();
        }
    }

    public void onSave() {
        // The checks run in order: empty name, then no icon, then Helper.checkValidation. The
        // first one that fails stops the save.
        if (mBinding.edEventName.length() == 0) {
            mBinding.edEventName.setError(getString(R.string.plz_enter_title));
        } else if (habit.icon == null) {
            Helper.setToast(getString(R.string.plz_select_icon));
        } else {
            if (!Helper.checkValidation(mBinding.edEventName.getText().toString())) {
                return;
            }
            habit.name = mBinding.edEventName.getText().toString().trim();
            habit.note = mBinding.edNote.getText().toString();
            habit.habitIcon = habit.getPreDefineIconJson(habit.icon);
            // A fresh list is filled from the adapter rather than reused, and then serialised into
            // the reminders string that is stored.
            habit.remindersList = new ArrayList<>();
            if (remindersAdapter.remindersList.size() > 0) {
                habit.remindersList.addAll(remindersAdapter.remindersList);
            }
            habit.reminders = habit.getReminderJson(habit.remindersList);
            if (habitID > 0) {
                HabitTaskHelper.getInstance(this).updateHabitInDB(habit, oldHabit, onCall);
            } else {
                HabitTaskHelper.getInstance(this).insertHabitInDB(habit, onCall);
            }
        }
    }
    /**
     * Posts finish() to the main looper, so the helper may invoke this callback from any thread.
     */
    Runnable onCall = new Runnable() {
        @Override
        public void run() {
            new Handler(Looper.getMainLooper()).post(() -> finish());
        }
    };
    /**
     * Sets the selected state of the notification and alarm rows; passing false for both clears
     * both.
     */
    public void setRemindersType(boolean notification, boolean alarm) {
        mBinding.llNotification.setSelected(notification);
        mBinding.llAlarm.setSelected(alarm);
    }

    @Override
    public void onDeleteReminder(long timeMills) {
        habit.remindersList.remove(timeMills);
        // Recomputes the reminder panels from the adapter's list, so removing the last reminder
        // brings back the add row.
        mBinding.llAddReminders.setVisibility(remindersAdapter.remindersList.size() > 0 ? View.GONE : View.VISIBLE);
        mBinding.llAddedReminders.setVisibility(remindersAdapter.remindersList.size() > 0 ? View.VISIBLE : View.GONE);
    }

    public boolean checkPermission() {
        return ActivityCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
    }

    public void requestPermission() {
        requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, Constant.PERMISSION_NOTIFICATION);
    }
}
