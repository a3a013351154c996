/*
 * Shows category entries as rows with a colored icon and a name, and lets the user edit only the
 * custom ones. The adapter works on the list passed in, not on a copy, so inserts from addCategory
 * and edits from the dialog change the caller's list too. A click on a custom row opens a category
 * dialog, and its result replaces that row in place. With isCustom false, a click only shows a
 * toast. The context must be an AppCompatActivity, because the dialog is shown through its
 * fragment manager.
 */
package com.valnorex.daily.schedule.goalplanner.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valnorex.daily.schedule.goalplanner.databinding.AdapterAllCategoriesItemBinding;
import com.valnorex.daily.schedule.goalplanner.dialog.CreateCategoryDialog;
import com.valnorex.daily.schedule.goalplanner.model.PredefineIcon;
import com.valnorex.daily.schedule.goalplanner.utils.Helper;

import java.util.ArrayList;
import java.util.List;

public class AllCategoriesAdapter extends RecyclerView.Adapter<AllCategoriesAdapter.ViewHolder>{
    List<PredefineIcon> iconList = new ArrayList<>();
    Context context;
    /**
     * Set once per adapter: true makes every row editable, false makes every row read-only.
     */
    boolean isCustom;

    public AllCategoriesAdapter(Context context,List<PredefineIcon> iconList,boolean isCustom){
        this.context = context;
        this.iconList = iconList;
        this.isCustom = isCustom;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(AdapterAllCategoriesItemBinding.inflate(LayoutInflater.from(parent.getContext()),parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PredefineIcon preDefineIcon = iconList.get(position);
        // getColor must return a string that Color.parseColor accepts, such as "#FF5722"; any
        // other string makes parseColor throw IllegalArgumentException.
        holder.mBinding.ivThumb.setBackgroundColor(Color.parseColor(preDefineIcon.getColor()));
        holder.mBinding.ivThumb.setImageResource(preDefineIcon.getIcon());
        holder.mBinding.tvName.setText(preDefineIcon.getName());
    }

    /**
     * Puts the new category first so it shows at the top; every row is rebound because all later
     * positions shift by one.
     */
    public void addCategory(PredefineIcon icon){
        iconList.add(0,icon);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return iconList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        AdapterAllCategoriesItemBinding mBinding;
        public ViewHolder(@NonNull AdapterAllCategoriesItemBinding itemView) {
            super(itemView.getRoot());
            mBinding = itemView;
            itemView.getRoot().setOnClickListener(v -> {
                if(isCustom) {
                    // The position is read again when the dialog returns, so the edited icon goes
                    // into the slot this holder is bound to at that moment.
                    CreateCategoryDialog.getInstance(iconList.get(getAdapterPosition()), icon -> {
                        iconList.set(getAdapterPosition(), icon);
                        notifyItemChanged(getAdapterPosition());
                    }).show(((AppCompatActivity)context).getSupportFragmentManager(),"");
                }else{
                    Helper.setToast("This is default categories. You can create custom category by clicking on plus sign button");
                }
            });
        }
    }
}
