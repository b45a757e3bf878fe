/*
 * Binds a pull-to-refresh page whose root SmartRefreshLayout contains an AppBarLayout, an ADView,
 * a material TabLayout, a RecyclerView and an included empty-state layout. inflate constructs the
 * tree without attaching it, attaches it by hand if asked and passes it to bind. bind looks up the
 * five children in a fixed order. It builds the binding, including a nested
 * LearnEmptyLayoutBinding for the empty view, only when every child is present. The root serves
 * both as getRoot() and as the public refreshLayout field.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenvetia.appblogic.R;
import com.zenvetia.calligraphy.ui.bbs.advertise.ADView;

/**
 * View binding of layout quality_course_sku_fragment.
 */
public final class QualityCourseSkuFragmentBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * Alias of rootView, exposed publicly so callers can drive refreshing without casting getRoot().
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ADView adView;

  @NonNull
  public final TabLayout qualityCourseTab;

  @NonNull
  public final RecyclerView qualityCourseRv;

  @NonNull
  public final LearnEmptyLayoutBinding emptyLayout;

  /**
   * rootView is passed once and stored twice; there is no separate refreshLayout parameter because
   * both are the same view.
   */
  private QualityCourseSkuFragmentBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ADView adView,
      @NonNull TabLayout qualityCourseTab, @NonNull RecyclerView qualityCourseRv,
      @NonNull LearnEmptyLayoutBinding emptyLayout) {
    this.rootView = rootView;
    this.refreshLayout = rootView;
    this.appBarLayout = appBarLayout;
    this.adView = adView;
    this.qualityCourseTab = qualityCourseTab;
    this.qualityCourseRv = qualityCourseRv;
    this.emptyLayout = emptyLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QualityCourseSkuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QualityCourseSkuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent without
    // adding it to parent.
    View root = inflater.inflate(app.res.LayoutIds.quality_course_sku_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QualityCourseSkuFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run app_bar_layout, ad_view, quality_course_tab, quality_course_rv, empty_layout. id
    // is overwritten before each, so a break leaves the first missing one; for example, a layout
    // lacking both the tab and the empty view reports quality_course_tab.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = app.res.ViewIds.ad_view;
      ADView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = app.res.ViewIds.quality_course_tab;
      TabLayout qualityCourseTab = ViewBindings.findChildViewById(rootView, id);
      if (qualityCourseTab == null) {
        break missingId;
      }

      id = app.res.ViewIds.quality_course_rv;
      RecyclerView qualityCourseRv = ViewBindings.findChildViewById(rootView, id);
      if (qualityCourseRv == null) {
        break missingId;
      }

      id = app.res.ViewIds.empty_layout;
      // The empty layout is fetched as a plain View because its typed wrapper is built by
      // LearnEmptyLayoutBinding.bind below.
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      // The cast to SmartRefreshLayout throws ClassCastException if the inflated root is of
      // another type.
      return new QualityCourseSkuFragmentBinding((SmartRefreshLayout) rootView, appBarLayout,
          adView, qualityCourseTab, qualityCourseRv, LearnEmptyLayoutBinding.bind(emptyLayout));
    }
    // getResourceName throws Resources.NotFoundException instead if the id is not a known
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
