/*
 * Shows the predefined icons, each on its own color with its name, and keeps one selected index
 * that starts at the first icon. A tap on any item moves the selection and rebinds all items.
 * getSelectedIcon returns the icon at that index. setCustomCategory swaps in another list and
 * moves the selection back to the first item.
 */
package com.valnorex.daily.schedule.goalplanner.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valnorex.daily.schedule.goalplanner.databinding.AdapterSelectIconItemBinding;
import com.valnorex.daily.schedule.goalplanner.model.PredefineIcon;
import com.valnorex.daily.schedule.goalplanner.utils.DataBinder;

import java.util.ArrayList;
import java.util.List;

public class SelectIconAdapter extends RecyclerView.Adapter<SelectIconAdapter.ViewHolder> {

    Context context;
    List<PredefineIcon> iconList = new ArrayList<>();
    /**
     * getSelectedIcon uses this as an index, so on an empty list it throws
     * IndexOutOfBoundsException.
     */
    int selected = 0;

    public SelectIconAdapter(Context context) {
        this.context = context;
        // Replaces the empty starting list with the list DataBinder returns.
        this.iconList = DataBinder.getPredefineIconList(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(AdapterSelectIconItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PredefineIcon p = iconList.get(position);
        holder.mBinding.ivThumb.setBackgroundColor(Color.parseColor(p.getColor()));
        holder.mBinding.ivThumb.setImageResource(p.getIcon());
        holder.mBinding.tvName.setText(p.getName());
        holder.mBinding.getRoot().setSelected(selected == position);
    }

    @Override
    public int getItemCount() {
        return iconList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        AdapterSelectIconItemBinding mBinding;

        public ViewHolder(AdapterSelectIconItemBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
            // Set once per holder, not on each bind. The position is read at tap time, so the
            // index matches the row that was tapped.
            mBinding.getRoot().setOnClickListener(v -> {
                selected = getAdapterPosition();
                notifyDataSetChanged();
            });
        }
    }

    public void setCustomCategory(List<PredefineIcon> list) {
        this.iconList = list;
        // Resetting to 0 keeps the index inside the new list whenever that list is not empty.
        selected = 0;
        notifyDataSetChanged();
    }

    public PredefineIcon getSelectedIcon() {
        return iconList.get(selected);
    }
}
