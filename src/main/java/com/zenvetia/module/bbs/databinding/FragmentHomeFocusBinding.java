/*
 * Binds the fragment_home_focus layout, whose root is a SmartRefreshLayout holding a RecyclerView,
 * a ClassicsFooter and a BBSRefreshHeaderView. inflate builds the tree and passes it to bind. bind
 * casts the root first and then resolves the three children by id. Any missing child raises an
 * exception naming its resource.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenvetia.calligraphy.ui.bbs.page.BBSRefreshHeaderView;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class FragmentHomeFocusBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * Same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ClassicsFooter smartFooter;

  @NonNull
  public final BBSRefreshHeaderView smartHeader;

  private FragmentHomeFocusBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView,
      @NonNull ClassicsFooter smartFooter, @NonNull BBSRefreshHeaderView smartHeader) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.smartFooter = smartFooter;
    this.smartHeader = smartHeader;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeFocusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only, and attaching is done explicitly below when
    // attachToParent is true.
    View root = inflater.inflate(LayoutRes.fragment_home_focus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeFocusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type throws ClassCastException
      // before any id is checked and without the missing-id message.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = ViewIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Footer and header are checked after the list, so a layout missing all three reports
      // recycler_view.
      id = ViewIds.smart_footer;
      ClassicsFooter smartFooter = ViewBindings.findChildViewById(rootView, id);
      if (smartFooter == null) {
        break missingId;
      }

      id = ViewIds.smart_header;
      BBSRefreshHeaderView smartHeader = ViewBindings.findChildViewById(rootView, id);
      if (smartHeader == null) {
        break missingId;
      }

      // refreshLayout and rootView get the same object, followed by the children in constructor
      // order.
      return new FragmentHomeFocusBinding((SmartRefreshLayout) rootView, refreshLayout,
          recyclerView, smartFooter, smartHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the last id tried, so the message names the first missing child in the order
    // recycler_view, smart_footer, smart_header.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
