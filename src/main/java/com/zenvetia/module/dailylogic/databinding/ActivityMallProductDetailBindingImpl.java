/*
 * Pushes product data and view-model live data into the product page's views. The constructor
 * looks up every view by id for the base class and schedules a first binding. setProductDetail and
 * setViewModel store their value and mark the binding dirty, and setViewModel also swaps the three
 * live-data registrations. When any registered live data changes, onFieldChange marks the binding
 * dirty, so the next executeBindings pass rereads both sources.
 */
package com.zenvetia.module.dailylogic.databinding;

import android.view.View;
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
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.zenvetia.calligraphy.base.banner.BannerVWithIndicator;
import com.zenvetia.calligraphy.base.view.InterceptLinearLayout;
import com.zenvetia.mall.product.MallProductDetailViewModel;
import com.zenvetia.mall.product.ProductDetailDataObject;
import com.zenvetia.module.core.databinding.ToolbarBinding;
import com.zenvetia.module.dailylogic.R;
import pricing.PriceFormatter;

/**
 * Binds the product page: the product's name, price, struck market price and sales from productDetail, and from the
 * view model's live data the cart count and the banner's position ("index/count").
 */
public class ActivityMallProductDetailBindingImpl extends ActivityMallProductDetailBinding {
  /**
   * Local field slots for the base class's live-data registrations; the count of three passed to
   * super must cover slots 0, 1 and 2.
   */
  private static final int FIELD_CART_COUNT = 0;
  private static final int FIELD_BANNER_INDEX = 1;
  private static final int FIELD_BANNER_COUNT = 2;

  public ActivityMallProductDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Views are found with root.findViewById and cast to the types the base class expects; the
    // toolbar include is wrapped in its own binding.
    super(bindingComponent, root, 3,
        (BannerVWithIndicator) root.findViewById(R.id.banner),
        (ImageButton) root.findViewById(R.id.btn_back_to_top),
        (TextView) root.findViewById(R.id.tv_banner_index),
        (TextView) root.findViewById(R.id.price_text),
        (LinearLayoutCompat) root.findViewById(R.id.tab_layout),
        (ImageView) root.findViewById(R.id.cover_image),
        (LinearLayout) root.findViewById(R.id.layout_attrs),
        (LinearLayout) root.findViewById(R.id.layout_attrs_container),
        (ConstraintLayout) root.findViewById(R.id.content_layout),
        (LinearLayoutCompat) root.findViewById(R.id.spec_layout),
        (InterceptLinearLayout) root.findViewById(R.id.intercept_layout),
        (FrameLayout) root.findViewById(R.id.frame_container),
        (ConstraintLayout) root.findViewById(R.id.layout_header),
        (ConstraintLayout) root.findViewById(R.id.layout_detail),
        (LinearLayoutCompat) root.findViewById(R.id.option_layout),
        (LinearLayoutCompat) root.findViewById(R.id.review_layout),
        (LinearLayoutCompat) root.findViewById(R.id.tag_layout),
        (ConstraintLayout) root.findViewById(R.id.layout_service_show),
        (ConstraintLayout) root.findViewById(R.id.share_layout),
        (RecyclerView) root.findViewById(R.id.gallery_list),
        (RecyclerView) root.findViewById(R.id.recommend_list),
        (NestedScrollView) root.findViewById(R.id.nested_scroll_view),
        ToolbarBinding.bind(root.findViewById(R.id.toolbar)),
        (TextView) root.findViewById(R.id.name_text),
        (TextView) root.findViewById(R.id.subtitle_text),
        (TextView) root.findViewById(R.id.original_price_text),
        (TextView) root.findViewById(R.id.discount_text),
        (TextView) root.findViewById(R.id.sales_text),
        (TextView) root.findViewById(R.id.stock_text),
        (TextView) root.findViewById(R.id.shop_text),
        (TextView) root.findViewById(R.id.service_text),
        (TextView) root.findViewById(R.id.delivery_text),
        (TextView) root.findViewById(R.id.tv_service),
        (TextView) root.findViewById(R.id.tv_service_title),
        (TextView) root.findViewById(R.id.brand_text),
        (TextView) root.findViewById(R.id.category_text),
        (TextView) root.findViewById(R.id.tip_text),
        (TextView) root.findViewById(R.id.coupon_text),
        (TextView) root.findViewById(R.id.freight_text),
        (TextView) root.findViewById(R.id.member_price_text),
        (View) root.findViewById(R.id.divider),
        (TextView) root.findViewById(R.id.product_tab),
        (TextView) root.findViewById(R.id.detail_tab),
        (LinearLayout) root.findViewById(R.id.layout_service),
        (LinearLayout) root.findViewById(R.id.layout_specification),
        (FrameLayout) root.findViewById(R.id.layout_cart),
        (TextView) root.findViewById(R.id.tv_cart_count),
        (TextView) root.findViewById(R.id.tv_add_cart),
        (TextView) root.findViewById(R.id.buy_now));
    // Field initializers such as dirty run right after super returns, so the flag is already true
    // when invalidateAll runs here.
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /** Set by each change of a variable or of the live data read; cleared when the views are bound. */
  private boolean dirty = true;

