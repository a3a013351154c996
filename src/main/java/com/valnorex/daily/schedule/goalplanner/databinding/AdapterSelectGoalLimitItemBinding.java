/*
 * Binds the goal limit choice row: a LinearLayout root with one TextView child. Inflate loads the
 * layout and passes its root to bind, which finds the text view and builds the binding, or throws
 * naming the id when it is absent.
 */
package com.valnorex.daily.schedule.goalplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnorex.daily.schedule.goalplanner.R;

public final class AdapterSelectGoalLimitItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGoalLimitName;

  /**
   * Private; bind is the only caller and passes a text view it has already null-checked.
   */
  private AdapterSelectGoalLimitItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvGoalLimitName) {
    this.rootView = rootView;
    this.tvGoalLimitName = tvGoalLimitName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSelectGoalLimitItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are ignored until the caller adds it with
    // its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSelectGoalLimitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the parent only gives layout params; addView below attaches on
    // request and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.adapter_select_goal_limit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSelectGoalLimitItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tvGoalLimitName;
      TextView tvGoalLimitName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalLimitName == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new AdapterSelectGoalLimitItemBinding((LinearLayout) rootView, tvGoalLimitName);
    }
    // Builds the error text from the id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
