/*
 * Screen for creating a new habit or editing an existing one, chosen by the id passed in the
 * launching intent. onCreate reads the id, and init either loads the stored habit on a disk
 * executor and posts it back through setUpdateHabitData, or starts a blank habit dated now. Click
 * handlers write every edit into the working habit, while oldHabit keeps a copy of the loaded one,
 * and four flags record confirmed changes to start date, end date, goal and frequency. Saving runs
 * saveHabit, which may ask for notification permission first, then onSave, which validates,
 * serializes the fields and hands the habit to HabitTaskHelper with onCall, which closes the
 * screen.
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

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.valnorex.daily.schedule.goalplanner.R;
import com.valnorex.daily.schedule.goalplanner.adapter.RemindersAdapter;
import com.valnorex.daily.schedule.goalplanner.databaes.AppDatabase;
import com.valnorex.daily.schedule.goalplanner.databaes.AppExecutors;
import com.valnorex.daily.schedule.goalplanner.databinding.ActivityAddNewHabitBinding;
import com.valnorex.daily.schedule.goalplanner.dialog.ChangeDateDialog;
import com.valnorex.daily.schedule.goalplanner.dialog.DailyGoalDialog;
import com.valnorex.daily.schedule.goalplanner.dialog.DeleteRecordAlertDialog;
import com.valnorex.daily.schedule.goalplanner.dialog.FrequencyDialog;
import com.valnorex.daily.schedule.goalplanner.dialog.NumericProgressDialog;
import com.valnorex.daily.schedule.goalplanner.dialog.SelectIconDialog;
import com.valnorex.daily.schedule.goalplanner.dialog.TimelyProgressDialog;
import com.valnorex.daily.schedule.goalplanner.model.DailyGoal;
import com.valnorex.daily.schedule.goalplanner.model.Frequency;
import com.valnorex.daily.schedule.goalplanner.model.Habit;
import com.valnorex.daily.schedule.goalplanner.model.PredefineIcon;
import com.valnorex.daily.schedule.goalplanner.utils.Constant;
import com.valnorex.daily.schedule.goalplanner.utils.DataBinder;
import com.valnorex.daily.schedule.goalplanner.utils.DatePicker;
import com.valnorex.daily.schedule.goalplanner.utils.DateUtils;
import com.valnorex.daily.schedule.goalplanner.utils.HabitTaskHelper;
import com.valnorex.daily.schedule.goalplanner.utils.Helper;
import com.valnorex.daily.schedule.goalplanner.utils.TimePicker;

import java.util.ArrayList;

import org.joda.time.LocalDate;

/**
 * Acts as click listener for every control in the form and as the reminders adapter's delete
 * callback, so all user edits arrive through onClick or onDeleteReminder.
 */
