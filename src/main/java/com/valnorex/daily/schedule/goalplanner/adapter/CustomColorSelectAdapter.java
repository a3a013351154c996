/*
 * Shows a grid of color swatches from DataBinder.getColorList with a single selection. Position 0
 * is drawn as a color-picker icon instead of a swatch and can never become selected. A tap on any
 * other swatch stores its position in selected and redraws every row, so only that swatch shows
 * the check mark.
 */
package com.valnorex.daily.schedule.goalplanner.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valnorex.daily.schedule.goalplanner.R;
import com.valnorex.daily.schedule.goalplanner.databinding.AdapterCustomColorItemBinding;
import com.valnorex.daily.schedule.goalplanner.utils.DataBinder;

import java.util.ArrayList;
import java.util.List;

public class CustomColorSelectAdapter extends RecyclerView.Adapter<CustomColorSelectAdapter.ViewHolder> {

    List<String> colorList = new ArrayList<>();
    Context context;
    /**
     * Position of the chosen swatch; -1 means none, and 0 is never stored because the picker item
     * ignores taps.
     */
    public int selected = -1;

    public CustomColorSelectAdapter(Context context){
        this.context = context;
        colorList.addAll(DataBinder.getColorList());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ViewHolder(AdapterCustomColorItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The picker still takes slot 0 of colorList, so that string is never parsed and swatch
        // colors start at index 1.
        if(position == 0){
            holder.mBinding.ivThumb.setImageResource(R.drawable.ic_pick_color);
            // Clearing the background keeps a recycled swatch's color from showing behind the
            // picker icon.
            holder.mBinding.ivThumb.setBackground(null);
        }else {
            holder.mBinding.ivThumb.setBackgroundColor(Color.parseColor(colorList.get(position)));
            // Clears any picker icon left over from a recycled holder.
            holder.mBinding.ivThumb.setImageDrawable(null);
        }
        // Both the check mark and the selected state require position != 0, so the picker never
        // looks selected.
        holder.mBinding.ivSelected.setVisibility(position != 0 && selected == position ? View.VISIBLE : View.GONE);
        holder.mBinding.getRoot().setSelected(position != 0 && selected == position ? true : false);
    }

    @Override
    public int getItemCount() {
        return colorList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        AdapterCustomColorItemBinding mBinding;
        public ViewHolder(@NonNull AdapterCustomColorItemBinding itemView) {
            super(itemView.getRoot());
            mBinding = itemView;
            itemView.getRoot().setOnClickListener(v -> {
                // The first item is the color picker, not a selectable color
                if(getAdapterPosition() == 0){
                    return;
                }
                selected = getAdapterPosition();
                // Full redraw so the swatch selected before loses its check mark.
                notifyDataSetChanged();
            });
        }
    }
}
