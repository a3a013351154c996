/*
 * Binds the number picker input layout, whose root is itself the EditText, so rootView and
 * npNumberpickerInput are the same object. inflate builds the view and passes it to bind, which
 * casts the root instead of searching for children.
 */
package com.valnorex.daily.schedule.goalplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valnorex.daily.schedule.goalplanner.R;

public final class NumberPickerMaterialBinding implements ViewBinding {
  @NonNull
  private final EditText rootView;

  @NonNull
  public final EditText npNumberpickerInput;

  private NumberPickerMaterialBinding(@NonNull EditText rootView,
      @NonNull EditText npNumberpickerInput) {
    this.rootView = rootView;
    this.npNumberpickerInput = npNumberpickerInput;
  }

  @Override
  @NonNull
  public EditText getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberPickerMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumberPickerMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.number_picker_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumberPickerMaterialBinding bind(@NonNull View rootView) {
    // An explicit check is needed because @NonNull is only an annotation and is not enforced at
    // run time. A null throws here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the input is the root. The cast fails with
    // ClassCastException if the layout root is not an EditText.
    EditText npNumberpickerInput = (EditText) rootView;

    return new NumberPickerMaterialBinding((EditText) rootView, npNumberpickerInput);
  }
}
