/*
 * Lists habits, meaning items whose isTask flag is false, with an empty-state prompt instead of
 * the list when there are none. loadHabit reads every habit on a disk-IO thread and posts to the
 * main thread to set visibility, the layout animation and the adapter data. The fragment
 * subscribes to app-wide habit change events, unsubscribing in onDestroyView, and maps insert,
 * update, delete and reschedule onto adapter edits. It also receives search text from MainActivity
 * and forwards it to the adapter's filter.
 */
package com.valnorex.daily.schedule.goalplanner.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.fragment.app.Fragment;

import com.valnorex.daily.schedule.goalplanner.MyApp;
import com.valnorex.daily.schedule.goalplanner.R;
import com.valnorex.daily.schedule.goalplanner.activity.MainActivity;
import com.valnorex.daily.schedule.goalplanner.adapter.HabitAdapter;
import com.valnorex.daily.schedule.goalplanner.databaes.AppDatabase;
import com.valnorex.daily.schedule.goalplanner.databaes.AppExecutors;
import com.valnorex.daily.schedule.goalplanner.databinding.FragmentHabitsBinding;
import com.valnorex.daily.schedule.goalplanner.listener.HabitNotifierListener;
import com.valnorex.daily.schedule.goalplanner.listener.SearchHabitListener;
import com.valnorex.daily.schedule.goalplanner.model.Habit;

import java.util.List;

public class HabitsFragment extends Fragment implements HabitNotifierListener, SearchHabitListener {
    /**
     * Static, so it holds the binding of whichever instance inflated last and other classes can
     * reach it without a fragment reference.
     */
    public static FragmentHabitsBinding mBinding;
    HabitAdapter mHabitAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentHabitsBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter is created before loadHabit so that the posted callback has one to fill.
        mBinding.rvHabit.setAdapter(mHabitAdapter = new HabitAdapter(getContext()));
        loadHabit();

        mBinding.ivCreate.setOnClickListener(view1 -> ((MainActivity) getActivity()).showCreateNewHabitDialog());
        ((MainActivity) getContext()).setHabitListener(this);
        // Paired with the removal in onDestroyView, so events stop once the view is gone.
        MyApp.getInstance().addHabitNotifierListener(this);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MyApp.getInstance().removeHabitNotifierListener(this);
    }

    public void loadHabit() {
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                List<Habit> dataList = AppDatabase.getInstance(MyApp.getInstance()).habitDao().getAllHabit();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // The two views are kept opposite. For example, 0 habits shows the create
                        // prompt and hides the list, while 3 habits does the reverse.
                        mBinding.llCreate.setVisibility(dataList.size() > 0 ? View.GONE : View.VISIBLE);
                        mBinding.rvHabit.setVisibility(dataList.size() > 0 ? View.VISIBLE : View.GONE);
                        // The animation is set before the data arrives, so the layout pass caused
                        // by setHabitsList can use it.
                        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(mBinding.rvHabit.getContext(), R.anim.temp);
                        mBinding.rvHabit.setLayoutAnimation(controller);
                        mHabitAdapter.setHabitsList(dataList);
                    }
                });
            }
        });
    }

    @Override
    public void onInsertEvent(Habit habit) {
        if (!habit.isTask) {
            mHabitAdapter.addHabit(habit);
            mBinding.llCreate.setVisibility(View.GONE);
            mBinding.rvHabit.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onUpdateEvent(Habit oldHabit, Habit newHabit) {
        // Posted to the main looper, so adapter and view changes happen on the UI thread whichever
        // thread fires the callback.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!newHabit.isTask) {
                    // Un-archiving is treated as an insert and archiving as a delete of the old
                    // object. Any other change updates the row in place.
                    if (oldHabit.isArchived && !newHabit.isArchived) {
                        onInsertEvent(newHabit);
                    } else if (!oldHabit.isArchived && newHabit.isArchived) {
                        onDeleteEvent(oldHabit);
                    } else {
                        mHabitAdapter.updateHabit(newHabit);
                    }
                }
            }
        });
    }

    @Override
    public void onDeleteEvent(Habit habit) {
        if (!habit.isTask) {
            mHabitAdapter.removeHabit(habit);
            // The empty state is recomputed after removal. Deleting the last of 1 habit leaves
            // size 0 and brings the create prompt back.
            mBinding.llCreate.setVisibility(mHabitAdapter.habitsList.size() > 0 ? View.GONE : View.VISIBLE);
            mBinding.rvHabit.setVisibility(mHabitAdapter.habitsList.size() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onReschedule(Habit oldHabit, Habit newHabit) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                mHabitAdapter.rescheduleHabit(oldHabit, newHabit);
            }
        });
    }

    @Override
    public void notifyHabitFragment(CharSequence text) {
        // Android's Filter runs the filtering on a worker thread and publishes results on the UI
        // thread.
        mHabitAdapter.getFilter().filter(text);
    }

    /**
     * Intentionally empty, because search text meant for the today screen does not affect this
     * list.
     */
    @Override
    public void notifyTodayFragment(CharSequence text) {

    }
}
