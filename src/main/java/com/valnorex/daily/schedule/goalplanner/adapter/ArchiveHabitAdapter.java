/*
 * Lists habits with their icon, frequency title and a week view, and routes taps on each row. The
 * report and calendar buttons both open HabitReportActivity with the habit's database id. The more
 * button and the row itself open HabitOperationDialog for the habit at the holder's current
 * position; row taps have a one-second guard against repeats. setHabitsList replaces the whole
 * list, while updateHabit, rescheduleHabit and removeHabit edit it by id. The context must be an
 * AppCompatActivity for the dialog.
 */
package com.valnorex.daily.schedule.goalplanner.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valnorex.daily.schedule.goalplanner.activity.HabitReportActivity;
import com.valnorex.daily.schedule.goalplanner.databinding.AdapterArchiveHabitItemBinding;
import com.valnorex.daily.schedule.goalplanner.dialog.HabitOperationDialog;
import com.valnorex.daily.schedule.goalplanner.model.DayModel;
import com.valnorex.daily.schedule.goalplanner.model.Habit;
import com.valnorex.daily.schedule.goalplanner.utils.Constant;
import com.valnorex.daily.schedule.goalplanner.utils.Helper;

import java.util.ArrayList;
import java.util.List;

public class ArchiveHabitAdapter extends RecyclerView.Adapter<ArchiveHabitAdapter.ViewHolder> {

    Context context;
    /**
     * Filled once from Helper.getDayModelList in the constructor and shared by every row's week
     * view.
     */
    ArrayList<DayModel> dayModelArrayList= new ArrayList<>();

    public List<Habit> habitsList = new ArrayList<>();

    /**
     * Time of the last accepted row tap in milliseconds; one field serves all rows, so a tap on
     * any row blocks taps on every row for a second.
     */
    private long mLastClickTime = 0;

    public ArchiveHabitAdapter(Context context){
        this.context = context;
        dayModelArrayList.addAll(Helper.getDayModelList());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(AdapterArchiveHabitItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        Habit habit = habitsList.get(position);

        holder.mBinding.tvTitle.setText(habit.name);
        holder.mBinding.ivThumb.setBackgroundColor(Color.parseColor(habit.getPreDefineIcon().getColor()));
        holder.mBinding.ivThumb.setImageResource(habit.getPreDefineIcon().getIcon());


        holder.mBinding.tvFrequency.setText(habit.getFrequency().getFrequencyTitle());
        holder.mBinding.tvFrequency.setTextColor(Color.parseColor(habit.getPreDefineIcon().getColor()));

        // Each week view gets the same day list together with its own habit.
        holder.mBinding.weekView.initData(dayModelArrayList,habit);

        // These buttons use the habit captured at bind time; the more button and row listeners
        // read the list at the current adapter position instead.
        holder.mBinding.llReport.setOnClickListener(v ->
                context.startActivity(new Intent(context,HabitReportActivity.class).putExtra(Constant.HABIT_TASK_ID,habit.databaseId)));

        holder.mBinding.llCalendar.setOnClickListener(v ->
                context.startActivity(new Intent(context,HabitReportActivity.class).putExtra(Constant.HABIT_TASK_ID,habit.databaseId)));

        holder.mBinding.rlMore.setOnClickListener(v -> {
            // NO_POSITION means the holder is not bound to an item at the moment, so the tap is
            // ignored.
            if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) HabitOperation(habitsList.get(holder.getAdapterPosition()));
        });
        holder.mBinding.getRoot().setOnClickListener(view -> {

            // Example: a tap at 5000 ms is accepted and stored; a tap at 5600 ms is dropped
            // because 600 < 1000; a tap at 6100 ms is accepted.
            if (System.currentTimeMillis() - mLastClickTime < 1000 || holder.getAdapterPosition() == RecyclerView.NO_POSITION){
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

    public class ViewHolder extends RecyclerView.ViewHolder{
        AdapterArchiveHabitItemBinding mBinding;
        public ViewHolder(@NonNull AdapterArchiveHabitItemBinding itemView) {
            super(itemView.getRoot());
            mBinding = itemView;
        }
    }
    public void HabitOperation(Habit habit){
        HabitOperationDialog.getInstance(habit).show(((AppCompatActivity)context).getSupportFragmentManager(),"");
    }

    public void addHabit(Habit habit){
        habitsList.add(habit);
        notifyItemInserted(habitsList.indexOf(habit));
    }

    /**
     * Keeps the caller's list rather than a copy, so add and remove calls change that list.
     */
    public void setHabitsList(List<Habit> habitsList) {
        this.habitsList = habitsList;
        notifyDataSetChanged();
    }

    /**
     * Updates that mark a habit archived are skipped. Any other update replaces the first row with
     * the same id, and the whole list is redrawn even when no row matched.
     */
    public void updateHabit(Habit updated_habit){
        if(updated_habit.isArchived){
            return;
        }
        for(Habit habit : habitsList){
            if(habit.getDatabaseId() == updated_habit.getDatabaseId()){
                int position = habitsList.indexOf(habit);
                habitsList.set(position,updated_habit);
                break;
            }
        }

        notifyDataSetChanged();
    }

    /**
     * previous decides the outcome. If it is archived, its row is removed and the method returns
     * after a single removal notification; otherwise updated_habit replaces that row and every row
     * is redrawn.
     */
    public void rescheduleHabit(Habit previous,Habit updated_habit){

        for(Habit habit : habitsList){
            if(habit.getDatabaseId() == previous.getDatabaseId()){
                int position = habitsList.indexOf(habit);
                if(previous.isArchived){
                    habitsList.remove(position);
                    notifyItemRemoved(position);
                    return;
                }else {
                    habitsList.set(position, updated_habit);
                    break;
                }
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Removes only the first row whose id matches.
     */
    public void removeHabit(Habit removedHabit){
        for(Habit habit : habitsList){
            if(habit.getDatabaseId() == removedHabit.getDatabaseId()){
                int position = habitsList.indexOf(habit);
                habitsList.remove(position);
                notifyItemRemoved(position);
                break;
            }
        }
    }
}
