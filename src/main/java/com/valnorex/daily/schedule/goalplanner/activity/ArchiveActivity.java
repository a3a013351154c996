/*
 * Lists archived habits, leaving out tasks, and keeps the list in step with changes. It loads the
 * list once from the database on a background thread, then shows it on the main thread with a
 * layout animation. It registers with MyApp as a HabitNotifierListener for insert, update, delete
 * and reschedule events, and unregisters in onDestroy. Each event changes the adapter directly
 * instead of reloading.
 */
package com.valnorex.daily.schedule.goalplanner.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import com.valnorex.daily.schedule.goalplanner.MyApp;
import com.valnorex.daily.schedule.goalplanner.R;
import com.valnorex.daily.schedule.goalplanner.adapter.ArchiveHabitAdapter;
import com.valnorex.daily.schedule.goalplanner.databaes.AppDatabase;
import com.valnorex.daily.schedule.goalplanner.databaes.AppExecutors;
import com.valnorex.daily.schedule.goalplanner.databinding.ActivityArchiveBinding;
import com.valnorex.daily.schedule.goalplanner.listener.HabitNotifierListener;
import com.valnorex.daily.schedule.goalplanner.model.Habit;

import java.util.List;

public class ArchiveActivity extends BaseActivity implements HabitNotifierListener {
    ActivityArchiveBinding mBinding;
    ArchiveHabitAdapter mHabitAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityArchiveBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        init();
    }

    public void init() {
        mBinding.llHeader.icDone.setVisibility(View.GONE);
        mBinding.llHeader.tvTitle.setText(getString(R.string.archive));
        mBinding.rvHabit.setAdapter(this.mHabitAdapter = new ArchiveHabitAdapter(this));

        loadHabit();
        // The listener is registered after the initial load is queued; it must be removed in
        // onDestroy so the app no longer calls this screen.
        MyApp.getInstance().addHabitNotifierListener(this);
        mBinding.llHeader.icBack.setOnClickListener(view -> onBackPressed());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApp.getInstance().removeHabitNotifierListener(this);
    }

    public void loadHabit() {
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                List<Habit> dataList = AppDatabase.getInstance(ArchiveActivity.this).habitDao().getAllArchiveHabit();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // An empty result shows the no-data view in place of the list.
                        mBinding.llNoData.setVisibility(dataList.size() > 0 ? View.GONE : View.VISIBLE);
                        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(ArchiveActivity.this, R.anim.temp);
                        mBinding.rvHabit.setLayoutAnimation(controller);
                        mHabitAdapter.setHabitsList(dataList);
                    }
                });
            }
        });
    }


    @Override
    public void onInsertEvent(Habit habit) {
        // Only archived non-task habits belong here; any other insert is ignored.
        if (!habit.isTask && habit.isArchived) {
            mHabitAdapter.addHabit(habit);
            mBinding.llNoData.setVisibility(View.GONE);
        }
    }

    @Override
    public void onUpdateEvent(Habit oldHabit, Habit habit) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Archive-state changes become adds or removals. Archived to unarchived removes
                // the row; unarchived to archived adds it; otherwise the row is updated in place.
                if (!habit.isTask) {
                    if (oldHabit.isArchived && !habit.isArchived) {
                        onDeleteEvent(oldHabit);
                    } else if (!oldHabit.isArchived && habit.isArchived) {
                        onInsertEvent(habit);
                    } else {
                        mHabitAdapter.updateHabit(habit);
                    }
                }
            }
        });
    }


    @Override
    public void onDeleteEvent(Habit habit) {
        if (!habit.isTask) {
            mHabitAdapter.removeHabit(habit);
            // After a removal, an empty adapter list shows the no-data view again.
            mBinding.llNoData.setVisibility(mHabitAdapter.habitsList.size() > 0 ? View.GONE : View.VISIBLE);
        }
    }


    @Override
    public void onReschedule(Habit habit, Habit newHabit) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                mHabitAdapter.rescheduleHabit(habit, newHabit);
            }
        });
    }
}
