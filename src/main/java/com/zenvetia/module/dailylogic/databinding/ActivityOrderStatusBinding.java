/*
 * Holds the five views of the activity_order_status layout under a LinearLayout root: a status
 * icon, two status texts, a RecyclerView and a bottom FrameLayout. inflate creates the tree and
 * hands it to bind, which looks each view up in a fixed order. It builds the binding only when all
 * five are present; otherwise it throws, naming the first absent id. The binding sets no text or
 * listeners, so callers fill the fields.
 */
package com.zenvetia.module.dailylogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvetia.module.dailylogic.R;

/**
 * Binding for a mall order's status page: its state, rows and actions (layout activity_order_status).
 */
public final class ActivityOrderStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusTip;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout bottomLayout;

  private ActivityOrderStatusBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStatus, @NonNull TextView tvStatus, @NonNull TextView tvStatusTip, @NonNull RecyclerView recyclerView, @NonNull FrameLayout bottomLayout) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.tvStatus = tvStatus;
    this.tvStatusTip = tvStatusTip;
    this.recyclerView = recyclerView;
    this.bottomLayout = bottomLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the root's layout attributes resolve against the
    // parent. If attachToParent is true and parent is null, addView fails.
    View root = inflater.inflate(R.layout.activity_order_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderStatusBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a view is missing, id still holds that view's
    // id after the break.
    missingId: {
      id = R.id.iv_status;
      // findChildViewById searches the root's descendants. If a view with this id has another
      // type, the implicit cast fails here with ClassCastException rather than with the
      // missing-view error.
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_status_tip;
      TextView tvStatusTip = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTip == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      return new ActivityOrderStatusBinding((LinearLayout) rootView, ivStatus, tvStatus, tvStatusTip, recyclerView, bottomLayout);
    }
    // getResourceName gives the id in its full package:type/name form, so when only the status
    // text is absent, the message ends with id/tv_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
