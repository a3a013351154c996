/*
 * Binds a tree with a LinearLayout root that holds two NumberPickerView children, day and month,
 * and the RelativeLayout views rlDay and rlMonth. inflate loads the layout and hands it to bind,
 * which resolves all four children in a fixed order and fails fast if one is absent. A returned
 * binding therefore always has every field set.
 */
package com.valnorex.daily.schedule.goalplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnorex.daily.schedule.goalplanner.R;
import com.valnorex.daily.schedule.goalplanner.view.NumberPickerView;

public final class DatePickerContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPickerView day;

  @NonNull
  public final NumberPickerView month;

  @NonNull
  public final RelativeLayout rlDay;

  @NonNull
  public final RelativeLayout rlMonth;

  private DatePickerContainerBinding(@NonNull LinearLayout rootView, @NonNull NumberPickerView day,
      @NonNull NumberPickerView month, @NonNull RelativeLayout rlDay,
      @NonNull RelativeLayout rlMonth) {
    this.rootView = rootView;
    this.day = day;
    this.month = month;
    this.rlDay = rlDay;
    this.rlMonth = rlMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatePickerContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes have no parent to build params from; the
    // caller sets them, or they are applied when the root is later added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatePickerContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the returned view is the inflated root and not the parent; addView
    // below attaches it only when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.date_picker_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatePickerContainerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The lookups run in this order, so when several children are missing, only the first one in
      // the order day, month, rlDay, rlMonth is reported.
      id = R.id.day;
      NumberPickerView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.month;
      NumberPickerView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.rlDay;
      RelativeLayout rlDay = ViewBindings.findChildViewById(rootView, id);
      if (rlDay == null) {
        break missingId;
      }

      id = R.id.rlMonth;
      RelativeLayout rlMonth = ViewBindings.findChildViewById(rootView, id);
      if (rlMonth == null) {
        break missingId;
      }

      // The root itself is cast, not looked up; a root that is not a LinearLayout throws
      // ClassCastException.
      return new DatePickerContainerBinding((LinearLayout) rootView, day, month, rlDay, rlMonth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
