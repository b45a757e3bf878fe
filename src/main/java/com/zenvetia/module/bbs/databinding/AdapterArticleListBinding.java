/*
 * Holds typed references to the eight views of one post-feed article row, along with the post the
 * row currently shows. inflate or bind resolves every view before construction, so a recycled row
 * always carries the full set. setPost only records the post and leaves the views untouched, so
 * the caller must fill them, reading the post back with getPost.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvetia.calligraphy.ui.bbs.postadapter.ArticleListImageLayout;
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostListViewObject;
import com.zenvetia.module.bbs.R;

/**
 * An article of the post feed: its author, title, cover or pictures, the play mark of a video, its place and
 * its counts; and the post it shows.
 */
public final class AdapterArticleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ArticleListImageLayout imageLayout;

  @NonNull
  public final TextView tvStats;

  /**
   * Reached only from bind once all eight views are found, so none of the public fields is ever
   * null.
   */
  private AdapterArticleListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar, @NonNull TextView tvNickname, @NonNull TextView tvLocation, @NonNull TextView tvTitle, @NonNull ImageView ivCover, @NonNull ImageView ivPlay, @NonNull ArticleListImageLayout imageLayout, @NonNull TextView tvStats) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvNickname = tvNickname;
    this.tvLocation = tvLocation;
    this.tvTitle = tvTitle;
    this.ivCover = ivCover;
    this.ivPlay = ivPlay;
    this.imageLayout = imageLayout;
    this.tvStats = tvStats;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Only the setter and getter touch this field, so changing it never redraws the row by itself.
   */
  @Nullable
  private PostListViewObject post;

  /** The post the row shows; the holder fills the views from it. */
  public void setPost(@Nullable PostListViewObject post) {
    this.post = post;
  }

  @Nullable
  public PostListViewObject getPost() {
    return post;
  }

  @NonNull
  public static AdapterArticleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterArticleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout's own root. When
    // attachToParent is true, the root is added to parent by hand, which then must be non-null.
    View root = inflater.inflate(R.layout.adapter_article_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterArticleListBinding bind(@NonNull View rootView) {
    int id;
    // The eight lookups run in declaration order. If iv_cover were absent, for example, the first
    // four would succeed, id would be left at R.id.iv_cover, and the exception message would carry
    // that resource's name.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.image_layout;
      // findChildViewById is generic, so the custom image layout is cast on assignment, and a view
      // of another type under this id throws ClassCastException.
      ArticleListImageLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.tv_stats;
      TextView tvStats = ViewBindings.findChildViewById(rootView, id);
      if (tvStats == null) {
        break missingId;
      }

      return new AdapterArticleListBinding((LinearLayout) rootView, ivAvatar, tvNickname, tvLocation, tvTitle, ivCover, ivPlay, imageLayout, tvStats);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
