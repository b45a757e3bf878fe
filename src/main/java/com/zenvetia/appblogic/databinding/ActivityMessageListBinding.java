/*
 * Binds the message list layout. inflate builds the tree under a LinearLayout root and passes it
 * to bind. bind looks up four required children in order (divider, refresh layout, list, empty
 * view) and returns a holder only when all four are found, otherwise it throws with the first
 * missing id's name.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenvetia.core.ui.base.RetryEmptyView;

/**
 * View binding of layout activity_message_list: a list that pulls to refresh, its empty state and a
 * divider above it.
 */
public final class ActivityMessageListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so any view class with this id passes the lookup; the other fields
   * need their exact classes.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RetryEmptyView emptyView;

  private ActivityMessageListBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView,
      @NonNull RetryEmptyView emptyView) {
    this.rootView = rootView;
    this.divider = divider;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching happens below through addView, and a
    // true attachToParent with a null parent throws there.
    View root = inflater.inflate(LayoutIds.activity_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ids are written with the fully qualified R class. id is set before each lookup, so a
      // break leaves it on the view that was not found.
      id = com.zenvetia.appblogic.R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      id = com.zenvetia.appblogic.R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }
      id = com.zenvetia.appblogic.R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = com.zenvetia.appblogic.R.id.empty_view;
      // The generic lookup casts to RetryEmptyView, so a view with this id of another class throws
      // ClassCastException instead of the missing-id message.
      RetryEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Arguments follow the constructor's parameter order. Once all four are non-null, only the
      // cast of the root to LinearLayout can still fail.
      return new ActivityMessageListBinding((LinearLayout) rootView, divider, refreshLayout, recyclerView, emptyView);
    }
    // Reached only after a break, so exactly one view's resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
