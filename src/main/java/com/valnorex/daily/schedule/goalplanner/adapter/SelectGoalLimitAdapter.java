/*
 * Lists goal-limit labels from DataBinder, with the set chosen by isNumeric. Each tap passes the
 * label, its position and a flag to onSelectLimitListener. The flag is true only for the last
 * item, so the last entry in the list stands for the isAnyValue choice.
 */
package com.valnorex.daily.schedule.goalplanner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valnorex.daily.schedule.goalplanner.databinding.AdapterSelectGoalLimitItemBinding;
import com.valnorex.daily.schedule.goalplanner.utils.DataBinder;

import java.util.ArrayList;
import java.util.List;

public class SelectGoalLimitAdapter extends RecyclerView.Adapter<SelectGoalLimitAdapter.ViewHolder> {

    Context context;
    onSelectLimitListener mCall;
    public List<String> limitList = new ArrayList<>();

    public SelectGoalLimitAdapter(Context context, onSelectLimitListener mCall, boolean isNumeric) {
        this.context = context;
        this.mCall = mCall;
        this.limitList.addAll(DataBinder.getGoalLimitList(context, isNumeric));
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(AdapterSelectGoalLimitItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.mBinding.tvGoalLimitName.setText(limitList.get(position));
        // The label comes from the bound position, while the index and the last-item flag come
        // from the current adapter position. Example: with 5 labels, a tap on index 4 reports
        // true.
        holder.mBinding.getRoot().setOnClickListener(v -> mCall.onSelectLimit(limitList.get(position), holder.getAdapterPosition(), holder.getAdapterPosition() == limitList.size() - 1));
    }

    @Override
    public int getItemCount() {
        return limitList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        AdapterSelectGoalLimitItemBinding mBinding;

        public ViewHolder(AdapterSelectGoalLimitItemBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;

        }
    }

    public interface onSelectLimitListener {
        void onSelectLimit(String limit, int position, boolean isAnyValue);
    }
}
