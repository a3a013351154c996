/*
 * Inflates the jump-to-date dialog layout and keeps typed references to its ConstraintLayout root
 * and seven required children: two buttons, previous and next arrows, a control row, a month-year
 * label and a ViewPager2. Both inflate overloads end in bind, which looks each child up by id in a
 * fixed order. bind returns a binding only when every child is present; otherwise it throws a
 * NullPointerException naming the first missing id. Holding the views is all it does: listeners,
 * adapters and text are left to the caller.
 */
package com.valnorex.daily.schedule.goalplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valnorex.daily.schedule.goalplanner.R;

public final class DialogJumpToDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnToday;

  @NonNull
  public final ImageFilterView ivNext;

  @NonNull
  public final ImageFilterView ivPrevious;

  @NonNull
  public final LinearLayoutCompat llControl;

  /**
   * A plain TextView, unlike the AppCompat widgets beside it. The layout must declare a TextView
   * or a subclass here, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView tvMonthYear;

  /**
   * bind only finds this pager and sets up no adapter or pages, so the caller has to supply those
   * before it shows anything.
   */
  @NonNull
  public final ViewPager2 viewpager;

  private DialogJumpToDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnToday,
      @NonNull ImageFilterView ivNext, @NonNull ImageFilterView ivPrevious,
      @NonNull LinearLayoutCompat llControl, @NonNull TextView tvMonthYear,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnToday = btnToday;
    this.ivNext = ivNext;
    this.ivPrevious = ivPrevious;
    this.llControl = llControl;
    this.tvMonthYear = tvMonthYear;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJumpToDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJumpToDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so root is the layout itself, which bind requires. A
    // requested attach is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_jump_to_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJumpToDateBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnToday;
      AppCompatButton btnToday = ViewBindings.findChildViewById(rootView, id);
      if (btnToday == null) {
        break missingId;
      }

      id = R.id.ivNext;
      ImageFilterView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ivPrevious;
      ImageFilterView ivPrevious = ViewBindings.findChildViewById(rootView, id);
      if (ivPrevious == null) {
        break missingId;
      }

      id = R.id.llControl;
      LinearLayoutCompat llControl = ViewBindings.findChildViewById(rootView, id);
      if (llControl == null) {
        break missingId;
      }

      id = R.id.tvMonthYear;
      TextView tvMonthYear = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthYear == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Succeeds only when the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new DialogJumpToDateBinding((ConstraintLayout) rootView, btnCancel, btnToday, ivNext,
          ivPrevious, llControl, tvMonthYear, viewpager);
    }
    // Example: with btnCancel found but btnToday absent, id still holds R.id.btnToday, so the
    // message ends in id/btnToday.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
