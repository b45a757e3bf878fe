/*
 * Binds item_my_receive_info, a LinearLayout root with eleven children: two Fresco
 * SimpleDraweeViews, two ImageViews, six TextViews and a nested LinearLayout. The inflate
 * overloads build the tree without attaching, add it to the parent on request, and call bind. bind
 * resolves the children by ID in field order and throws at the first one absent, naming it. The
 * fields are final, so one binding always points at one row's views.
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
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvetia.module.bbs.R;

/**
 * View binding of layout item_my_receive_info: one received comment or like (who, what they did,
 * when, and the quoted post or comment), as MyCommentMeHolder and MyPraiseMeHolder show it.
 */
public final class ItemMyReceiveInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fresco's drawee view, typed so image requests can be set without a cast.
   */
  @NonNull
  public final SimpleDraweeView ivAvatar;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final ImageView ivTeacherTag;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvContent;

  /**
   * A nested container; its own child views are not held by this binding unless they are among the
   * fields here.
   */
  @NonNull
  public final LinearLayout layoutQuote;

  /**
   * Like ivAvatar, a SimpleDraweeView; the lookup cast fails with ClassCastException if the layout
   * uses a plain ImageView for this ID.
   */
  @NonNull
  public final SimpleDraweeView ivCover;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvQuote;

  /**
   * Looked up last, so a missing extra_view is reported only when the ten views before it exist.
   */
  @NonNull
  public final TextView extraView;

  private ItemMyReceiveInfoBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView ivAvatar, @NonNull TextView tvNickName, @NonNull ImageView ivTeacherTag, @NonNull TextView tvAction, @NonNull TextView tvTime, @NonNull TextView tvContent, @NonNull LinearLayout layoutQuote, @NonNull SimpleDraweeView ivCover, @NonNull ImageView ivPlay, @NonNull TextView tvQuote, @NonNull TextView extraView) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvNickName = tvNickName;
    this.ivTeacherTag = ivTeacherTag;
    this.tvAction = tvAction;
    this.tvTime = tvTime;
    this.tvContent = tvContent;
    this.layoutQuote = layoutQuote;
    this.ivCover = ivCover;
    this.ivPlay = ivPlay;
    this.tvQuote = tvQuote;
    this.extraView = extraView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyReceiveInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_* attributes are not turned into LayoutParams; prefer the
    // parent-taking form inside a list.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyReceiveInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned root is the item itself; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_my_receive_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyReceiveInfoBinding bind(@NonNull View rootView) {
    int id;
    // A break from any of the eleven checks jumps past the return to the exception, with id
    // holding the ID just tried.
    missingId: {
      id = R.id.iv_avatar;
      // The generic result is cast to SimpleDraweeView on assignment; a different widget class
      // under this ID throws ClassCastException rather than being reported as missing.
      SimpleDraweeView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.iv_teacher_tag;
      ImageView ivTeacherTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTeacherTag == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Resolved by ID anywhere under the root, so this container's position in the tree does not
      // matter to the lookup.
      id = R.id.layout_quote;
      LinearLayout layoutQuote = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuote == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      SimpleDraweeView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tv_quote;
      TextView tvQuote = ViewBindings.findChildViewById(rootView, id);
      if (tvQuote == null) {
        break missingId;
      }

      id = R.id.extra_view;
      TextView extraView = ViewBindings.findChildViewById(rootView, id);
      if (extraView == null) {
        break missingId;
      }

      // All eleven children are non-null here, matching the @NonNull fields; the root must be a
      // LinearLayout or the cast throws.
      return new ItemMyReceiveInfoBinding((LinearLayout) rootView, ivAvatar, tvNickName, ivTeacherTag, tvAction, tvTime, tvContent, layoutQuote, ivCover, ivPlay, tvQuote, extraView);
    }
    // For example, if tv_action and tv_quote are both absent, the block breaks at tv_action, the
    // fourth lookup, and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
