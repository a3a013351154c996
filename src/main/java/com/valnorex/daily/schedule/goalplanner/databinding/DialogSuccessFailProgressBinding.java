/*
 * Wraps the dialog_success_fail_progress layout, exposing a FrameLayout root, a cancel image, two
 * LinearLayout rows named complete and pending, and two LinearLayoutCompat containers. The inflate
 * overloads create the tree and pass its root to bind. bind resolves the five children by id in
 * declaration order and returns a binding only if all are found. Otherwise it throws a
 * NullPointerException naming the first id it could not find. After construction the fields are
 * fixed.
 */
package com.valnorex.daily.schedule.goalplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnorex.daily.schedule.goalplanner.R;

public final class DialogSuccessFailProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageFilterView ivCancel;

  /**
   * llComplete and llPending are plain LinearLayout while llRemindersType and llSave are
   * LinearLayoutCompat. Each lookup's result is cast to its field's type, so a mismatched view
   * class throws ClassCastException.
   */
  @NonNull
  public final LinearLayout llComplete;

  @NonNull
  public final LinearLayout llPending;

  @NonNull
  public final LinearLayoutCompat llRemindersType;

  @NonNull
  public final LinearLayoutCompat llSave;

  private DialogSuccessFailProgressBinding(@NonNull FrameLayout rootView,
      @NonNull ImageFilterView ivCancel, @NonNull LinearLayout llComplete,
      @NonNull LinearLayout llPending, @NonNull LinearLayoutCompat llRemindersType,
      @NonNull LinearLayoutCompat llSave) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.llComplete = llComplete;
    this.llPending = llPending;
    this.llRemindersType = llRemindersType;
    this.llSave = llSave;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSuccessFailProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached and its layout_ size attributes are not
    // applied yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSuccessFailProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the dialog root. attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_success_fail_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSuccessFailProgressBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id still in "id".
    int id;
    missingId: {
      // Order matters only for reporting: the first absent id in this sequence is the one named in
      // the exception.
      id = R.id.ivCancel;
      ImageFilterView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.llComplete;
      LinearLayout llComplete = ViewBindings.findChildViewById(rootView, id);
      if (llComplete == null) {
        break missingId;
      }

      id = R.id.llPending;
      LinearLayout llPending = ViewBindings.findChildViewById(rootView, id);
      if (llPending == null) {
        break missingId;
      }

      id = R.id.llRemindersType;
      LinearLayoutCompat llRemindersType = ViewBindings.findChildViewById(rootView, id);
      if (llRemindersType == null) {
        break missingId;
      }

      id = R.id.llSave;
      LinearLayoutCompat llSave = ViewBindings.findChildViewById(rootView, id);
      if (llSave == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root must also be a FrameLayout, or
      // ClassCastException is thrown.
      return new DialogSuccessFailProgressBinding((FrameLayout) rootView, ivCancel, llComplete,
          llPending, llRemindersType, llSave);
    }
    // Example: if ivCancel, llComplete and llPending are found but llRemindersType is not, id
    // equals R.id.llRemindersType, the message ends in "id/llRemindersType", and llSave is never
    // searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
