/*
 * Gives the poster dialog code typed access to its root LinearLayout and twelve views: two
 * ConstraintLayouts, two SimpleDraweeViews, four ImageViews and four TextViews. inflate builds the
 * tree and calls bind. bind looks up the twelve ids in field order and passes them to the private
 * constructor when all are found; otherwise it throws with the first missing id. The fields are
 * final and set only there, so a binding never holds a null view.
 */
package com.zenvetia.bf.databinding;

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
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvetia.bf.R;

/**
 * Binding for the lesson poster dialog (layout dialog_share_poster): the poster with the learner and the
 * QR code, and the share and save actions.
 */
public final class DialogSharePosterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout shareLayout;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final SimpleDraweeView userAvatar;

  @NonNull
  public final TextView userName;

  @NonNull
  public final SimpleDraweeView qrcode;

  @NonNull
  public final ConstraintLayout clPosterInfo;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final ImageView btnSavePoster;

  @NonNull
  public final TextView tvSave;

  /**
   * btnSave is a TextView while btnSavePoster is an ImageView. Both are required and are bound
   * separately.
   */
  @NonNull
  public final TextView btnSave;

  @NonNull
  public final ImageView btnClose;

  private DialogSharePosterBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout shareLayout, @NonNull ImageView shareImage, @NonNull SimpleDraweeView userAvatar, @NonNull TextView userName, @NonNull SimpleDraweeView qrcode, @NonNull ConstraintLayout clPosterInfo, @NonNull ImageView btnShare, @NonNull TextView tvShare, @NonNull ImageView btnSavePoster, @NonNull TextView tvSave, @NonNull TextView btnSave, @NonNull ImageView btnClose) {
    // The constructor only stores the views; bind does all the null checks before it calls the
    // constructor.
    this.rootView = rootView;
    this.shareLayout = shareLayout;
    this.shareImage = shareImage;
    this.userAvatar = userAvatar;
    this.userName = userName;
    this.qrcode = qrcode;
    this.clPosterInfo = clPosterInfo;
    this.btnShare = btnShare;
    this.tvShare = tvShare;
    this.btnSavePoster = btnSavePoster;
    this.tvSave = tvSave;
    this.btnSave = btnSave;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSharePosterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to decide where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSharePosterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The attach flag passed to the inflater is always false, and the root is added through the
    // addView below, so a true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.dialog_share_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSharePosterBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set just before its lookup, so breaking out leaves id equal to the first of the
    // twelve that was not found, and the rest go unchecked.
    missingId: {
      id = R.id.share_layout;
      // findChildViewById looks in the root's children and their subtrees and never matches the
      // root itself.
      ConstraintLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.share_image;
      ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      SimpleDraweeView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.qrcode;
      SimpleDraweeView qrcode = ViewBindings.findChildViewById(rootView, id);
      if (qrcode == null) {
        break missingId;
      }

      id = R.id.cl_poster_info;
      ConstraintLayout clPosterInfo = ViewBindings.findChildViewById(rootView, id);
      if (clPosterInfo == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.btn_save_poster;
      ImageView btnSavePoster = ViewBindings.findChildViewById(rootView, id);
      if (btnSavePoster == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout, which matches the return type
      // of getRoot.
      return new DialogSharePosterBinding((LinearLayout) rootView, shareLayout, shareImage, userAvatar, userName, qrcode, clPosterInfo, btnShare, tvShare, btnSavePoster, tvSave, btnSave, btnClose);
    }
    // Converts the failing numeric id into its full package:type/entry resource name so the
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
