/*
 * Binds layout actiity_group_list to six public view fields plus the root: inflate builds the tree
 * and hands its root to bind, which looks up six children by id in a fixed order, back icon first
 * and empty text last. The binding is built only when every one of them is found. Callers reach
 * the views through the public fields and the root through getRoot.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenvetia.appblogic.R;

/**
 * Binding for the teachers list (layout actiity_group_list): the title bar, the refreshable list
 * and its empty state.
 */
public final class ActiityGroupListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the given view to LinearLayout, so a root
   * of another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView tvEmpty;

  private ActiityGroupListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull TextView tvTitle,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull RecyclerView recycler, @NonNull LinearLayout emptyLayout,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.smartRefreshLayout = smartRefreshLayout;
    this.recycler = recycler;
    this.emptyLayout = emptyLayout;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActiityGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActiityGroupListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches here, because attaching would make it return the parent rather
    // than the layout root; addView below attaches instead when asked.
    View root = inflater.inflate(R.layout.actiity_group_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActiityGroupListBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labelled block with break skips the return and falls through to the error,
    // where id holds the id of the view that was not found.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new ActiityGroupListBinding((LinearLayout) rootView, ivBack, tvTitle, smartRefreshLayout, recycler,
          emptyLayout, tvEmpty);
    }
    // An id missing from the layout surfaces here as a NullPointerException whose message carries
    // the resource name, for example package:id/tv_empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
