/*
 * Binds a month-and-day chooser tree: a ConstraintLayout root with cancel and OK buttons, a
 * FrameLayout named datePicker and a control row. Callers inflate the layout or bind an existing
 * view; bind resolves the four children in order and throws, naming the first absent one,
 * otherwise the fields are fixed from then on. datePicker is typed only as a FrameLayout, so
 * whatever is placed inside it is not exposed through this binding.
 */
package com.valnorex.daily.schedule.goalplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnorex.daily.schedule.goalplanner.R;

public final class DialogChooseMonthDayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnOk;

  /**
   * No field covers this container's contents; anything inside it must be found or added through
   * it directly.
   */
  @NonNull
  public final FrameLayout datePicker;

  @NonNull
  public final LinearLayoutCompat llControl;

  private DialogChooseMonthDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnOk,
      @NonNull FrameLayout datePicker, @NonNull LinearLayoutCompat llControl) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.datePicker = datePicker;
    this.llControl = llControl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseMonthDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree; the caller attaches getRoot to a parent later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseMonthDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the returned view is the inflated root; addView below attaches it
    // only on request, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.dialog_choose_month_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseMonthDayBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // Found by ID like the other children; if it is missing, the error names datePicker even
      // when llControl is also absent.
      id = R.id.datePicker;
      FrameLayout datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.llControl;
      LinearLayoutCompat llControl = ViewBindings.findChildViewById(rootView, id);
      if (llControl == null) {
        break missingId;
      }

      // The cast of the root assumes a ConstraintLayout; any other class throws
      // ClassCastException.
      return new DialogChooseMonthDayBinding((ConstraintLayout) rootView, btnCancel, btnOk,
          datePicker, llControl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
