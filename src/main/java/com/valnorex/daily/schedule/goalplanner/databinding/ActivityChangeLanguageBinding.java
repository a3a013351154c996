/*
 * Binds the activity_change_language layout to its root, a RecyclerView and a header that is
 * wrapped in its own LayoutCommonToolbarBinding, so the header's inner views are reached through
 * that nested binding. inflate builds the tree and hands the root to bind; either both lookups
 * succeed and the constructor runs, or an exception names the first missing ID.
 */
package com.valnorex.daily.schedule.goalplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnorex.daily.schedule.goalplanner.R;

public final class ActivityChangeLanguageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Nested binding for the included header, built by LayoutCommonToolbarBinding.bind from the
     * view found under R.id.llHeader, not a plain view reference.
     */
    @NonNull
    public final LayoutCommonToolbarBinding llHeader;

    @NonNull
    public final RecyclerView rvLanguage;

    private ActivityChangeLanguageBinding(@NonNull ConstraintLayout rootView,
            @NonNull LayoutCommonToolbarBinding llHeader, @NonNull RecyclerView rvLanguage) {
        this.rootView = rootView;
        this.llHeader = llHeader;
        this.rvLanguage = rvLanguage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChangeLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChangeLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_change_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChangeLanguageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.llHeader;
            // Fetched as a plain View because only its presence is checked here; its own children
            // are resolved by the nested bind call below.
            View llHeader = ViewBindings.findChildViewById(rootView, id);
            if (llHeader == null) {
                break missingId;
            }
            // Runs before rvLanguage is looked up, so anything this call throws surfaces ahead of
            // a missing-list error.
            LayoutCommonToolbarBinding binding_llHeader = LayoutCommonToolbarBinding.bind(llHeader);

            id = R.id.rvLanguage;
            RecyclerView rvLanguage = ViewBindings.findChildViewById(rootView, id);
            if (rvLanguage == null) {
                break missingId;
            }

            return new ActivityChangeLanguageBinding((ConstraintLayout) rootView, binding_llHeader, rvLanguage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
