/*
 * Shows a row of dates, each with its two-digit day of the month and its short weekday name, and
 * marks one of them as selected by index. A tap moves the selection, passes the tapped date to
 * OnSelectDateListener, and rebinds every item so the old item loses its selected state. A
 * listener must be set before the first tap, because it is called without a null check.
 */
package com.valnorex.daily.schedule.goalplanner.adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valnorex.daily.schedule.goalplanner.databinding.AdapterHomeDateItemBinding;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HomeDateAdapter extends RecyclerView.Adapter<HomeDateAdapter.ViewHolder> {

    Context context;
    OnSelectDateListener onSelectDateListener;

    public HomeDateAdapter(Context context) {
        this.context = context;
        mDateList = new ArrayList<>();
    }

    /**
     * Holds the caller's list itself, as set by setData.
     */
    List<Date> mDateList;

    public void setOnSelectDateListener(OnSelectDateListener onSelectDateListener) {
        this.onSelectDateListener = onSelectDateListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(AdapterHomeDateItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    /**
     * Index of the selected item. setData does not reset it, so the same index stays selected in
     * the new list.
     */
    public int select = 0;

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Date date = mDateList.get(position);
        // "dd" pads the day to two digits, so the 5th shows as "05".
        holder.mBinding.tvDate.setText(DateFormat.format("dd", date).toString());
        holder.mBinding.tvDay.setText(DateFormat.format("EEE", date).toString());
        holder.mBinding.getRoot().setSelected(position == select);

        holder.mBinding.getRoot().setOnClickListener(view -> {
            // The index saved is the bound position, while the date passed on comes from the
            // holder's current adapter position.
            this.select = position;
            this.onSelectDateListener.onSelectDate(mDateList.get(holder.getAdapterPosition()));
            notifyDataSetChanged();
        });
    }


    @Override
    public int getItemCount() {
        return mDateList.size();
    }

    public void setData(List<Date> list) {
        mDateList = list;
        notifyDataSetChanged();
    }

    public interface OnSelectDateListener {
        void onSelectDate(Date date);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        AdapterHomeDateItemBinding mBinding;

        public ViewHolder(AdapterHomeDateItemBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }
    }
}
