/*
 * Gives typed access to the include_painting_detail_content views under a LinearLayout root: an
 * ImageView, three TextViews, three plain Views and a ViewPager. inflate takes a parent and an
 * attach flag, inflates from LayoutRes rather than R.layout, and passes the root to bind. bind
 * resolves the eight children by R.id in field order and throws at the first one it cannot find. A
 * root inflated elsewhere can be wrapped by calling bind directly.
 */
package com.zenvetia.module.bbs.databinding;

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
import app.resources.LayoutRes;
import com.zenvetia.module.bbs.R;

/**
 * View binding of layout include_painting_detail_content: the painting detail's picture over its
 * three tabs (info, comments, praises), each with its indicator, and the tabs' pager.
 */
public final class IncludePaintingDetailContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPainting;

  @NonNull
  public final TextView tvTabInfo;

  @NonNull
  public final TextView tvTabComment;

  @NonNull
  public final TextView tvTabPraise;

  /**
   * Declared as plain View, so whatever widget carries this ID is accepted without a class check.
   */
  @NonNull
  public final View indicatorInfo;

  @NonNull
  public final View indicatorComment;

  @NonNull
  public final View indicatorPraise;

  /**
   * Resolved last; a layout missing both the pager and an earlier view reports only the earlier
   * one.
   */
  @NonNull
  public final ViewPager viewPager;

  private IncludePaintingDetailContentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPainting,
      @NonNull TextView tvTabInfo, @NonNull TextView tvTabComment, @NonNull TextView tvTabPraise,
      @NonNull View indicatorInfo, @NonNull View indicatorComment, @NonNull View indicatorPraise,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivPainting = ivPainting;
    this.tvTabInfo = tvTabInfo;
    this.tvTabComment = tvTabComment;
    this.tvTabPraise = tvTabPraise;
    this.indicatorInfo = indicatorInfo;
    this.indicatorComment = indicatorComment;
    this.indicatorPraise = indicatorPraise;
    this.viewPager = viewPager;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers get the root without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePaintingDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from LayoutRes while the children are looked up by R.id; both must refer to
    // the same layout resource for the lookups in bind to succeed.
    View root = inflater.inflate(LayoutRes.include_painting_detail_content, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because it is used directly here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePaintingDetailContentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the view that was not found.
    missingId: {
      id = R.id.iv_painting;
      // The generic result is cast to ImageView on assignment; a widget of another class with this
      // ID throws ClassCastException instead of breaking out.
      ImageView ivPainting = ViewBindings.findChildViewById(rootView, id);
      if (ivPainting == null) {
        break missingId;
      }
      id = R.id.tv_tab_info;
      TextView tvTabInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTabInfo == null) {
        break missingId;
      }
      id = R.id.tv_tab_comment;
      TextView tvTabComment = ViewBindings.findChildViewById(rootView, id);
      if (tvTabComment == null) {
        break missingId;
      }
      id = R.id.tv_tab_praise;
      TextView tvTabPraise = ViewBindings.findChildViewById(rootView, id);
      if (tvTabPraise == null) {
        break missingId;
      }
      id = R.id.indicator_info;
      // Unlike the typed lookups above, this assignment performs no class cast, so only absence
      // can fail it.
      View indicatorInfo = ViewBindings.findChildViewById(rootView, id);
      if (indicatorInfo == null) {
        break missingId;
      }
      id = R.id.indicator_comment;
      View indicatorComment = ViewBindings.findChildViewById(rootView, id);
      if (indicatorComment == null) {
        break missingId;
      }
      id = R.id.indicator_praise;
      View indicatorPraise = ViewBindings.findChildViewById(rootView, id);
      if (indicatorPraise == null) {
        break missingId;
      }
      id = R.id.view_pager;
      // A ViewPager subclass with this ID also passes the cast; a ViewPager2 does not, since it is
      // not a ViewPager.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      // All eight children are known to be non-null here, which matches the @NonNull fields; the
      // root cast still requires a LinearLayout root.
      return new IncludePaintingDetailContentBinding((LinearLayout) rootView, ivPainting, tvTabInfo,
          tvTabComment, tvTabPraise, indicatorInfo, indicatorComment, indicatorPraise, viewPager);
    }
    // For example, with indicator_comment absent, the five lookups before it succeed and the
    // message names indicator_comment, even if view_pager is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
