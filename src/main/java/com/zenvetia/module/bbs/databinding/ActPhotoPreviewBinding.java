/*
 * Binds the community picture viewer's layout to typed fields. inflate creates the layout from
 * LayoutRes.act_photo_preview and hands its root to bind. bind looks up the twelve required views
 * by id in field order and builds the binding only if all of them exist, so no field of a built
 * binding is null. A missing view ends bind with a NullPointerException that names it.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import app.resources.LayoutRes;
import com.zenvetia.module.bbs.R;

/**
 * act_photo_preview, the community's picture viewer:
 * the pager, the page counter, close, more, save, the bottom bar with the comment
 * entry (and its text), the praise entry (and its text) and the share entry (and its anchor).
 */
public final class ActPhotoPreviewBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so the layout's top element must be a FrameLayout or the
   * cast throws.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layoutComment;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutPraise;

  @NonNull
  public final LinearLayout layoutShare;

  /**
   * ivClose, ivMore, ivSave and ivShare are typed TextView. bind assigns the found views to these
   * types, so a view of another class under these ids fails with ClassCastException.
   */
  @NonNull
  public final TextView ivClose;

  @NonNull
  public final TextView ivMore;

  @NonNull
  public final TextView ivSave;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvPraise;

  @NonNull
  public final TextView ivShare;

  @NonNull
  public final ViewPager viewPager;

  private ActPhotoPreviewBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout layoutComment, @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutPraise, @NonNull LinearLayout layoutShare, @NonNull TextView ivClose, @NonNull TextView ivMore, @NonNull TextView ivSave, @NonNull TextView tvIndex, @NonNull TextView tvComment, @NonNull TextView tvPraise, @NonNull TextView ivShare, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.layoutComment = layoutComment;
    this.layoutBottom = layoutBottom;
    this.layoutPraise = layoutPraise;
    this.layoutShare = layoutShare;
    this.ivClose = ivClose;
    this.ivMore = ivMore;
    this.ivSave = ivSave;
    this.tvIndex = tvIndex;
    this.tvComment = tvComment;
    this.tvPraise = tvPraise;
    this.ivShare = ivShare;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout's own root, which
    // bind needs; attaching is done separately below, only when asked for.
    View root = inflater.inflate(LayoutRes.act_photo_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPhotoPreviewBinding bind(@NonNull View rootView) {
    // id is set before each search, so after a break out of missingId it still holds the id that
    // was not found.
    int id;
    missingId: {
      id = R.id.layout_comment;
      LinearLayout layoutComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutComment == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_praise;
      LinearLayout layoutPraise = ViewBindings.findChildViewById(rootView, id);
      if (layoutPraise == null) {
        break missingId;
      }

      id = R.id.layout_share;
      LinearLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.iv_close;
      TextView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_more;
      TextView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_save;
      TextView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_praise;
      TextView tvPraise = ViewBindings.findChildViewById(rootView, id);
      if (tvPraise == null) {
        break missingId;
      }

      id = R.id.iv_share;
      TextView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // The pager is searched last; a layout that lacks both the pager and an earlier view reports
      // only the earlier one.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Only reached when all twelve lookups succeeded.
      return new ActPhotoPreviewBinding((FrameLayout) rootView, layoutComment, layoutBottom, layoutPraise, layoutShare, ivClose, ivMore, ivSave, tvIndex, tvComment, tvPraise, ivShare, viewPager);
    }
    // getResourceName turns the numeric id into a readable name for the message, such as one
    // ending in id/view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
