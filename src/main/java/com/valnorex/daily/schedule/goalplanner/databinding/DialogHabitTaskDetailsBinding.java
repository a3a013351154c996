/*
 * Inflates the habit task details dialog layout and keeps typed references to its ConstraintLayout
 * root and twenty-four required children: goal, note and reminder sections, their icons and texts,
 * action rows and status views. Both inflate overloads funnel into bind, which can also wrap a
 * view tree that already exists. bind resolves every child by id under the root, one after another
 * in a fixed order, and calls the private constructor only when all of them are found. Otherwise
 * it throws a NullPointerException naming the first id it could not find, so any mismatch between
 * this class and the layout shows up at inflation time.
 */
package com.valnorex.daily.schedule.goalplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnorex.daily.schedule.goalplanner.R;

/**
 * Immutable once built: each field is assigned exactly once in the constructor and always refers
 * to a view inside the tree given to bind.
 */
public final class DialogHabitTaskDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clGoal;

  @NonNull
  public final ConstraintLayout clNote;

  @NonNull
  public final ConstraintLayout clReminders;

  /**
   * Despite the ic prefix this is a text view, as are icNoteInfo and icRemindersInfo; only icGoal,
   * icNote and icReminders are image views.
   */
  @NonNull
  public final AppCompatTextView icDayInfo;

  @NonNull
  public final AppCompatImageView icGoal;

  @NonNull
  public final AppCompatImageView icNote;

  @NonNull
  public final AppCompatTextView icNoteInfo;

  @NonNull
  public final AppCompatImageView icReminders;

  @NonNull
  public final AppCompatTextView icRemindersInfo;

  @NonNull
  public final ImageFilterView ivCancel;

  @NonNull
  public final ImageFilterView ivThumb;

  @NonNull
  public final LinearLayout llCompleted;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llPending;

  @NonNull
  public final LinearLayout llReport;

  @NonNull
  public final LinearLayout llReschedule;

  /**
   * The only LinearLayoutCompat among the ll rows, which are otherwise plain LinearLayout. bind
   * assigns the lookup to this type, so declaring it as a plain LinearLayout in the layout would
   * throw ClassCastException there.
   */
  @NonNull
  public final LinearLayoutCompat llSuccessOrFail;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvGoalInfo;

  @NonNull
  public final AppCompatTextView tvGoalTitle;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvNote;

  @NonNull
  public final AppCompatTextView tvRemindersTime;

  /**
   * Takes the root plus twenty-four children in the same order bind passes them. Nine parameters
   * share the AppCompatTextView type, so swapping two of them still compiles but points each field
   * at the wrong view.
   */
  private DialogHabitTaskDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGoal, @NonNull ConstraintLayout clNote,
      @NonNull ConstraintLayout clReminders, @NonNull AppCompatTextView icDayInfo,
      @NonNull AppCompatImageView icGoal, @NonNull AppCompatImageView icNote,
      @NonNull AppCompatTextView icNoteInfo, @NonNull AppCompatImageView icReminders,
      @NonNull AppCompatTextView icRemindersInfo, @NonNull ImageFilterView ivCancel,
      @NonNull ImageFilterView ivThumb, @NonNull LinearLayout llCompleted,
      @NonNull LinearLayout llDelete, @NonNull LinearLayout llEdit, @NonNull LinearLayout llPending,
      @NonNull LinearLayout llReport, @NonNull LinearLayout llReschedule,
      @NonNull LinearLayoutCompat llSuccessOrFail, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvGoalInfo, @NonNull AppCompatTextView tvGoalTitle,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvNote,
      @NonNull AppCompatTextView tvRemindersTime) {
    this.rootView = rootView;
    this.clGoal = clGoal;
    this.clNote = clNote;
    this.clReminders = clReminders;
    this.icDayInfo = icDayInfo;
    this.icGoal = icGoal;
    this.icNote = icNote;
    this.icNoteInfo = icNoteInfo;
    this.icReminders = icReminders;
    this.icRemindersInfo = icRemindersInfo;
    this.ivCancel = ivCancel;
    this.ivThumb = ivThumb;
    this.llCompleted = llCompleted;
    this.llDelete = llDelete;
    this.llEdit = llEdit;
    this.llPending = llPending;
    this.llReport = llReport;
    this.llReschedule = llReschedule;
    this.llSuccessOrFail = llSuccessOrFail;
    this.tvDate = tvDate;
    this.tvGoalInfo = tvGoalInfo;
    this.tvGoalTitle = tvGoalTitle;
    this.tvName = tvName;
    this.tvNote = tvNote;
    this.tvRemindersTime = tvRemindersTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHabitTaskDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout parameters are not resolved against any container;
    // pass the real parent through the other overload when one exists.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHabitTaskDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so root is the inflated layout rather than the
    // parent. Attaching then happens by hand, which requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.dialog_habit_task_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHabitTaskDetailsBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Lookups run top to bottom through all twenty-four ids, and each found view is held in a
    // local. A failure at any step discards the locals found so far, and no binding is built.
    missingId: {
      id = R.id.clGoal;
      ConstraintLayout clGoal = ViewBindings.findChildViewById(rootView, id);
      if (clGoal == null) {
        break missingId;
      }

      id = R.id.clNote;
      ConstraintLayout clNote = ViewBindings.findChildViewById(rootView, id);
      if (clNote == null) {
        break missingId;
      }

      id = R.id.clReminders;
      ConstraintLayout clReminders = ViewBindings.findChildViewById(rootView, id);
      if (clReminders == null) {
        break missingId;
      }

      id = R.id.icDayInfo;
      AppCompatTextView icDayInfo = ViewBindings.findChildViewById(rootView, id);
      if (icDayInfo == null) {
        break missingId;
      }

      id = R.id.icGoal;
      AppCompatImageView icGoal = ViewBindings.findChildViewById(rootView, id);
      if (icGoal == null) {
        break missingId;
      }

      id = R.id.icNote;
      AppCompatImageView icNote = ViewBindings.findChildViewById(rootView, id);
      if (icNote == null) {
        break missingId;
      }

      id = R.id.icNoteInfo;
      AppCompatTextView icNoteInfo = ViewBindings.findChildViewById(rootView, id);
      if (icNoteInfo == null) {
        break missingId;
      }

      id = R.id.icReminders;
      AppCompatImageView icReminders = ViewBindings.findChildViewById(rootView, id);
      if (icReminders == null) {
        break missingId;
      }

      id = R.id.icRemindersInfo;
      AppCompatTextView icRemindersInfo = ViewBindings.findChildViewById(rootView, id);
      if (icRemindersInfo == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageFilterView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      ImageFilterView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.llCompleted;
      LinearLayout llCompleted = ViewBindings.findChildViewById(rootView, id);
      if (llCompleted == null) {
        break missingId;
      }

      id = R.id.llDelete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.llEdit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.llPending;
      LinearLayout llPending = ViewBindings.findChildViewById(rootView, id);
      if (llPending == null) {
        break missingId;
      }

      id = R.id.llReport;
      LinearLayout llReport = ViewBindings.findChildViewById(rootView, id);
      if (llReport == null) {
        break missingId;
      }

      id = R.id.llReschedule;
      LinearLayout llReschedule = ViewBindings.findChildViewById(rootView, id);
      if (llReschedule == null) {
        break missingId;
      }

      id = R.id.llSuccessOrFail;
      LinearLayoutCompat llSuccessOrFail = ViewBindings.findChildViewById(rootView, id);
      if (llSuccessOrFail == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvGoalInfo;
      AppCompatTextView tvGoalInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalInfo == null) {
        break missingId;
      }

      id = R.id.tvGoalTitle;
      AppCompatTextView tvGoalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalTitle == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNote;
      AppCompatTextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvRemindersTime;
      AppCompatTextView tvRemindersTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindersTime == null) {
        break missingId;
      }

      // Argument order mirrors the constructor exactly. The cast throws ClassCastException if the
      // layout root is anything other than a ConstraintLayout.
      return new DialogHabitTaskDetailsBinding((ConstraintLayout) rootView, clGoal, clNote,
          clReminders, icDayInfo, icGoal, icNote, icNoteInfo, icReminders, icRemindersInfo,
          ivCancel, ivThumb, llCompleted, llDelete, llEdit, llPending, llReport, llReschedule,
          llSuccessOrFail, tvDate, tvGoalInfo, tvGoalTitle, tvName, tvNote, tvRemindersTime);
    }
    // Example: if clReminders and tvNote are both absent, the break happens at clReminders because
    // it is checked first. The message ends in id/clReminders, and tvNote is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
