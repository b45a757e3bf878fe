/*
 * Wraps the include_mall_recommend layout: a LinearLayout root with a BannerVWithIndicator, a
 * BannerKoIndicator and a RecyclerView. inflate creates the view tree and hands it to bind. bind
 * looks up the three views in order (banner, indicator, recycler) and builds the binding only when
 * all of them exist. The first missing one ends the search, and its id becomes the resource name
 * in a NullPointerException.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvetia.appblogic.R;
import com.zenvetia.calligraphy.base.banner.BannerKoIndicator;
import com.zenvetia.calligraphy.base.banner.BannerVWithIndicator;

/**
 * View binding of layout include_mall_recommend.
 */
public final class IncludeMallRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BannerVWithIndicator mallRecommendBanner;

  @NonNull
  public final BannerKoIndicator mallRecommendIndicator;

  @NonNull
  public final RecyclerView mallWeekendRecycler;

  private IncludeMallRecommendBinding(@NonNull LinearLayout rootView, @NonNull BannerVWithIndicator mallRecommendBanner, @NonNull BannerKoIndicator mallRecommendIndicator, @NonNull RecyclerView mallWeekendRecycler) {
    this.rootView = rootView;
    this.mallRecommendBanner = mallRecommendBanner;
    this.mallRecommendIndicator = mallRecommendIndicator;
    this.mallWeekendRecycler = mallWeekendRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMallRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached and its layout attributes have no parent to
    // build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMallRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_mall_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMallRecommendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mall_recommend_banner;
      // The generic lookup casts to the declared type; a view with this id that is not a
      // BannerVWithIndicator throws a ClassCastException instead of breaking out.
      BannerVWithIndicator mallRecommendBanner = ViewBindings.findChildViewById(rootView, id);
      if (mallRecommendBanner == null) {
        break missingId;
      }

      id = R.id.mall_recommend_indicator;
      BannerKoIndicator mallRecommendIndicator = ViewBindings.findChildViewById(rootView, id);
      if (mallRecommendIndicator == null) {
        break missingId;
      }

      id = R.id.mall_weekend_recycler;
      RecyclerView mallWeekendRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mallWeekendRecycler == null) {
        break missingId;
      }

      // The private constructor is called only here, so all three fields are non-null once a
      // binding exists.
      return new IncludeMallRecommendBinding((LinearLayout) rootView, mallRecommendBanner, mallRecommendIndicator, mallWeekendRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
