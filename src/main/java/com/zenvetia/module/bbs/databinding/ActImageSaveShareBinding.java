/*
 * Binds the views of the image save-and-share screen to typed fields. inflate creates the layout
 * and passes its root to bind. bind finds each required view by id below the root and stops at the
 * first one missing. The private constructor runs only when all are found, so every field of a
 * built binding is non-null.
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
import com.zenvetia.module.bbs.R;

/**
 * View binding of layout act_image_save_share: the saved picture with its share and save buttons under the title bar.
 */
public final class ActImageSaveShareBinding implements ViewBinding {
  /**
   * The inflated layout's top view, returned by getRoot; bind casts the root to LinearLayout, so
   * the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The included app bar is held as its own binding, not as a plain view.
   */
  @NonNull
  public final AppbarWhiteBinding titleBar;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final TextView shareFriendsButton;

  @NonNull
  public final TextView shareMomentsButton;

  @NonNull
  public final TextView saveAlbumButton;

  @NonNull
  public final TextView shareHomeworkButton;

  @NonNull
  public final TextView shareCommunityButton;

  @NonNull
  public final TextView newOneButton;

  private ActImageSaveShareBinding(@NonNull LinearLayout rootView, @NonNull AppbarWhiteBinding titleBar, @NonNull ImageView previewImage, @NonNull TextView shareFriendsButton, @NonNull TextView shareMomentsButton, @NonNull TextView saveAlbumButton, @NonNull TextView shareHomeworkButton, @NonNull TextView shareCommunityButton, @NonNull TextView newOneButton) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.previewImage = previewImage;
    this.shareFriendsButton = shareFriendsButton;
    this.shareMomentsButton = shareMomentsButton;
    this.saveAlbumButton = saveAlbumButton;
    this.shareHomeworkButton = shareHomeworkButton;
    this.shareCommunityButton = shareCommunityButton;
    this.newOneButton = newOneButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is not attached anywhere.
   */
  @NonNull
  public static ActImageSaveShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActImageSaveShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added by hand afterwards, because inflating
    // with attach set to true would return the parent instead of the layout's own root, which bind
    // needs.
    View root = inflater.inflate(R.layout.act_image_save_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActImageSaveShareBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so breaking out of the labeled block leaves id
    // naming the first view not found.
    missingId: {
      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The found title bar view is turned into the included layout's binding through
      // AppbarWhiteBinding.bind.
      AppbarWhiteBinding binding_titleBar = AppbarWhiteBinding.bind(titleBar);

      id = R.id.preview_image;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.share_friends_button;
      TextView shareFriendsButton = ViewBindings.findChildViewById(rootView, id);
      if (shareFriendsButton == null) {
        break missingId;
      }

      id = R.id.share_moments_button;
      TextView shareMomentsButton = ViewBindings.findChildViewById(rootView, id);
      if (shareMomentsButton == null) {
        break missingId;
      }

      id = R.id.save_album_button;
      TextView saveAlbumButton = ViewBindings.findChildViewById(rootView, id);
      if (saveAlbumButton == null) {
        break missingId;
      }

      id = R.id.share_homework_button;
      TextView shareHomeworkButton = ViewBindings.findChildViewById(rootView, id);
      if (shareHomeworkButton == null) {
        break missingId;
      }

      id = R.id.share_community_button;
      TextView shareCommunityButton = ViewBindings.findChildViewById(rootView, id);
      if (shareCommunityButton == null) {
        break missingId;
      }

      id = R.id.new_one_button;
      TextView newOneButton = ViewBindings.findChildViewById(rootView, id);
      if (newOneButton == null) {
        break missingId;
      }

      // Only reached when all eight lookups succeeded.
      return new ActImageSaveShareBinding((LinearLayout) rootView, binding_titleBar, previewImage, shareFriendsButton, shareMomentsButton, saveAlbumButton, shareHomeworkButton, shareCommunityButton, newOneButton);
    }
    // The error names the missing view by its resource name, for example a message ending in
    // id/new_one_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
