/*
 * Shows icon resources from DataBinder.getIconList in a single-choice grid. selected starts at 0,
 * so the first icon counts as chosen until the user taps another. Each tap stores the tapped
 * position and redraws every row, so only one row is in the selected state.
 */
package com.valnorex.daily.schedule.goalplanner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valnorex.daily.schedule.goalplanner.databinding.AdapterCustomIconItemBinding;
import com.valnorex.daily.schedule.goalplanner.utils.DataBinder;

import java.util.ArrayList;
import java.util.List;

public class CustomIconSelectAdapter extends RecyclerView.Adapter<CustomIconSelectAdapter.ViewHolder> {
    List<Integer> iconList = new ArrayList<>();
    Context context;
    public int selected = 0;

    public CustomIconSelectAdapter(Context context){
        this.context = context;
        // Replaces the initial empty list with the list DataBinder returns itself, not a copy.
        iconList = DataBinder.getIconList();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(AdapterCustomIconItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.mBinding.ivThumb.setImageResource(iconList.get(position));
        holder.mBinding.getRoot().setSelected(selected == position ? true: false);
    }

    @Override
    public int getItemCount() {
        return iconList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        AdapterCustomIconItemBinding mBinding;
        public ViewHolder(@NonNull AdapterCustomIconItemBinding itemView) {
            super(itemView.getRoot());
            mBinding = itemView;
            itemView.getRoot().setOnClickListener(v -> {
                // A tap on the icon already selected keeps it selected; no tap leads back to
                // having no selection.
                selected = getAdapterPosition();
                notifyDataSetChanged();
            });
        }
    }
}
