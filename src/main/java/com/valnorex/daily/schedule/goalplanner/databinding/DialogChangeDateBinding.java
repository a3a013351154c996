/*
 * Binds the change-date dialog tree under a ConstraintLayout root: cancel and confirm buttons, a
 * cancel image, a thumbnail image, a control row and two text views. inflate loads the layout,
 * bind resolves the seven children in order, and the private constructor stores them, so every
 * public field is non-null for the life of the binding. The binding only holds references; it adds
 * no listeners or state of its own.
 */
package com.valnorex.daily.schedule.goalplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnorex.daily.schedule.goalplanner.R;

public final class DialogChangeDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnYes;

  @NonNull
  public final ImageFilterView ivCancel;

  @NonNull
  public final ImageFilterView ivThumb;

  @NonNull
  public final LinearLayoutCompat llControl;

  @NonNull
  public final AppCompatTextView tvInfo;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private DialogChangeDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnYes,
      @NonNull ImageFilterView ivCancel, @NonNull ImageFilterView ivThumb,
      @NonNull LinearLayoutCompat llControl, @NonNull AppCompatTextView tvInfo,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnYes = btnYes;
    this.ivCancel = ivCancel;
    this.ivThumb = ivThumb;
    this.llControl = llControl;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no parent; the caller attaches getRoot later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The return value stays the inflated root because attach is false here; addView below
    // attaches it on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_change_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeDateBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Order matters for the error: if both btnCancel and tvName are absent, only btnCancel's
      // name appears in the message.
      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnYes;
      AppCompatButton btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageFilterView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      ImageFilterView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.llControl;
      LinearLayoutCompat llControl = ViewBindings.findChildViewById(rootView, id);
      if (llControl == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      AppCompatTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // A root of any class other than ConstraintLayout throws ClassCastException here, not the
      // missing-ID error.
      return new DialogChangeDateBinding((ConstraintLayout) rootView, btnCancel, btnYes, ivCancel,
          ivThumb, llControl, tvInfo, tvName);
    }
    // id holds the last ID assigned before the break, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
