/*
 * Shows the habits and tasks due on a chosen date, under a horizontal strip of dates. The chosen
 * date is the static MainActivity.lastDate, which the strip's tap handler sets before calling
 * loadHabit. loadHabit reads every habit and task on the disk executor, keeps the ones
 * Helper.isAddHabitInDate accepts for that date, and hands them to AllHabitTaskAdapter on the main
 * thread. Tapping a row opens a progress dialog chosen by item kind and goal type. Habit events
 * from MyApp either patch the adapter in place or trigger a full reload, and search text from
 * MainActivity filters the adapter.
 */
package com.valnorex.daily.schedule.goalplanner.fragment;

import android.animation.ObjectAnimator;
import android.content.Intent;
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
import com.valnorex.daily.schedule.goalplanner.activity.AddEditHabitActivity;
import com.valnorex.daily.schedule.goalplanner.activity.AddEditTaskActivity;
import com.valnorex.daily.schedule.goalplanner.activity.MainActivity;
import com.valnorex.daily.schedule.goalplanner.adapter.AllHabitTaskAdapter;
import com.valnorex.daily.schedule.goalplanner.adapter.HomeDateAdapter;
import com.valnorex.daily.schedule.goalplanner.databaes.AppDatabase;
import com.valnorex.daily.schedule.goalplanner.databaes.AppExecutors;
import com.valnorex.daily.schedule.goalplanner.databinding.FragmentTodayBinding;
import com.valnorex.daily.schedule.goalplanner.dialog.GreatJobDialog;
import com.valnorex.daily.schedule.goalplanner.dialog.HabitTaskDetailsDialog;
import com.valnorex.daily.schedule.goalplanner.dialog.JumpToDateDialog;
import com.valnorex.daily.schedule.goalplanner.dialog.NumericUpdateProgressDialog;
import com.valnorex.daily.schedule.goalplanner.dialog.SuccessFailUpdateProgressDialog;
import com.valnorex.daily.schedule.goalplanner.dialog.TimelyUpdateProgressDialog;
import com.valnorex.daily.schedule.goalplanner.listener.HabitNotifierListener;
import com.valnorex.daily.schedule.goalplanner.listener.OnGoalChangeListener;
import com.valnorex.daily.schedule.goalplanner.listener.SearchHabitListener;
import com.valnorex.daily.schedule.goalplanner.model.Habit;
import com.valnorex.daily.schedule.goalplanner.utils.Constant;
import com.valnorex.daily.schedule.goalplanner.utils.DateUtils;
import com.valnorex.daily.schedule.goalplanner.utils.Helper;
import com.valnorex.daily.schedule.goalplanner.utils.LoadHorizontalCalendar;
import com.valnorex.daily.schedule.goalplanner.utils.RecyclerTouchListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.joda.time.LocalDate;

public class TodayFragment extends Fragment implements JumpToDateDialog.OnSelectDateListener, HabitNotifierListener, SearchHabitListener {
    /**
     * The binding is held in a static field, so it can be reached without a fragment reference,
     * and each onCreateView call replaces it.
     */
    public static FragmentTodayBinding mBinding;
    /**
     * Passed as the third argument to every Helper.isAddHabitInDate call in this class; nothing in
     * this class assigns it.
     */
    public static int repeat = 0;
    HomeDateAdapter mHomeDateAdapter;
    AllHabitTaskAdapter mAllHabitAdapter;


    public TodayFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the fragment's own inflater and no parent, so the root is returned
        // unattached and the host adds it.
        mBinding = FragmentTodayBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();

