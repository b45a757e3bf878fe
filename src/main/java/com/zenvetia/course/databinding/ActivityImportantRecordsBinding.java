/*
 * Holds typed references to the views of activity_important_records: a SmartRefreshLayout with a
 * RecyclerView, no-data and no-network layouts, and a toolbar bound through ToolbarBinding. The
 * inflate methods build the tree and pass its root to bind, which checks each required id in order
 * and throws a NullPointerException naming the first one that is absent.
 */
package com.zenvetia.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenvetia.module.core.databinding.ToolbarBinding;
import com.zenvetia.core.ui.ZenvetiaNoDataLayout;
import com.zenvetia.core.ui.ZenvetiaNoNetworkLayout;
import com.zenvetia.course.R;

/**
 * Created only through bind; the private constructor stores references that bind has already
 * checked.
 */
public final class ActivityImportantRecordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZenvetiaNoDataLayout noData;

  @NonNull
  public final ZenvetiaNoNetworkLayout noNet;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * Wraps the toolbar view in ToolbarBinding rather than exposing a plain view; its inner views
   * are reached through this object.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityImportantRecordsBinding(@NonNull LinearLayout rootView,
      @NonNull ZenvetiaNoDataLayout noData, @NonNull ZenvetiaNoNetworkLayout noNet,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.noData = noData;
    this.noNet = noNet;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImportantRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImportantRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so bind receives the inflated root itself; when attachToParent is
    // true the root is added to parent afterwards, which must then be non-null.
    View root = inflater.inflate(R.layout.activity_important_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImportantRecordsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.no_data;
      ZenvetiaNoDataLayout noData = rootView.findViewById(id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.no_net;
      ZenvetiaNoNetworkLayout noNet = rootView.findViewById(id);
      if (noNet == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view is handed to ToolbarBinding.bind, and that binding is what gets stored.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new ActivityImportantRecordsBinding((LinearLayout) rootView, noData, noNet,
          recyclerView, smartRefresh, binding_toolbar);
    }
    // Reached only by a break; converts the last assigned id into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
