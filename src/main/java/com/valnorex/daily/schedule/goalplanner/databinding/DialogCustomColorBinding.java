/*
 * Binds the custom-colour dialog tree: a FrameLayout root with a cancel image view, a save row and
 * a RecyclerView named rvSelectColor. bind resolves these three children in order and builds the
 * holder. The RecyclerView is handed back as found, because this class sets no adapter or layout
 * manager on it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnorex.daily.schedule.goalplanner.R;

public final class DialogCustomColorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageFilterView ivCancel;

  @NonNull
  public final LinearLayoutCompat llSave;

  /**
   * Exposed as found; any adapter or layout manager is set up outside this binding.
   */
  @NonNull
  public final RecyclerView rvSelectColor;

  private DialogCustomColorBinding(@NonNull FrameLayout rootView,
      @NonNull ImageFilterView ivCancel, @NonNull LinearLayoutCompat llSave,
      @NonNull RecyclerView rvSelectColor) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.llSave = llSave;
    this.rvSelectColor = rvSelectColor;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the returned view is the inflated root; addView below attaches it
    // only on request, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_custom_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomColorBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id is updated before each lookup, so the throw names ivCancel, llSave or rvSelectColor,
      // whichever fails first.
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

      id = R.id.rvSelectColor;
      RecyclerView rvSelectColor = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectColor == null) {
        break missingId;
      }

      // A root of any class other than FrameLayout throws ClassCastException here.
      return new DialogCustomColorBinding((FrameLayout) rootView, ivCancel, llSave, rvSelectColor);
    }
    // Reached only through a break; id holds the failing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
