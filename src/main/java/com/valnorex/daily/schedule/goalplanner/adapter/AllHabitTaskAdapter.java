/*
 * Shows habits and tasks as rows with an icon, a type label, the first reminder time and a note
 * marker, and supports a live search by name. Two lists are kept: oriHabitList holds the full set,
 * and allHabitList holds what is on screen, which the filter replaces with a new list of matches.
 * setAllHabitList, addHabit, updateHabit, rescheduleHabit and removeHabit change both lists,
 * matching entries by database id, and send item-level notifications only for the list on screen.
 * Filter results also toggle the create prompt in TodayFragment's static binding, so that binding
 * must be set whenever a filter publishes.
 */
package com.valnorex.daily.schedule.goalplanner.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valnorex.daily.schedule.goalplanner.R;
import com.valnorex.daily.schedule.goalplanner.databinding.AdapterHabitTaskItemBinding;
import com.valnorex.daily.schedule.goalplanner.fragment.TodayFragment;
import com.valnorex.daily.schedule.goalplanner.model.Habit;
import com.valnorex.daily.schedule.goalplanner.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class AllHabitTaskAdapter extends RecyclerView.Adapter<AllHabitTaskAdapter.ViewHolder>{

    Context context;
    /**
     * The list on screen; after a search it is the filter's result list, not the list passed to
     * setAllHabitList.
     */
    public List<Habit> allHabitList;

    /**
     * Full copy that each search reads from, so clearing the query brings every habit back.
     */
    public List<Habit> oriHabitList = new ArrayList<>();

    public AllHabitTaskAdapter(Context context){
        this.context = context;
        allHabitList = new ArrayList<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Replaces the constructor's context with the parent's; onBindViewHolder uses it to load
        // the task and habit labels.
        context = parent.getContext();
        return new ViewHolder(AdapterHabitTaskItemBinding.inflate(LayoutInflater.from(parent.getContext()),parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Habit habit = allHabitList.get(position);
        holder.mBinding.tvTitle.setText(habit.name);
        holder.mBinding.ivThumb.setBackgroundColor(Color.parseColor(habit.getPreDefineIcon().getColor()));
        holder.mBinding.ivThumb.setImageResource(habit.getPreDefineIcon().getIcon());

        // isTask picks the label, and the label's text color matches the icon's color.
        holder.mBinding.tvType.setText(habit.isTask ? context.getString(R.string.task) : context.getString(R.string.habit));
        holder.mBinding.tvType.setTextColor(Color.parseColor(habit.getPreDefineIcon().getColor()));

        // Only the first reminder is shown; with no reminders the time, the reminder icon and the
        // separator dot are all hidden.
        if (habit.getRemindersList().size() > 0) {
            holder.mBinding.tvTime.setText(DateUtils.getTime(habit.getRemindersList().get(0)));
            holder.mBinding.tvTime.setVisibility(View.VISIBLE);
            holder.mBinding.ivReminders.setVisibility(View.VISIBLE);
            holder.mBinding.dot1.setVisibility(View.VISIBLE);
        } else {
            holder.mBinding.tvTime.setVisibility(View.GONE);
            holder.mBinding.ivReminders.setVisibility(View.GONE);
            holder.mBinding.dot1.setVisibility(View.GONE);
        }

        // An empty note hides the note text, icon and separator; note must not be null here
        // because equals is called on it.
        if (habit.note.equals("")) {
            holder.mBinding.tvNote.setVisibility(View.GONE);
            holder.mBinding.ivNote.setVisibility(View.GONE);
            holder.mBinding.dot2.setVisibility(View.GONE);
        } else {
            holder.mBinding.tvNote.setVisibility(View.VISIBLE);
            holder.mBinding.ivNote.setVisibility(View.VISIBLE);
            holder.mBinding.dot2.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return allHabitList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        AdapterHabitTaskItemBinding mBinding;
        public ViewHolder(@NonNull AdapterHabitTaskItemBinding itemView) {
            super(itemView.getRoot());
            mBinding = itemView;
            itemView.getRoot().setOnClickListener(v -> {

            });
        }
    }

    /**
     * Keeps the caller's list as the list on screen and copies its items into a new oriHabitList,
     * so the search source is separate from what is displayed.
     */
    public void setAllHabitList(List<Habit> allHabitList) {
        this.oriHabitList = new ArrayList<>();
        this.allHabitList = allHabitList;
        this.oriHabitList.addAll(allHabitList);
        notifyDataSetChanged();
    }

    public void addHabit(Habit habit){
        allHabitList.add(habit);
        oriHabitList.add(habit);
        // Notifies the index that indexOf returns for the appended habit, which is the last index
        // unless an equal element comes earlier.
        notifyItemInserted(allHabitList.indexOf(habit));
    }

    /**
     * An archived update removes the matching row, and the loop stops at once, since continuing a
     * for-each after remove would throw ConcurrentModificationException. Any other update uses
     * set, which keeps the size, so the loop goes on and replaces every row with that id.
     */
    public void updateHabit(Habit updated_habit){
        for(Habit habit : allHabitList){
            if(habit.getDatabaseId() == updated_habit.getDatabaseId()){
                int position = allHabitList.indexOf(habit);
                if(updated_habit.isArchived){
                    allHabitList.remove(position);
                    notifyItemRemoved(position);
                    break;
                }else {
                    allHabitList.set(position, updated_habit);
                    notifyItemChanged(position);
                }
            }
        }

        // oriHabitList sends no notification because it is never displayed directly.
        for(Habit habit : oriHabitList){
            if(habit.getDatabaseId() == updated_habit.getDatabaseId()){
                int position = oriHabitList.indexOf(habit);
                if(updated_habit.isArchived){
                    oriHabitList.remove(position);
                    return;
                }else {
                    oriHabitList.set(position, updated_habit);
                    break;
                }
            }
        }


    }

    /**
     * Works like updateHabit but keys on previousHabit: its id finds the row and its isArchived
     * flag decides removal; otherwise updated_habit takes the slot. Each loop stops at the first
     * match.
     */
    public void rescheduleHabit(Habit previousHabit,Habit updated_habit){

        for(Habit habit : allHabitList){
            if(habit.getDatabaseId() == previousHabit.getDatabaseId()){
                int position = allHabitList.indexOf(habit);
                if(previousHabit.isArchived){
                    allHabitList.remove(position);
                    notifyItemRemoved(position);
                    break;
                }else {
                    allHabitList.set(position, updated_habit);
                    notifyItemChanged(position);
                    break;
                }
            }
        }

        for(Habit habit : oriHabitList){
            if(habit.getDatabaseId() == previousHabit.getDatabaseId()){
                int position = oriHabitList.indexOf(habit);
                if(previousHabit.isArchived){
                    oriHabitList.remove(position);
                    return;
                }else {
                    oriHabitList.set(position, updated_habit);
                    break;
                }
            }
        }
    }

    /**
     * Removes the first row with the same database id from each list; only the list on screen
     * sends a removal notification.
     */
    public void removeHabit(Habit removedHabit){
        for(Habit habit : allHabitList){
            if(habit.getDatabaseId() == removedHabit.getDatabaseId()){
                int position = allHabitList.indexOf(habit);
                allHabitList.remove(position);
                notifyItemRemoved(position);
                break;
            }
        }

        for(Habit habit : oriHabitList){
            if(habit.getDatabaseId() == removedHabit.getDatabaseId()){
                oriHabitList.remove(oriHabitList.indexOf(habit));
                break;
            }
        }
    }

    /**
     * Returns a new Filter on each call. A row matches when its name contains the query, ignoring
     * case, e.g. "RUN" keeps "Morning run". An empty query returns all of oriHabitList.
     */
    public Filter getFilter() {
        return new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // charSequence must not be null, because toString is called on it.
                String charString = charSequence.toString();

                List<Habit> filterHabitlist = new ArrayList<>();

                if (charString.isEmpty()) {
                    filterHabitlist.addAll(oriHabitList);
                }else {

                    for (Habit habit : oriHabitList) {

                        if (habit.name.toLowerCase().contains(charString.toLowerCase())) {
                            filterHabitlist.add(habit);
                        }
                    }
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filterHabitlist;

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The list on screen is swapped for the result list, so later add and remove calls
                // act on the filtered list.
                allHabitList = (List<Habit>) filterResults.values;
                notifyDataSetChanged();
                // The create prompt shows only when no habit matches.
                TodayFragment.mBinding.llCreate.setVisibility(allHabitList.size() > 0 ? View.GONE : View.VISIBLE);
            }
        };
    }
}
