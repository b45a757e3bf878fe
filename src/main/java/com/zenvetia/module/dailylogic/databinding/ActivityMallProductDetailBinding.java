/*
 * Declares the data-binding class for the activity_mall_product_detail layout. It holds typed
 * references to that layout's views and included toolbar, plus two bindable variables: a
 * MallProductDetailViewModel and a ProductDetailDataObject. The class is abstract: a subclass
 * supplies the views through the protected constructor and implements the two setters, while this
 * class keeps the variable fields and their getters. The static inflate and bind methods delegate
 * to ViewDataBinding, passing the layout id so the data-binding library creates the concrete
 * binding, with either the default DataBindingComponent or one given explicitly.
 */
package com.zenvetia.module.dailylogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvetia.calligraphy.base.banner.BannerVWithIndicator;
import com.zenvetia.calligraphy.base.view.InterceptLinearLayout;
import com.zenvetia.mall.product.MallProductDetailViewModel;
import com.zenvetia.mall.product.ProductDetailDataObject;
import com.zenvetia.module.core.databinding.ToolbarBinding;

import app.res2.LayoutRes;

/**
 * Unlike the view-binding classes in this document, nothing here looks up views by id; the view
 * references arrive already resolved through the constructor.
 */
public abstract class ActivityMallProductDetailBinding extends ViewDataBinding {
  @NonNull
  public final BannerVWithIndicator bannerView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final LinearLayoutCompat tabLayout;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayoutCompat specLayout;

  @NonNull
  public final InterceptLinearLayout interceptLayout;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final LinearLayoutCompat optionLayout;

  @NonNull
  public final LinearLayoutCompat reviewLayout;

  @NonNull
  public final LinearLayoutCompat tagLayout;

  @NonNull
  public final ConstraintLayout recommendLayout;

  @NonNull
  public final ConstraintLayout shareLayout;

  @NonNull
  public final RecyclerView galleryList;

  @NonNull
  public final RecyclerView recommendList;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * A binding for an included layout rather than a view; the toolbar's own views are reached
   * through it.
   */
  @NonNull
  public final ToolbarBinding toolbarBinding;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView salesText;

  @NonNull
  public final TextView stockText;

  @NonNull
  public final TextView shopText;

  @NonNull
  public final TextView serviceText;

  @NonNull
  public final TextView deliveryText;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView reviewCountText;

  @NonNull
  public final TextView brandText;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView couponText;

  @NonNull
  public final TextView freightText;

  @NonNull
  public final TextView memberPriceText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView productTab;

  @NonNull
  public final TextView detailTab;

  @NonNull
  public final LinearLayout layoutService;

  @NonNull
  public final LinearLayout layoutSpecs;

  @NonNull
  public final FrameLayout layoutCart;

  @NonNull
  public final TextView tvCartCount;

  @NonNull
  public final TextView tvAddCart;

  @NonNull
  public final TextView tvBuyNow;

  /**
   * Written only by subclasses, since the field is protected and its setter abstract; it starts as
   * null, so getViewModel returns null until a value has been stored.
   */
  @Bindable
  protected MallProductDetailViewModel viewModel;

  /**
   * Same arrangement as viewModel: getProductDetail returns null until a subclass stores a value.
   */
  @Bindable
  protected ProductDetailDataObject productDetail;

