/*
 * Binds the fragment_settings layout: a FrameLayout root with seven LinearLayoutCompat children,
 * each exposed as a final public field. inflate creates the tree and passes its root to bind. bind
 * looks the children up in the declared order and throws NullPointerException with the name of the
 * first one missing. Otherwise it builds one instance whose fields all refer into that single
 * tree.
 */
package com.valnorex.daily.schedule.goalplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnorex.daily.schedule.goalplanner.R;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. bind casts the root to FrameLayout, so the layout root
   * must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * All seven children share the type LinearLayoutCompat. The generic lookup is checked against it
   * on assignment, so a view of another class under any of these ids makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat llAbout;

  @NonNull
  public final LinearLayoutCompat llBug;

  @NonNull
  public final LinearLayoutCompat llFeedback;

  @NonNull
  public final LinearLayoutCompat llLanguage;

  @NonNull
  public final LinearLayoutCompat llPolicy;

  @NonNull
  public final LinearLayoutCompat llRateUs;

  @NonNull
  public final LinearLayoutCompat llShare;

  /**
   * Private, so only bind creates instances, and only with seven non-null children.
   */
  private FragmentSettingsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat llAbout, @NonNull LinearLayoutCompat llBug,
      @NonNull LinearLayoutCompat llFeedback, @NonNull LinearLayoutCompat llLanguage,
      @NonNull LinearLayoutCompat llPolicy, @NonNull LinearLayoutCompat llRateUs,
      @NonNull LinearLayoutCompat llShare) {
    this.rootView = rootView;
    this.llAbout = llAbout;
    this.llBug = llBug;
    this.llFeedback = llFeedback;
    this.llLanguage = llLanguage;
    this.llPolicy = llPolicy;
    this.llRateUs = llRateUs;
    this.llShare = llShare;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach; the caller must attach getRoot() and give it layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Asking the inflater to attach would make it return parent. Attaching by hand keeps the
    // returned view as the layout root that bind needs.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; leaves the block with the id of the first missing one.
    int id;
    missingId: {
      id = R.id.llAbout;
      LinearLayoutCompat llAbout = ViewBindings.findChildViewById(rootView, id);
      if (llAbout == null) {
        break missingId;
      }

      id = R.id.llBug;
      LinearLayoutCompat llBug = ViewBindings.findChildViewById(rootView, id);
      if (llBug == null) {
        break missingId;
      }

      id = R.id.llFeedback;
      LinearLayoutCompat llFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.llLanguage;
      LinearLayoutCompat llLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llLanguage == null) {
        break missingId;
      }

      id = R.id.llPolicy;
      LinearLayoutCompat llPolicy = ViewBindings.findChildViewById(rootView, id);
      if (llPolicy == null) {
        break missingId;
      }

      id = R.id.llRateUs;
      LinearLayoutCompat llRateUs = ViewBindings.findChildViewById(rootView, id);
      if (llRateUs == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayoutCompat llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      // Reached after all seven lookups pass. The cast throws ClassCastException if the root is
      // not a FrameLayout.
      return new FragmentSettingsBinding((FrameLayout) rootView, llAbout, llBug, llFeedback,
          llLanguage, llPolicy, llRateUs, llShare);
    }
    // id names the first missing child. If llAbout through llLanguage exist but llPolicy does not,
    // the message ends with R.id.llPolicy's resource name, and llRateUs and llShare are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
