/*
 * Binds the item_video_onlive_gift_linearlayout layout to six required child views: a
 * SimpleDraweeView, two TextViews, an ImageView, a nested RelativeLayout and the app's
 * VideoOnliveGiftMagicTextView. Either inflate overload inflates the layout and passes the root to
 * bind, and bind also accepts a tree that is already inflated. bind checks the views in the order
 * they are declared and throws on the first one missing, so a returned instance has every field
 * set. Because the root is cast to RelativeLayout, the layout's top element must be one.
 */
package com.zenvetia.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvetia.course.CourseIds;
import com.zenvetia.course.CourseLayouts;
import com.zenvetia.course.ui.video.gift.VideoOnliveGiftMagicTextView;

public final class ItemVideoOnliveGiftLinearlayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This view is looked up by item_onlive_chatroom_other_iv_avatar, so this layout must contain a
   * SimpleDraweeView with that id.
   */
  @NonNull
  public final SimpleDraweeView itemOnliveChatroomOtherIvAvatar;

  @NonNull
  public final TextView itemVideoGiftNumber;

  @NonNull
  public final ImageView itemVideoOnliveGiftLinearlayoutImage;

  @NonNull
  public final RelativeLayout itemVideoOnliveGiftLinearlayoutLayout;

  /**
   * This field is separate from itemVideoGiftNumber: that one is a plain TextView, while this one
   * is a VideoOnliveGiftMagicTextView, and each has its own id.
   */
  @NonNull
  public final VideoOnliveGiftMagicTextView itemVideoOnliveGiftLinearlayoutNumber;

  @NonNull
  public final TextView itemVideoOnliveGiftLinearlayoutTitle;

  private ItemVideoOnliveGiftLinearlayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView itemOnliveChatroomOtherIvAvatar,
      @NonNull TextView itemVideoGiftNumber, @NonNull ImageView itemVideoOnliveGiftLinearlayoutImage,
      @NonNull RelativeLayout itemVideoOnliveGiftLinearlayoutLayout,
      @NonNull VideoOnliveGiftMagicTextView itemVideoOnliveGiftLinearlayoutNumber,
      @NonNull TextView itemVideoOnliveGiftLinearlayoutTitle) {
    this.rootView = rootView;
    this.itemOnliveChatroomOtherIvAvatar = itemOnliveChatroomOtherIvAvatar;
    this.itemVideoGiftNumber = itemVideoGiftNumber;
    this.itemVideoOnliveGiftLinearlayoutImage = itemVideoOnliveGiftLinearlayoutImage;
    this.itemVideoOnliveGiftLinearlayoutLayout = itemVideoOnliveGiftLinearlayoutLayout;
    this.itemVideoOnliveGiftLinearlayoutNumber = itemVideoOnliveGiftLinearlayoutNumber;
    this.itemVideoOnliveGiftLinearlayoutTitle = itemVideoOnliveGiftLinearlayoutTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoOnliveGiftLinearlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it directly.
   */
  @NonNull
  public static ItemVideoOnliveGiftLinearlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root, which bind needs for its
    // cast, while still letting parent supply layout params.
    View root = inflater.inflate(CourseLayouts.item_video_onlive_gift_linearlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoOnliveGiftLinearlayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = CourseIds.item_onlive_chatroom_other_iv_avatar;
      SimpleDraweeView itemOnliveChatroomOtherIvAvatar = rootView.findViewById(id);
      if (itemOnliveChatroomOtherIvAvatar == null) {
        break missingId;
      }

      id = CourseIds.item_video_gift_number;
      TextView itemVideoGiftNumber = rootView.findViewById(id);
      if (itemVideoGiftNumber == null) {
        break missingId;
      }

      id = CourseIds.item_video_onlive_gift_linearlayout_image;
      ImageView itemVideoOnliveGiftLinearlayoutImage = rootView.findViewById(id);
      if (itemVideoOnliveGiftLinearlayoutImage == null) {
        break missingId;
      }

      id = CourseIds.item_video_onlive_gift_linearlayout_layout;
      RelativeLayout itemVideoOnliveGiftLinearlayoutLayout = rootView.findViewById(id);
      if (itemVideoOnliveGiftLinearlayoutLayout == null) {
        break missingId;
      }

      id = CourseIds.item_video_onlive_gift_linearlayout_number;
      VideoOnliveGiftMagicTextView itemVideoOnliveGiftLinearlayoutNumber = rootView.findViewById(id);
      if (itemVideoOnliveGiftLinearlayoutNumber == null) {
        break missingId;
      }

      id = CourseIds.item_video_onlive_gift_linearlayout_title;
      TextView itemVideoOnliveGiftLinearlayoutTitle = rootView.findViewById(id);
      if (itemVideoOnliveGiftLinearlayoutTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast applies to the root and is unrelated to the nested
      // itemVideoOnliveGiftLinearlayoutLayout found by id.
      return new ItemVideoOnliveGiftLinearlayoutBinding((RelativeLayout) rootView,
          itemOnliveChatroomOtherIvAvatar, itemVideoGiftNumber, itemVideoOnliveGiftLinearlayoutImage,
          itemVideoOnliveGiftLinearlayoutLayout, itemVideoOnliveGiftLinearlayoutNumber,
          itemVideoOnliveGiftLinearlayoutTitle);
    }
    // For example, if the avatar and itemVideoGiftNumber are found but
    // item_video_onlive_gift_linearlayout_image is not, id holds that image id and the exception
    // names it. The three views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
