/*
 * Binds the activity_bug_report layout to eleven typed child-view references plus its
 * ConstraintLayout root. Either inflate method builds the view tree and passes its root to bind,
 * which finds each child by ID and calls the private constructor only after every lookup has
 * returned a view. A missing ID ends in an exception instead, so a caller never holds a partly
 * filled instance, and nothing changes after construction.
 */
package com.valnorex.daily.schedule.goalplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnorex.daily.schedule.goalplanner.R;

public final class ActivityBugReportBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText edDeviceModel;

    @NonNull
    public final EditText edExperience;

    @NonNull
    public final EditText edOS;

    @NonNull
    public final EditText edTitle;

    @NonNull
    public final EditText edVersion;

    @NonNull
    public final AppCompatImageView icBack;

    @NonNull
    public final LinearLayout llSelectBug;

    @NonNull
    public final LinearLayoutCompat llSubmit;

    @NonNull
    public final AppCompatSpinner spBugType;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Private, so every instance comes from bind after its null checks; the arguments follow the
     * same order as the lookups there.
     */
    private ActivityBugReportBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edDeviceModel,
            @NonNull EditText edExperience, @NonNull EditText edOS, @NonNull EditText edTitle,
            @NonNull EditText edVersion, @NonNull AppCompatImageView icBack, @NonNull LinearLayout llSelectBug,
            @NonNull LinearLayoutCompat llSubmit, @NonNull AppCompatSpinner spBugType, @NonNull Toolbar toolbar,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.edDeviceModel = edDeviceModel;
        this.edExperience = edExperience;
        this.edOS = edOS;
        this.edTitle = edTitle;
        this.edVersion = edVersion;
        this.icBack = icBack;
        this.llSelectBug = llSelectBug;
        this.llSubmit = llSubmit;
        this.spBugType = spBugType;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use the root
     * without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the returned root is detached and gets no layout parameters from a
     * parent until the caller adds it somewhere.
     */
    @NonNull
    public static ActivityBugReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBugReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false because LayoutInflater.inflate returns the parent instead of
        // the new root when it is true, and bind needs the root; a given parent still supplies
        // layout parameters.
        View root = inflater.inflate(R.layout.activity_bug_report, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true, since it is dereferenced here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBugReportBinding bind(@NonNull View rootView) {
        // Always holds the ID of the latest lookup, so after a break it names the first view that
        // was not found.
        int id;
        // A break from this labelled block skips the constructor and lands on the exception below;
        // the String local also named missingId does not clash, because labels have their own
        // namespace.
        missingId: {
            id = R.id.edDeviceModel;
            // findChildViewById returns a generic type, so a view with this ID that is not an
            // EditText throws ClassCastException on assignment rather than taking the null branch.
            EditText edDeviceModel = ViewBindings.findChildViewById(rootView, id);
            if (edDeviceModel == null) {
                break missingId;
            }

            id = R.id.edExperience;
            EditText edExperience = ViewBindings.findChildViewById(rootView, id);
            if (edExperience == null) {
                break missingId;
            }

            id = R.id.edOS;
            EditText edOS = ViewBindings.findChildViewById(rootView, id);
            if (edOS == null) {
                break missingId;
            }

            id = R.id.edTitle;
            EditText edTitle = ViewBindings.findChildViewById(rootView, id);
            if (edTitle == null) {
                break missingId;
            }

            id = R.id.edVersion;
            EditText edVersion = ViewBindings.findChildViewById(rootView, id);
            if (edVersion == null) {
                break missingId;
            }

            id = R.id.icBack;
            AppCompatImageView icBack = ViewBindings.findChildViewById(rootView, id);
            if (icBack == null) {
                break missingId;
            }

            id = R.id.llSelectBug;
            LinearLayout llSelectBug = ViewBindings.findChildViewById(rootView, id);
            if (llSelectBug == null) {
                break missingId;
            }

            id = R.id.llSubmit;
            LinearLayoutCompat llSubmit = ViewBindings.findChildViewById(rootView, id);
            if (llSubmit == null) {
                break missingId;
            }

            id = R.id.spBugType;
            AppCompatSpinner spBugType = ViewBindings.findChildViewById(rootView, id);
            if (spBugType == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded; the cast throws ClassCastException
            // if the root view is not a ConstraintLayout.
            return new ActivityBugReportBinding((ConstraintLayout) rootView, edDeviceModel, edExperience, edOS,
                    edTitle, edVersion, icBack, llSelectBug, llSubmit, spBugType, toolbar, tvTitle);
        }
        // Converts the numeric ID to its resource name, so a missing spBugType is reported in
        // package:id/spBugType form rather than as an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
