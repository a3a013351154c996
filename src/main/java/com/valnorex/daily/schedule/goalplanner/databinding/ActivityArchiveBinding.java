/*
 * Wraps the activity_archive layout: an image view, a nested toolbar binding, a layout and a
 * RecyclerView, each held as a non-null field. inflate passes the layout root to bind. bind checks
 * the ids in order and constructs the binding only when all of them are found.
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

public final class ActivityArchiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCreate;

  /**
   * Held as a LayoutCommonToolbarBinding built from the view found under this id, not as the view
   * itself.
   */
  @NonNull
  public final LayoutCommonToolbarBinding llHeader;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final RecyclerView rvHabit;

  private ActivityArchiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCreate, @NonNull LayoutCommonToolbarBinding llHeader,
      @NonNull LinearLayout llNoData, @NonNull RecyclerView rvHabit) {
    this.rootView = rootView;
    this.ivCreate = ivCreate;
    this.llHeader = llHeader;
    this.llNoData = llNoData;
    this.rvHabit = rvHabit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind gets the layout root. If attachToParent is true,
    // parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.activity_archive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArchiveBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.ivCreate;
      AppCompatImageView ivCreate = ViewBindings.findChildViewById(rootView, id);
      if (ivCreate == null) {
        break missingId;
      }

      id = R.id.llHeader;
      // Found as a plain View because it only feeds the nested binding.
      View llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }
      // The nested bind runs before llNoData and rvHabit are checked, so its outcome comes first.
      LayoutCommonToolbarBinding binding_llHeader = LayoutCommonToolbarBinding.bind(llHeader);

      id = R.id.llNoData;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.rvHabit;
      RecyclerView rvHabit = ViewBindings.findChildViewById(rootView, id);
      if (rvHabit == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after every child lookup has succeeded.
      return new ActivityArchiveBinding((ConstraintLayout) rootView, ivCreate, binding_llHeader,
          llNoData, rvHabit);
    }
    // When a lookup breaks out, id still holds the failing id, for example R.id.rvHabit if only
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
