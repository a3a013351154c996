/*
 * Connects the activity_add_new_habit layout to typed view references so calling code can reach
 * each child view without its own lookups. inflate builds the view tree from the layout resource,
 * optionally adds it to a parent, and always hands the root to bind. bind looks up each required
 * child by resource id in a fixed order, wraps the header view in a LayoutCommonToolbarBinding,
 * and passes everything to the private constructor, which only stores the references. If any
 * lookup comes back null, bind throws instead of returning, so a returned binding has every field
 * set. getRoot returns the root under which those lookups were made.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnorex.daily.schedule.goalplanner.R;

/**
 * Holds one final reference per required child view, plus the root. There are no setters, so the
 * views found at bind time remain the ones exposed for the binding's whole life. The ViewBinding
 * interface it implements requires only getRoot.
 */
public final class ActivityAddNewHabitBinding implements ViewBinding {
    /**
     * The view that bind was called with, cast to ConstraintLayout. It is private and reached
     * through getRoot, so callers get the top of the tree through the interface method.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatEditText edEventName;

    @NonNull
    public final AppCompatEditText edNote;

    @NonNull
    public final FrameLayout flName;

    @NonNull
    public final FrameLayout flNote;

    @NonNull
    public final AppCompatImageView icRemove;

    @NonNull
    public final ImageFilterView ivIcon;

    @NonNull
    public final AppCompatImageView ivThumb;

    @NonNull
    public final LinearLayout llAddDailyGoals;

    @NonNull
    public final LinearLayoutCompat llAddMoreReminders;

    @NonNull
    public final LinearLayoutCompat llAddReminders;

    @NonNull
    public final LinearLayoutCompat llAddedDailyGoal;

    @NonNull
    public final LinearLayoutCompat llAddedReminders;

    @NonNull
    public final LinearLayout llAlarm;

    @NonNull
    public final LinearLayout llArchive;

    @NonNull
    public final LinearLayoutCompat llChangeGoalType;

    @NonNull
    public final FrameLayout llDailyGoals;

    @NonNull
    public final LinearLayoutCompat llDate;

    @NonNull
    public final LinearLayout llDelete;

    @NonNull
    public final LinearLayout llEndDate;

    @NonNull
    public final LinearLayout llFrequency;

    /**
     * Unlike the other fields, this is not a view but a second binding, built by
     * LayoutCommonToolbarBinding.bind over the header view. The header's contents are therefore
     * reached through that binding rather than through fields of this class.
     */
    @NonNull
    public final LayoutCommonToolbarBinding llHeader;

    @NonNull
    public final LinearLayout llIcon;

    @NonNull
    public final LinearLayout llNotification;

    @NonNull
    public final LinearLayoutCompat llOperation;

    @NonNull
    public final LinearLayoutCompat llRemindersType;

    @NonNull
    public final LinearLayout llRestart;

    @NonNull
    public final LinearLayout llStartDate;

    @NonNull
    public final FrameLayout llTimeReminders;

    /**
     * Only the RecyclerView itself is bound here. Its adapter and layout manager are not set, so
     * whoever uses it must supply them before any items appear.
     */
    @NonNull
    public final RecyclerView rvReminders;

    @NonNull
    public final AppCompatTextView tvArchive;

    @NonNull
    public final AppCompatTextView tvDailyGoals;

    @NonNull
    public final AppCompatTextView tvDailyGoalsInfo;

    @NonNull
    public final AppCompatTextView tvEndDate;

    @NonNull
    public final AppCompatTextView tvEndDateInfo;

    @NonNull
    public final AppCompatTextView tvEndDateNone;

    @NonNull
    public final AppCompatTextView tvFrequency;

    @NonNull
    public final AppCompatTextView tvFrequencyInfo;

    @NonNull
    public final AppCompatTextView tvGoal;

    @NonNull
    public final AppCompatTextView tvGoalLimit;

    @NonNull
    public final AppCompatTextView tvIcon;

    @NonNull
    public final AppCompatTextView tvIconInfo;

    @NonNull
    public final AppCompatTextView tvNoteInfo;

    @NonNull
    public final AppCompatTextView tvRemindersInfo;

    @NonNull
    public final AppCompatTextView tvRemindersNone;

    @NonNull
    public final AppCompatTextView tvStartDate;

    @NonNull
    public final AppCompatTextView tvStartDateInfo;

    @NonNull
    public final AppCompatTextView tvTime;

