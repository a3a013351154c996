/*
 * Lists chosen calendar dates, each with a remove button, in two parallel lists: dayOfYearList
 * holds the Date objects and addedDate holds their formatted strings at the same indexes. addDate
 * uses the strings to skip a date whose formatted form is already there. A remove tap drops that
 * index from both lists, redraws, and then calls OnDeleteListener so the owner can react.
 */
package com.valnorex.daily.schedule.goalplanner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valnorex.daily.schedule.goalplanner.databinding.AdapterDaysYearItemBinding;
import com.valnorex.daily.schedule.goalplanner.utils.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DayOfYearAdapter extends RecyclerView.Adapter<DayOfYearAdapter.ViewHolder> {

    public List<Date> dayOfYearList = new ArrayList<>();
    /**
     * Must stay index-aligned with dayOfYearList, since a remove tap deletes the same index from
     * both.
     */
    public List<String> addedDate = new ArrayList<>();
    Context context;

    OnDeleteListener listener;

    public DayOfYearAdapter(Context context,OnDeleteListener listener){
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(AdapterDaysYearItemBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.mBinding.tvDate.setText(DateUtils.formatMonthDate(dayOfYearList.get(position)));
        holder.mBinding.icRemove.setOnClickListener(v -> {
            // Uses the position captured at bind time; since each removal redraws every row, each
            // listener is bound again with its new index.
            dayOfYearList.remove(position);
            addedDate.remove(position);
            notifyDataSetChanged();
            listener.onDelete();
        });
    }

    @Override
    public int getItemCount() {
        return dayOfYearList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        AdapterDaysYearItemBinding mBinding;
        public ViewHolder(@NonNull AdapterDaysYearItemBinding itemView) {
            super(itemView.getRoot());
            mBinding = itemView;
        }
    }

    public void addDate(Date date){
        // Duplicates are judged by the formatted string, so two dates that format the same count
        // as one.
        if(addedDate.contains(DateUtils.formatMonthDate(date)))
            return;

        addedDate.add(DateUtils.formatMonthDate(date));
        dayOfYearList.add(date);

        notifyDataSetChanged();
    }


    /**
     * Appends every date without the duplicate check that addDate makes, adding each formatted
     * string in the same order so both lists stay aligned.
     */
    public void addDateList(List<Date> dates){
        dayOfYearList.addAll(dates);
        for (Date date : dates) {
            addedDate.add(DateUtils.formatMonthDate(date));
        }
        notifyDataSetChanged();
    }

    /**
     * Called after each removal, once both lists are updated and the redraw is requested.
     */
    public interface OnDeleteListener{
        void onDelete();
    }
}
