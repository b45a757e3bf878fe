/*
 * Binds layout actiity_food_list: inflate creates the view tree and passes its root to bind, which
 * finds the refresh layout and then the RecyclerView by id and returns them with the root, or
 * throws on the first one that is absent.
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
import app.res.LayoutIds;
import app.res.ViewIds;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * View binding of layout actiity_food_list.
 */
public final class ActiityFoodListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView xListView;

  private ActiityFoodListBinding(@NonNull LinearLayout rootView, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView xListView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.xListView = xListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActiityFoodListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout params from XML are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActiityFoodListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is always inflated unattached so the call returns the layout root, which bind
    // needs; attaching is done by hand below and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.actiity_food_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActiityFoodListBinding bind(@NonNull View rootView) {
    // Set before each lookup, so id still names the failed view when the block is left.
    int id;
    missingId: {
      id = com.zenvetia.appblogic.R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }
      id = com.zenvetia.appblogic.R.id.x_list_view;
      RecyclerView xListView = ViewBindings.findChildViewById(rootView, id);
      if (xListView == null) {
        break missingId;
      }
      return new ActiityFoodListBinding((LinearLayout) rootView, refreshLayout, xListView);
    }
    // Gives a name such as package:id/x_list_view, so the message shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
