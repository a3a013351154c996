/*
 * Binds the habit task item row, a ConstraintLayout root with twelve children: two dots, note and
 * reminders icons, a thumbnail, done and edit containers, and note, time, title and type texts.
 * Inflate inflates the layout and forwards the root to bind, which resolves the twelve children
 * one by one and constructs the binding once all are found. A missing child stops the lookups and
 * raises a NullPointerException naming that child's id, so a binding never holds a null field.
 * Code using the row reads its views through the public fields and attaches it through getRoot.
 */
package com.valnorex.daily.schedule.goalplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnorex.daily.schedule.goalplanner.R;

public final class AdapterHabitTaskItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEventContainer;

  @NonNull
  public final ImageFilterView dot1;

  @NonNull
  public final ImageFilterView dot2;

  @NonNull
  public final AppCompatImageView ivNote;

  @NonNull
  public final AppCompatImageView ivReminders;

  @NonNull
  public final ImageFilterView ivThumb;

  @NonNull
  public final LinearLayout llDone;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final AppCompatTextView tvNote;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvType;

  /**
   * Private so the only way in is bind, which has verified all twelve views are non-null before
   * passing them.
   */
  private AdapterHabitTaskItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEventContainer, @NonNull ImageFilterView dot1,
      @NonNull ImageFilterView dot2, @NonNull AppCompatImageView ivNote,
      @NonNull AppCompatImageView ivReminders, @NonNull ImageFilterView ivThumb,
      @NonNull LinearLayout llDone, @NonNull LinearLayout llEdit, @NonNull AppCompatTextView tvNote,
      @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvType) {
    this.rootView = rootView;
    this.clEventContainer = clEventContainer;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.ivNote = ivNote;
    this.ivReminders = ivReminders;
    this.ivThumb = ivThumb;
    this.llDone = llDone;
    this.llEdit = llEdit;
    this.tvNote = tvNote;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHabitTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the row's own layout_ attributes are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHabitTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater is told never to attach; when attachToParent is true the row is added with
    // addView below instead. A null parent with attachToParent true throws NullPointerException
    // there.
    View root = inflater.inflate(R.layout.adapter_habit_task_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHabitTaskItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first absent view; for example, with dot2 and
      // tvType both absent, the loop never reaches tvType and the error names dot2.
      id = R.id.clEventContainer;
      ConstraintLayout clEventContainer = ViewBindings.findChildViewById(rootView, id);
      if (clEventContainer == null) {
        break missingId;
      }

      id = R.id.dot1;
      ImageFilterView dot1 = ViewBindings.findChildViewById(rootView, id);
      if (dot1 == null) {
        break missingId;
      }

      id = R.id.dot2;
      // A view found under this id but of another class than ImageFilterView fails with
      // ClassCastException at this assignment, not with the missing-view error.
      ImageFilterView dot2 = ViewBindings.findChildViewById(rootView, id);
      if (dot2 == null) {
        break missingId;
      }

      id = R.id.ivNote;
      AppCompatImageView ivNote = ViewBindings.findChildViewById(rootView, id);
      if (ivNote == null) {
        break missingId;
      }

      id = R.id.ivReminders;
      AppCompatImageView ivReminders = ViewBindings.findChildViewById(rootView, id);
      if (ivReminders == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      ImageFilterView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.llDone;
      LinearLayout llDone = ViewBindings.findChildViewById(rootView, id);
      if (llDone == null) {
        break missingId;
      }

      id = R.id.llEdit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.tvNote;
      AppCompatTextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvType;
      AppCompatTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Only reached after all twelve checks pass; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new AdapterHabitTaskItemBinding((ConstraintLayout) rootView, clEventContainer, dot1,
          dot2, ivNote, ivReminders, ivThumb, llDone, llEdit, tvNote, tvTime, tvTitle, tvType);
    }
    // getResourceName maps the stored id back to its entry name, which makes the message name the
    // first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
