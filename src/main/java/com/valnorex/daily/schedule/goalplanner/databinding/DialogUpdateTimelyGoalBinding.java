/*
 * Binds the dialog_update_timely_goal layout: inflate builds the tree and hands its root to bind.
 * bind looks up seven children in a fixed order, throws NullPointerException naming the first one
 * missing, and otherwise stores the root and the children in final fields. Every field of one
 * instance refers to the same tree, so callers that need fresh views must inflate a new binding.
 */
package com.valnorex.daily.schedule.goalplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnorex.daily.schedule.goalplanner.R;

public final class DialogUpdateTimelyGoalBinding implements ViewBinding {
  /**
   * Private root, exposed only by getRoot. bind casts the incoming view to ConstraintLayout, so
   * that layout must use one as its root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ivCancel;

  @NonNull
  public final ImageFilterView ivThumb;

  @NonNull
  public final LinearLayoutCompat llSave;

  /**
   * Typed FrameLayout. The generic lookup in bind is checked against this type on assignment, so
   * the view with this id must be a FrameLayout or a subclass, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout timePicker;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvGoal;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Only bind calls this, after confirming that none of the seven views is null.
   */
  private DialogUpdateTimelyGoalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ivCancel, @NonNull ImageFilterView ivThumb,
      @NonNull LinearLayoutCompat llSave, @NonNull FrameLayout timePicker,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvGoal,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.ivThumb = ivThumb;
    this.llSave = llSave;
    this.timePicker = timePicker;
    this.tvDate = tvDate;
    this.tvGoal = tvGoal;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateTimelyGoalBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateTimelyGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the layout root rather than parent,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.dialog_update_timely_goal, parent, false);
    // Attaching by hand needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateTimelyGoalBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; leaves the block with the id of the first missing one.
    int id;
    missingId: {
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

      id = R.id.llSave;
      LinearLayoutCompat llSave = ViewBindings.findChildViewById(rootView, id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.timePicker;
      FrameLayout timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvGoal;
      AppCompatTextView tvGoal = ViewBindings.findChildViewById(rootView, id);
      if (tvGoal == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast still throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new DialogUpdateTimelyGoalBinding((ConstraintLayout) rootView, ivCancel, ivThumb,
          llSave, timePicker, tvDate, tvGoal, tvName);
    }
    // id still holds the id that failed. If ivCancel through llSave resolve but timePicker does
    // not, the message names R.id.timePicker in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
