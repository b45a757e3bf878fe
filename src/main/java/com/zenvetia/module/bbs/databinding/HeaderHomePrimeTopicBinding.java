/*
 * Binds the header_home_prime_topic layout: a LinearLayout root holding a TextView and a nested
 * LinearLayout. inflate builds the tree without attaching, adds it to the parent only when asked,
 * and passes the root to bind. bind resolves both children by ID in turn and stops at the first
 * one it cannot find.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvetia.module.bbs.R;

/**
 * The hot topics header of the find page: the list of up to three topics and the button to all topics.
 */
public final class HeaderHomePrimeTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView moreButton;

  @NonNull
  public final LinearLayout layoutContainer;

  private HeaderHomePrimeTopicBinding(@NonNull LinearLayout rootView, @NonNull TextView moreButton, @NonNull LinearLayout layoutContainer) {
    this.rootView = rootView;
    this.moreButton = moreButton;
    this.layoutContainer = layoutContainer;
  }

  /**
   * The return type is narrowed from ViewBinding's View to LinearLayout, so callers get the root
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderHomePrimeTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderHomePrimeTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps the returned root the
    // inflated layout itself, not the parent.
    View root = inflater.inflate(R.layout.header_home_prime_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderHomePrimeTopicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, so if both views are absent, only more_button is named in the
      // exception, because the block is left at the first failure.
      id = R.id.more_button;
      TextView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.layout_container;
      LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root cast fails with ClassCastException if the
      // layout's root is not a LinearLayout.
      return new HeaderHomePrimeTopicBinding((LinearLayout) rootView, moreButton, layoutContainer);
    }
    // getResourceName turns the integer ID into its package:type/name form for the message; this
    // line runs only after a break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
