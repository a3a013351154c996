/*
 * Binds the reminders item row: a LinearLayoutCompat root with a remove icon, a thumbnail image
 * and a time text. Either inflate overload inflates the layout and passes the root to bind. Bind
 * looks up the three children in a fixed order, builds the binding when all are found and
 * otherwise throws, naming the first missing id.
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

public final class AdapterRemindersItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView icRemove;

  @NonNull
  public final AppCompatImageView ivThumb;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * Private so every binding comes from bind, which checks each view for null before this call.
   */
  private AdapterRemindersItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView icRemove, @NonNull AppCompatImageView ivThumb,
      @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.icRemove = icRemove;
    this.ivThumb = ivThumb;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRemindersItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_ attributes have no parent to resolve against and
    // are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRemindersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only supplies layout params, and addView below
    // attaches when attachToParent is true. A null parent with a true flag throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.adapter_reminders_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRemindersItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks stop at the first miss; for example, with ivThumb and tvTime both absent, the
      // exception names ivThumb.
      id = R.id.icRemove;
      AppCompatImageView icRemove = ViewBindings.findChildViewById(rootView, id);
      if (icRemove == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      AppCompatImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; throws ClassCastException if the root is not
      // a LinearLayoutCompat.
      return new AdapterRemindersItemBinding((LinearLayoutCompat) rootView, icRemove, ivThumb,
          tvTime);
    }
    // Maps the failing id back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
