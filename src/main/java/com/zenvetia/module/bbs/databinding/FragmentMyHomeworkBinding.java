/*
 * Binds the homework tab layout: a LinearLayout root with a SmartRefreshLayout and a RecyclerView
 * found under it. inflate creates the tree and calls bind, which looks up refresh_layout and then
 * recycler_view. An instance is built only when both exist.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenvetia.module.bbs.R;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of layout fragment_my_homework: one tab of my homework: the posts under the pull-to-refresh layout.
 */
public final class FragmentMyHomeworkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id under the root; set once and never null in a built instance.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentMyHomeworkBinding(@NonNull LinearLayout rootView, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below so that bind receives the layout root; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_my_homework, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyHomeworkBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error path can name the one that was missing.
    int id;
    missingId: {
      // Checked first: if both views are missing, the message names refresh_layout and
      // recycler_view is never searched.
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when both children were
      // found.
      return new FragmentMyHomeworkBinding((LinearLayout) rootView, refreshLayout, recyclerView);
    }
    // The exception carries the full resource name of the missing id, so a binding with a null
    // field is never returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
