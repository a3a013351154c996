/*
 * Gives typed access to the days-year item row: a LinearLayoutCompat root holding a remove icon
 * and a date text. Either inflate overload inflates the layout and passes its root to bind, which
 * looks up both children in order and builds the binding only if each is found. Bind can also wrap
 * a row that was inflated elsewhere.
 */
package com.valnorex.daily.schedule.goalplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnorex.daily.schedule.goalplanner.R;

public final class AdapterDaysYearItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView icRemove;

  @NonNull
  public final AppCompatTextView tvDate;

  /**
   * Private, so every instance comes from bind, which null-checks each view before calling it.
   */
  private AdapterDaysYearItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView icRemove, @NonNull AppCompatTextView tvDate) {
    this.rootView = rootView;
    this.icRemove = icRemove;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDaysYearItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to resolve against and are
    // dropped, so the caller sizes the row when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDaysYearItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the parent only supplies layout params; attaching is done below by
    // hand. A true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.adapter_days_year_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDaysYearItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.icRemove;
      AppCompatImageView icRemove = ViewBindings.findChildViewById(rootView, id);
      if (icRemove == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayoutCompat.
      return new AdapterDaysYearItemBinding((LinearLayoutCompat) rootView, icRemove, tvDate);
    }
    // Turns the failing numeric id into its resource name, so a missing tvDate is reported as a
    // name ending in id/tvDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
