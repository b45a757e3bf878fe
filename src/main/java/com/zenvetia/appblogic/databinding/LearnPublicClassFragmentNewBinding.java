/*
 * Binds three required children of the public course page, found by the ids b, c and d, together
 * with its LinearLayout root. bind checks them in that order and stops at the first one absent, so
 * a binding is made only when all three exist. inflate builds the tree first and then goes through
 * the same checks.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.zenvetia.calligraphy.customtab.MagicIndicator;
import com.zenvetia.dailystudy.quality.view.LearnCourseTrialView;

/**
 * View binding of layout learn_public_class_fragment_new: the study tab's public course page: series labels, their pages, and the trial course recommendations when there is none
 */
public final class LearnPublicClassFragmentNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator b;

  @NonNull
  public final ViewPager c;

  @NonNull
  public final LearnCourseTrialView d;

  /**
   * The constructor is private, so a binding is made only by bind, which has already checked every
   * argument for null.
   */
  private LearnPublicClassFragmentNewBinding(@NonNull LinearLayout rootView, @NonNull MagicIndicator b, @NonNull ViewPager c, @NonNull LearnCourseTrialView d) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LearnPublicClassFragmentNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LearnPublicClassFragmentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(app.res.LayoutIds.learn_public_class_fragment_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LearnPublicClassFragmentNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.zenvetia.appblogic.R.id.b;
      MagicIndicator b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      // Reached only when the view for b was found. If c is absent, id now holds c's value and the
      // exception names that view, not b.
      id = com.zenvetia.appblogic.R.id.c;
      ViewPager c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = com.zenvetia.appblogic.R.id.d;
      LearnCourseTrialView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      return new LearnPublicClassFragmentNewBinding((LinearLayout) rootView, b, c, d);
    }
    // id holds whichever lookup failed. For example, if b and c are found but d is missing, id
    // stays at R.id.d and that is the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
