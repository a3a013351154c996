/*
 * Binds the activity_habit_report layout to typed references for its twenty-one child views, among
 * them the custom CircularProgressBar and PieChartView, two ImageFilterView fields, a ViewPager2
 * and a set of text views. inflate builds the view tree and hands its root to bind, which looks
 * each view up by ID in a fixed order and constructs the object only after all of them are found.
 * The first lookup that returns null stops the search, and an exception carrying that ID's
 * resource name is thrown instead, so no caller sees a partly bound object.
 */
package com.valnorex.daily.schedule.goalplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valnorex.daily.schedule.goalplanner.R;
import com.valnorex.daily.schedule.goalplanner.view.CircularProgressBar;
import com.valnorex.daily.schedule.goalplanner.view.PieChartView;

/**
 * Every reference is final and assigned once in the constructor; the class keeps no other state.
 */
public final class ActivityHabitReportBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CircularProgressBar circularProgressBar;

    /**
     * A ConstraintLayout nested inside the layout, separate from the root itself, which stays
     * private behind getRoot.
     */
    @NonNull
    public final ConstraintLayout clHeader;

    @NonNull
    public final AppCompatImageView icBack;

    @NonNull
    public final AppCompatImageView icDelete;

    @NonNull
    public final AppCompatImageView icEdit;

    @NonNull
    public final AppCompatImageView icReportCompleted;

    @NonNull
    public final AppCompatImageView icReportRate;

    @NonNull
    public final ImageFilterView ivNext;

    @NonNull
    public final ImageFilterView ivPrevious;

    @NonNull
    public final PieChartView piechart;

    @NonNull
    public final AppCompatTextView tvCurrentDays;

    @NonNull
    public final AppCompatTextView tvCurrentStreakInfo;

    @NonNull
    public final AppCompatTextView tvLongestDays;

    @NonNull
    public final AppCompatTextView tvLongestStreakInfo;

    /**
     * Declared as a plain TextView while the other text fields are AppCompatTextView, so any
     * TextView subclass under R.id.tvMonthYear satisfies the lookup.
     */
    @NonNull
    public final TextView tvMonthYear;

    @NonNull
    public final AppCompatTextView tvName;

    @NonNull
    public final AppCompatTextView tvPercentage;

    @NonNull
    public final AppCompatTextView tvSucessRate;

    @NonNull
    public final AppCompatTextView tvTimes;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final ViewPager2 viewpager;

    /**
     * Takes the root followed by the children in the order bind finds them; being private, it is
     * reached only after bind's null checks.
     */
    private ActivityHabitReportBinding(@NonNull ConstraintLayout rootView,
            @NonNull CircularProgressBar circularProgressBar, @NonNull ConstraintLayout clHeader,
            @NonNull AppCompatImageView icBack, @NonNull AppCompatImageView icDelete,
            @NonNull AppCompatImageView icEdit, @NonNull AppCompatImageView icReportCompleted,
            @NonNull AppCompatImageView icReportRate, @NonNull ImageFilterView ivNext,
            @NonNull ImageFilterView ivPrevious, @NonNull PieChartView piechart,
            @NonNull AppCompatTextView tvCurrentDays, @NonNull AppCompatTextView tvCurrentStreakInfo,
            @NonNull AppCompatTextView tvLongestDays, @NonNull AppCompatTextView tvLongestStreakInfo,
            @NonNull TextView tvMonthYear, @NonNull AppCompatTextView tvName,
            @NonNull AppCompatTextView tvPercentage, @NonNull AppCompatTextView tvSucessRate,
            @NonNull AppCompatTextView tvTimes, @NonNull AppCompatTextView tvTitle,
            @NonNull ViewPager2 viewpager) {
        this.rootView = rootView;
        this.circularProgressBar = circularProgressBar;
        this.clHeader = clHeader;
        this.icBack = icBack;
        this.icDelete = icDelete;
        this.icEdit = icEdit;
        this.icReportCompleted = icReportCompleted;
        this.icReportRate = icReportRate;
        this.ivNext = ivNext;
        this.ivPrevious = ivPrevious;
        this.piechart = piechart;
        this.tvCurrentDays = tvCurrentDays;
        this.tvCurrentStreakInfo = tvCurrentStreakInfo;
        this.tvLongestDays = tvLongestDays;
        this.tvLongestStreakInfo = tvLongestStreakInfo;
        this.tvMonthYear = tvMonthYear;
        this.tvName = tvName;
        this.tvPercentage = tvPercentage;
        this.tvSucessRate = tvSucessRate;
        this.tvTimes = tvTimes;
        this.tvTitle = tvTitle;
        this.viewpager = viewpager;
    }

    /**
     * Returns the root typed as ConstraintLayout, narrowing ViewBinding's View return type so no
     * cast is needed.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHabitReportBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root is detached and carries no layout
        // parameters from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHabitReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always passes false for attachToRoot, since LayoutInflater.inflate would otherwise
        // return the parent and bind would search the wrong view; attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_habit_report, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent fails here, so callers asking to attach must
            // supply a parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHabitReportBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup, so when a break happens it still holds the ID that was
        // not found.
        int id;
        // Any break jumps past the constructor to the exception after this block; the label and
        // the later String local share a name but not a namespace.
        missingId: {
            id = R.id.circularProgressBar;
            // A view under this ID whose class is not CircularProgressBar makes the implicit cast
            // of findChildViewById's generic result throw ClassCastException, not take the null
            // path.
            CircularProgressBar circularProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (circularProgressBar == null) {
                break missingId;
            }

            id = R.id.clHeader;
            ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
            if (clHeader == null) {
                break missingId;
            }

            id = R.id.icBack;
            AppCompatImageView icBack = ViewBindings.findChildViewById(rootView, id);
            if (icBack == null) {
                break missingId;
            }

            id = R.id.icDelete;
            AppCompatImageView icDelete = ViewBindings.findChildViewById(rootView, id);
            if (icDelete == null) {
                break missingId;
            }

            id = R.id.icEdit;
            AppCompatImageView icEdit = ViewBindings.findChildViewById(rootView, id);
            if (icEdit == null) {
                break missingId;
            }

            id = R.id.icReportCompleted;
            AppCompatImageView icReportCompleted = ViewBindings.findChildViewById(rootView, id);
            if (icReportCompleted == null) {
                break missingId;
            }

            id = R.id.icReportRate;
            AppCompatImageView icReportRate = ViewBindings.findChildViewById(rootView, id);
            if (icReportRate == null) {
                break missingId;
            }

            id = R.id.ivNext;
            ImageFilterView ivNext = ViewBindings.findChildViewById(rootView, id);
            if (ivNext == null) {
                break missingId;
            }

            id = R.id.ivPrevious;
            ImageFilterView ivPrevious = ViewBindings.findChildViewById(rootView, id);
            if (ivPrevious == null) {
                break missingId;
            }

            id = R.id.piechart;
            PieChartView piechart = ViewBindings.findChildViewById(rootView, id);
            if (piechart == null) {
                break missingId;
            }

            id = R.id.tvCurrentDays;
            AppCompatTextView tvCurrentDays = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentDays == null) {
                break missingId;
            }

            id = R.id.tvCurrentStreakInfo;
            AppCompatTextView tvCurrentStreakInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentStreakInfo == null) {
                break missingId;
            }

            id = R.id.tvLongestDays;
            AppCompatTextView tvLongestDays = ViewBindings.findChildViewById(rootView, id);
            if (tvLongestDays == null) {
                break missingId;
            }

            id = R.id.tvLongestStreakInfo;
            AppCompatTextView tvLongestStreakInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvLongestStreakInfo == null) {
                break missingId;
            }

            id = R.id.tvMonthYear;
            TextView tvMonthYear = ViewBindings.findChildViewById(rootView, id);
            if (tvMonthYear == null) {
                break missingId;
            }

            id = R.id.tvName;
            AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvPercentage;
            AppCompatTextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
            if (tvPercentage == null) {
                break missingId;
            }

            id = R.id.tvSucessRate;
            AppCompatTextView tvSucessRate = ViewBindings.findChildViewById(rootView, id);
            if (tvSucessRate == null) {
                break missingId;
            }

            id = R.id.tvTimes;
            AppCompatTextView tvTimes = ViewBindings.findChildViewById(rootView, id);
            if (tvTimes == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.viewpager;
            // Last lookup; once it succeeds every local above is non-null, which the constructor's
            // @NonNull parameters rely on.
            ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            // The cast assumes the layout's root element is a ConstraintLayout and throws
            // ClassCastException otherwise.
            return new ActivityHabitReportBinding((ConstraintLayout) rootView, circularProgressBar, clHeader, icBack,
                    icDelete, icEdit, icReportCompleted, icReportRate, ivNext, ivPrevious, piechart, tvCurrentDays,
                    tvCurrentStreakInfo, tvLongestDays, tvLongestStreakInfo, tvMonthYear, tvName, tvPercentage,
                    tvSucessRate, tvTimes, tvTitle, viewpager);
        }
        // If, say, tvTimes were absent, id would still hold R.id.tvTimes and the message would end
        // with its resource name in package:id/tvTimes form.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown before any instance exists, so a missing view shows up at bind time rather than
        // as a null field used later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
