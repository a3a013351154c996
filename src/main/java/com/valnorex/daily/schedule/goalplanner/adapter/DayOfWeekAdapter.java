/*
 * Shows day-of-week names as one-letter toggles and keeps the chosen names in selectedDay. Each
 * tap adds or removes that day's full name and rebinds only that row. setDefaultSelected adds a
 * starting selection and redraws every row.
 */
package com.valnorex.daily.schedule.goalplanner.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valnorex.daily.schedule.goalplanner.R;
import com.valnorex.daily.schedule.goalplanner.databinding.AdapterDayOfWeekItemBinding;
import com.valnorex.daily.schedule.goalplanner.utils.DataBinder;

import java.util.ArrayList;
import java.util.List;

public class DayOfWeekAdapter extends RecyclerView.Adapter<DayOfWeekAdapter.ViewHolder> {

    List<String> dayOfWeekList = new ArrayList<>();
    /**
     * Holds the full day names as DataBinder returns them, not letters, so two days that share a
     * first letter stay separate.
     */
    public List<String> selectedDay = new ArrayList<>();

    Context context;

    public DayOfWeekAdapter(Context context){
        this.context = context;
        dayOfWeekList.addAll(DataBinder.getDayOfWeekList(context));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(AdapterDayOfWeekItemBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Only the first character is shown, e.g. a name "Monday" would show "M".
        holder.mBinding.tvDayName.setText(""+dayOfWeekList.get(position).charAt(0));
        // Selection is tested by string equality, so entries must be the same strings that
        // DataBinder produces.
        holder.mBinding.getRoot().setSelected(selectedDay.contains(dayOfWeekList.get(position)));

        holder.mBinding.getRoot().setOnClickListener(v -> {
            // Toggles membership: a selected day is removed, any other is appended, so selectedDay
            // follows tap order, not week order.
            if (selectedDay.contains(dayOfWeekList.get(position))) {
                selectedDay.remove(dayOfWeekList.get(position));
            } else {
                selectedDay.add(dayOfWeekList.get(position));
            }
            notifyItemChanged(position);
        });

        // Android passes setSelected from the root down to its children, so the text turns white
        // exactly when the row is selected.
        holder.mBinding.tvDayName.setTextColor(holder.mBinding.tvDayName.isSelected() ? Color.WHITE : context.getColor(R.color.text_icon_color));

    }

    @Override
    public int getItemCount() {
        return dayOfWeekList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        AdapterDayOfWeekItemBinding mBinding;
        public ViewHolder(@NonNull AdapterDayOfWeekItemBinding itemView) {
            super(itemView.getRoot());
            mBinding = itemView;
        }
    }

    /**
     * Appends to the current selection without clearing it; a day passed twice is stored twice,
     * and remove then takes out only one copy.
     */
    public void setDefaultSelected(List<String> day){
        selectedDay.addAll(day);
        notifyDataSetChanged();
    }
}
