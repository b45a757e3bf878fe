/*
 * Binds a three-line text row from the item_mall_more_detail layout, taking its ids from LayoutIds
 * and ViewIds. The public entry points are the two inflate overloads and bind. Both inflate
 * overloads end in bind, which is the only caller of the private constructor. The binding holds
 * references only and never writes text into the views.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.LayoutIds;
import app.res.ViewIds;

/**
 * View binding of layout item_mall_more_detail: a finance video's title, play count and
 * length.
 */
public final class ItemMallMoreDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTime;

  /**
   * Receives views that bind has already checked are non-null, so the non-null annotations on the
   * fields hold.
   */
  private ItemMallMoreDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvCount,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvCount = tvCount;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMallMoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater and attaches manually, which keeps one code path for both values
   * of attachToParent. A null parent with attachToParent true would fail at addView.
   */
  @NonNull
  public static ItemMallMoreDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_mall_more_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMallMoreDetailBinding bind(@NonNull View rootView) {
    int id;
    // Checks run as tv_title, then tv_count, then tv_time. For example, a layout without tv_count
    // leaves the block with id set to tv_count, even though tv_title was already found.
    missingId: {
      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = ViewIds.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }
      id = ViewIds.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }
      // A root that is not a LinearLayout throws ClassCastException here instead of the
      // missing-view exception.
      return new ItemMallMoreDetailBinding((LinearLayout) rootView, tvTitle, tvCount, tvTime);
    }
    // The message is built from the resource name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