        ((MainActivity) getContext()).setTodayListener(this);
        // Registers through a static setter on the dialog class, so whichever fragment registered
        // last receives picked dates.
        JumpToDateDialog.setOnSelectDateListener(this);
        // Subscribes to insert, update, delete and reschedule events; onDestroyView removes the
        // subscription, so events stop once the view is gone.
        MyApp.getInstance().addHabitNotifierListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MyApp.getInstance().removeHabitNotifierListener(this);
    }

    public void init() {
        // The strip starts around the current time; the adapter is created before loadHabit
        // because its posted callback writes straight into mAllHabitAdapter.
        setUpTopDateView(System.currentTimeMillis());
        mBinding.rvHabitTask.setAdapter(mAllHabitAdapter = new AllHabitTaskAdapter(getContext()));
        loadHabit();

        RecyclerTouchListener onTouchListener = new RecyclerTouchListener(getActivity(), mBinding.rvHabitTask);
        onTouchListener
                .setClickable(new RecyclerTouchListener.OnRowClickListener() {
                    @Override
                    public void onRowClicked(int position) {
                        Habit habit = mAllHabitAdapter.allHabitList.get(position);
                        // For a date after today only the read-only details dialog opens, so no
                        // progress can be logged in advance.
                        if (MainActivity.lastDate.isAfter(LocalDate.now())) {
                            HabitTaskDetailsDialog.getInstance(habit).show(getChildFragmentManager(), "");
                        } else {
                            // Tasks always use the success/fail dialog. Habits pick by goal type:
                            // 1 opens the numeric dialog, 2 the timed one, and any other value
                            // success/fail; for example, a habit with goalType 2 on today's date
                            // opens TimelyUpdateProgressDialog.
                            if (habit.isTask) {
                                SuccessFailUpdateProgressDialog.getInstance(habit, MainActivity.lastDate, onGoalChangeListener).show(getChildFragmentManager(), "");
                            } else {
                                if (habit.getDailyGoal().goalType == 1) {
                                    NumericUpdateProgressDialog.getInstance(habit, MainActivity.lastDate, onGoalChangeListener).show(getChildFragmentManager(), "");
                                } else if (habit.getDailyGoal().goalType == 2) {
                                    TimelyUpdateProgressDialog.getInstance(habit, MainActivity.lastDate, onGoalChangeListener).show(getChildFragmentManager(), "");
                                } else {
                                    SuccessFailUpdateProgressDialog.getInstance(habit, MainActivity.lastDate, onGoalChangeListener).show(getChildFragmentManager(), "");
                                }
                            }
                        }
                    }

                    @Override
                    public void onIndependentViewClicked(int independentViewID, int position) {

                    }
                })
                .setLongClickable(true, new RecyclerTouchListener.OnRowLongClickListener() {
                    @Override
                    public void onRowLongClicked(int position) {
                        // A long press shows details for any date, past or future, with no
                        // progress option.
                        HabitTaskDetailsDialog.getInstance(mAllHabitAdapter.allHabitList.get(position)).show(getChildFragmentManager(), "");
                    }
                })
                .setSwipeOptionViews(R.id.llEdit)
                .setSwipeable(R.id.clEventContainer, R.id.llEdit, new RecyclerTouchListener.OnSwipeOptionsClickListener() {
                    @Override
                    public void onSwipeOptionClicked(int viewID, int position) {
                        // The swipe option opens the task or habit editor according to isTask and
                        // passes the row's databaseId under Constant.HABIT_TASK_ID.
                        startActivity(
                                new Intent(
                                        getActivity(),
                                        mAllHabitAdapter.allHabitList.get(position).isTask ? AddEditTaskActivity.class : AddEditHabitActivity.class)
                                        .putExtra(Constant.HABIT_TASK_ID, mAllHabitAdapter.allHabitList.get(position).databaseId));
                    }
                });

        mBinding.ivCreate.setOnClickListener(view -> ((MainActivity) getActivity()).showCreateNewHabitDialog());
        // The listener is attached only after its click, long-click and swipe handlers are
        // configured.
        mBinding.rvHabitTask.addOnItemTouchListener(onTouchListener);
    }

    @Override
    public void onSelectDate(long timeInMills) {
        ((MainActivity) getActivity()).hideSearchBar();
        // The search bar is hidden first, then the strip is rebuilt around the picked time and the
        // list reloaded.
        setUpTopDateView(timeInMills);
        loadHabit();
    }


    public void setUpTopDateView(long timeInMills) {
        // The loader returns the list of dates plus the index of the requested one, and a fresh
        // HomeDateAdapter is built on every call.
        new LoadHorizontalCalendar().load(timeInMills, new LoadHorizontalCalendar.OnFetchedDateListener() {
            @Override
            public void onFetchedDate(List<Date> mDateList, int position) {
                mBinding.rvDate.setAdapter(mHomeDateAdapter = new HomeDateAdapter(getContext()));
                mHomeDateAdapter.setOnSelectDateListener(onSelectDateListener);
                mHomeDateAdapter.setData(mDateList);

                // When position is -1, the strip is filled but nothing is scrolled, highlighted or
                // retitled.
                if (position != -1) {
                    // Scrolling to three items earlier keeps the selected date away from the left
                    // edge; position 10 scrolls to index 7.
                    mBinding.rvDate.scrollToPosition(position - 3);
                    // Selection and title are posted so they run after the scroll has been queued,
                    // instead of during the same pass.
                    mBinding.rvDate.post(new Runnable() {
                        @Override
                        public void run() {
                            mHomeDateAdapter.select = position;
                            mHomeDateAdapter.notifyDataSetChanged();
                            setTitleText(timeInMills);
                        }
                    });
                }
            }
        });
    }

    HomeDateAdapter.OnSelectDateListener onSelectDateListener = new HomeDateAdapter.OnSelectDateListener() {
        @Override
        public void onSelectDate(Date date) {
            // Dates are compared as LocalDate, so tapping the day already selected does nothing
            // and triggers no reload.
            if (!new LocalDate(date.getTime()).equals(MainActivity.lastDate)) {
                ((MainActivity) getActivity()).hideSearchBar();
                MainActivity.lastDate = new LocalDate(date.getTime());
                setTitleText(date.getTime());
                loadHabit();
            }
        }
    };


    public void loadHabit() {
        AppExecutors.getInstance().diskIO()
                .execute(new Runnable() {
                    @Override
                    public void run() {
                        // The database query runs on the disk executor, away from the main thread.
                        List<Habit> dataList = AppDatabase.getInstance(MyApp.getInstance()).habitDao().getAllHabitTask();

                        // Filtering and every view update happen on the main looper, because they
                        // touch views and the adapter.
                        new Handler(Looper.getMainLooper())
                                .post(new Runnable() {
                                    @Override
                                    public void run() {
                                        List<Habit> allHabitTask = new ArrayList<>();
                                        for (Habit habit : dataList) {
                                            if (Helper.isAddHabitInDate(habit, MainActivity.lastDate, repeat))
                                                allHabitTask.add(habit);
                                        }
                                        // The create prompt shows only when nothing matches the
                                        // date; zero items makes llCreate VISIBLE, one or more
                                        // makes it GONE.
                                        mBinding.llCreate.setVisibility(allHabitTask.size() > 0 ? View.GONE : View.VISIBLE);

                                        // The layout animation is set before the data changes, so
                                        // the new rows animate in.
                                        LayoutAnimationController animationController = AnimationUtils.loadLayoutAnimation(mBinding.rvHabitTask.getContext(), R.anim.temp);
                                        mBinding.rvHabitTask.setLayoutAnimation(animationController);
                                        mAllHabitAdapter.setAllHabitList(allHabitTask);
                                    }
                                });
                    }
                });
    }

    public void setTitleText(long time) {
        // The title is changed only when hosted by MainActivity with page 0 showing, so other
        // pages keep their own title.
        if (getContext() instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) getActivity();
            if (mainActivity.mBinding.viewPager.getCurrentItem() == 0) {
                mainActivity.mBinding.tvTitle.setText(DateUtils.isToday(time) ? getString(R.string.today) : DateUtils.getDate(time));
                // The title jumps up by half its height (integer division, so 41 gives -20), then
                // slides back to translationY 0 over 650 ms.
                mainActivity.mBinding.tvTitle.setY(-mainActivity.mBinding.tvTitle.getHeight() / 2);
                ObjectAnimator animation = ObjectAnimator.ofFloat(mainActivity.mBinding.tvTitle, "translationY", 0f);
                animation.setDuration(650);
                animation.start();
            }
        }
    }

    @Override
    public void onInsertEvent(Habit newHabit) {
        // An inserted item joins the list only if it falls on the selected date; unlike update and
        // reschedule, this runs on the calling thread without posting.
        if (Helper.isAddHabitInDate(newHabit, MainActivity.lastDate, repeat)) {
            mAllHabitAdapter.addHabit(newHabit);
            mBinding.llCreate.setVisibility(View.GONE);
        }
    }

    @Override
    public void onUpdateEvent(Habit oldHabit, Habit newHabit) {
        // Work is posted to the main looper before the adapter is touched.
        new Handler(Looper.getMainLooper())
                .post(new Runnable() {
                    @Override
                    public void run() {
                        // A task changed in place is updated if it still falls on the selected
                        // date, otherwise removed, without a reload.
                        if (newHabit.isTask) {
                            if (Helper.isAddHabitInDate(newHabit, MainActivity.lastDate, repeat)) {
                                mAllHabitAdapter.updateHabit(newHabit);
                            } else {
                                mAllHabitAdapter.removeHabit(oldHabit);
                            }
                        } else {
                            // For habits, unarchiving adds the item back, archiving is handled
                            // like a delete, and any other change reloads the whole list.
                            if (oldHabit.isArchived && !newHabit.isArchived) {
                                mAllHabitAdapter.addHabit(newHabit);
                                mBinding.llCreate.setVisibility(View.GONE);
                            } else if (!oldHabit.isArchived && newHabit.isArchived) {
                                onDeleteEvent(oldHabit);
                            } else {
                                loadHabit();
                            }
                        }
                    }
                });
    }

    @Override
    public void onDeleteEvent(Habit habit) {
        // After removal, the create prompt is recomputed from the shrunken list, so deleting the
        // last item shows it again.
        mAllHabitAdapter.removeHabit(habit);
        mBinding.llCreate.setVisibility(mAllHabitAdapter.allHabitList.size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onReschedule(Habit oldHabit, Habit newHabit) {
        new Handler(Looper.getMainLooper())
                .post(new Runnable() {
                    @Override
                    public void run() {
                        // Follows the same rule as updates: tasks are patched in place, while
                        // habits reload the full list.
                        if (newHabit.isTask) {
                            if (Helper.isAddHabitInDate(newHabit, MainActivity.lastDate, repeat)) {
                                mAllHabitAdapter.updateHabit(newHabit);
                            } else {
                                mAllHabitAdapter.removeHabit(oldHabit);
                            }
                        } else {
                            loadHabit();
                        }
                    }
                });
    }

    OnGoalChangeListener onGoalChangeListener = new OnGoalChangeListener() {
        @Override
        public void onGoalChange(Habit habit, LocalDate date, boolean success) {
            // GreatJobDialog opens only for a successful goal change; failures and dismissals do
            // nothing here.
            if (success) {
                new GreatJobDialog().show(getChildFragmentManager(), "");
            }
        }

        @Override
        public void onDialogDismiss() {

        }
    };

    @Override
    public void notifyTodayFragment(CharSequence text) {
        // The adapter's filter is applied with the raw search text.
        mAllHabitAdapter.getFilter().filter(text);
        // Only empty text recomputes the create prompt, and it uses oriHabitList, the unfiltered
        // list, so a search with no hits leaves the prompt untouched.
        if (text.toString().isEmpty())
            mBinding.llCreate.setVisibility(mAllHabitAdapter.oriHabitList.size() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Search text meant for the habit page is ignored here.
     */
    @Override
    public void notifyHabitFragment(CharSequence text) {
    }
}
