/*
 * Holds typed references to the views of the profile_circle_icon_view layout: a
 * SynthesizedImageView for the profile icon and two images, userVipBg and userVipImg. inflate
 * builds the layout and passes it to bind. bind looks up those three children by id and throws
 * when one is absent. The fourth field is not looked up at all; it is the root itself.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuicore.component.gatherimage.SynthesizedImageView;
import com.tencent.qcloud.tuikit.tuichat.R;

public final class ProfileCircleIconViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SynthesizedImageView profileIcon;

  /**
   * Same object as rootView: bind assigns the cast root here instead of searching for a child, so
   * this field and getRoot lead to one view.
   */
  @NonNull
  public final ConstraintLayout profileIconGroup;

  @NonNull
  public final ImageView userVipBg;

  @NonNull
  public final ImageView userVipImg;

  private ProfileCircleIconViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull SynthesizedImageView profileIcon, @NonNull ConstraintLayout profileIconGroup,
      @NonNull ImageView userVipBg, @NonNull ImageView userVipImg) {
    this.rootView = rootView;
    this.profileIcon = profileIcon;
    this.profileIconGroup = profileIconGroup;
    this.userVipBg = userVipBg;
    this.userVipImg = userVipImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileCircleIconViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileCircleIconViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_circle_icon_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileCircleIconViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // profile_icon is checked before the root cast below, so a layout without it reports that id
    // even if the root is not a ConstraintLayout; the two vip ids are checked after the cast.
    missingId: {
      id = R.id.profile_icon;
      SynthesizedImageView profileIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileIcon == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException rather than with
      // the missing-view exception.
      ConstraintLayout profileIconGroup = (ConstraintLayout) rootView;

      id = R.id.user_vip_bg;
      ImageView userVipBg = ViewBindings.findChildViewById(rootView, id);
      if (userVipBg == null) {
        break missingId;
      }

      id = R.id.user_vip_img;
      ImageView userVipImg = ViewBindings.findChildViewById(rootView, id);
      if (userVipImg == null) {
        break missingId;
      }

      return new ProfileCircleIconViewBinding((ConstraintLayout) rootView, profileIcon,
          profileIconGroup, userVipBg, userVipImg);
    }
    // id still holds whichever of profile_icon, user_vip_bg or user_vip_img was searched last and
    // came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
