/*
 * Binds the fragment_habits layout: a FrameLayout root holding an AppCompatImageView, a
 * LinearLayout and a RecyclerView. Callers use inflate, or bind on a tree they already have. bind
 * checks the three ids in a fixed order and either returns a binding with final references into
 * that tree or throws NullPointerException naming the first absent id.
 */
package com.valnorex.daily.schedule.goalplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnorex.daily.schedule.goalplanner.R;

public final class FragmentHabitsBinding implements ViewBinding {
  /**
   * Private root, read through getRoot. bind casts the root to FrameLayout, so the layout must
   * have one at the top.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivCreate;

  @NonNull
  public final LinearLayout llCreate;

  @NonNull
  public final RecyclerView rvHabit;

  private FragmentHabitsBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivCreate, @NonNull LinearLayout llCreate,
      @NonNull RecyclerView rvHabit) {
    this.rootView = rootView;
    this.ivCreate = ivCreate;
    this.llCreate = llCreate;
    this.rvHabit = rvHabit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHabitsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root has no container layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHabitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. Attaching happens below, so bind receives the
    // layout root, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_habits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHabitsBinding bind(@NonNull View rootView) {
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

      id = R.id.rvHabit;
      RecyclerView rvHabit = ViewBindings.findChildViewById(rootView, id);
      if (rvHabit == null) {
        break missingId;
      }

      // Built only when all three lookups succeeded. A root that is not a FrameLayout throws
      // ClassCastException at the cast.
      return new FragmentHabitsBinding((FrameLayout) rootView, ivCreate, llCreate, rvHabit);
    }
    // id is the first id not found. With ivCreate present and llCreate absent, the message ends
    // with R.id.llCreate's name in package:type/entry form, and rvHabit is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
