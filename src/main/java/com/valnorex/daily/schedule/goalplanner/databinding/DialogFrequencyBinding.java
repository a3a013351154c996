/*
 * Holds typed references to the nineteen views of the dialog_frequency layout under a FrameLayout
 * root. These are two ConstraintLayout sections, two edit texts, two images, two
 * LinearLayoutCompat containers, a spinner, a RadioGroup, five radio buttons, two RecyclerViews
 * and a text view. inflate creates the tree and passes it to bind, which looks up each view in
 * declaration order and throws for the first one it cannot find. The binding keeps no state beyond
 * these final references, and getRoot returns the tree's root.
 */
package com.valnorex.daily.schedule.goalplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnorex.daily.schedule.goalplanner.R;

public final class DialogFrequencyBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind's cast means the layout must have a FrameLayout at its top.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The two ConstraintLayout sections. They are found like every other view, so both must exist in
   * the layout whether or not the caller uses them.
   */
  @NonNull
  public final ConstraintLayout clDaysYear;

  @NonNull
  public final ConstraintLayout clRepeatDays;

  /**
   * Edit texts whose text the caller reads directly. The binding does not parse or check their
   * contents.
   */
  @NonNull
  public final AppCompatEditText edPeriodValue;

  @NonNull
  public final AppCompatEditText edRepeat;

  @NonNull
  public final ImageFilterView ivAddDays;

  @NonNull
  public final ImageFilterView ivCancel;

  @NonNull
  public final LinearLayoutCompat llPeriod;

  @NonNull
  public final LinearLayoutCompat llSave;

  /**
   * The spinner is bound with its AppCompat type, so a plain Spinner with this id in the layout
   * would fail the assignment in bind.
   */
  @NonNull
  public final AppCompatSpinner periodSpinner;

  /**
   * Bound separately from the radio buttons. The binding relates them only through the layout, not
   * through code.
   */
  @NonNull
  public final RadioGroup radioGroup;

  /**
   * The five radio buttons are checked one after another in bind. Any missing one stops the
   * binding even if the rest are present.
   */
  @NonNull
  public final AppCompatRadioButton rdDayWeek;

  @NonNull
  public final AppCompatRadioButton rdDayYear;

  @NonNull
  public final AppCompatRadioButton rdEvery;

  @NonNull
  public final AppCompatRadioButton rdPeriod;

  @NonNull
  public final AppCompatRadioButton rdRepeat;

  /**
   * The two RecyclerViews carry no adapter or layout manager from this class. The caller has to
   * set those before any item shows.
   */
  @NonNull
  public final RecyclerView rvDaysOfWeek;

  @NonNull
  public final RecyclerView rvDaysOfYear;

  @NonNull
  public final AppCompatTextView tvSelectDateInfo;

  /**
   * Private. bind passes all eighteen found views in this exact order, so adding a view means
   * changing the field list, this parameter list and the call in bind together.
   */
  private DialogFrequencyBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clDaysYear, @NonNull ConstraintLayout clRepeatDays,
      @NonNull AppCompatEditText edPeriodValue, @NonNull AppCompatEditText edRepeat,
      @NonNull ImageFilterView ivAddDays, @NonNull ImageFilterView ivCancel,
      @NonNull LinearLayoutCompat llPeriod, @NonNull LinearLayoutCompat llSave,
      @NonNull AppCompatSpinner periodSpinner, @NonNull RadioGroup radioGroup,
      @NonNull AppCompatRadioButton rdDayWeek, @NonNull AppCompatRadioButton rdDayYear,
      @NonNull AppCompatRadioButton rdEvery, @NonNull AppCompatRadioButton rdPeriod,
      @NonNull AppCompatRadioButton rdRepeat, @NonNull RecyclerView rvDaysOfWeek,
      @NonNull RecyclerView rvDaysOfYear, @NonNull AppCompatTextView tvSelectDateInfo) {
    this.rootView = rootView;
    this.clDaysYear = clDaysYear;
    this.clRepeatDays = clRepeatDays;
    this.edPeriodValue = edPeriodValue;
    this.edRepeat = edRepeat;
    this.ivAddDays = ivAddDays;
    this.ivCancel = ivCancel;
    this.llPeriod = llPeriod;
    this.llSave = llSave;
    this.periodSpinner = periodSpinner;
    this.radioGroup = radioGroup;
    this.rdDayWeek = rdDayWeek;
    this.rdDayYear = rdDayYear;
    this.rdEvery = rdEvery;
    this.rdPeriod = rdPeriod;
    this.rdRepeat = rdRepeat;
    this.rvDaysOfWeek = rvDaysOfWeek;
    this.rvDaysOfYear = rvDaysOfYear;
    this.tvSelectDateInfo = tvSelectDateInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFrequencyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false. The root is returned unattached and
    // without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFrequencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root, which bind needs. A non-null
    // parent still supplies the layout params.
    View root = inflater.inflate(R.layout.dialog_frequency, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFrequencyBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    // The order of the lookups decides which view is reported. If only rdEvery and rvDaysOfYear
    // were missing, the break happens at rdEvery, the thirteenth lookup, and rvDaysOfYear is never
    // tried.
    missingId: {
      id = R.id.clDaysYear;
      // findChildViewById searches the root's children and not the root itself. A view of the
      // wrong class with a matching id fails this assignment with ClassCastException.
      ConstraintLayout clDaysYear = ViewBindings.findChildViewById(rootView, id);
      if (clDaysYear == null) {
        break missingId;
      }

      id = R.id.clRepeatDays;
      ConstraintLayout clRepeatDays = ViewBindings.findChildViewById(rootView, id);
      if (clRepeatDays == null) {
        break missingId;
      }

      id = R.id.edPeriodValue;
      AppCompatEditText edPeriodValue = ViewBindings.findChildViewById(rootView, id);
      if (edPeriodValue == null) {
        break missingId;
      }

      id = R.id.edRepeat;
      AppCompatEditText edRepeat = ViewBindings.findChildViewById(rootView, id);
      if (edRepeat == null) {
        break missingId;
      }

      id = R.id.ivAddDays;
      ImageFilterView ivAddDays = ViewBindings.findChildViewById(rootView, id);
      if (ivAddDays == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageFilterView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.llPeriod;
      LinearLayoutCompat llPeriod = ViewBindings.findChildViewById(rootView, id);
      if (llPeriod == null) {
        break missingId;
      }

      id = R.id.llSave;
      LinearLayoutCompat llSave = ViewBindings.findChildViewById(rootView, id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.periodSpinner;
      AppCompatSpinner periodSpinner = ViewBindings.findChildViewById(rootView, id);
      if (periodSpinner == null) {
        break missingId;
      }

      // Looked up by its own id, so it must be present even though the radio buttons are found
      // separately.
      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rdDayWeek;
      AppCompatRadioButton rdDayWeek = ViewBindings.findChildViewById(rootView, id);
      if (rdDayWeek == null) {
        break missingId;
      }

      id = R.id.rdDayYear;
      AppCompatRadioButton rdDayYear = ViewBindings.findChildViewById(rootView, id);
      if (rdDayYear == null) {
        break missingId;
      }

      id = R.id.rdEvery;
      AppCompatRadioButton rdEvery = ViewBindings.findChildViewById(rootView, id);
      if (rdEvery == null) {
        break missingId;
      }

      id = R.id.rdPeriod;
      AppCompatRadioButton rdPeriod = ViewBindings.findChildViewById(rootView, id);
      if (rdPeriod == null) {
        break missingId;
      }

      id = R.id.rdRepeat;
      AppCompatRadioButton rdRepeat = ViewBindings.findChildViewById(rootView, id);
      if (rdRepeat == null) {
        break missingId;
      }

      id = R.id.rvDaysOfWeek;
      RecyclerView rvDaysOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (rvDaysOfWeek == null) {
        break missingId;
      }

      id = R.id.rvDaysOfYear;
      RecyclerView rvDaysOfYear = ViewBindings.findChildViewById(rootView, id);
      if (rvDaysOfYear == null) {
        break missingId;
      }

      id = R.id.tvSelectDateInfo;
      AppCompatTextView tvSelectDateInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDateInfo == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed. The root must be a FrameLayout for the
      // cast to pass.
      return new DialogFrequencyBinding((FrameLayout) rootView, clDaysYear, clRepeatDays,
          edPeriodValue, edRepeat, ivAddDays, ivCancel, llPeriod, llSave, periodSpinner, radioGroup,
          rdDayWeek, rdDayYear, rdEvery, rdPeriod, rdRepeat, rvDaysOfWeek, rvDaysOfYear,
          tvSelectDateInfo);
    }
    // id is the last id assigned before the break. With tvSelectDateInfo missing, the message
    // names package:id/tvSelectDateInfo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
