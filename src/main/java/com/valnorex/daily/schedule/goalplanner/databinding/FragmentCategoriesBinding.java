/*
 * Binds the fragment_categories layout, whose root is a NestedScrollView, to one RecyclerView and
 * one AppCompatTextView. inflate creates the tree and passes it to bind, which checks both ids in
 * order and throws NullPointerException naming the first one absent.
 */
package com.valnorex.daily.schedule.goalplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnorex.daily.schedule.goalplanner.R;

public final class FragmentCategoriesBinding implements ViewBinding {
  /**
   * Only getRoot exposes this. It is a NestedScrollView because bind casts the root to that class.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView rvCustomCategory;

  @NonNull
  public final AppCompatTextView tvCustomInfo;

  private FragmentCategoriesBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView rvCustomCategory, @NonNull AppCompatTextView tvCustomInfo) {
    this.rootView = rootView;
    this.rvCustomCategory = rvCustomCategory;
    this.tvCustomInfo = tvCustomInfo;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the caller attaches getRoot() and supplies layout params itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below so that the inflater returns the layout root, not
    // parent. A true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoriesBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; leaves the block with the id of the first missing one.
    int id;
    missingId: {
      id = R.id.rvCustomCategory;
      RecyclerView rvCustomCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCustomCategory == null) {
        break missingId;
      }

      id = R.id.tvCustomInfo;
      AppCompatTextView tvCustomInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomInfo == null) {
        break missingId;
      }

      // Runs only after both children are found. A root of another class throws ClassCastException
      // here.
      return new FragmentCategoriesBinding((NestedScrollView) rootView, rvCustomCategory,
          tvCustomInfo);
    }
    // If rvCustomCategory is found but tvCustomInfo is not, id is R.id.tvCustomInfo, and its full
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
