/*
 * Inflates or wraps a coupon row whose root is a LinearLayout and exposes its amount, name, time
 * and receive views as non-null fields. Callers either use inflate, which always ends in bind, or
 * call bind on a view that is already inflated. bind checks each required child in turn and fails
 * fast with the resource name of the first one it cannot find, so a binding is only ever built
 * once every field has a view.
 */
package com.zenvetia.module.dailylogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res2.LayoutRes;
import com.zenvetia.module.dailylogic.R;

/**
 * View binding of layout adapter_coupon_list.
 */
public final class AdapterCouponListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView btnReceive;

  private AdapterCouponListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAmount, @NonNull TextView tvName, @NonNull TextView tvTime, @NonNull TextView btnReceive) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.btnReceive = btnReceive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root takes no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id comes from LayoutRes. attachToRoot is always false here, so the parent only
    // supplies layout params and attaching is left to the explicit addView below.
    View root = inflater.inflate(LayoutRes.adapter_coupon_list, parent, false);
    // When this is true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCouponListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id holding the first view that
    // was not found.
    missingId: {
      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.btn_receive;
      TextView btnReceive = ViewBindings.findChildViewById(rootView, id);
      if (btnReceive == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new AdapterCouponListBinding((LinearLayout) rootView, tvAmount, tvName, tvTime, btnReceive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
