/*
 * Binds the create-new-habit dialog tree: a FrameLayout root with a cancel image view and two
 * rows, llOneTimeTask and llRegularHabit. inflate passes the inflated root to bind, which finds
 * the three children in order and stops with an exception naming the first missing one; otherwise
 * the private constructor stores them all.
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

public final class DialogCreateNewHabitBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageFilterView ivCancel;

  @NonNull
  public final LinearLayoutCompat llOneTimeTask;

  @NonNull
  public final LinearLayoutCompat llRegularHabit;

  /**
   * Private, so instances exist only after bind has found all three children.
   */
  private DialogCreateNewHabitBinding(@NonNull FrameLayout rootView,
      @NonNull ImageFilterView ivCancel, @NonNull LinearLayoutCompat llOneTimeTask,
      @NonNull LinearLayoutCompat llRegularHabit) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.llOneTimeTask = llOneTimeTask;
    this.llRegularHabit = llRegularHabit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateNewHabitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateNewHabitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the returned view is the inflated FrameLayout that bind expects;
    // addView below attaches it when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_create_new_habit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateNewHabitBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The lookups go in the order ivCancel, llOneTimeTask, llRegularHabit; the error names the
      // first one that is missing.
      id = R.id.ivCancel;
      ImageFilterView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.llOneTimeTask;
      LinearLayoutCompat llOneTimeTask = ViewBindings.findChildViewById(rootView, id);
      if (llOneTimeTask == null) {
        break missingId;
      }

      id = R.id.llRegularHabit;
      LinearLayoutCompat llRegularHabit = ViewBindings.findChildViewById(rootView, id);
      if (llRegularHabit == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after all three lookups
      // have succeeded.
      return new DialogCreateNewHabitBinding((FrameLayout) rootView, ivCancel, llOneTimeTask,
          llRegularHabit);
    }
    // id is the ID whose lookup returned null; its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
