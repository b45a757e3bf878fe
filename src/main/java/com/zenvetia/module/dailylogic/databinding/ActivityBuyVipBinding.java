/*
 * Binds activity_buy_vip: a LinearLayout root and eleven required children. They run from the
 * close icon, banner and avatar images, nickname and UserVipsView down to the TabLayout,
 * ViewPager, price texts and buy button. inflate passes the tree to bind, which resolves the ids
 * in declaration order and throws on the first one missing. Nothing here links the tabs to the
 * pager or fills in any text.
 */
package com.zenvetia.module.dailylogic.databinding;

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
import androidx.viewpager.widget.ViewPager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;
import com.zenvetia.calligraphy.base.view.UserVipsView;
import com.zenvetia.module.dailylogic.R;

/**
 * Binding for the membership purchase screen: the user, a page a membership type, the price and the buy button (layout activity_buy_vip).
 */
public final class ActivityBuyVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * Typed as SimpleDraweeView, so a plain ImageView with this id would make the lookup throw
   * ClassCastException.
   */
  @NonNull
  public final SimpleDraweeView bannerImage;

  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final TextView nickname;

  /**
   * A custom view from another package. The lookup succeeds only if the layout declares this class
   * or a subclass at that id.
   */
  @NonNull
  public final UserVipsView userVips;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TextView salePrice;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final TextView originPrice;

  /**
   * Declared as a TextView, not a Button, so only TextView members are reachable through this
   * field.
   */
  @NonNull
  public final TextView buyButton;

  /**
   * The parameter order must match the call in bind. Several TextView parameters and two
   * SimpleDraweeView parameters sit side by side, so a swap compiles silently.
   */
  private ActivityBuyVipBinding(@NonNull LinearLayout rootView, @NonNull ImageView close, @NonNull SimpleDraweeView bannerImage, @NonNull SimpleDraweeView avatar, @NonNull TextView nickname, @NonNull UserVipsView userVips, @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager, @NonNull TextView salePrice, @NonNull TextView priceLabel, @NonNull TextView originPrice, @NonNull TextView buyButton) {
    this.rootView = rootView;
    this.close = close;
    this.bannerImage = bannerImage;
    this.avatar = avatar;
    this.nickname = nickname;
    this.userVips = userVips;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.salePrice = salePrice;
    this.priceLabel = priceLabel;
    this.originPrice = originPrice;
    this.buyButton = buyButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives LayoutParams only; it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_buy_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyVipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is set just before its lookup. For example, if view_pager is missing, six lookups
      // succeed and the message names view_pager.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.banner_image;
      SimpleDraweeView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.avatar;
      SimpleDraweeView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.user_vips;
      UserVipsView userVips = ViewBindings.findChildViewById(rootView, id);
      if (userVips == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.sale_price;
      TextView salePrice = ViewBindings.findChildViewById(rootView, id);
      if (salePrice == null) {
        break missingId;
      }

      id = R.id.price_label;
      TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      id = R.id.origin_price;
      TextView originPrice = ViewBindings.findChildViewById(rootView, id);
      if (originPrice == null) {
        break missingId;
      }

      id = R.id.buy_button;
      TextView buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout. Any other root type throws ClassCastException after
      // all eleven children were found.
      return new ActivityBuyVipBinding((LinearLayout) rootView, close, bannerImage, avatar, nickname, userVips, tabLayout, viewPager, salePrice, priceLabel, originPrice, buyButton);
    }
    // getResourceName turns the failing id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
