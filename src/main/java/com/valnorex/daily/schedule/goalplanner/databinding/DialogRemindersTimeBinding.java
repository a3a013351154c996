/*
 * Wraps the dialog_reminders_time layout, exposing its FrameLayout root plus a cancel image and a
 * save container. inflate creates the tree and bind checks both children by id, cancel first and
 * then save. It returns the binding only if both are found; otherwise it throws with the missing
 * id's resource name.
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

public final class DialogRemindersTimeBinding implements ViewBinding {
  /**
   * Returned by getRoot as a FrameLayout, so the layout's top element must be a FrameLayout for
   * bind to succeed.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageFilterView ivCancel;

  @NonNull
  public final LinearLayoutCompat llSave;

  private DialogRemindersTimeBinding(@NonNull FrameLayout rootView,
      @NonNull ImageFilterView ivCancel, @NonNull LinearLayoutCompat llSave) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.llSave = llSave;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemindersTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned unattached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemindersTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, which keeps the returned view the dialog root; a true
    // flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_reminders_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemindersTimeBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id still in "id".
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

      // Casting here throws ClassCastException if the root is not a FrameLayout, even though both
      // children were found.
      return new DialogRemindersTimeBinding((FrameLayout) rootView, ivCancel, llSave);
    }
    // Example: if ivCancel is found and llSave is not, id still holds R.id.llSave, and the thrown
    // message ends in "id/llSave".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
