/*
 * Lists the languages from DataBinder and marks one as selected, starting at the position saved in
 * SharedPreferenceUtils. Taps only move the selection in memory. setPreference saves the chosen
 * language code and position, then applies that code as the app locale through AppCompatDelegate.
 * Until setPreference is called, nothing is saved.
 */
package com.valnorex.daily.schedule.goalplanner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valnorex.daily.schedule.goalplanner.databinding.AdapterLanguageItemBinding;
import com.valnorex.daily.schedule.goalplanner.model.Language;
import com.valnorex.daily.schedule.goalplanner.utils.DataBinder;
import com.valnorex.daily.schedule.goalplanner.utils.SharedPreferenceUtils;

import java.util.ArrayList;
import java.util.List;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.ViewHolder> {

    Context context;
    List<Language> languageList = new ArrayList<>();
    public int selected = 0;

    public LanguageAdapter(Context context) {
        this.context = context;
        this.languageList.addAll(DataBinder.getLanguageList());
        // The saved position is used as an index into languageList, here and in setPreference.
        selected = SharedPreferenceUtils.getInstance().getSelectedLangPosition();

    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(AdapterLanguageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Language l = languageList.get(position);
        holder.mBinding.ivThumb.setImageResource(l.getFlag());
        holder.mBinding.tvName.setText(l.getLangName());
        holder.mBinding.getRoot().setSelected(selected == position);

        holder.mBinding.getRoot().setOnClickListener(view -> {
            // A tap on the row that is already selected does nothing, which avoids a full rebind.
            if (selected == position) return;
            selected = position;
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return languageList.size();
    }

    /**
     * The code and the position are both saved, so the next constructor call can restore the
     * selection.
     */
    public void setPreference() {
        SharedPreferenceUtils.getInstance().setLanguage(languageList.get(selected).getLang_short_code());
        SharedPreferenceUtils.getInstance().setSelectedLangPosition(selected);
        // The same short code that was saved is turned into a locale list and applied app-wide.
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(languageList.get(selected).getLang_short_code()));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        AdapterLanguageItemBinding mBinding;

        public ViewHolder(AdapterLanguageItemBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;

        }
    }
}
