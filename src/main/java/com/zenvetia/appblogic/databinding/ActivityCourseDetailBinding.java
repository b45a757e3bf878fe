/*
 * Gives typed access to seven child views of a LinearLayout-rooted layout: a SimpleDraweeView,
 * five TextViews and a LinearLayout container. inflate creates the tree and passes it to bind.
 * bind resolves the views in declaration order and throws on the first absent id, so a returned
 * binding always has every field set.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.LayoutIds;
import app.res.ViewIds;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvetia.appblogic.R;

/**
 * View binding of layout activity_course_detail: a course goods' picture, name, price, introduction and detail pictures, and the buy bar.
 */
public final class ActivityCourseDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A Fresco SimpleDraweeView. The lookup returns whatever view has iv_header, so the layout must
   * declare that type there or bind fails with ClassCastException.
   */
  @NonNull
  public final SimpleDraweeView ivHeader;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvIntroduce;

  /**
   * Only located here; nothing in this class adds or removes its children.
   */
  @NonNull
  public final LinearLayout llDetailImages;

  @NonNull
  public final TextView tvBottomPrice;

  @NonNull
  public final TextView btnBuy;

  private ActivityCourseDetailBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView ivHeader, @NonNull TextView tvCourseName, @NonNull TextView tvPrice, @NonNull TextView tvIntroduce, @NonNull LinearLayout llDetailImages, @NonNull TextView tvBottomPrice, @NonNull TextView btnBuy) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.tvCourseName = tvCourseName;
    this.tvPrice = tvPrice;
    this.tvIntroduce = tvIntroduce;
    this.llDetailImages = llDetailImages;
    this.tvBottomPrice = tvBottomPrice;
    this.btnBuy = btnBuy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent while not attaching lets the inflater build the root's layout params from
    // the parent. If attachToParent is true, the parent must be non-null for addView.
    View root = inflater.inflate(LayoutIds.activity_course_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseDetailBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id still holds the last id tried, which is the one whose view was missing.
    missingId: {
      id = ViewIds.iv_header;
      SimpleDraweeView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }
      id = ViewIds.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }
      id = ViewIds.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }
      // Ids mix R.id and ViewIds constants. The lookup depends only on the int value, so each must
      // match the id in the inflated layout.
      id = R.id.tv_introduce;
      TextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }
      id = R.id.ll_detail_images;
      LinearLayout llDetailImages = ViewBindings.findChildViewById(rootView, id);
      if (llDetailImages == null) {
        break missingId;
      }
      id = ViewIds.tv_bottom_price;
      TextView tvBottomPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomPrice == null) {
        break missingId;
      }
      id = R.id.btn_buy;
      TextView btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }
      return new ActivityCourseDetailBinding((LinearLayout) rootView, ivHeader, tvCourseName, tvPrice, tvIntroduce, llDetailImages, tvBottomPrice, btnBuy);
    }
    // Reached only through a break; the thrown NullPointerException names the missing view by its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
