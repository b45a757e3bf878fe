/*
 * Binds user_vips, a layout that is a single RecyclerView. bind casts the given view and checks no
 * ids, and nothing here sets an adapter or layout manager on the list.
 */
package com.zenvetia.module.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.zenvetia.module.core.R;

/**
 * The row of VIP badges that UserVipsView shows: the list itself is the root.
 */
public final class UserVipsBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private UserVipsBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserVipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserVipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the inflated RecyclerView itself comes back, not the parent. It is
    // added to the parent only on request.
    View root = inflater.inflate(R.layout.user_vips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserVipsBinding bind(@NonNull View rootView) {
    // A view of any other type fails here with ClassCastException.
    return new UserVipsBinding((RecyclerView) rootView);
  }
}
