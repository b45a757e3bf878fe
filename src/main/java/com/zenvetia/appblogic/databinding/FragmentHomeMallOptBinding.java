/*
 * Binds a screen whose root is a SmartRefreshLayout, holding a category text, a cart image with a
 * count, an advertising area, an included recommend layout, a category list, a tab indicator and a
 * pager. inflate builds the tree and passes it to bind, which checks nine child ids in a fixed
 * order. The included layout is bound through its own binding right after its root view is found.
 * The first missing id ends in a NullPointerException naming it; on success each view is kept in a
 * public final field. Besides getRoot, the root is exposed again under its own name.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenvetia.appblogic.R;
import com.zenvetia.calligraphy.customtab.MagicIndicator;
import com.zenvetia.calligraphy.ui.bbs.advertise.ADView;

/**
 * View binding of layout fragment_home_mall_opt.
 */
public final class FragmentHomeMallOptBinding implements ViewBinding {
  /**
   * Backs getRoot; the same object is also exposed as mallRefreshLayout.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * Points at the same object as rootView, because the refresh layout is itself the root rather
   * than a child that bind looks up.
   */
  @NonNull
  public final SmartRefreshLayout mallRefreshLayout;

  @NonNull
  public final TextView mallCategory;

  @NonNull
  public final ImageView mallShoppingCart;

  @NonNull
  public final TextView shoppingCartNum;

  /**
   * The container around the advertising view; both are looked up separately, so each id must
   * exist.
   */
  @NonNull
  public final FrameLayout mallAdvertiseLayout;

  @NonNull
  public final ADView mallAdvertiseView;

  /**
   * Holds the included layout's own binding, not a single view, so its children are reached
   * through this object.
   */
  @NonNull
  public final IncludeMallRecommendBinding mallRecommendInclude;

  @NonNull
  public final RecyclerView mallSpuCategoryRecycler;

  @NonNull
  public final MagicIndicator mallTabLayout;

  @NonNull
  public final ViewPager mallViewPager;

  /**
   * Takes nine children but no separate refresh-layout argument; that field is filled from
   * rootView.
   */
  private FragmentHomeMallOptBinding(@NonNull SmartRefreshLayout rootView, @NonNull TextView mallCategory, @NonNull ImageView mallShoppingCart, @NonNull TextView shoppingCartNum, @NonNull FrameLayout mallAdvertiseLayout, @NonNull ADView mallAdvertiseView, @NonNull IncludeMallRecommendBinding mallRecommendInclude, @NonNull RecyclerView mallSpuCategoryRecycler, @NonNull MagicIndicator mallTabLayout, @NonNull ViewPager mallViewPager) {
    this.rootView = rootView;
    // Assigned from rootView, so both fields always hold the same instance.
    this.mallRefreshLayout = rootView;
    this.mallCategory = mallCategory;
    this.mallShoppingCart = mallShoppingCart;
    this.shoppingCartNum = shoppingCartNum;
    this.mallAdvertiseLayout = mallAdvertiseLayout;
    this.mallAdvertiseView = mallAdvertiseView;
    this.mallRecommendInclude = mallRecommendInclude;
    this.mallSpuCategoryRecycler = mallSpuCategoryRecycler;
    this.mallTabLayout = mallTabLayout;
    this.mallViewPager = mallViewPager;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeMallOptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMallOptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added by hand when attachToParent is true, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_mall_opt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMallOptBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, mall_category first and mall_view_pager last; only the first
    // missing id is reported.
    missingId: {
      id = R.id.mall_category;
      TextView mallCategory = ViewBindings.findChildViewById(rootView, id);
      if (mallCategory == null) {
        break missingId;
      }

      id = R.id.mall_shopping_cart;
      ImageView mallShoppingCart = ViewBindings.findChildViewById(rootView, id);
      if (mallShoppingCart == null) {
        break missingId;
      }

      id = R.id.shopping_cart_num;
      TextView shoppingCartNum = ViewBindings.findChildViewById(rootView, id);
      if (shoppingCartNum == null) {
        break missingId;
      }

      id = R.id.mall_advertise_layout;
      FrameLayout mallAdvertiseLayout = ViewBindings.findChildViewById(rootView, id);
      if (mallAdvertiseLayout == null) {
        break missingId;
      }

      id = R.id.mall_advertise_view;
      ADView mallAdvertiseView = ViewBindings.findChildViewById(rootView, id);
      if (mallAdvertiseView == null) {
        break missingId;
      }

      id = R.id.mall_recommend_include;
      // Fetched as a plain View because it is the root of an included layout whose type is settled
      // by the nested bind below.
      View mallRecommendIncludeView = ViewBindings.findChildViewById(rootView, id);
      if (mallRecommendIncludeView == null) {
        break missingId;
      }
      // If a view inside the included layout is missing, IncludeMallRecommendBinding.bind throws
      // its own exception and this method stops there, without reaching the error path at its end.
      IncludeMallRecommendBinding mallRecommendInclude = IncludeMallRecommendBinding.bind(mallRecommendIncludeView);

      // Checked only after the included layout binds, so a failure inside that layout hides any
      // missing ids from here on.
      id = R.id.mall_spu_category_recycler;
      RecyclerView mallSpuCategoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mallSpuCategoryRecycler == null) {
        break missingId;
      }

      id = R.id.mall_tab_layout;
      MagicIndicator mallTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mallTabLayout == null) {
        break missingId;
      }

      id = R.id.mall_view_pager;
      ViewPager mallViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mallViewPager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a SmartRefreshLayout; that same cast object
      // becomes both rootView and mallRefreshLayout.
      return new FragmentHomeMallOptBinding((SmartRefreshLayout) rootView, mallCategory, mallShoppingCart, shoppingCartNum, mallAdvertiseLayout, mallAdvertiseView, mallRecommendInclude, mallSpuCategoryRecycler, mallTabLayout, mallViewPager);
    }
    // Reached only after a break, when id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
