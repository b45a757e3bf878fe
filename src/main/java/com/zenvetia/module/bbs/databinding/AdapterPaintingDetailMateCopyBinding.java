/*
 * Gives typed access to every view of an inflated posted-copy card, from the author header through
 * the picture to the praise group. The inflate overloads create the card and pass its root to
 * bind, which finds each child by id in a fixed order and builds the binding only when all nine
 * are present. The class keeps no data of its own, so the adapter fills each view directly through
 * these fields.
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
import com.zenvetia.calligraphy.base.view.UserVipsView;
import com.zenvetia.module.bbs.R;

/**
 * View binding of layout adapter_painting_detail_mate_copy: one posted copy: the author's avatar, name and vip marks, the picture, time, comment and praise counts.
 */
public final class AdapterPaintingDetailMateCopyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final UserVipsView viewVips;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final LinearLayout layoutPraise;

  @NonNull
  public final ImageView ivPraise;

  @NonNull
  public final TextView tvPraise;

  /**
   * Private, so within this class bind is the only way an instance is made; the ten arguments
   * follow the field order.
   */
  private AdapterPaintingDetailMateCopyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar, @NonNull TextView tvName, @NonNull UserVipsView viewVips, @NonNull ImageView ivCover, @NonNull TextView tvTime, @NonNull TextView tvComment, @NonNull LinearLayout layoutPraise, @NonNull ImageView ivPraise, @NonNull TextView tvPraise) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.viewVips = viewVips;
    this.ivCover = ivCover;
    this.tvTime = tvTime;
    this.tvComment = tvComment;
    this.layoutPraise = layoutPraise;
    this.ivPraise = ivPraise;
    this.tvPraise = tvPraise;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPaintingDetailMateCopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPaintingDetailMateCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off returns the card root rather than the parent; when attachToParent
    // is true the card is added by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.adapter_painting_detail_mate_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPaintingDetailMateCopyBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out at once with id left on that view. If tv_time were missing,
    // for example, the error would name tv_time and the four later ids would never be checked.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_vips;
      // findChildViewById is generic, so the custom vip view comes back without an explicit cast;
      // a view with this id of another class would throw ClassCastException at this assignment.
      UserVipsView viewVips = ViewBindings.findChildViewById(rootView, id);
      if (viewVips == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.layout_praise;
      LinearLayout layoutPraise = ViewBindings.findChildViewById(rootView, id);
      if (layoutPraise == null) {
        break missingId;
      }

      id = R.id.iv_praise;
      ImageView ivPraise = ViewBindings.findChildViewById(rootView, id);
      if (ivPraise == null) {
        break missingId;
      }

      id = R.id.tv_praise;
      TextView tvPraise = ViewBindings.findChildViewById(rootView, id);
      if (tvPraise == null) {
        break missingId;
      }

      // The root cast requires the card layout to have a LinearLayout at its top; otherwise
      // ClassCastException is thrown even though every child was found.
      return new AdapterPaintingDetailMateCopyBinding((LinearLayout) rootView, ivAvatar, tvName, viewVips, ivCover, tvTime, tvComment, layoutPraise, ivPraise, tvPraise);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
