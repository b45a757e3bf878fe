/*
 * Holds typed references to the views of the header_home_focus layout: a LinearLayout root and one
 * RecyclerView child. Both inflate overloads build the view tree and then hand its root to bind,
 * which looks the child up by ID and wraps both in a binding. bind can also wrap a root that was
 * inflated somewhere else.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvetia.module.bbs.R;

/**
 * The header of the focus page: the recommended users, in a row that scrolls sideways.
 */
public final class HeaderHomeFocusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvFocus;

  private HeaderHomeFocusBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvFocus) {
    this.rootView = rootView;
    this.rvFocus = rvFocus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderHomeFocusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not turned into LayoutParams, so the
    // caller sizes the view when it adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderHomeFocusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the root gets matching LayoutParams; attaching happens
    // separately below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.header_home_focus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderHomeFocusBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID that was not found,
    // so the exception below names exactly that view.
    missingId: {
      id = R.id.rv_focus;
      RecyclerView rvFocus = ViewBindings.findChildViewById(rootView, id);
      if (rvFocus == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root class throws
      // ClassCastException here.
      return new HeaderHomeFocusBinding((LinearLayout) rootView, rvFocus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
