/*
 * Opened with a habit id, it loads that habit on the disk executor and shows the matching progress
 * dialog on the main thread: NumericUpdateProgressDialog for goal type 1 and
 * TimelyUpdateProgressDialog for goal type 2. The activity shows no content of its own beyond the
 * dialog. It finishes when the dialog reports dismissal or when no habit matches the id.
 */
package com.valnorex.daily.schedule.goalplanner.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.valnorex.daily.schedule.goalplanner.R;
import com.valnorex.daily.schedule.goalplanner.databaes.AppDatabase;
import com.valnorex.daily.schedule.goalplanner.databaes.AppExecutors;
import com.valnorex.daily.schedule.goalplanner.dialog.NumericUpdateProgressDialog;
import com.valnorex.daily.schedule.goalplanner.dialog.TimelyUpdateProgressDialog;
import com.valnorex.daily.schedule.goalplanner.listener.OnGoalChangeListener;
import com.valnorex.daily.schedule.goalplanner.model.Habit;
import com.valnorex.daily.schedule.goalplanner.utils.Constant;

import org.joda.time.LocalDate;

public class UpdateGoalNotificationActivity extends AppCompatActivity {
    /**
     * Habit id from the HABIT_TASK_ID extra; it stays 0 when the extra is absent, and the lookup
     * then finishes the activity if no habit has that id.
     */
    long id = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        setContentView(R.layout.activity_update_goal_notification);
        id = getIntent().getLongExtra(Constant.HABIT_TASK_ID,0);
        init();
    }

    public void init(){
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                AppDatabase database = AppDatabase.getInstance(UpdateGoalNotificationActivity.this);
                final Habit habit = database.habitDao().getHabitById(id);
                if (habit == null) {
                    finish();
                    return;
                }
                // Only the database read runs on the disk thread; the dialog must be shown from
                // the main looper, so the habit is passed across as a final local.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Goal types other than 1 and 2 show no dialog.
                        if (habit.getDailyGoal().goalType == 1) {
                            NumericUpdateProgressDialog
                                    .getInstance(habit, LocalDate.now(),onGoalChangeListener)
                                    .show(getSupportFragmentManager(),"");
                        }else if (habit.getDailyGoal().goalType == 2) {
                            TimelyUpdateProgressDialog
                                    .getInstance(habit, LocalDate.now(),onGoalChangeListener)
                                    .show(getSupportFragmentManager(),"");
                        }
                    }
                });
            }
        });
    }

    /**
     * Only dismissal is handled here: it closes this activity, and goal changes are ignored by
     * this listener.
     */
    OnGoalChangeListener onGoalChangeListener = new OnGoalChangeListener() {
        @Override
        public void onGoalChange(Habit habit, LocalDate date, boolean isRemove) {

        }

        @Override
        public void onDialogDismiss() {
            finish();
        }
    };
}
