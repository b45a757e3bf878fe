/*
 * Wraps the ad row layout so callers reach its ADView as a typed field. inflate builds the row and
 * hands it to bind, which is also the entry point for a row inflated elsewhere.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvetia.calligraphy.ui.bbs.advertise.ADView;

/**
 * View binding of layout learn_new_trila_ad: the ad row of the trial course recommendations
 */
public final class LearnNewTrilaAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ADView recAdView;

  private LearnNewTrilaAdBinding(@NonNull LinearLayout rootView, @NonNull ADView recAdView) {
    this.rootView = rootView;
    this.recAdView = recAdView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LearnNewTrilaAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LearnNewTrilaAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(app.res.LayoutIds.learn_new_trila_ad, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because addView is called on it. The
      // one-argument overload passes no parent and false, so it never reaches this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LearnNewTrilaAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = app.res.ViewIds.rec_ad_view;
      // The lookup searches below the root, so an id set on the root view itself would not match.
      // A null result leads to the exception below rather than to a binding with an empty field.
      ADView recAdView = ViewBindings.findChildViewById(rootView, id);
      if (recAdView == null) {
        break missingId;
      }

      return new LearnNewTrilaAdBinding((LinearLayout) rootView, recAdView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
