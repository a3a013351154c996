/*
 * Binds the layout_bug_type_popup layout: a FrameLayout root with one RecyclerView. inflate builds
 * the tree and calls bind, which either returns a binding over that tree or throws
 * NullPointerException naming the absent id.
 */
package com.valnorex.daily.schedule.goalplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnorex.daily.schedule.goalplanner.R;

public final class LayoutBugTypePopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The single child reference, final and set once from bind.
   */
  @NonNull
  public final RecyclerView rvSelectGoalLimit;

  private LayoutBugTypePopupBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvSelectGoalLimit) {
    this.rootView = rootView;
    this.rvSelectGoalLimit = rvSelectGoalLimit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBugTypePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBugTypePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so it returns the layout root rather than parent. A
    // true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_bug_type_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBugTypePopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing child if it is not found.
    int id;
    missingId: {
      id = R.id.rvSelectGoalLimit;
      RecyclerView rvSelectGoalLimit = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectGoalLimit == null) {
        break missingId;
      }

      // Reached only when the RecyclerView exists. The cast throws ClassCastException if the root
      // is not a FrameLayout.
      return new LayoutBugTypePopupBinding((FrameLayout) rootView, rvSelectGoalLimit);
    }
    // Only one id is checked, so on failure the message always names R.id.rvSelectGoalLimit in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
