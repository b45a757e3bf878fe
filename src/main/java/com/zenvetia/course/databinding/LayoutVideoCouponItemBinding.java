/*
 * Resolves the seven views of a coupon row: a RelativeLayout card inside a LinearLayout root, plus
 * six text views. bind looks up and checks each id in turn and throws on the first missing one, so
 * a constructed binding always has every view. The two inflate overloads only create the root and
 * delegate to bind.
 */
package com.zenvetia.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.zenvetia.course.R;

/** The views of layout/layout_video_coupon_item.xml by their ids. */
public final class LayoutVideoCouponItemBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout couponCard;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvZhe;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvCouponName;

  @NonNull
  public final TextView tvValidity;

  @NonNull
  public final TextView tvReceiveCoupon;

  private LayoutVideoCouponItemBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout couponCard, @NonNull TextView tvCoin, @NonNull TextView tvZhe, @NonNull TextView tvPrice, @NonNull TextView tvCouponName, @NonNull TextView tvValidity, @NonNull TextView tvReceiveCoupon) {
    this.rootView = rootView;
    this.couponCard = couponCard;
    this.tvCoin = tvCoin;
    this.tvZhe = tvZhe;
    this.tvPrice = tvPrice;
    this.tvCouponName = tvCouponName;
    this.tvValidity = tvValidity;
    this.tvReceiveCoupon = tvReceiveCoupon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoCouponItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoCouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the row's LinearLayout. Attaching, when requested, happens through
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_video_coupon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** A missing view throws a NullPointerException naming its id. */
  @NonNull
  public static LayoutVideoCouponItemBinding bind(@NonNull View rootView) {
    // Checks run in field order. With coupon_card present but tv_coin and tv_validity missing, the
    // exception names tv_coin.
    RelativeLayout couponCard = rootView.findViewById(R.id.coupon_card);
    if (couponCard == null) {
      throw new NullPointerException("Missing required view with ID: coupon_card");
    }
    TextView tvCoin = rootView.findViewById(R.id.tv_coin);
    if (tvCoin == null) {
      throw new NullPointerException("Missing required view with ID: tv_coin");
    }
    TextView tvZhe = rootView.findViewById(R.id.tv_zhe);
    if (tvZhe == null) {
      throw new NullPointerException("Missing required view with ID: tv_zhe");
    }
    // tv_price is also used by the course goods row. findViewById searches only this root, so a
    // view from the other layout is never picked up.
    TextView tvPrice = rootView.findViewById(R.id.tv_price);
    if (tvPrice == null) {
      throw new NullPointerException("Missing required view with ID: tv_price");
    }
    TextView tvCouponName = rootView.findViewById(R.id.tv_coupon_name);
    if (tvCouponName == null) {
      throw new NullPointerException("Missing required view with ID: tv_coupon_name");
    }
    TextView tvValidity = rootView.findViewById(R.id.tv_validity);
    if (tvValidity == null) {
      throw new NullPointerException("Missing required view with ID: tv_validity");
    }
    TextView tvReceiveCoupon = rootView.findViewById(R.id.tv_receive_coupon);
    if (tvReceiveCoupon == null) {
      throw new NullPointerException("Missing required view with ID: tv_receive_coupon");
    }
    // The root cast runs last, after every lookup has succeeded. A root that is not a LinearLayout
    // throws ClassCastException here.
    return new LayoutVideoCouponItemBinding((LinearLayout) rootView, couponCard, tvCoin, tvZhe, tvPrice, tvCouponName, tvValidity, tvReceiveCoupon);
  }
}
