/*
 * Holds the two views of one recommend grid item, an image view from the Fresco library and a text
 * view, typed for direct use. Inflating calls bind on the new root, which checks both ids in order
 * and throws with the resource name of the first one absent. Otherwise it casts the root to
 * RelativeLayout and stores all three views.
 */
package com.zenvetia.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvetia.course.CourseIds;
import com.zenvetia.course.CourseLayouts;

public final class FragmentHomeVipGvRecommendItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView fragmentHomeVipGridViewImage;

  @NonNull
  public final TextView fragmentHomeVipGridViewText;

  private FragmentHomeVipGvRecommendItemBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView fragmentHomeVipGridViewImage,
      @NonNull TextView fragmentHomeVipGridViewText) {
    this.rootView = rootView;
    this.fragmentHomeVipGridViewImage = fragmentHomeVipGridViewImage;
    this.fragmentHomeVipGridViewText = fragmentHomeVipGridViewText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeVipGvRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeVipGvRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params; attaching, if wanted, is done next so that bind always
    // receives the item root.
    View root = inflater.inflate(CourseLayouts.fragment_home_vip_gv_recommend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeVipGvRecommendItemBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id and reports it below.
    int id;
    // If the image is missing, the text is never looked up, so the message names the image id even
    // when both are absent.
    missingId: {
      id = CourseIds.fragment_home_vip_gridView_image;
      SimpleDraweeView fragmentHomeVipGridViewImage = rootView.findViewById(id);
      if (fragmentHomeVipGridViewImage == null) {
        break missingId;
      }

      id = CourseIds.fragment_home_vip_gridView_text;
      TextView fragmentHomeVipGridViewText = rootView.findViewById(id);
      if (fragmentHomeVipGridViewText == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout, even when both children
      // were found.
      return new FragmentHomeVipGvRecommendItemBinding((RelativeLayout) rootView,
          fragmentHomeVipGridViewImage, fragmentHomeVipGridViewText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
