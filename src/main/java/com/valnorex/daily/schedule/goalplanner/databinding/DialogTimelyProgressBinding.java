/*
 * Wraps the dialog_timely_progress layout, giving typed access to its FrameLayout root and seven
 * children: a goal frame and its text, an arrow image, a cancel image, a limit selector row with
 * its text, and a save container. Both inflate overloads build the tree and hand it to bind. bind
 * finds the children by id in declaration order and builds the binding in one call. If any child
 * is absent it throws, naming the first missing id. Fields cannot be reassigned afterwards.
 */
package com.valnorex.daily.schedule.goalplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnorex.daily.schedule.goalplanner.R;

public final class DialogTimelyProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * flGoal is a FrameLayout child, distinct from the FrameLayout root returned by getRoot.
   */
  @NonNull
  public final FrameLayout flGoal;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final ImageFilterView ivCancel;

  @NonNull
  public final LinearLayoutCompat llSave;

  @NonNull
  public final LinearLayout llSelectLimit;

  /**
   * tvGoal is a plain TextView while tvLimitInto is an AppCompatTextView; each lookup casts to its
   * field's type, so a view of another class with the same id throws ClassCastException.
   */
  @NonNull
  public final TextView tvGoal;

  @NonNull
  public final AppCompatTextView tvLimitInto;

  private DialogTimelyProgressBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flGoal, @NonNull AppCompatImageView ivArrow,
      @NonNull ImageFilterView ivCancel, @NonNull LinearLayoutCompat llSave,
      @NonNull LinearLayout llSelectLimit, @NonNull TextView tvGoal,
      @NonNull AppCompatTextView tvLimitInto) {
    this.rootView = rootView;
    this.flGoal = flGoal;
    this.ivArrow = ivArrow;
    this.ivCancel = ivCancel;
    this.llSave = llSave;
    this.llSelectLimit = llSelectLimit;
    this.tvGoal = tvGoal;
    this.tvLimitInto = tvLimitInto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimelyProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is returned detached, and its layout_width and layout_height are
    // not applied until it is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimelyProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always given to the inflater so that bind receives the dialog root, not the parent.
    // A true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_timely_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimelyProgressBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id still in "id".
    int id;
    missingId: {
      // flGoal is checked first, so a layout lacking it is reported as missing flGoal whatever
      // else is absent.
      id = R.id.flGoal;
      FrameLayout flGoal = ViewBindings.findChildViewById(rootView, id);
      if (flGoal == null) {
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

      id = R.id.tvGoal;
      TextView tvGoal = ViewBindings.findChildViewById(rootView, id);
      if (tvGoal == null) {
        break missingId;
      }

      id = R.id.tvLimitInto;
      AppCompatTextView tvLimitInto = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitInto == null) {
        break missingId;
      }

      // Needs all seven children found and the root itself to be a FrameLayout; a different root
      // type throws ClassCastException here.
      return new DialogTimelyProgressBinding((FrameLayout) rootView, flGoal, ivArrow, ivCancel,
          llSave, llSelectLimit, tvGoal, tvLimitInto);
    }
    // Example: with flGoal through llSelectLimit found and tvGoal absent, id holds R.id.tvGoal, so
    // the message ends in "id/tvGoal" and tvLimitInto is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
