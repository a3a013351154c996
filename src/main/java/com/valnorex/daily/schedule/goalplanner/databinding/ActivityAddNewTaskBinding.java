/*
 * Wraps the activity_add_new_task layout and holds each of its listed child views as a typed,
 * non-null field. Both inflate overloads inflate the layout and pass its root to bind. bind is the
 * only caller of the private constructor. It looks up every id in a fixed order and throws on the
 * first one it cannot find, so a binding is either complete or never built. The llHeader child is
 * kept as its own LayoutCommonToolbarBinding rather than as a plain view. Apart from these view
 * references the class keeps no state.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnorex.daily.schedule.goalplanner.R;

public final class ActivityAddNewTaskBinding implements ViewBinding {
  /**
   * Root of the inflated layout, typed ConstraintLayout because bind casts the view it receives.
   * Every public field below refers to a view found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and is set once from a lookup that bind has already checked, so
   * none is null once an instance exists.
   */
  @NonNull
  public final ConstraintLayout clPending;

  @NonNull
  public final AppCompatEditText edEventName;

  @NonNull
  public final AppCompatEditText edNote;

  @NonNull
  public final FrameLayout flName;

  @NonNull
  public final FrameLayout flNote;

  @NonNull
  public final AppCompatImageView icPendingTask;

  @NonNull
  public final ImageFilterView ivIcon;

  @NonNull
  public final LinearLayoutCompat llAddMoreReminders;

  @NonNull
  public final LinearLayoutCompat llAddReminders;

  @NonNull
  public final LinearLayoutCompat llAddedReminders;

  @NonNull
  public final LinearLayout llAlarm;

  @NonNull
  public final LinearLayout llDelete;

  /**
   * A nested binding rather than a view: bind finds the view under this id and passes it to
   * LayoutCommonToolbarBinding.bind, so its children are reached through this object.
   */
  @NonNull
  public final LayoutCommonToolbarBinding llHeader;

  @NonNull
  public final LinearLayout llIcon;

  @NonNull
  public final LinearLayout llNotification;

  @NonNull
  public final LinearLayoutCompat llRemindersType;

  @NonNull
  public final LinearLayout llStartDate;

  @NonNull
  public final FrameLayout llTimeReminders;

  @NonNull
  public final RecyclerView rvReminders;

  @NonNull
  public final SwitchCompat switchPendingTask;

  @NonNull
  public final AppCompatTextView tvDateInfo;

  @NonNull
  public final AppCompatTextView tvIcon;

  @NonNull
  public final AppCompatTextView tvIconInfo;

  @NonNull
  public final AppCompatTextView tvNoteInfo;

  @NonNull
  public final AppCompatTextView tvPendingInfo1;

  @NonNull
  public final AppCompatTextView tvPendingInfo2;

  @NonNull
  public final AppCompatTextView tvRemindersInfo;

  @NonNull
  public final AppCompatTextView tvRemindersNone;

  @NonNull
  public final AppCompatTextView tvStartDate;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTimeRemindersInfo;

  @NonNull
  public final AppCompatTextView tvtaskNameInfo;

  /**
   * Stores the references without checking them; the non-null guarantee depends on bind being the
   * only caller.
   */
  private ActivityAddNewTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPending, @NonNull AppCompatEditText edEventName,
      @NonNull AppCompatEditText edNote, @NonNull FrameLayout flName, @NonNull FrameLayout flNote,
      @NonNull AppCompatImageView icPendingTask, @NonNull ImageFilterView ivIcon,
      @NonNull LinearLayoutCompat llAddMoreReminders, @NonNull LinearLayoutCompat llAddReminders,
      @NonNull LinearLayoutCompat llAddedReminders, @NonNull LinearLayout llAlarm,
      @NonNull LinearLayout llDelete, @NonNull LayoutCommonToolbarBinding llHeader,
      @NonNull LinearLayout llIcon, @NonNull LinearLayout llNotification,
      @NonNull LinearLayoutCompat llRemindersType, @NonNull LinearLayout llStartDate,
      @NonNull FrameLayout llTimeReminders, @NonNull RecyclerView rvReminders,
      @NonNull SwitchCompat switchPendingTask, @NonNull AppCompatTextView tvDateInfo,
      @NonNull AppCompatTextView tvIcon, @NonNull AppCompatTextView tvIconInfo,
      @NonNull AppCompatTextView tvNoteInfo, @NonNull AppCompatTextView tvPendingInfo1,
      @NonNull AppCompatTextView tvPendingInfo2, @NonNull AppCompatTextView tvRemindersInfo,
      @NonNull AppCompatTextView tvRemindersNone, @NonNull AppCompatTextView tvStartDate,
      @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvTimeRemindersInfo,
      @NonNull AppCompatTextView tvtaskNameInfo) {
    this.rootView = rootView;
    this.clPending = clPending;
    this.edEventName = edEventName;
    this.edNote = edNote;
    this.flName = flName;
    this.flNote = flNote;
    this.icPendingTask = icPendingTask;
    this.ivIcon = ivIcon;
    this.llAddMoreReminders = llAddMoreReminders;
    this.llAddReminders = llAddReminders;
    this.llAddedReminders = llAddedReminders;
    this.llAlarm = llAlarm;
    this.llDelete = llDelete;
    this.llHeader = llHeader;
    this.llIcon = llIcon;
    this.llNotification = llNotification;
    this.llRemindersType = llRemindersType;
    this.llStartDate = llStartDate;
    this.llTimeReminders = llTimeReminders;
    this.rvReminders = rvReminders;
    this.switchPendingTask = switchPendingTask;
    this.tvDateInfo = tvDateInfo;
    this.tvIcon = tvIcon;
    this.tvIconInfo = tvIconInfo;
    this.tvNoteInfo = tvNoteInfo;
    this.tvPendingInfo1 = tvPendingInfo1;
    this.tvPendingInfo2 = tvPendingInfo2;
    this.tvRemindersInfo = tvRemindersInfo;
    this.tvRemindersNone = tvRemindersNone;
    this.tvStartDate = tvStartDate;
    this.tvTime = tvTime;
    this.tvTimeRemindersInfo = tvTimeRemindersInfo;
    this.tvtaskNameInfo = tvtaskNameInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that bind received, so each call gives the same object.
    return rootView;
  }

  @NonNull
  public static ActivityAddNewTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root is inflated on its own and the
    // inflater builds no LayoutParams for it from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddNewTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is wanted. With true, LayoutInflater
    // returns the parent instead of the layout root, and bind would then receive the wrong view.
    View root = inflater.inflate(R.layout.activity_add_new_task, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view throws while the root is already a child of
    // parent.
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout with every listed id somewhere below it. Views are
   * looked up in the order written, and only the first missing one is reported.
   */
  @NonNull
  public static ActivityAddNewTaskBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it still holds the failing id.
      // Example: if clPending is found but edEventName is not, control leaves the block with id
      // equal to R.id.edEventName.
      id = R.id.clPending;
      // The result type comes from the assignment. A view that has this id but a different class
      // throws ClassCastException here instead of the missing-view error.
      ConstraintLayout clPending = ViewBindings.findChildViewById(rootView, id);
      if (clPending == null) {
        break missingId;
      }

      id = R.id.edEventName;
      AppCompatEditText edEventName = ViewBindings.findChildViewById(rootView, id);
      if (edEventName == null) {
        break missingId;
      }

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

      id = R.id.icPendingTask;
      AppCompatImageView icPendingTask = ViewBindings.findChildViewById(rootView, id);
      if (icPendingTask == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageFilterView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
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

      id = R.id.llDelete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.llHeader;
      // Fetched as a plain View because it is only handed on to the nested binding below.
      View llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }
      // The nested bind runs right away, before llIcon and the later ids are checked. Any failure
      // inside it therefore comes ahead of those lookups.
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

      id = R.id.llRemindersType;
      LinearLayoutCompat llRemindersType = ViewBindings.findChildViewById(rootView, id);
      if (llRemindersType == null) {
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

      id = R.id.switchPendingTask;
      SwitchCompat switchPendingTask = ViewBindings.findChildViewById(rootView, id);
      if (switchPendingTask == null) {
        break missingId;
      }

      id = R.id.tvDateInfo;
      AppCompatTextView tvDateInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDateInfo == null) {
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

      id = R.id.tvPendingInfo1;
      AppCompatTextView tvPendingInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingInfo1 == null) {
        break missingId;
      }

      id = R.id.tvPendingInfo2;
      AppCompatTextView tvPendingInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingInfo2 == null) {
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

      id = R.id.tvtaskNameInfo;
      AppCompatTextView tvtaskNameInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvtaskNameInfo == null) {
        break missingId;
      }

      // rootView is cast only here, after every lookup has succeeded. A root that is not a
      // ConstraintLayout therefore throws ClassCastException, and only when all children are
      // present.
      return new ActivityAddNewTaskBinding((ConstraintLayout) rootView, clPending, edEventName,
          edNote, flName, flNote, icPendingTask, ivIcon, llAddMoreReminders, llAddReminders,
          llAddedReminders, llAlarm, llDelete, binding_llHeader, llIcon, llNotification,
          llRemindersType, llStartDate, llTimeReminders, rvReminders, switchPendingTask, tvDateInfo,
          tvIcon, tvIconInfo, tvNoteInfo, tvPendingInfo1, tvPendingInfo2, tvRemindersInfo,
          tvRemindersNone, tvStartDate, tvTime, tvTimeRemindersInfo, tvtaskNameInfo);
    }
    // Turns the int id into its full resource name for the message, for example one ending in
    // id/edEventName.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never gets a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
