/*
 * Binds the add-category dialog tree: two labels, a name EditText, cancel and colour image views,
 * an icon image, a save row, colour and icon selector rows and their change labels, all under a
 * FrameLayout root. inflate and bind share one path, in which eleven children are looked up by ID,
 * the root is reused as fvDialog, and the constructor stores everything in public final fields.
 * Any missing child stops construction with an exception naming its ID.
 */
package com.valnorex.daily.schedule.goalplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnorex.daily.schedule.goalplanner.R;

public final class DialogAddNewCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView;

  @NonNull
  public final AppCompatTextView appCompatTextView2;

  @NonNull
  public final AppCompatEditText edCategoryName;

  /**
   * Never looked up by ID: bind assigns the root view here, so this field cannot be null and needs
   * no missing-ID check.
   */
  @NonNull
  public final FrameLayout fvDialog;

  @NonNull
  public final ImageFilterView ivCancel;

  @NonNull
  public final ImageFilterView ivColor;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final LinearLayoutCompat llSave;

  @NonNull
  public final LinearLayout selectColor;

  @NonNull
  public final LinearLayout selectIcon;

  @NonNull
  public final AppCompatTextView tvChangeColor;

  @NonNull
  public final AppCompatTextView tvChangeIcon;

  private DialogAddNewCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2,
      @NonNull AppCompatEditText edCategoryName, @NonNull FrameLayout fvDialog,
      @NonNull ImageFilterView ivCancel, @NonNull ImageFilterView ivColor,
      @NonNull AppCompatImageView ivIcon, @NonNull LinearLayoutCompat llSave,
      @NonNull LinearLayout selectColor, @NonNull LinearLayout selectIcon,
      @NonNull AppCompatTextView tvChangeColor, @NonNull AppCompatTextView tvChangeIcon) {
    this.rootView = rootView;
    this.appCompatTextView = appCompatTextView;
    this.appCompatTextView2 = appCompatTextView2;
    this.edCategoryName = edCategoryName;
    this.fvDialog = fvDialog;
    this.ivCancel = ivCancel;
    this.ivColor = ivColor;
    this.ivIcon = ivIcon;
    this.llSave = llSave;
    this.selectColor = selectColor;
    this.selectIcon = selectIcon;
    this.tvChangeColor = tvChangeColor;
    this.tvChangeIcon = tvChangeIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddNewCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree; the caller attaches getRoot to a parent later if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddNewCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the returned view is the inflated FrameLayout, which bind needs;
    // addView below attaches it only on request, and with attachToParent true the parent must not
    // be null.
    View root = inflater.inflate(R.layout.dialog_add_new_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddNewCategoryBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The lookups follow the order of the constructor arguments, and id is set before each one,
      // so the throw below reports exactly the first lookup that returned null.
      id = R.id.appCompatTextView;
      AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView == null) {
        break missingId;
      }

      id = R.id.appCompatTextView2;
      AppCompatTextView appCompatTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView2 == null) {
        break missingId;
      }

      id = R.id.edCategoryName;
      AppCompatEditText edCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (edCategoryName == null) {
        break missingId;
      }

      // This cast runs after the first three lookups, so a root that is not a FrameLayout throws
      // ClassCastException here, ahead of any missing children that would be looked up later.
      FrameLayout fvDialog = (FrameLayout) rootView;

      id = R.id.ivCancel;
      ImageFilterView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivColor;
      ImageFilterView ivColor = ViewBindings.findChildViewById(rootView, id);
      if (ivColor == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.llSave;
      LinearLayoutCompat llSave = ViewBindings.findChildViewById(rootView, id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.selectColor;
      LinearLayout selectColor = ViewBindings.findChildViewById(rootView, id);
      if (selectColor == null) {
        break missingId;
      }

      id = R.id.selectIcon;
      LinearLayout selectIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectIcon == null) {
        break missingId;
      }

      id = R.id.tvChangeColor;
      AppCompatTextView tvChangeColor = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeColor == null) {
        break missingId;
      }

      id = R.id.tvChangeIcon;
      AppCompatTextView tvChangeIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeIcon == null) {
        break missingId;
      }

      // The second cast repeats the one above and yields the same object as fvDialog.
      return new DialogAddNewCategoryBinding((FrameLayout) rootView, appCompatTextView,
          appCompatTextView2, edCategoryName, fvDialog, ivCancel, ivColor, ivIcon, llSave,
          selectColor, selectIcon, tvChangeColor, tvChangeIcon);
    }
    // Reached only through a break; id names the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
