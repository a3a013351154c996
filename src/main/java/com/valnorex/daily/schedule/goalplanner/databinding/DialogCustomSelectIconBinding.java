/*
 * Holds typed references to the views of the dialog_custom_select_icon layout: a cancel image, a
 * save container and a RecyclerView. Either inflate overload builds the view tree and passes it to
 * bind, which finds every view once and fails at once if any is missing. getRoot returns the
 * FrameLayout at the top of that tree for the caller to show.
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

public final class DialogCustomSelectIconBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts it to FrameLayout, so a layout with a different root
   * type fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageFilterView ivCancel;

  @NonNull
  public final LinearLayoutCompat llSave;

  @NonNull
  public final RecyclerView rvSelectIcon;

  private DialogCustomSelectIconBinding(@NonNull FrameLayout rootView,
      @NonNull ImageFilterView ivCancel, @NonNull LinearLayoutCompat llSave,
      @NonNull RecyclerView rvSelectIcon) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.llSave = llSave;
    this.rvSelectIcon = rvSelectIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomSelectIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomSelectIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent still supplies the layout params, and
    // the attach is done by hand below. This way the binding wraps the inflated root and not the
    // parent, which inflate would return if it did the attach itself.
    View root = inflater.inflate(R.layout.dialog_custom_select_icon, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomSelectIconBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    missingId: {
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

      id = R.id.rvSelectIcon;
      RecyclerView rvSelectIcon = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectIcon == null) {
        break missingId;
      }

      return new DialogCustomSelectIconBinding((FrameLayout) rootView, ivCancel, llSave,
          rvSelectIcon);
    }
    // getResourceName gives the full name, such as package:id/rvSelectIcon when the list was the
    // first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