  @Override
  public void invalidateAll() {
    dirty = true;
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return dirty;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables are accepted by id; the view model and the product must be set through their
    // setters.
    return false;
  }

  @Override
  public void setViewModel(@Nullable MallProductDetailViewModel viewModel) {
    this.viewModel = viewModel;
    // Passing null when the view model is null drops the old registration, so a cleared view model
    // stops triggering rebinds through these slots.
    updateLiveDataRegistration(FIELD_CART_COUNT, viewModel == null ? null : viewModel.getCartCount());
    updateLiveDataRegistration(FIELD_BANNER_INDEX, viewModel == null ? null : viewModel.getBannerIndexText());
    updateLiveDataRegistration(FIELD_BANNER_COUNT, viewModel == null ? null : viewModel.getBannerCountText());
    invalidateAll();
  }

  @Override
  public void setProductDetail(@Nullable ProductDetailDataObject productDetail) {
    this.productDetail = productDetail;
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // A change in any registered field marks the binding dirty; returning true tells the base
    // class to schedule a rebind.
    dirty = true;
    return true;
  }

  @Override
  protected void executeBindings() {
    // Cleared first; each source below is skipped when null, and its views then keep their
    // previous text.
    dirty = false;
    ProductDetailDataObject detail = productDetail;
    if (detail != null) {
      nameText.setText(detail.getProductName());
      // Prices are formatted by PriceFormatter and prefixed with the ¥ sign.
      priceText.setText("\u00a5" + PriceFormatter.format(detail.getMinSalePrice()));
      // The market price goes into serviceText; a null price leaves it empty.
      serviceText.setText(detail.getMarketPrice() == null ? "" : "\u00a5" + PriceFormatter.format(detail.getMarketPrice()));
      // Sales use the string resource activity_mall_product_detail_str_sales with the volume as
      // its format argument; a null volume shows empty text.
      salesText.setText(detail.getSalesVolume() == null ? "" : getRoot().getContext().getString(R.string.activity_mall_product_detail_str_sales, detail.getSalesVolume()));
    }
    MallProductDetailViewModel vm = viewModel;
    if (vm != null) {
      Integer count = vm.getCartCount().getValue();
      // Empty for no value or a count of 0 or less; a count of 3 shows 3.
      tvCartCount.setText(count == null || count <= 0 ? "" : String.valueOf(count));
      // Index and count are joined by a slash, so 2 and 5 show 2/5; a value not yet set is
      // concatenated as the text null.
      titleText.setText(vm.getBannerIndexText().getValue() + "/" + vm.getBannerCountText().getValue());
    }
  }
}
