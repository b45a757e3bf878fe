/*
 * Gives typed access to a post's bottom bar with four sections (comment, praise, see and share),
 * each a LinearLayout paired with a text view, plus the praise icon. AdapterPostBinding.bind uses
 * this class on its bottom include. bind looks up all nine views in a fixed order and builds the
 * binding only when every one is found; otherwise it throws naming the first missing id.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class AdapterPostBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Praise icon, separate from the praise section container and its count text.
   */
  @NonNull
  public final ImageView ivPraise;

  /**
   * Section containers are kept apart from their text views, so a click target and the text it
   * shows can be reached independently.
   */
  @NonNull
  public final LinearLayout layoutComment;

  @NonNull
  public final LinearLayout layoutPraise;

  @NonNull
  public final LinearLayout layoutSee;

  @NonNull
  public final LinearLayout layoutShare;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvPraise;

  @NonNull
  public final TextView tvSee;

  @NonNull
  public final TextView tvShare;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private AdapterPostBottomBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPraise,
      @NonNull LinearLayout layoutComment, @NonNull LinearLayout layoutPraise,
      @NonNull LinearLayout layoutSee, @NonNull LinearLayout layoutShare,
      @NonNull TextView tvComment, @NonNull TextView tvPraise, @NonNull TextView tvSee,
      @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.ivPraise = ivPraise;
    this.layoutComment = layoutComment;
    this.layoutPraise = layoutPraise;
    this.layoutSee = layoutSee;
    this.layoutShare = layoutShare;
    this.tvComment = tvComment;
    this.tvPraise = tvPraise;
    this.tvSee = tvSee;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPostBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPostBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; attachment is left to the flag below.
    View root = inflater.inflate(LayoutRes.adapter_post_bottom, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPostBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of the nine lookups below decides which id is reported when several are missing:
      // the first one that fails.
      id = ViewIds.iv_praise;
      ImageView ivPraise = ViewBindings.findChildViewById(rootView, id);
      if (ivPraise == null) {
        break missingId;
      }

      id = ViewIds.layout_comment;
      // Each result is cast to the declared widget type on assignment; a view of another type at
      // this id throws ClassCastException.
      LinearLayout layoutComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutComment == null) {
        break missingId;
      }

      id = ViewIds.layout_praise;
      LinearLayout layoutPraise = ViewBindings.findChildViewById(rootView, id);
      if (layoutPraise == null) {
        break missingId;
      }

      id = ViewIds.layout_see;
      LinearLayout layoutSee = ViewBindings.findChildViewById(rootView, id);
      if (layoutSee == null) {
        break missingId;
      }

      id = ViewIds.layout_share;
      LinearLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      id = ViewIds.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = ViewIds.tv_praise;
      TextView tvPraise = ViewBindings.findChildViewById(rootView, id);
      if (tvPraise == null) {
        break missingId;
      }

      id = ViewIds.tv_see;
      TextView tvSee = ViewBindings.findChildViewById(rootView, id);
      if (tvSee == null) {
        break missingId;
      }

      id = ViewIds.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // Reached only when all nine views were found; the root must be a ConstraintLayout.
      return new AdapterPostBottomBinding((ConstraintLayout) rootView, ivPraise, layoutComment,
          layoutPraise, layoutSee, layoutShare, tvComment, tvPraise, tvSee, tvShare);
    }
    // id still holds the id of the lookup that failed, and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
