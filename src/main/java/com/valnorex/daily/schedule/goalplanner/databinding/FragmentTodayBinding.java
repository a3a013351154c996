/*
 * Binds the fragment_today layout: a ConstraintLayout root with an AppCompatImageView, a
 * LinearLayout and two RecyclerViews. inflate creates the tree and passes its root to bind. bind
 * checks the four ids in order and throws NullPointerException naming the first one absent.
 * Otherwise it returns a binding whose final fields all point into that one tree.
 */
package com.valnorex.daily.schedule.goalplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnorex.daily.schedule.goalplanner.R;

public final class FragmentTodayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCreate;

  @NonNull
  public final LinearLayout llCreate;

  /**
   * rvDate and rvHabitTask are separate RecyclerViews under distinct ids, so each needs its own
   * adapter and layout manager.
   */
  @NonNull
  public final RecyclerView rvDate;

  @NonNull
  public final RecyclerView rvHabitTask;

  private FragmentTodayBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCreate, @NonNull LinearLayout llCreate,
      @NonNull RecyclerView rvDate, @NonNull RecyclerView rvHabitTask) {
    this.rootView = rootView;
    this.ivCreate = ivCreate;
    this.llCreate = llCreate;
    this.rvDate = rvDate;
    this.rvHabitTask = rvHabitTask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTodayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done below so that bind gets the layout
    // root; a true attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_today, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTodayBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; leaves the block with the id of the first missing one.
    int id;
    missingId: {
      id = R.id.ivCreate;
      AppCompatImageView ivCreate = ViewBindings.findChildViewById(rootView, id);
      if (ivCreate == null) {
        break missingId;
      }

      id = R.id.llCreate;
      LinearLayout llCreate = ViewBindings.findChildViewById(rootView, id);
      if (llCreate == null) {
        break missingId;
      }

      id = R.id.rvDate;
      RecyclerView rvDate = ViewBindings.findChildViewById(rootView, id);
      if (rvDate == null) {
        break missingId;
      }

      id = R.id.rvHabitTask;
      RecyclerView rvHabitTask = ViewBindings.findChildViewById(rootView, id);
      if (rvHabitTask == null) {
        break missingId;
      }

      // Reached once all four children are found. A root that is not a ConstraintLayout throws
      // ClassCastException at the cast.
      return new FragmentTodayBinding((ConstraintLayout) rootView, ivCreate, llCreate, rvDate,
          rvHabitTask);
    }
    // id holds the failed lookup. If ivCreate, llCreate and rvDate are found but rvHabitTask is
    // not, the message names R.id.rvHabitTask in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