  /**
   * Protected, so only subclasses can build an instance. Arguments are positional and many
   * neighbours share a type such as TextView, so a swapped order would compile yet store views in
   * the wrong fields.
   */
  protected ActivityMallProductDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BannerVWithIndicator bannerView, ImageButton backButton,
      TextView titleText, TextView priceText, LinearLayoutCompat tabLayout, ImageView coverImage,
      LinearLayout infoLayout, LinearLayout actionLayout, ConstraintLayout contentLayout,
      LinearLayoutCompat specLayout, InterceptLinearLayout interceptLayout,
      FrameLayout frameContainer, ConstraintLayout topLayout, ConstraintLayout bottomLayout,
      LinearLayoutCompat optionLayout, LinearLayoutCompat reviewLayout,
      LinearLayoutCompat tagLayout, ConstraintLayout recommendLayout,
      ConstraintLayout shareLayout, RecyclerView galleryList, RecyclerView recommendList,
      NestedScrollView scrollView, ToolbarBinding toolbarBinding, TextView nameText,
      TextView subtitleText, TextView originalPriceText, TextView discountText, TextView salesText,
      TextView stockText, TextView shopText, TextView serviceText, TextView deliveryText,
      TextView ratingText, TextView reviewCountText, TextView brandText, TextView categoryText,
      TextView tipText, TextView couponText, TextView freightText, TextView memberPriceText,
      View divider, TextView productTab, TextView detailTab, LinearLayout layoutService, LinearLayout layoutSpecs, FrameLayout layoutCart, TextView tvCartCount, TextView tvAddCart, TextView tvBuyNow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.backButton = backButton;
    this.titleText = titleText;
    this.priceText = priceText;
    this.tabLayout = tabLayout;
    this.coverImage = coverImage;
    this.infoLayout = infoLayout;
    this.actionLayout = actionLayout;
    this.contentLayout = contentLayout;
    this.specLayout = specLayout;
    this.interceptLayout = interceptLayout;
    this.frameContainer = frameContainer;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.optionLayout = optionLayout;
    this.reviewLayout = reviewLayout;
    this.tagLayout = tagLayout;
    this.recommendLayout = recommendLayout;
    this.shareLayout = shareLayout;
    this.galleryList = galleryList;
    this.recommendList = recommendList;
    this.scrollView = scrollView;
    this.toolbarBinding = toolbarBinding;
    this.nameText = nameText;
    this.subtitleText = subtitleText;
    this.originalPriceText = originalPriceText;
    this.discountText = discountText;
    this.salesText = salesText;
    this.stockText = stockText;
    this.shopText = shopText;
    this.serviceText = serviceText;
    this.deliveryText = deliveryText;
    this.ratingText = ratingText;
    this.reviewCountText = reviewCountText;
    this.brandText = brandText;
    this.categoryText = categoryText;
    this.tipText = tipText;
    this.couponText = couponText;
    this.freightText = freightText;
    this.memberPriceText = memberPriceText;
    this.divider = divider;
    this.productTab = productTab;
    this.detailTab = detailTab;
    this.layoutService = layoutService;
    this.layoutSpecs = layoutSpecs;
    this.layoutCart = layoutCart;
    this.tvCartCount = tvCartCount;
    this.tvAddCart = tvAddCart;
    this.tvBuyNow = tvBuyNow;
  }

  public abstract void setViewModel(@Nullable MallProductDetailViewModel viewModel);

  @Nullable
  public MallProductDetailViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setProductDetail(@Nullable ProductDetailDataObject productDetail);

  @Nullable
  public ProductDetailDataObject getProductDetail() {
    return productDetail;
  }

  @NonNull
  public static ActivityMallProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent returns the component registered with
    // setDefaultComponent, or null if none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMallProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, again with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMallProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal hands the layout id, parent, attach flag and component to the data-binding
    // inflater, which performs any attaching itself, unlike the view-binding classes in this
    // document that call addView manually.
    return ViewDataBinding.<ActivityMallProductDetailBinding>inflateInternal(inflater, LayoutRes.activity_mall_product_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMallProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument overload with a null parent and attach set to false.
    return ViewDataBinding.<ActivityMallProductDetailBinding>inflateInternal(inflater, LayoutRes.activity_mall_product_detail, null, false, component);
  }

  /**
   * The view must be the root of an already inflated activity_mall_product_detail layout; the
   * default component is used.
   */
  public static ActivityMallProductDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMallProductDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves to ViewDataBinding's static bind(component, view, layoutId); the layout id tells
    // the data-binding library which binding class to create for the view, and the cast narrows
    // the returned ViewDataBinding to this type.
    return (ActivityMallProductDetailBinding)bind(component, view, LayoutRes.activity_mall_product_detail);
  }
}
