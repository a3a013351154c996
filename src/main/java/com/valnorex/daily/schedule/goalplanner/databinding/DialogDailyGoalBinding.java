/*
 * Holds typed references to the views of the dialog_daily_goal layout: a cancel image and three
 * LinearLayoutCompat containers. inflate builds the tree and hands it to bind, which resolves all
 * four views or throws. The resulting object owns no other state, and getRoot returns the
 * FrameLayout root of the tree it was built from.
 */
package com.valnorex.daily.schedule.goalplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnorex.daily.schedule.goalplanner.R;

public final class DialogDailyGoalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageFilterView ivCancel;

  @NonNull
  public final LinearLayoutCompat llNumeric;

  @NonNull
  public final LinearLayoutCompat llSuccessOrFail;

  @NonNull
  public final LinearLayoutCompat llTimely;

  /**
   * The constructor is private, so instances only come from bind. That method checks every view
   * for null first, so the public fields can be read without null checks.
   */
  private DialogDailyGoalBinding(@NonNull FrameLayout rootView, @NonNull ImageFilterView ivCancel,
      @NonNull LinearLayoutCompat llNumeric, @NonNull LinearLayoutCompat llSuccessOrFail,
      @NonNull LinearLayoutCompat llTimely) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.llNumeric = llNumeric;
    this.llSuccessOrFail = llSuccessOrFail;
    this.llTimely = llTimely;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDailyGoalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach. The root then gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDailyGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the returned view. Attaching, when it is asked for,
    // happens on the next lines.
    View root = inflater.inflate(R.layout.dialog_daily_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDailyGoalBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    // Lookups run in a fixed order. If llNumeric and llTimely are both missing, the block exits at
    // llNumeric, so id holds R.id.llNumeric and only that view is named in the exception.
    missingId: {
      id = R.id.ivCancel;
      ImageFilterView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.llNumeric;
      LinearLayoutCompat llNumeric = ViewBindings.findChildViewById(rootView, id);
      if (llNumeric == null) {
        break missingId;
      }

      id = R.id.llSuccessOrFail;
      LinearLayoutCompat llSuccessOrFail = ViewBindings.findChildViewById(rootView, id);
      if (llSuccessOrFail == null) {
        break missingId;
      }

      id = R.id.llTimely;
      LinearLayoutCompat llTimely = ViewBindings.findChildViewById(rootView, id);
      if (llTimely == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a FrameLayout. Any other root type throws
      // ClassCastException here rather than returning a binding.
      return new DialogDailyGoalBinding((FrameLayout) rootView, ivCancel, llNumeric,
          llSuccessOrFail, llTimely);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
