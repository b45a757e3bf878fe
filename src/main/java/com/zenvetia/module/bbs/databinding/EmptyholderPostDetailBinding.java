/*
 * Wraps the post detail empty placeholder, whose whole layout is a single TextView root. There are
 * no children to look up, so bind only rejects a null view and casts it; inflate reuses bind after
 * optional attachment.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.LayoutRes;

public final class EmptyholderPostDetailBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private EmptyholderPostDetailBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyholderPostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyholderPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added to the parent by hand below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(LayoutRes.emptyholder_post_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyholderPostDetailBinding bind(@NonNull View rootView) {
    // The only check here: a null view throws a NullPointerException naming rootView instead of
    // failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the view is not a TextView.
    return new EmptyholderPostDetailBinding((TextView) rootView);
  }
}
