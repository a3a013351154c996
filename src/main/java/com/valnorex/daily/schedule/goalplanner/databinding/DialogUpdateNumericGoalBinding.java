/*
 * Holds typed, final references to the views of the dialog_update_numeric_goal layout, so callers
 * can reach them without searching the tree. Both inflate overloads build the tree from that
 * layout and pass its root to bind. bind resolves ten child ids in a fixed order and throws
 * NullPointerException naming the first one it cannot find. Otherwise it hands the root and all
 * children to the private constructor. A binding describes one view tree for its whole life, and
 * inflating again yields a new binding over new views.
 */
package com.valnorex.daily.schedule.goalplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnorex.daily.schedule.goalplanner.R;

public final class DialogUpdateNumericGoalBinding implements ViewBinding {
  /**
   * Root of the tree, reachable only through getRoot. It is typed ConstraintLayout because bind
   * casts the view it receives to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The child fields are public and final, so callers read them directly. Each one points into the
   * same tree as rootView for as long as the binding exists.
   */
  @NonNull
  public final AppCompatEditText edGoal;

  @NonNull
  public final FrameLayout flGoal;

  @NonNull
  public final ImageFilterView ivCancel;

  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final ImageFilterView ivThumb;

  @NonNull
  public final LinearLayoutCompat llSave;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvGoal;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Private, so instances come only from bind, which passes only views it has already checked are
   * non-null.
   */
  private DialogUpdateNumericGoalBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText edGoal, @NonNull FrameLayout flGoal,
      @NonNull ImageFilterView ivCancel, @NonNull ImageView ivMinus, @NonNull ImageView ivPlus,
      @NonNull ImageFilterView ivThumb, @NonNull LinearLayoutCompat llSave,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvGoal,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.edGoal = edGoal;
    this.flGoal = flGoal;
    this.ivCancel = ivCancel;
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
    this.ivThumb = ivThumb;
    this.llSave = llSave;
    this.tvDate = tvDate;
    this.tvGoal = tvGoal;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a container and is left
   * unattached; the caller must place getRoot() itself.
   */
  @NonNull
  public static DialogUpdateNumericGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateNumericGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below rather than by the inflater, because an inflater that attaches returns
    // the parent, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.dialog_update_numeric_goal, parent, false);
    // A true attachToParent needs a non-null parent; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateNumericGoalBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; leaves the block with the id of the first missing one.
    int id;
    missingId: {
      id = R.id.edGoal;
      AppCompatEditText edGoal = ViewBindings.findChildViewById(rootView, id);
      if (edGoal == null) {
        break missingId;
      }

      id = R.id.flGoal;
      FrameLayout flGoal = ViewBindings.findChildViewById(rootView, id);
      if (flGoal == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageFilterView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivMinus;
      ImageView ivMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivMinus == null) {
        break missingId;
      }

      id = R.id.ivPlus;
      ImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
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

      // The cast runs only after all ten lookups succeed, so a root that is not a ConstraintLayout
      // fails with ClassCastException even when every child is present.
      return new DialogUpdateNumericGoalBinding((ConstraintLayout) rootView, edGoal, flGoal,
          ivCancel, ivMinus, ivPlus, ivThumb, llSave, tvDate, tvGoal, tvName);
    }
    // Reached only through a break, with id holding the first absent id. For example, if edGoal
    // and flGoal resolve but ivCancel does not, id is R.id.ivCancel, and the message ends with its
    // full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
