/*
 * Shows the user's custom categories in a list. On a disk-IO executor, init seeds the predefined
 * icons into the categories DAO when a preferences flag says they are not yet added, reads every
 * stored category, and then posts to the main thread either to bind an adapter or to hide the list
 * and its caption. The fragment also registers with MainActivity so that onAddNewCategory can
 * append new categories later.
 */
package com.valnorex.daily.schedule.goalplanner.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.valnorex.daily.schedule.goalplanner.activity.MainActivity;
import com.valnorex.daily.schedule.goalplanner.adapter.AllCategoriesAdapter;
import com.valnorex.daily.schedule.goalplanner.databaes.AppDatabase;
import com.valnorex.daily.schedule.goalplanner.databaes.AppExecutors;
import com.valnorex.daily.schedule.goalplanner.databaes.CustomCategoriesDao;
import com.valnorex.daily.schedule.goalplanner.databinding.FragmentCategoriesBinding;
import com.valnorex.daily.schedule.goalplanner.listener.OnAddNewCategoryListener;
import com.valnorex.daily.schedule.goalplanner.model.PredefineIcon;
import com.valnorex.daily.schedule.goalplanner.utils.DataBinder;
import com.valnorex.daily.schedule.goalplanner.utils.SharedPreferenceUtils;

import java.util.ArrayList;
import java.util.List;

public class CategoriesFragment extends Fragment implements OnAddNewCategoryListener {
    FragmentCategoriesBinding mBinding;
    AllCategoriesAdapter mCustomCateAdapter;
    CustomCategoriesDao categoriesDao;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentCategoriesBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fetched before init because the background runnable there reads this field.
        categoriesDao = AppDatabase.getInstance(getContext()).categoriesDao();
        init();
    }

    public void init() {
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                // Seeding runs only while the flag is false. Setting it true afterwards makes
                // later calls skip straight to the query for as long as it stays set.
                if (!SharedPreferenceUtils.getInstance().getIfListAdded()) {
                    for (int i = 0; i < DataBinder.getPredefineIconList(getContext()).size(); i++) {
                        categoriesDao.insertOrUpdateEvent(DataBinder.getPredefineIconList(getContext()).get(i));
                    }
                    SharedPreferenceUtils.getInstance().setIfListAdded(true);
                }
                List<PredefineIcon> list = categoriesDao.getAllCustomCategory();
                // Views may only be touched on the UI thread, so the query result is handed to the
                // main looper.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (list.size() > 0) {
                            mBinding.rvCustomCategory.setAdapter(mCustomCateAdapter = new AllCategoriesAdapter(getContext(), list, true));
                        } else {
                            // An empty result hides both the caption and the list.
                            // onAddNewCategory later reads this GONE state as the sign that no
                            // adapter was bound.
                            mBinding.tvCustomInfo.setVisibility(View.GONE);
                            mBinding.rvCustomCategory.setVisibility(View.GONE);
                        }
                    }
                });
            }
        });

        // Runs at once on the calling thread, independent of the background task queued above.
        MainActivity.setOnAddNewCategory(this);
    }

    @Override
    public void onAddNewCategory(PredefineIcon icon) {
        // A hidden list means the load found nothing. The list is shown and given an empty adapter
        // first, so the cast and addCategory below have an adapter to append to.
        if (mBinding.rvCustomCategory.getVisibility() == View.GONE) {
            mBinding.tvCustomInfo.setVisibility(View.VISIBLE);
            mBinding.rvCustomCategory.setVisibility(View.VISIBLE);
            mBinding.rvCustomCategory.setAdapter(new AllCategoriesAdapter(getContext(), new ArrayList<>(), true));
        }
        ((AllCategoriesAdapter) mBinding.rvCustomCategory.getAdapter()).addCategory(icon);
    }
}
