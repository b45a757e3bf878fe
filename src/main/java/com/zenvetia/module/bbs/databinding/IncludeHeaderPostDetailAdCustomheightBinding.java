/*
 * Wraps the custom-height ad header layout. bind finds the banner, its indicator and the rounded
 * layout by id under the root, and uses the root itself as customHeightLayout. The lookups run in
 * that order, and the first missing view ends binding with an exception that names its id.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvetia.calligraphy.base.RoundCornerLayout;
import com.zenvetia.calligraphy.base.banner.BannerKoIndicator;
import com.zenvetia.calligraphy.base.banner.BannerVWithIndicator;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class IncludeHeaderPostDetailAdCustomheightBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerVWithIndicator banner;

  @NonNull
  public final BannerKoIndicator bannerIndicator;

  @NonNull
  public final ConstraintLayout customHeightLayout;

  @NonNull
  public final RoundCornerLayout roundLayout;

  private IncludeHeaderPostDetailAdCustomheightBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerVWithIndicator banner, @NonNull BannerKoIndicator bannerIndicator,
      @NonNull ConstraintLayout customHeightLayout, @NonNull RoundCornerLayout roundLayout) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerIndicator = bannerIndicator;
    this.customHeightLayout = customHeightLayout;
    this.roundLayout = roundLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHeaderPostDetailAdCustomheightBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHeaderPostDetailAdCustomheightBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other view bindings here, the root is inflated unattached and added only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(LayoutRes.include_header_post_detail_ad_customheight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHeaderPostDetailAdCustomheightBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the id just tried. For
    // example, if the indicator is absent the message names the indicator's id resource, even
    // though the banner was found.
    missingId: {
      id = ViewIds.banner;
      BannerVWithIndicator banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = ViewIds.banner_indicator;
      BannerKoIndicator bannerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bannerIndicator == null) {
        break missingId;
      }

      // customHeightLayout needs no lookup since it is the root, and it leaves id unchanged, so a
      // later failure still reports the round layout's id.
      ConstraintLayout customHeightLayout = (ConstraintLayout) rootView;

      id = ViewIds.round_layout;
      RoundCornerLayout roundLayout = ViewBindings.findChildViewById(rootView, id);
      if (roundLayout == null) {
        break missingId;
      }

      return new IncludeHeaderPostDetailAdCustomheightBinding((ConstraintLayout) rootView, banner,
          bannerIndicator, customHeightLayout, roundLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
