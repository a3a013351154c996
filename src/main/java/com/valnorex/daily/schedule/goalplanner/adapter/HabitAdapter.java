/*
 * Shows each habit as a row with its icon on a colored background, its title, its frequency text
 * in the same color, and a week strip. The adapter keeps two lists: habitsList holds the rows on
 * screen, and oriHabitList holds the full set that the search filter reads. The add, update,
 * reschedule and remove calls change both lists, matching habits by database id. Publishing a
 * filter result replaces habitsList and switches HabitsFragment between its list and its create
 * prompt. Tapping a row or its more button opens HabitOperationDialog; the report and calendar
 * buttons open HabitReportActivity with the habit's database id.
 */
package com.valnorex.daily.schedule.goalplanner.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valnorex.daily.schedule.goalplanner.activity.HabitReportActivity;
import com.valnorex.daily.schedule.goalplanner.databinding.AdapterHabitItemBinding;
import com.valnorex.daily.schedule.goalplanner.dialog.HabitOperationDialog;
import com.valnorex.daily.schedule.goalplanner.fragment.HabitsFragment;
import com.valnorex.daily.schedule.goalplanner.model.DayModel;
import com.valnorex.daily.schedule.goalplanner.model.Habit;
import com.valnorex.daily.schedule.goalplanner.utils.Constant;
import com.valnorex.daily.schedule.goalplanner.utils.Helper;

import java.util.ArrayList;
import java.util.List;

public class HabitAdapter extends RecyclerView.Adapter<HabitAdapter.ViewHolder> {

    Context context;
    /**
     * The rows on screen. After a filter runs, this is a different list object from oriHabitList.
     */
    public List<Habit> habitsList = new ArrayList<>();
    /**
     * The unfiltered set that getFilter searches, so clearing the query brings back every habit.
     */
    public List<Habit> oriHabitList = new ArrayList<>();
    /**
     * Time of the last row tap that was accepted. Taps less than 1000 ms after it are dropped.
     */
    private long mLastClickTime = 0;
    /**
     * Filled once in the constructor and passed to every row's week view.
     */
    ArrayList<DayModel> dayModelArrayList = new ArrayList<>();

