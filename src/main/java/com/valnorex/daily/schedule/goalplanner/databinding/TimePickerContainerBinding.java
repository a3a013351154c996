/*
 * Binds the time picker container: a LinearLayout root with two RelativeLayout sections and two
 * NumberPickerView pickers, for hours and for minutes. inflate builds the tree and bind looks up
 * the four views in a fixed order: cpHour, cpMinute, rlHours, rlMinute. The first one not found
 * stops the search, and a NullPointerException names that id. A binding with a missing view is
 * therefore never returned.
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

public final class TimePickerContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The app's own picker view type, looked up by id under the root like the other children.
   */
  @NonNull
  public final NumberPickerView cpHour;

  @NonNull
  public final NumberPickerView cpMinute;

  @NonNull
  public final RelativeLayout rlHours;

  @NonNull
  public final RelativeLayout rlMinute;

  private TimePickerContainerBinding(@NonNull LinearLayout rootView,
      @NonNull NumberPickerView cpHour, @NonNull NumberPickerView cpMinute,
      @NonNull RelativeLayout rlHours, @NonNull RelativeLayout rlMinute) {
    this.rootView = rootView;
    this.cpHour = cpHour;
    this.cpMinute = cpMinute;
    this.rlHours = rlHours;
    this.rlMinute = rlMinute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimePickerContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimePickerContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below through addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.time_picker_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimePickerContainerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The order of lookups decides which id is reported. If both cpMinute and rlHours were absent,
    // the message would name cpMinute, since the search stops at the first miss.
    missingId: {
      id = R.id.cpHour;
      NumberPickerView cpHour = ViewBindings.findChildViewById(rootView, id);
      if (cpHour == null) {
        break missingId;
      }

      id = R.id.cpMinute;
      NumberPickerView cpMinute = ViewBindings.findChildViewById(rootView, id);
      if (cpMinute == null) {
        break missingId;
      }

      id = R.id.rlHours;
      RelativeLayout rlHours = ViewBindings.findChildViewById(rootView, id);
      if (rlHours == null) {
        break missingId;
      }

      id = R.id.rlMinute;
      RelativeLayout rlMinute = ViewBindings.findChildViewById(rootView, id);
      if (rlMinute == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type fails here with ClassCastException.
      return new TimePickerContainerBinding((LinearLayout) rootView, cpHour, cpMinute, rlHours,
          rlMinute);
    }
    // Reached only through a break, with id holding the resource id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
