/*
 * View binding for the adapter_archive_habit_item layout: the root ConstraintLayout plus seven
 * children, namely ivThumb, llCalendar, llReport, rlMore, the frequency and title texts, and a
 * WeekView. inflate inflates the layout, attaches it only when asked, and hands the root to bind.
 * bind looks the children up in declaration order, stops at the first one absent, and throws a
 * NullPointerException with that id's resource name. When bind returns, every public field is
 * non-null.
 */
package com.valnorex.daily.schedule.goalplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnorex.daily.schedule.goalplanner.R;
import com.valnorex.daily.schedule.goalplanner.view.WeekView;

public final class AdapterArchiveHabitItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ivThumb;

  @NonNull
  public final LinearLayout llCalendar;

  @NonNull
  public final LinearLayout llReport;

  @NonNull
  public final RelativeLayout rlMore;

  @NonNull
  public final AppCompatTextView tvFrequency;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final WeekView weekView;

  private AdapterArchiveHabitItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ivThumb, @NonNull LinearLayout llCalendar,
      @NonNull LinearLayout llReport, @NonNull RelativeLayout rlMore,
      @NonNull AppCompatTextView tvFrequency, @NonNull AppCompatTextView tvTitle,
      @NonNull WeekView weekView) {
    this.rootView = rootView;
    this.ivThumb = ivThumb;
    this.llCalendar = llCalendar;
    this.llReport = llReport;
    this.rlMore = rlMore;
    this.tvFrequency = tvFrequency;
    this.tvTitle = tvTitle;
    this.weekView = weekView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterArchiveHabitItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterArchiveHabitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false and added by hand; a true attachToParent needs a non-null parent,
    // or addView is called on null.
    View root = inflater.inflate(R.layout.adapter_archive_habit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterArchiveHabitItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The seven lookups run in the order the fields are declared; the first absent view ends the
      // block, so later ones are not checked.
      id = R.id.ivThumb;
      ImageFilterView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.llCalendar;
      LinearLayout llCalendar = ViewBindings.findChildViewById(rootView, id);
      if (llCalendar == null) {
        break missingId;
      }

      id = R.id.llReport;
      LinearLayout llReport = ViewBindings.findChildViewById(rootView, id);
      if (llReport == null) {
        break missingId;
      }

      // Example: with rlMore and weekView both missing, the lookup stops here at the fourth check
      // and the error names rlMore.
      id = R.id.rlMore;
      RelativeLayout rlMore = ViewBindings.findChildViewById(rootView, id);
      if (rlMore == null) {
        break missingId;
      }

      id = R.id.tvFrequency;
      AppCompatTextView tvFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequency == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Last lookup; weekView is reported only when the six views before it were all found.
      id = R.id.weekView;
      WeekView weekView = ViewBindings.findChildViewById(rootView, id);
      if (weekView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new AdapterArchiveHabitItemBinding((ConstraintLayout) rootView, ivThumb, llCalendar,
          llReport, rlMore, tvFrequency, tvTitle, weekView);
    }
    // id still holds the view that failed, so its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