    public HabitAdapter(Context context) {
        this.context = context;
        this.dayModelArrayList.addAll(Helper.getDayModelList());
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(AdapterHabitItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Habit habit = habitsList.get(position);
        holder.mBinding.tvTitle.setText(habit.name);
        holder.mBinding.ivThumb.setBackgroundColor(Color.parseColor(habit.getPreDefineIcon().getColor()));
        holder.mBinding.ivThumb.setImageResource(habit.getPreDefineIcon().getIcon());

        holder.mBinding.tvFrequency.setText(habit.getFrequencyString(context));
        holder.mBinding.tvFrequency.setTextColor(Color.parseColor(habit.getPreDefineIcon().getColor()));

        holder.mBinding.weekView.initData(dayModelArrayList, habit);

        // The report button and the calendar button both open the same activity with the same id
        // extra.
        holder.mBinding.llReport.setOnClickListener(v ->
                context.startActivity(new Intent(context, HabitReportActivity.class).putExtra(Constant.HABIT_TASK_ID, habit.databaseId)));
        holder.mBinding.llCalendar.setOnClickListener(v ->
                context.startActivity(new Intent(context, HabitReportActivity.class).putExtra(Constant.HABIT_TASK_ID, habit.databaseId)));

        holder.mBinding.rlMore.setOnClickListener(v -> {
            // The habit is read at the holder's current position, not the bound one, because rows
            // can shift after an insert or remove without being rebound. NO_POSITION skips rows
            // that are being removed.
            if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) HabitOperation(habitsList.get(holder.getAdapterPosition()));
        });
        holder.mBinding.getRoot().setOnClickListener(v -> {
            // Example: a tap at 5000 ms is accepted, a tap at 5600 ms is ignored because 600 <
            // 1000, and a tap at 6100 ms is accepted.
            if (System.currentTimeMillis() - mLastClickTime < 1000 || holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            mLastClickTime = System.currentTimeMillis();
            HabitOperation(habitsList.get(holder.getAdapterPosition()));
        });
    }

    @Override
    public int getItemCount() {
        return habitsList.size();
    }

    public void HabitOperation(Habit habit) {
        // The context must be an AppCompatActivity, otherwise the cast throws ClassCastException.
        HabitOperationDialog.getInstance(habit).show(((AppCompatActivity) context).getSupportFragmentManager(), "");
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        AdapterHabitItemBinding mBinding;

        public ViewHolder(AdapterHabitItemBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }
    }

    /**
     * habitsList becomes the caller's own list, while oriHabitList is a fresh copy. Later adds and
     * removes on habitsList therefore also change the caller's list.
     */
    public void setHabitsList(List<Habit> l) {
        this.oriHabitList = new ArrayList<>();
        this.habitsList = l;
        this.oriHabitList.addAll(l);
        notifyDataSetChanged();
    }

    public void addHabit(Habit habit) {
        this.habitsList.add(habit);
        this.oriHabitList.add(habit);
        notifyItemInserted(habitsList.indexOf(habit));
    }

    /**
     * Archived habits are ignored, and neither list changes. Otherwise the first entry with the
     * same database id in each list is replaced by the new object.
     */
    public void updateHabit(Habit habit) {
        if (habit.isArchived) return;
        for (Habit h : habitsList) {
            if (h.getDatabaseId() == habit.getDatabaseId()) {
                this.habitsList.set(habitsList.indexOf(h), habit);
                notifyItemChanged(habitsList.indexOf(habit));
                break;
            }
        }
        for (Habit h : this.oriHabitList) {
            if (h.getDatabaseId() == habit.getDatabaseId()) {
                this.oriHabitList.set(oriHabitList.indexOf(h), habit);
                break;
            }
        }
    }

    /**
     * What happens depends on oldHabit.isArchived, not on newHabit. If it is archived, the entry
     * with that id is removed from both lists; if not, newHabit replaces it in place.
     */
    public void rescheduleHabit(Habit oldHabit, Habit newHabit) {

        for (Habit habit : habitsList) {
            if (habit.getDatabaseId() != oldHabit.getDatabaseId()) continue;
            if (oldHabit.isArchived) {
                int pos = this.habitsList.indexOf(habit);
                // Removing inside a for-each is only allowed because the break follows at once.
                // Another iteration would throw ConcurrentModificationException.
                this.habitsList.remove(pos);
                notifyItemRemoved(pos);
            } else {
                this.habitsList.set(this.habitsList.indexOf(habit), newHabit);
                notifyItemChanged(habitsList.indexOf(newHabit));
            }
            break;
        }

        for (Habit habit : oriHabitList) {
            if (habit.getDatabaseId() != oldHabit.getDatabaseId()) continue;
            int pos = oriHabitList.indexOf(habit);
            // oriHabitList changes without any notify call, because only habitsList backs the
            // rows.
            if (oldHabit.isArchived) this.oriHabitList.remove(pos);
            else this.oriHabitList.set(pos, newHabit);
            break;
        }
    }

    /**
     * Removes the first entry with a matching database id from each list. The break after each
     * remove keeps the for-each loop from failing.
     */
    public void removeHabit(Habit habit) {
        for (Habit h : habitsList) {
            if (h.getDatabaseId() == habit.getDatabaseId()) {
                int pos = habitsList.indexOf(h);
                this.habitsList.remove(pos);
                notifyItemRemoved(pos);
                break;
            }
        }
        for (Habit h : this.oriHabitList) {
            if (h.getDatabaseId() == habit.getDatabaseId()) {
                this.oriHabitList.remove(oriHabitList.indexOf(h));
                break;
            }
        }
    }

    /**
     * A new Filter is returned on each call. Android runs performFiltering off the main thread,
     * and publishResults on it.
     */
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String searchString = constraint.toString();
                List<Habit> filteredList = new ArrayList<>();
                // An empty query returns all of oriHabitList. Any other query keeps names that
                // contain it, ignoring case. Example: "run" matches "Morning Run".
                if (searchString.isEmpty()) {
                    filteredList.addAll(oriHabitList);
                } else {
                    for (Habit habit : oriHabitList) {
                        if (habit.name.toLowerCase().contains(searchString.toLowerCase()))
                            filteredList.add(habit);
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The rows now come from the filtered list, which is separate from oriHabitList.
                habitsList = (List<Habit>) results.values;
                notifyDataSetChanged();
                // With no matches the create prompt is shown and the list is hidden; with one or
                // more matches it is the other way round.
                HabitsFragment.mBinding.llCreate.setVisibility(habitsList.size() > 0 ? View.GONE : View.VISIBLE);
                HabitsFragment.mBinding.rvHabit.setVisibility(habitsList.size() > 0 ? View.VISIBLE : View.GONE);
            }
        };
    }
}
