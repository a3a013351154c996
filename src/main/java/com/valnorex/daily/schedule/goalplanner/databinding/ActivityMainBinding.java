/*
 * Binds the activity_main layout to typed references for twelve child views, among them a
 * BottomNavigationView, an AppCompatEditText, an ImageFilterView and a CustomViewPager. inflate
 * builds the tree and passes the root to bind, which finds each view by ID and calls the private
 * constructor only after the last lookup succeeds. The first missing ID instead ends the search
 * with an exception that names it.
 */
package com.valnorex.daily.schedule.goalplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.valnorex.daily.schedule.goalplanner.R;
import com.valnorex.daily.schedule.goalplanner.view.CustomViewPager;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Filled from R.id.bottom_navigation; the field name and the resource ID are spelled
     * differently.
     */
    @NonNull
    public final BottomNavigationView bottomNavigation;

    @NonNull
    public final ConstraintLayout clHeader;

    @NonNull
    public final AppCompatEditText edSearchEvent;

    /**
     * Filled from R.id.fab_create, another ID whose spelling differs from the field name.
     */
    @NonNull
    public final ImageFilterView fabCreate;

    @NonNull
    public final AppCompatImageView icArchive;

    @NonNull
    public final AppCompatImageView icClose;

    @NonNull
    public final AppCompatImageView icJumpDate;

    @NonNull
    public final AppCompatImageView icSearch;

    @NonNull
    public final FrameLayout llOperation;

    @NonNull
    public final LinearLayout llSearchBar;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final CustomViewPager viewPager;

    /**
     * Private, so instances exist only after bind has found every argument; parameter order
     * matches the lookup order.
     */
    private ActivityMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull BottomNavigationView bottomNavigation, @NonNull ConstraintLayout clHeader,
            @NonNull AppCompatEditText edSearchEvent, @NonNull ImageFilterView fabCreate,
            @NonNull AppCompatImageView icArchive, @NonNull AppCompatImageView icClose,
            @NonNull AppCompatImageView icJumpDate, @NonNull AppCompatImageView icSearch,
            @NonNull FrameLayout llOperation, @NonNull LinearLayout llSearchBar,
            @NonNull AppCompatTextView tvTitle, @NonNull CustomViewPager viewPager) {
        this.rootView = rootView;
        this.bottomNavigation = bottomNavigation;
        this.clHeader = clHeader;
        this.edSearchEvent = edSearchEvent;
        this.fabCreate = fabCreate;
        this.icArchive = icArchive;
        this.icClose = icClose;
        this.icJumpDate = icJumpDate;
        this.icSearch = icSearch;
        this.llOperation = llOperation;
        this.llSearchBar = llSearchBar;
        this.tvTitle = tvTitle;
        this.viewPager = viewPager;
    }

    /**
     * Returns the root as a ConstraintLayout rather than the View declared by ViewBinding.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the caller receives a detached root to
        // place itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is fixed at false because LayoutInflater.inflate returns the parent when it
        // is true, and bind must receive the inflated root; a non-null parent still shapes the
        // root's layout parameters.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true, since parent is
            // dereferenced here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Updated before every lookup, so after a break it identifies exactly the view that was
        // not found.
        int id;
        missingId: {
            // Because this ID is spelled bottom_navigation, a missing view here is reported under
            // that name, not bottomNavigation.
            id = R.id.bottom_navigation;
            BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigation == null) {
                break missingId;
            }

            id = R.id.clHeader;
            ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
            if (clHeader == null) {
                break missingId;
            }

            id = R.id.edSearchEvent;
            AppCompatEditText edSearchEvent = ViewBindings.findChildViewById(rootView, id);
            if (edSearchEvent == null) {
                break missingId;
            }

            id = R.id.fab_create;
            ImageFilterView fabCreate = ViewBindings.findChildViewById(rootView, id);
            if (fabCreate == null) {
                break missingId;
            }

            id = R.id.icArchive;
            AppCompatImageView icArchive = ViewBindings.findChildViewById(rootView, id);
            if (icArchive == null) {
                break missingId;
            }

            id = R.id.icClose;
            AppCompatImageView icClose = ViewBindings.findChildViewById(rootView, id);
            if (icClose == null) {
                break missingId;
            }

            id = R.id.icJumpDate;
            AppCompatImageView icJumpDate = ViewBindings.findChildViewById(rootView, id);
            if (icJumpDate == null) {
                break missingId;
            }

            id = R.id.icSearch;
            AppCompatImageView icSearch = ViewBindings.findChildViewById(rootView, id);
            if (icSearch == null) {
                break missingId;
            }

            id = R.id.llOperation;
            FrameLayout llOperation = ViewBindings.findChildViewById(rootView, id);
            if (llOperation == null) {
                break missingId;
            }

            id = R.id.llSearchBar;
            LinearLayout llSearchBar = ViewBindings.findChildViewById(rootView, id);
            if (llSearchBar == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.viewPager;
            // The view under R.id.viewPager must be a CustomViewPager or a subclass; otherwise the
            // implicit cast of the generic result throws ClassCastException.
            CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Runs only when all twelve lookups found a view; the cast throws ClassCastException
            // if the root is not a ConstraintLayout.
            return new ActivityMainBinding((ConstraintLayout) rootView, bottomNavigation, clHeader, edSearchEvent,
                    fabCreate, icArchive, icClose, icJumpDate, icSearch, llOperation, llSearchBar, tvTitle,
                    viewPager);
        }
        // Resolves the integer ID to its package:id/name form, so the message shows the resource
        // name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