public class AddEditHabitActivity extends BaseActivity implements View.OnClickListener, RemindersAdapter.OnDeleteReminders {
    ActivityAddNewHabitBinding mBinding;
    /**
     * Time of the last accepted click on a dialog-opening control; clicks less than 1000 ms after
     * it are ignored so one tap cannot open two dialogs.
     */
    private long mLastClickTime = 0;
    RemindersAdapter remindersAdapter;
    /**
     * Zero when the intent carries no id, which init and onSave treat as add mode; a positive
     * value selects edit mode.
     */
    long habitID;
    /**
     * Working copy that all handlers mutate and that onSave persists; replaced wholesale by
     * setUpdateHabitData in edit mode.
     */
    Habit habit = new Habit();
    /**
     * Snapshot of the habit as loaded, used to detect a reselected original date and passed to the
     * update, reschedule and delete calls; in add mode it stays a default Habit.
     */
    Habit oldHabit = new Habit();
    /**
     * These four flags are set only after the user confirms the dialog shown for a stored habit,
     * and isChanges combines them to decide whether saving must restart the habit.
     */
    boolean isChangeStartDate = false;
    boolean isChangeEndDate = false;
    boolean isChangeFreq = false;
    boolean isChangeGoal = false;
    /**
     * Remembers whether the pending save was a restart, so onRequestPermissionsResult can resume
     * the same action after the permission prompt.
     */
    boolean isRestartAsked = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityAddNewHabitBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Missing extra yields 0, which puts the screen in add mode.
        habitID = getIntent().getLongExtra(Constant.HABIT_TASK_ID,0);
        init();
    }

    public void init() {
        mBinding.llHeader.tvTitle.setText(getString(R.string.add_new_habit));
        mBinding.edEventName.clearFocus();
        // The database read runs on the disk executor; setUpdateHabitData then moves the result
        // back to the main thread before touching views.
        if (habitID > 0) {
            AppExecutors.getInstance().diskIO().execute(new Runnable() {
                @Override
                public void run() {
                    setUpdateHabitData(AppDatabase.getInstance(AddEditHabitActivity.this).habitDao().getHabitById(habitID));
                }
            });
        } else {
            mBinding.llHeader.tvTitle.setText(getString(R.string.add_new_habit));
            mBinding.edEventName.clearFocus();
            // A new habit starts today at the current moment, shown immediately in the start date
            // field.
            habit.startDate = System.currentTimeMillis();
            mBinding.tvStartDate.setText(DateUtils.getFormattedDate(habit.startDate));

        }
        // Created after the load is queued but before it can be used: setUpdateHabitData posts to
        // the main looper, and that runnable only runs after init returns on the main thread, so
        // the adapter exists by then.
        mBinding.rvReminders.setAdapter(remindersAdapter = new RemindersAdapter(this, this ));
        mBinding.llHeader.icBack.setOnClickListener(this);
        mBinding.llHeader.icDone.setOnClickListener(this);
        mBinding.llIcon.setOnClickListener(this);
        mBinding.llAddReminders.setOnClickListener(this);
        mBinding.llAddMoreReminders.setOnClickListener(this);
        mBinding.tvRemindersNone.setOnClickListener(this);
        mBinding.llNotification.setOnClickListener(this);
        mBinding.llAlarm.setOnClickListener(this);
        mBinding.llAddDailyGoals.setOnClickListener(this);
        mBinding.llChangeGoalType.setOnClickListener(this);
        mBinding.icRemove.setOnClickListener(this);
        mBinding.llFrequency.setOnClickListener(this);
        mBinding.llStartDate.setOnClickListener(this);
        mBinding.llEndDate.setOnClickListener(this);
        mBinding.tvEndDateNone.setOnClickListener(this);
        mBinding.llArchive.setOnClickListener(this);
        mBinding.llRestart.setOnClickListener(this);
        mBinding.llDelete.setOnClickListener(this);
    }


    /**
     * The parameter shadows the habit field; this method is called from the disk executor, so all
     * work is posted to the main looper.
     */
    public void setUpdateHabitData(Habit habit) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Expands the stored icon, reminders and frequency into the object fields the edit
                // handlers and onSave work with, before the snapshot copy is taken.
                habit.icon = habit.getPreDefineIcon();
                habit.remindersList = (ArrayList<Long>) habit.getRemindersList();
                habit.frequency = habit.getFrequency();
                AddEditHabitActivity.this.habit = habit;
                AddEditHabitActivity.this.oldHabit =  new Habit(habit);
                mBinding.llHeader.tvTitle.setText(R.string.edit_habit);
                mBinding.edEventName.setText(habit.name);
                mBinding.tvIcon.setText(habit.getPreDefineIcon().getName());
                mBinding.ivIcon.setBackgroundColor(Color.parseColor(habit.getPreDefineIcon().getColor()));
                mBinding.ivIcon.setImageResource(habit.getPreDefineIcon().getIcon());
                if (habit.note != null){
                    mBinding.edNote.setText(habit.note);
                }
                // A non-empty list swaps the add row for the list of added reminders; otherwise
                // the default add row stays visible.
                if (habit.getRemindersList().size() > 0) {
                    remindersAdapter.setDefaultData((ArrayList<Long>) habit.getRemindersList());
                    mBinding.llAddReminders.setVisibility(View.GONE);
                    mBinding.llAddedReminders.setVisibility(View.VISIBLE);
                }

                // remindersType 1 selects the notification option and 2 the alarm option; 0 leaves
                // both unselected.
                if (habit.remindersType ==1) {
                    setRemindersType(true, false);
                } else if (habit.remindersType == 2) {
                    setRemindersType(false, true);
                }

                // Also assigns habit.dailyGoal, which onSave requires to be non-null.
                setupDailyGoalInfo(habit.getDailyGoal());

                mBinding.tvFrequency.setText(habit.getFrequency().getFrequencyTitle());

                mBinding.tvStartDate.setText(DateUtils.getFormattedDate(habit.startDate));

                // The end date text is filled only when the habit actually has an end date;
                // otherwise the layout's placeholder stays.
                if (habit.isEndDate) {
                    mBinding.tvEndDate.setText(DateUtils.getFormattedDate(habit.endDate));
                }
                // Archive, restart and delete actions are revealed only in edit mode.
                mBinding.llOperation.setVisibility(View.VISIBLE);
                if (habit.isArchived) {
                    mBinding.tvArchive.setText(R.string.unarchive);
                } else {
                    mBinding.tvArchive.setText(R.string.archive);
                }

            }
        });
    }


    /**
     * Dispatches on view identity. Dialog-opening branches share the 1000 ms guard: a click at
     * 5000 ms followed by one at 5600 ms gives a difference of 600, so the second is dropped.
     */
    @Override
    public void onClick(View v) {
        if (v == mBinding.llHeader.icBack) {
            onBackPressed();
        } else if (v == mBinding.llIcon) {
            if (System.currentTimeMillis() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = System.currentTimeMillis();
            SelectIconDialog.getInstance(new SelectIconDialog.OnSelectIconListener() {
                @Override
                public void onSelectIcon(PredefineIcon predefineIcon) {
                    mBinding.tvIcon.setText(predefineIcon.getName());
                    mBinding.ivIcon.setBackgroundColor(Color.parseColor(predefineIcon.getColor()));
                    mBinding.ivIcon.setImageResource(predefineIcon.getIcon());
                    habit.icon = predefineIcon;
                }
            }).show(getSupportFragmentManager(), "");

        } else if (v == mBinding.llAddReminders || v == mBinding.llAddMoreReminders) {
            if (System.currentTimeMillis() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = System.currentTimeMillis();
            new TimePicker() {
                @Override
                public void onSelectTime(long timestamp) {
                    remindersAdapter.addData(timestamp);
                    mBinding.llAddReminders.setVisibility(remindersAdapter.remindersList.size() > 0 ? View.GONE : View.VISIBLE);
                    mBinding.llAddedReminders.setVisibility(remindersAdapter.remindersList.size() > 0 ? View.VISIBLE : View.GONE);
                }
            }.show(this, System.currentTimeMillis());

        } else if (v == mBinding.tvRemindersNone) {
            // Choosing none clears both options; reminders already added stay in the adapter and
            // are still saved.
            habit.remindersType = 0;
            setRemindersType(false, false);
        } else if (v == mBinding.llNotification) {
            habit.remindersType = 1;
            setRemindersType(true, false);
        } else if (v == mBinding.llAlarm) {
            habit.remindersType = 2;
            setRemindersType(false, true);
        } else if (v == mBinding.llStartDate) {
            if (System.currentTimeMillis() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = System.currentTimeMillis();
            // For a stored habit the first start-date edit needs confirmation through the dialog;
            // once confirmed the flag is true and later clicks go straight to the picker.
            if (habit.databaseId > 0 && !isChangeStartDate) {
                DeleteRecordAlertDialog.getInstance(0, new DeleteRecordAlertDialog.OnSelectOptionListener() {
                    @Override
                    public void onSelectOption() {
                        isChangeStartDate = true;
                        chooseStartDate();
                    }
                }).show(getSupportFragmentManager(), "");
            }else {
                chooseStartDate();
            }
        }
        else if (v == mBinding.llEndDate) {
            if (System.currentTimeMillis() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = System.currentTimeMillis();
            if (habit.databaseId > 0 && !isChangeEndDate) {
                DeleteRecordAlertDialog.getInstance(0, new DeleteRecordAlertDialog.OnSelectOptionListener() {
                    @Override
                    public void onSelectOption() {
                        isChangeEndDate = true;
                        chooseEndDate();
                    }
                }).show(getSupportFragmentManager(), "");
            }else {
                chooseEndDate();
            }
        } else if (v == mBinding.tvEndDateNone) {
            // Clearing the end date also clears its change flag, so removing an end date alone
            // does not trigger a restart on save.
            isChangeEndDate = false;
            mBinding.tvEndDate.setText(getString(R.string.select_date));
            habit.endDate = 0;
            habit.isEndDate = false;
        } else if (v == mBinding.llAddDailyGoals || v == mBinding.llChangeGoalType) {
            if (System.currentTimeMillis() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = System.currentTimeMillis();
            // Same confirm-once pattern as the date controls, applied to goal edits; the dialog
            // receives a different option value.
            if (habit.databaseId > 0 && !isChangeGoal) {
                DeleteRecordAlertDialog.getInstance(1, new DeleteRecordAlertDialog.OnSelectOptionListener() {
                    @Override
                    public void onSelectOption() {
                        isChangeGoal = true;
                        showDailyGoal();
                    }
                }).show(getSupportFragmentManager(), "");
            }else {
                showDailyGoal();
            }
        } else if (v == mBinding.icRemove) {
            // With the goal removed, onSave refuses to save until a new goal is chosen.
            habit.dailyGoal = null;
            setDailyGoalVisibility(false);
        } else if (v == mBinding.llFrequency) {
            if (System.currentTimeMillis() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = System.currentTimeMillis();
            // Same confirm-once pattern, applied to frequency edits.
            if (habit.databaseId > 0 && !isChangeFreq) {
                DeleteRecordAlertDialog.getInstance(2, new DeleteRecordAlertDialog.OnSelectOptionListener() {
                    @Override
                    public void onSelectOption() {
                        isChangeFreq = true;
                        chooseFrequency();
                    }
                }).show(getSupportFragmentManager(), "");
            }else {
                chooseFrequency();
            }

        }
        else if (v == mBinding.llHeader.icDone){
            // Done saves without restart; the restart action below saves with restart, which
            // resets the start date to now.
            saveHabit(false);
        }
        else if (v == mBinding.llArchive){
            archiveOrUnArchive();
        } else if (v == mBinding.llRestart) {
            saveHabit(true);
        } else if (v == mBinding.llDelete) {
            DeleteRecordAlertDialog.getInstance(3, new DeleteRecordAlertDialog.OnSelectOptionListener() {
                @Override
                public void onSelectOption() {
                    // Deletion goes through the helper, and onCall closes the screen when it
                    // finishes.
                    HabitTaskHelper.getInstance(AddEditHabitActivity.this).deleteHabitFromDB(habit, onCall);
                }
            }).show(getSupportFragmentManager(), "");
        }
    }

    /**
     * When permission is granted, saveHabit is re-entered and now passes the permission check.
     * When it is denied, onSave runs directly, so the habit is still saved but Constant.showDialog
     * is not set. An empty result array does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == Constant.PERMISSION_NOTIFICATION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            saveHabit(isRestartAsked);
        } else if (requestCode == Constant.PERMISSION_NOTIFICATION && grantResults.length > 0) {
            onSave(isRestartAsked);
        }
    }

    /**
     * Removes the reminder by value from the habit's list; visibility follows the adapter's list,
     * which onSave copies from, so the adapter is what decides which reminders are stored.
     */
    @Override
    public void onDeleteReminder(long timeMill) {
        habit.remindersList.remove(timeMill);
        mBinding.llAddReminders.setVisibility(remindersAdapter.remindersList.size() > 0 ? View.GONE : View.VISIBLE);
        mBinding.llAddedReminders.setVisibility(remindersAdapter.remindersList.size() > 0 ? View.VISIBLE : View.GONE);
    }


    /**
     * Permission is requested only on API 33 and above; on lower versions the save proceeds
     * whatever checkPermission returns.
     */
    public void saveHabit(boolean isRestart){
        if (!checkPermission() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            isRestartAsked = isRestart;
            requestPermission();
        } else {
            onSave(isRestart);
            Constant.showDialog = true;
        }
    }

    /**
     * Checks run in order: title, icon, goal, then Helper.checkValidation on the raw title. The
     * first failure stops the save without persisting anything.
     */
    public void onSave(boolean isRestart) {
        if (mBinding.edEventName.length() == 0) {
            mBinding.edEventName.setError(getString(R.string.plz_enter_title));
        } else if (habit.icon == null){
            Helper.setToast(getString(R.string.plz_select_icon));
        } else if (habit.dailyGoal == null){
            Helper.setToast(getString(R.string.pls_select_daily_goal));
        }else {
            if (!Helper.checkValidation(mBinding.edEventName.getText().toString())) {
                return;
            }
            habit.name = mBinding.edEventName.getText().toString().trim();
            habit.note = mBinding.edNote.getText().toString();
            // The chosen icon, goal, frequency and reminders are converted back into their stored
            // JSON fields before the habit is handed to the helper.
            habit.habitIcon = habit.getPreDefineIconJson(habit.icon);

            // Any confirmed schedule change (start, end, goal or frequency) restarts the habit's
            // progress before it is saved.
            if (isChanges()) {
                habit.onRestart();
            }

            habit.dailyGoalProgress = habit.getDailyGoalJson(habit.dailyGoal);
            habit.frequencyMode = habit.getFrequencyModeJson(habit.frequency);
            // Reminders are rebuilt from the adapter's list, so adds and deletes made in the list
            // are what get stored.
            habit.remindersList = new ArrayList<>();

            if (remindersAdapter.remindersList.size() > 0) {
                habit.remindersList.addAll(remindersAdapter.remindersList);
            }
            habit.reminders = habit.getReminderJson(habit.remindersList);

            // Restart moves the start date to now and drops an end date that lies before today.
            // Example: an end date of yesterday is cleared and the habit becomes open-ended; an
            // end date of today is kept because the comparison is by calendar day.
            if (isRestart) {
                habit.startDate = System.currentTimeMillis();
                if (habit.isEndDate && new LocalDate(habit.endDate).isBefore(new LocalDate(System.currentTimeMillis()))) {
                    habit.endDate = 0;
                    habit.isEndDate = false;
                }
                habit.onRestart();
                // Old and new versions are both passed so the helper can replace the stored
                // schedule; onCall closes the screen afterwards.
                HabitTaskHelper.getInstance(this).rescheduleHabitFromDB(oldHabit, habit,onCall);
            } else {
                // An existing habit with no schedule change is updated in place.
                if (!isChanges() && habitID > 0) {
                    HabitTaskHelper.getInstance(this).updateHabitInDB(habit, oldHabit, onCall);
                } else {
                    // A schedule change on an existing habit deletes the old record with a no-op
                    // callback and inserts the edited habit as a new one. Only the insert's onCall
                    // closes the screen. In add mode the flags stay false, because they are set
                    // only from the dialogs shown for stored habits, so only the insert runs.
                    if (isChanges()) {
                        HabitTaskHelper.getInstance(this).deleteHabitFromDB(oldHabit, new Runnable() {
                            @Override
                            public void run() {

                            }
                        });
                    }
                    HabitTaskHelper.getInstance(this).insertHabitInDB(habit, onCall);
                }
            }

        }
    }

    /**
     * Only the four schedule-related flags count; name, icon, note, reminder and archive edits
     * never force a restart.
     */
    public boolean isChanges() {
        return isChangeStartDate  || isChangeEndDate || isChangeGoal || isChangeFreq;
    }

    /**
     * The dialog opens pre-filled with the current frequency and writes the result back to the
     * working habit and the label.
     */
    public void chooseFrequency() {
        FrequencyDialog.getInstance(new FrequencyDialog.OnSaveFrequencyListener() {
            @Override
            public void onSave(Frequency frequency) {
                habit.frequency = frequency;
                mBinding.tvFrequency.setText(frequency.getFrequencyTitle());
            }
        }, habit.frequency).show(getSupportFragmentManager(), "");
    }


    /**
     * Picking the same calendar day as the loaded start date restores the original timestamp and
     * clears the flag, so reselecting the original day does not count as a change. Example: an
     * original start at 09:30 on a given day stays 09:30 when that day is chosen again.
     */
    public void chooseStartDate() {
        new DatePicker() {
            @Override
            public void onSelectDate(long date) {
                if (new LocalDate(oldHabit.startDate).equals(new LocalDate(date))) {
                    isChangeStartDate = false;
                    habit.startDate = oldHabit.startDate;
                    mBinding.tvStartDate.setText(DateUtils.getFormattedDate(oldHabit.startDate));
                } else {
                    habit.startDate = date;
                    mBinding.tvStartDate.setText(DateUtils.getFormattedDate(date));
                }

            }
        }.show(this, habit, false);
    }

    /**
     * Mirrors chooseStartDate for the end date and also restores isEndDate from the snapshot when
     * the original day is picked; any other day sets an end date.
     */
    public void chooseEndDate() {
        new DatePicker() {
            @Override
            public void onSelectDate(long date) {
                if (new LocalDate(oldHabit.endDate).equals(new LocalDate(date))) {
                    isChangeEndDate = false;
                    habit.endDate = oldHabit.endDate;
                    habit.isEndDate = oldHabit.isEndDate;
                    mBinding.tvEndDate.setText(DateUtils.getFormattedDate(oldHabit.endDate));
                } else {
                    habit.endDate = date;
                    habit.isEndDate = true;
                    mBinding.tvEndDate.setText(DateUtils.getFormattedDate(date));
                }
            }
        }.show(this, habit, true);
    }


    /**
     * Three goal kinds are offered. Success-or-fail uses a default DailyGoal directly, while
     * numeric and timely goals open a second dialog that builds the goal.
     */
    public void showDailyGoal() {
        DailyGoalDialog.getInstance(new DailyGoalDialog.OnSelectGoalProgressListener() {
            @Override
            public void onSelectSuccessOrFail() {
                setupDailyGoalInfo(new DailyGoal());
            }

            @Override
            public void onSelectNumericProgress() {
                NumericProgressDialog.getInstance(new NumericProgressDialog.OnSaveListener() {
                    @Override
                    public void onSave(DailyGoal dailyGoal) {
                        setupDailyGoalInfo(dailyGoal);
                    }
                }).show(getSupportFragmentManager(), "");
            }

            @Override
            public void onSelectTimelyProgress() {
                TimelyProgressDialog.getInstance(new TimelyProgressDialog.OnSaveListener() {
                    @Override
                    public void onSave(DailyGoal dailyGoal) {
                        setupDailyGoalInfo(dailyGoal);
                    }
                }).show(getSupportFragmentManager(), "");
            }
        }).show(getSupportFragmentManager(), "");
    }


    /**
     * goalType 0, 1 and 2 are success-or-fail, numeric and timely. The limit type indexes the
     * DataBinder label list, and numeric limit type 3 or timely limit type 2 hides the value line.
     * Numeric goal 5 with unit km shows "5 km", and a null unit leaves "5 ". Timely hour 1 and
     * minute 5 show "01 : 05". Any other goalType only stores the goal and shows the section.
     */
    public void setupDailyGoalInfo(DailyGoal dailyGoal) {
        setDailyGoalVisibility(true);
        habit.dailyGoal = dailyGoal;
        switch (dailyGoal.goalType) {
            case 0:
                mBinding.tvGoalLimit.setText(getString(R.string.success_or_fail_progress));
                mBinding.tvGoal.setVisibility(View.GONE);
                break;
            case 1:
                mBinding.tvGoalLimit.setText(DataBinder.getGoalLimitList(this, true).get(dailyGoal.numericLimitType));
                mBinding.tvGoal.setVisibility(dailyGoal.numericLimitType == 3 ? View.GONE : View.VISIBLE);
                StringBuilder goalStringBuilder = new StringBuilder();
                goalStringBuilder.append(dailyGoal.numericGoal);
                goalStringBuilder.append(" ");
                if (dailyGoal.numericUnit != null) {
                    goalStringBuilder.append(dailyGoal.numericUnit);
                }
                mBinding.tvGoal.setText(goalStringBuilder.toString());
                break;
            case 2:
                mBinding.tvGoalLimit.setText(DataBinder.getGoalLimitList(this, false).get(dailyGoal.timelyLimitType));
                mBinding.tvGoal.setVisibility(dailyGoal.timelyLimitType == 2 ? View.GONE : View.VISIBLE);
                mBinding.tvGoal.setText(String.format("%02d", dailyGoal.hour) + " : " + String.format("%02d", dailyGoal.min));
                break;
        }
    }

    /**
     * Keeps the add-goal row and the added-goal row mutually exclusive.
     */
    public void setDailyGoalVisibility(boolean visibility) {
        mBinding.llAddDailyGoals.setVisibility(visibility ? View.GONE : View.VISIBLE);
        mBinding.llAddedDailyGoal.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    /**
     * Only updates the visual selection; callers set habit.remindersType themselves.
     */
    public void setRemindersType(boolean isNotification, boolean isAlarm) {
        mBinding.llNotification.setSelected(isNotification);
        mBinding.llAlarm.setSelected(isAlarm);
    }


    /**
     * For an archived habit, the dialog offers to set a new end date, and the habit is unarchived
     * once a date is picked, or to remove the end date and unarchive. Archiving gives an
     * open-ended habit an end date of now. These changes live only in the working habit until
     * saved and never set isChangeEndDate.
     */
    public void archiveOrUnArchive() {
        if (habit.isArchived) {
            ChangeDateDialog.getInstance(new ChangeDateDialog.OnSelectOptionListener() {
                @Override
                public void onSelectOption(boolean isOpen) {
                    if (isOpen) {
                        new DatePicker() {
                            @Override
                            public void onSelectDate(long date) {
                                habit.endDate = date;
                                habit.isEndDate = true;
                                mBinding.tvEndDate.setText(DateUtils.getFormattedDate(date));
                                habit.isArchived = false;
                                mBinding.tvArchive.setText(R.string.archive);
                            }
                        }.show(AddEditHabitActivity.this, habit, true);
                    } else {
                        mBinding.tvEndDate.setText(getString(R.string.select_date));
                        habit.endDate = 0;
                        habit.isEndDate = false;
                        habit.isArchived = false;
                        mBinding.tvArchive.setText(R.string.archive);
                    }
                }
            }).show(getSupportFragmentManager(), "");
        } else {
            mBinding.tvArchive.setText(R.string.unarchive);
            habit.isArchived = true;
            if (habit.endDate <= 0) {
                habit.endDate = System.currentTimeMillis();
                habit.isEndDate = true;
            }
            mBinding.tvEndDate.setText(DateUtils.getFormattedDate(habit.endDate));
        }

    }


    /**
     * Shared completion callback for insert, update, reschedule and delete; it posts finish to the
     * main looper so it can be invoked from any thread.
     */
    Runnable onCall = new Runnable() {
        @Override
        public void run() {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            });
        }
    };


    /**
     * POST_NOTIFICATIONS exists as a runtime permission only from API 33, which is why saveHabit
     * checks the SDK level alongside this result.
     */
    public boolean checkPermission() {
        return ActivityCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The result arrives in onRequestPermissionsResult under Constant.PERMISSION_NOTIFICATION,
     * which resumes the pending save.
     */
    public void requestPermission() {
        requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, Constant.PERMISSION_NOTIFICATION);
    }


}
