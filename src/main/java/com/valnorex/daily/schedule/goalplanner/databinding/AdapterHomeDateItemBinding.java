/*
 * Binds the home date item row: a ConstraintLayout root with a checkbox icon, a date text and a
 * day text. Both inflate overloads inflate the layout and pass the root to bind, which looks up
 * the three children in order. Bind returns a binding only when all three exist and otherwise
 * throws, naming the first id that is missing.
 */
package com.valnorex.daily.schedule.goalplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnorex.daily.schedule.goalplanner.R;

public final class AdapterHomeDateItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icCheckBox;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvDay;

  /**
   * Only bind calls this, and only with views it has null-checked, so each public field is set and
   * non-null.
   */
  private AdapterHomeDateItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icCheckBox, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvDay) {
    this.rootView = rootView;
    this.icCheckBox = icCheckBox;
    this.tvDate = tvDate;
    this.tvDay = tvDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeDateItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are ignored; the caller supplies layout
    // params when adding the row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeDateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only provides layout params; addView below does
    // the attaching. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.adapter_home_date_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeDateItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If icCheckBox is found but tvDate is not, the block exits with id set to tvDate's id and
      // the exception names tvDate.
      id = R.id.icCheckBox;
      AppCompatImageView icCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (icCheckBox == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDay;
      AppCompatTextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      return new AdapterHomeDateItemBinding((ConstraintLayout) rootView, icCheckBox, tvDate, tvDay);
    }
    // Looks up the resource name of the stored id for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