    @NonNull
    public final AppCompatTextView tvTimeRemindersInfo;

    @NonNull
    public final AppCompatTextView tvtaskNameInfo;

    /**
     * Private, so an instance can only come from bind, directly or via inflate, which means every
     * argument has already been null-checked. The parameters follow the same order as the lookups
     * and the final call in bind. With this many arguments of the same type, for example the
     * twenty AppCompatTextView ones, swapping two would still compile, so keep both orders in step
     * when adding a view.
     */
    private ActivityAddNewHabitBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatEditText edEventName, @NonNull AppCompatEditText edNote,
            @NonNull FrameLayout flName, @NonNull FrameLayout flNote,
            @NonNull AppCompatImageView icRemove, @NonNull ImageFilterView ivIcon,
            @NonNull AppCompatImageView ivThumb, @NonNull LinearLayout llAddDailyGoals,
            @NonNull LinearLayoutCompat llAddMoreReminders,
            @NonNull LinearLayoutCompat llAddReminders,
            @NonNull LinearLayoutCompat llAddedDailyGoal,
            @NonNull LinearLayoutCompat llAddedReminders, @NonNull LinearLayout llAlarm,
            @NonNull LinearLayout llArchive, @NonNull LinearLayoutCompat llChangeGoalType,
            @NonNull FrameLayout llDailyGoals, @NonNull LinearLayoutCompat llDate,
            @NonNull LinearLayout llDelete, @NonNull LinearLayout llEndDate,
            @NonNull LinearLayout llFrequency, @NonNull LayoutCommonToolbarBinding llHeader,
            @NonNull LinearLayout llIcon, @NonNull LinearLayout llNotification,
            @NonNull LinearLayoutCompat llOperation,
            @NonNull LinearLayoutCompat llRemindersType, @NonNull LinearLayout llRestart,
            @NonNull LinearLayout llStartDate, @NonNull FrameLayout llTimeReminders,
            @NonNull RecyclerView rvReminders, @NonNull AppCompatTextView tvArchive,
            @NonNull AppCompatTextView tvDailyGoals,
            @NonNull AppCompatTextView tvDailyGoalsInfo, @NonNull AppCompatTextView tvEndDate,
            @NonNull AppCompatTextView tvEndDateInfo, @NonNull AppCompatTextView tvEndDateNone,
            @NonNull AppCompatTextView tvFrequency, @NonNull AppCompatTextView tvFrequencyInfo,
            @NonNull AppCompatTextView tvGoal, @NonNull AppCompatTextView tvGoalLimit,
            @NonNull AppCompatTextView tvIcon, @NonNull AppCompatTextView tvIconInfo,
            @NonNull AppCompatTextView tvNoteInfo, @NonNull AppCompatTextView tvRemindersInfo,
            @NonNull AppCompatTextView tvRemindersNone, @NonNull AppCompatTextView tvStartDate,
            @NonNull AppCompatTextView tvStartDateInfo, @NonNull AppCompatTextView tvTime,
            @NonNull AppCompatTextView tvTimeRemindersInfo,
            @NonNull AppCompatTextView tvtaskNameInfo) {
        // Plain assignment only, with no copying, listeners or state changes, so constructing a
        // binding has no effect on the views themselves.
        this.rootView = rootView;
        this.edEventName = edEventName;
        this.edNote = edNote;
        this.flName = flName;
        this.flNote = flNote;
        this.icRemove = icRemove;
        this.ivIcon = ivIcon;
        this.ivThumb = ivThumb;
        this.llAddDailyGoals = llAddDailyGoals;
        this.llAddMoreReminders = llAddMoreReminders;
        this.llAddReminders = llAddReminders;
        this.llAddedDailyGoal = llAddedDailyGoal;
        this.llAddedReminders = llAddedReminders;
        this.llAlarm = llAlarm;
        this.llArchive = llArchive;
        this.llChangeGoalType = llChangeGoalType;
        this.llDailyGoals = llDailyGoals;
        this.llDate = llDate;
        this.llDelete = llDelete;
        this.llEndDate = llEndDate;
        this.llFrequency = llFrequency;
        this.llHeader = llHeader;
        this.llIcon = llIcon;
        this.llNotification = llNotification;
        this.llOperation = llOperation;
        this.llRemindersType = llRemindersType;
        this.llRestart = llRestart;
        this.llStartDate = llStartDate;
        this.llTimeReminders = llTimeReminders;
        this.rvReminders = rvReminders;
        this.tvArchive = tvArchive;
        this.tvDailyGoals = tvDailyGoals;
        this.tvDailyGoalsInfo = tvDailyGoalsInfo;
        this.tvEndDate = tvEndDate;
        this.tvEndDateInfo = tvEndDateInfo;
        this.tvEndDateNone = tvEndDateNone;
        this.tvFrequency = tvFrequency;
        this.tvFrequencyInfo = tvFrequencyInfo;
        this.tvGoal = tvGoal;
        this.tvGoalLimit = tvGoalLimit;
        this.tvIcon = tvIcon;
        this.tvIconInfo = tvIconInfo;
        this.tvNoteInfo = tvNoteInfo;
        this.tvRemindersInfo = tvRemindersInfo;
        this.tvRemindersNone = tvRemindersNone;
        this.tvStartDate = tvStartDate;
        this.tvStartDateInfo = tvStartDateInfo;
        this.tvTime = tvTime;
        this.tvTimeRemindersInfo = tvTimeRemindersInfo;
        this.tvtaskNameInfo = tvtaskNameInfo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same object that was passed to bind. That is the whole inflated tree, and
        // every bound field was found by searching under it.
        return rootView;
    }

    /**
     * Convenience form with no parent. The tree is inflated standalone, so layout params declared
     * on the layout's root are not resolved against any container, and the caller attaches
     * getRoot() itself.
     */
    @NonNull
    public static ActivityAddNewHabitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When parent is given, it is used to create the root's layout params even if attachToParent
     * is false. When attachToParent is true, parent must be non-null, because it is dereferenced
     * below.
     */
    @NonNull
    public static ActivityAddNewHabitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. With true, LayoutInflater.inflate would return parent
        // rather than the new layout root, and bind would then search and cast the wrong view.
        // Attaching is done separately afterwards, so root stays the top of the inflated tree.
        View root = inflater.inflate(R.layout.activity_add_new_habit, parent, false);
        if (attachToParent) {
            // Runs before bind, so the tree is already inside parent when the lookups start. A
            // missing view still makes bind throw after this point.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException, and never returns null, when a required view is missing. The
     * argument must hold all these ids among its descendants and must itself be a
     * ConstraintLayout, since it is cast at the end.
     */
    @NonNull
    public static ActivityAddNewHabitBinding bind(@NonNull View rootView) {
        // Looks up every required child view and stops at the first one that is missing.
        int id;
        // Labeled block used as a single failure exit. Every break missingId skips the remaining
        // lookups and the return, and lands on the error code after the block, with id still
        // holding the resource id of the view that was not found.
        missingId: {
            // id is set before each lookup, not after, so that at any break it names the view just
            // looked for. The error message depends on this order.
            id = R.id.edEventName;
            // findChildViewById returns null when no descendant of rootView has this id. The null
            // test below turns that into the failure exit.
            AppCompatEditText edEventName = ViewBindings.findChildViewById(rootView, id);
            if (edEventName == null) {
                break missingId;
            }

            // Lookups run in the same order as the constructor parameters. When several views are
            // missing, only the first in this order is reported: with both edNote and tvTime
            // absent, for example, the message names edNote.
            id = R.id.edNote;
            AppCompatEditText edNote = ViewBindings.findChildViewById(rootView, id);
            if (edNote == null) {
                break missingId;
            }

            id = R.id.flName;
            FrameLayout flName = ViewBindings.findChildViewById(rootView, id);
            if (flName == null) {
                break missingId;
            }

            id = R.id.flNote;
            FrameLayout flNote = ViewBindings.findChildViewById(rootView, id);
            if (flNote == null) {
                break missingId;
            }

            id = R.id.icRemove;
            AppCompatImageView icRemove = ViewBindings.findChildViewById(rootView, id);
            if (icRemove == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            ImageFilterView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.ivThumb;
            AppCompatImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
            if (ivThumb == null) {
                break missingId;
            }

            id = R.id.llAddDailyGoals;
            LinearLayout llAddDailyGoals = ViewBindings.findChildViewById(rootView, id);
            if (llAddDailyGoals == null) {
                break missingId;
            }

            id = R.id.llAddMoreReminders;
            LinearLayoutCompat llAddMoreReminders = ViewBindings.findChildViewById(rootView, id);
            if (llAddMoreReminders == null) {
                break missingId;
            }

            id = R.id.llAddReminders;
            LinearLayoutCompat llAddReminders = ViewBindings.findChildViewById(rootView, id);
            if (llAddReminders == null) {
                break missingId;
            }

            id = R.id.llAddedDailyGoal;
            LinearLayoutCompat llAddedDailyGoal = ViewBindings.findChildViewById(rootView, id);
            if (llAddedDailyGoal == null) {
                break missingId;
            }

            id = R.id.llAddedReminders;
            LinearLayoutCompat llAddedReminders = ViewBindings.findChildViewById(rootView, id);
            if (llAddedReminders == null) {
                break missingId;
            }

            id = R.id.llAlarm;
            LinearLayout llAlarm = ViewBindings.findChildViewById(rootView, id);
            if (llAlarm == null) {
                break missingId;
            }

            id = R.id.llArchive;
            LinearLayout llArchive = ViewBindings.findChildViewById(rootView, id);
            if (llArchive == null) {
                break missingId;
            }

            id = R.id.llChangeGoalType;
            LinearLayoutCompat llChangeGoalType = ViewBindings.findChildViewById(rootView, id);
            if (llChangeGoalType == null) {
                break missingId;
            }

            id = R.id.llDailyGoals;
            FrameLayout llDailyGoals = ViewBindings.findChildViewById(rootView, id);
            if (llDailyGoals == null) {
                break missingId;
            }

            id = R.id.llDate;
            LinearLayoutCompat llDate = ViewBindings.findChildViewById(rootView, id);
            if (llDate == null) {
                break missingId;
            }

            id = R.id.llDelete;
            LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
            if (llDelete == null) {
                break missingId;
            }

            id = R.id.llEndDate;
            LinearLayout llEndDate = ViewBindings.findChildViewById(rootView, id);
            if (llEndDate == null) {
                break missingId;
            }

            id = R.id.llFrequency;
            LinearLayout llFrequency = ViewBindings.findChildViewById(rootView, id);
            if (llFrequency == null) {
                break missingId;
            }

            id = R.id.llHeader;
            // Kept as a plain View, since it is only passed on to the toolbar binding. Its
            // concrete type is not checked here.
            View llHeader = ViewBindings.findChildViewById(rootView, id);
            if (llHeader == null) {
                break missingId;
            }
            // The nested binding is built as soon as the header is found, before the remaining
            // lookups. Only this binding, not the raw View, is passed on to the constructor.
            LayoutCommonToolbarBinding binding_llHeader = LayoutCommonToolbarBinding.bind(llHeader);

            id = R.id.llIcon;
            LinearLayout llIcon = ViewBindings.findChildViewById(rootView, id);
            if (llIcon == null) {
                break missingId;
            }

            id = R.id.llNotification;
            LinearLayout llNotification = ViewBindings.findChildViewById(rootView, id);
            if (llNotification == null) {
                break missingId;
            }

            id = R.id.llOperation;
            LinearLayoutCompat llOperation = ViewBindings.findChildViewById(rootView, id);
            if (llOperation == null) {
                break missingId;
            }

            id = R.id.llRemindersType;
            LinearLayoutCompat llRemindersType = ViewBindings.findChildViewById(rootView, id);
            if (llRemindersType == null) {
                break missingId;
            }

            id = R.id.llRestart;
            LinearLayout llRestart = ViewBindings.findChildViewById(rootView, id);
            if (llRestart == null) {
                break missingId;
            }

            id = R.id.llStartDate;
            LinearLayout llStartDate = ViewBindings.findChildViewById(rootView, id);
            if (llStartDate == null) {
                break missingId;
            }

            id = R.id.llTimeReminders;
            FrameLayout llTimeReminders = ViewBindings.findChildViewById(rootView, id);
            if (llTimeReminders == null) {
                break missingId;
            }

            id = R.id.rvReminders;
            RecyclerView rvReminders = ViewBindings.findChildViewById(rootView, id);
            if (rvReminders == null) {
                break missingId;
            }

            id = R.id.tvArchive;
            AppCompatTextView tvArchive = ViewBindings.findChildViewById(rootView, id);
            if (tvArchive == null) {
                break missingId;
            }

            id = R.id.tvDailyGoals;
            AppCompatTextView tvDailyGoals = ViewBindings.findChildViewById(rootView, id);
            if (tvDailyGoals == null) {
                break missingId;
            }

            id = R.id.tvDailyGoalsInfo;
            AppCompatTextView tvDailyGoalsInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvDailyGoalsInfo == null) {
                break missingId;
            }

            id = R.id.tvEndDate;
            AppCompatTextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
            if (tvEndDate == null) {
                break missingId;
            }

            id = R.id.tvEndDateInfo;
            AppCompatTextView tvEndDateInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvEndDateInfo == null) {
                break missingId;
            }

            id = R.id.tvEndDateNone;
            AppCompatTextView tvEndDateNone = ViewBindings.findChildViewById(rootView, id);
            if (tvEndDateNone == null) {
                break missingId;
            }

            id = R.id.tvFrequency;
            AppCompatTextView tvFrequency = ViewBindings.findChildViewById(rootView, id);
            if (tvFrequency == null) {
                break missingId;
            }

            id = R.id.tvFrequencyInfo;
            AppCompatTextView tvFrequencyInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvFrequencyInfo == null) {
                break missingId;
            }

            id = R.id.tvGoal;
            AppCompatTextView tvGoal = ViewBindings.findChildViewById(rootView, id);
            if (tvGoal == null) {
                break missingId;
            }

            id = R.id.tvGoalLimit;
            AppCompatTextView tvGoalLimit = ViewBindings.findChildViewById(rootView, id);
            if (tvGoalLimit == null) {
                break missingId;
            }

            id = R.id.tvIcon;
            AppCompatTextView tvIcon = ViewBindings.findChildViewById(rootView, id);
            if (tvIcon == null) {
                break missingId;
            }

            id = R.id.tvIconInfo;
            AppCompatTextView tvIconInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvIconInfo == null) {
                break missingId;
            }

            id = R.id.tvNoteInfo;
            AppCompatTextView tvNoteInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvNoteInfo == null) {
                break missingId;
            }

            id = R.id.tvRemindersInfo;
            AppCompatTextView tvRemindersInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvRemindersInfo == null) {
                break missingId;
            }

            id = R.id.tvRemindersNone;
            AppCompatTextView tvRemindersNone = ViewBindings.findChildViewById(rootView, id);
            if (tvRemindersNone == null) {
                break missingId;
            }

            id = R.id.tvStartDate;
            AppCompatTextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
            if (tvStartDate == null) {
                break missingId;
            }

            id = R.id.tvStartDateInfo;
            AppCompatTextView tvStartDateInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvStartDateInfo == null) {
                break missingId;
            }

            id = R.id.tvTime;
            AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tvTimeRemindersInfo;
            AppCompatTextView tvTimeRemindersInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeRemindersInfo == null) {
                break missingId;
            }

            // Last required view. Once this check passes, every lookup has succeeded and nothing
            // further can break out of the block.
            id = R.id.tvtaskNameInfo;
            AppCompatTextView tvtaskNameInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvtaskNameInfo == null) {
                break missingId;
            }

            // The only success path. rootView is cast to ConstraintLayout here, after all lookups,
            // so a tree whose children all match but whose root is another view type passes every
            // check and then fails with ClassCastException.
            return new ActivityAddNewHabitBinding((ConstraintLayout) rootView, edEventName, edNote,
                    flName, flNote, icRemove, ivIcon, ivThumb, llAddDailyGoals, llAddMoreReminders,
                    llAddReminders, llAddedDailyGoal, llAddedReminders, llAlarm, llArchive,
                    llChangeGoalType, llDailyGoals, llDate, llDelete, llEndDate, llFrequency,
                    binding_llHeader, llIcon, llNotification, llOperation, llRemindersType,
                    llRestart, llStartDate, llTimeReminders, rvReminders, tvArchive, tvDailyGoals,
                    tvDailyGoalsInfo, tvEndDate, tvEndDateInfo, tvEndDateNone, tvFrequency,
                    tvFrequencyInfo, tvGoal, tvGoalLimit, tvIcon, tvIconInfo, tvNoteInfo,
                    tvRemindersInfo, tvRemindersNone, tvStartDate, tvStartDateInfo, tvTime,
                    tvTimeRemindersInfo, tvtaskNameInfo);
        }
        // Reached only through a break. getResourceName turns the int id into its full name in
        // package:type/entry form; a missing tvGoal, for example, yields a name ending in
        // ":id/tvGoal", which says more in the message than the raw int.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than returning a partial binding, so callers never see an instance with a
        // null field. The message is the fixed prefix followed by that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
