/*
 * Edits a list of reminder times, stored as long timestamps and shown through DateUtils.getTime.
 * The remove button deletes a row and passes the removed value to OnDeleteReminders. Tapping a
 * time opens a TimePicker seeded with that value. A picked time that is already in the list is
 * rejected with a toast; otherwise it is normalized with DateUtils.getExactTime and replaces the
 * row. addData applies the same duplicate check before it appends.
 */
package com.valnorex.daily.schedule.goalplanner.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valnorex.daily.schedule.goalplanner.R;
import com.valnorex.daily.schedule.goalplanner.databinding.AdapterRemindersItemBinding;
import com.valnorex.daily.schedule.goalplanner.utils.DateUtils;
import com.valnorex.daily.schedule.goalplanner.utils.Helper;
import com.valnorex.daily.schedule.goalplanner.utils.TimePicker;

import java.util.ArrayList;

public class RemindersAdapter extends RecyclerView.Adapter<RemindersAdapter.ViewHolder> {

    Context context;
    public ArrayList<Long> remindersList = new ArrayList<>();
    OnDeleteReminders onDeleteReminders;

    public RemindersAdapter(Context context, OnDeleteReminders onDeleteReminders) {
        this.context = context;
        this.onDeleteReminders = onDeleteReminders;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(AdapterRemindersItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.mBinding.tvTime.setText(DateUtils.getTime(remindersList.get(position)));

        holder.mBinding.icRemove.setOnClickListener(v -> {
            if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // The value is read before removal so the callback receives the timestamp that was
            // deleted.
            long removedTime = remindersList.get(holder.getAdapterPosition());
            remindersList.remove(holder.getAdapterPosition());
            notifyItemRemoved(holder.getAdapterPosition());
            onDeleteReminders.onDeleteReminder(removedTime);
        });

        holder.mBinding.tvTime.setOnClickListener(v -> new TimePicker() {
            @Override
            public void onSelectTime(long timeMills) {
                // The duplicate check compares the raw picked value, before DateUtils.getExactTime
                // normalizes it. How the comparison is made is up to Helper.isTimestampInList.
                if (Helper.isTimestampInList(remindersList, timeMills)) {
                    Helper.setToast(context.getString(R.string.reminder_already_exists));
                    return;
                }
                // The row to replace is found by the holder's position at the moment the picker
                // returns.
                remindersList.set(holder.getAdapterPosition(), DateUtils.getExactTime(timeMills));
                notifyItemChanged(holder.getAdapterPosition());
            }
        }.show((Activity) context, remindersList.get(holder.getAdapterPosition())));
    }

    @Override
    public int getItemCount() {
        return remindersList.size();
    }

    public void addData(Long timeStamp) {
        if (Helper.isTimestampInList(remindersList, timeStamp)) {
            Helper.setToast(context.getString(R.string.reminder_already_exists));
            return;
        }
        this.remindersList.add(DateUtils.getExactTime(timeStamp));
        // New reminders always go at the end. With two reminders already listed, the new one is
        // inserted at index 2.
        notifyItemInserted(remindersList.size() - 1);
    }

    public void setDefaultData(ArrayList<Long> list) {
        // Appends to any entries already present, without a duplicate check.
        this.remindersList.addAll(list);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        AdapterRemindersItemBinding mBinding;

        public ViewHolder(AdapterRemindersItemBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }
    }

    public interface OnDeleteReminders {
        void onDeleteReminder(long l);
    }
}
