/*
 * Inflates the habit operation dialog layout and keeps typed references to its ConstraintLayout
 * root and eight required children, which callers read through the public final fields. Both
 * inflate overloads end in bind, and bind is also the entry point when the view tree already
 * exists. bind looks each child up by id under the root in a fixed order and builds an instance
 * only when all eight are found. The first missing child stops the search and is reported by
 * resource name in a NullPointerException, so a renamed or removed id fails as soon as the dialog
 * is inflated.
 */
package com.valnorex.daily.schedule.goalplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnorex.daily.schedule.goalplanner.R;

/**
 * Every reference is set once in the private constructor, so a binding stays tied to the one view
 * tree that was passed to bind.
 */
public final class DialogHabitOperationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ivCancel;

  @NonNull
  public final LinearLayout llArchive;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llReport;

  @NonNull
  public final LinearLayout llReschedule;

  @NonNull
  public final AppCompatTextView tvArchive;

  @NonNull
  public final AppCompatTextView tvName;

  private DialogHabitOperationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ivCancel, @NonNull LinearLayout llArchive,
      @NonNull LinearLayout llDelete, @NonNull LinearLayout llEdit, @NonNull LinearLayout llReport,
      @NonNull LinearLayout llReschedule, @NonNull AppCompatTextView tvArchive,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.llArchive = llArchive;
    this.llDelete = llDelete;
    this.llEdit = llEdit;
    this.llReport = llReport;
    this.llReschedule = llReschedule;
    this.tvArchive = tvArchive;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHabitOperationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout parameters have no container to be built against; use
    // the three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHabitOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. Attaching by hand afterwards keeps root pointing at the
    // inflated layout, not the parent that an attaching inflate returns, and bind needs the layout
    // itself. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_habit_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHabitOperationBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.ivCancel;
      ImageFilterView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.llArchive;
      LinearLayout llArchive = ViewBindings.findChildViewById(rootView, id);
      if (llArchive == null) {
        break missingId;
      }

      id = R.id.llDelete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.llEdit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.llReport;
      LinearLayout llReport = ViewBindings.findChildViewById(rootView, id);
      if (llReport == null) {
        break missingId;
      }

      id = R.id.llReschedule;
      LinearLayout llReschedule = ViewBindings.findChildViewById(rootView, id);
      if (llReschedule == null) {
        break missingId;
      }

      id = R.id.tvArchive;
      AppCompatTextView tvArchive = ViewBindings.findChildViewById(rootView, id);
      if (tvArchive == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's root element is a ConstraintLayout.
      return new DialogHabitOperationBinding((ConstraintLayout) rootView, ivCancel, llArchive,
          llDelete, llEdit, llReport, llReschedule, tvArchive, tvName);
    }
    // Example: if ivCancel, llArchive and llDelete are present but llEdit is absent, id still
    // holds R.id.llEdit at the break. The message then ends in id/llEdit, and llReport onward are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
