/*
 * Binds the numeric limit popup layout: a FrameLayout root holding one RecyclerView. inflate
 * creates the view tree and hands it to bind. bind checks that the RecyclerView exists and
 * otherwise throws a NullPointerException naming the missing id.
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

public final class LayoutNumericLimitPopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvSelectGoalLimit;

  private LayoutNumericLimitPopupBinding(@NonNull FrameLayout rootView,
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
  public static LayoutNumericLimitPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNumericLimitPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching, if asked for, is done by addView
    // below.
    View root = inflater.inflate(R.layout.layout_numeric_limit_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNumericLimitPopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With only one required child, the labeled block either returns the binding or falls through
    // to the throw, with id still set to rvSelectGoalLimit.
    missingId: {
      id = R.id.rvSelectGoalLimit;
      RecyclerView rvSelectGoalLimit = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectGoalLimit == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a FrameLayout.
      return new LayoutNumericLimitPopupBinding((FrameLayout) rootView, rvSelectGoalLimit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
