/*
 * Inflates the numeric progress dialog layout and keeps typed references to its FrameLayout root
 * and ten required children: goal and unit text fields with their frames, an arrow icon, a cancel
 * image, date, save and limit rows, and a limit text. Both inflate overloads funnel into bind,
 * which resolves each child by id under the root in a fixed order. bind builds the binding only
 * after all ten are found. The first missing one ends the search with a NullPointerException that
 * names its resource id. Reading or validating what the user types into the edit fields is left to
 * the caller.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnorex.daily.schedule.goalplanner.R;

/**
 * All references are final and set in the private constructor, so each instance covers exactly one
 * inflated or bound view tree.
 */
public final class DialogNumericProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Editable field; any text read from it comes in as typed, so callers must handle empty or
   * non-numeric input themselves.
   */
  @NonNull
  public final AppCompatEditText edGoal;

  @NonNull
  public final AppCompatEditText edUnit;

  /**
   * A container of its own, found by separate id from edGoal, so both must exist in the layout
   * even though one may sit inside the other.
   */
  @NonNull
  public final FrameLayout flGoal;

  @NonNull
  public final FrameLayout flUnit;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final ImageFilterView ivCancel;

  @NonNull
  public final LinearLayoutCompat llDate;

  @NonNull
  public final LinearLayoutCompat llSave;

  @NonNull
  public final LinearLayout llSelectLimit;

  /**
   * Keep the name as spelled: it must match R.id.tvLimitInto, which bind looks up.
   */
  @NonNull
  public final AppCompatTextView tvLimitInto;

  /**
   * Parameter order must match the call in bind. edGoal and edUnit share a type, as do the two
   * frame layouts and the two LinearLayoutCompat rows, so a swap compiles but binds the wrong
   * view.
   */
  private DialogNumericProgressBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatEditText edGoal, @NonNull AppCompatEditText edUnit,
      @NonNull FrameLayout flGoal, @NonNull FrameLayout flUnit,
      @NonNull AppCompatImageView ivArrow, @NonNull ImageFilterView ivCancel,
      @NonNull LinearLayoutCompat llDate, @NonNull LinearLayoutCompat llSave,
      @NonNull LinearLayout llSelectLimit, @NonNull AppCompatTextView tvLimitInto) {
    this.rootView = rootView;
    this.edGoal = edGoal;
    this.edUnit = edUnit;
    this.flGoal = flGoal;
    this.flUnit = flUnit;
    this.ivArrow = ivArrow;
    this.ivCancel = ivCancel;
    this.llDate = llDate;
    this.llSave = llSave;
    this.llSelectLimit = llSelectLimit;
    this.tvLimitInto = tvLimitInto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNumericProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root's layout parameters are not built for any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNumericProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is the FrameLayout itself, not the parent. Attaching is
    // done manually afterwards and needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_numeric_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNumericProgressBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.edGoal;
      AppCompatEditText edGoal = ViewBindings.findChildViewById(rootView, id);
      if (edGoal == null) {
        break missingId;
      }

      id = R.id.edUnit;
      AppCompatEditText edUnit = ViewBindings.findChildViewById(rootView, id);
      if (edUnit == null) {
        break missingId;
      }

      id = R.id.flGoal;
      FrameLayout flGoal = ViewBindings.findChildViewById(rootView, id);
      if (flGoal == null) {
        break missingId;
      }

      id = R.id.flUnit;
      FrameLayout flUnit = ViewBindings.findChildViewById(rootView, id);
      if (flUnit == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageFilterView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.llDate;
      LinearLayoutCompat llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.llSave;
      LinearLayoutCompat llSave = ViewBindings.findChildViewById(rootView, id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.llSelectLimit;
      LinearLayout llSelectLimit = ViewBindings.findChildViewById(rootView, id);
      if (llSelectLimit == null) {
        break missingId;
      }

      id = R.id.tvLimitInto;
      AppCompatTextView tvLimitInto = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitInto == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new DialogNumericProgressBinding((FrameLayout) rootView, edGoal, edUnit, flGoal, flUnit,
          ivArrow, ivCancel, llDate, llSave, llSelectLimit, tvLimitInto);
    }
    // Example: if every view up to ivCancel is found but llDate is absent, id holds R.id.llDate at
    // the break, the message ends in id/llDate, and llSave onward are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
