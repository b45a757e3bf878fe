/*
 * Binds one recommended-user row of the focus page. bind resolves nine views in field order and
 * constructs the binding only when all are present. setViewObject writes the nickname and motto at
 * once and does not keep the item, so there is no getter and nothing to re-run later. The avatar,
 * follow controls and three picture views are exposed for the caller to load and wire.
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
import com.zenvetia.calligraphy.ui.bbs.home.homefocus.HomeFocusItem;
import com.zenvetia.module.bbs.R;

/**
 * A recommended user of the focus page: avatar, nickname, motto, follow button and up to three pictures; the
 * view object it shows fills the nickname and motto.
 */
public final class AdapterHomeFocusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvMotto;

  @NonNull
  public final LinearLayout layoutFollow;

  @NonNull
  public final ImageView ivFollowIcon;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final ImageView ivPic1;

  @NonNull
  public final ImageView ivPic2;

  @NonNull
  public final ImageView ivPic3;

  /**
   * Reached only from bind after every lookup succeeds, so all nine public fields are non-null.
   */
  private AdapterHomeFocusBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar, @NonNull TextView tvNickname, @NonNull TextView tvMotto, @NonNull LinearLayout layoutFollow, @NonNull ImageView ivFollowIcon, @NonNull TextView tvFollow, @NonNull ImageView ivPic1, @NonNull ImageView ivPic2, @NonNull ImageView ivPic3) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvNickname = tvNickname;
    this.tvMotto = tvMotto;
    this.layoutFollow = layoutFollow;
    this.ivFollowIcon = ivFollowIcon;
    this.tvFollow = tvFollow;
    this.ivPic1 = ivPic1;
    this.ivPic2 = ivPic2;
    this.ivPic3 = ivPic3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shows the user's nickname and motto; null shows both empty.
   */
  public void setViewObject(@Nullable HomeFocusItem viewObject) {
    // Null yields empty strings rather than null. Because the item is not stored, passing null
    // after a user was shown blanks both texts instead of keeping the old ones.
    tvNickname.setText(viewObject == null ? "" : viewObject.getNickName());
    tvMotto.setText(viewObject == null ? "" : viewObject.getMotto());
  }

  @NonNull
  public static AdapterHomeFocusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeFocusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the returned root is the row itself. When attachToParent is true, it
    // is added to parent by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.adapter_home_focus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeFocusBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups; if iv_pic3 were absent, the first eight would pass, id would be left at
    // R.id.iv_pic3, and the exception would name that resource.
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

      id = R.id.tv_motto;
      TextView tvMotto = ViewBindings.findChildViewById(rootView, id);
      if (tvMotto == null) {
        break missingId;
      }

      id = R.id.layout_follow;
      // Looked up as a LinearLayout, so a view of a different type under this id fails with
      // ClassCastException.
      LinearLayout layoutFollow = ViewBindings.findChildViewById(rootView, id);
      if (layoutFollow == null) {
        break missingId;
      }

      id = R.id.iv_follow_icon;
      ImageView ivFollowIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowIcon == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.iv_pic1;
      ImageView ivPic1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPic1 == null) {
        break missingId;
      }

      id = R.id.iv_pic2;
      ImageView ivPic2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPic2 == null) {
        break missingId;
      }

      id = R.id.iv_pic3;
      ImageView ivPic3 = ViewBindings.findChildViewById(rootView, id);
      if (ivPic3 == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout.
      return new AdapterHomeFocusBinding((LinearLayout) rootView, ivAvatar, tvNickname, tvMotto, layoutFollow, ivFollowIcon, tvFollow, ivPic1, ivPic2, ivPic3);
    }
    // The numeric id from the failed step is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
