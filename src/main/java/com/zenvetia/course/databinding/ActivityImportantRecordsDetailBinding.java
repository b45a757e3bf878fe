/*
 * Holds typed references to the views of activity_important_records_detail: a RecyclerView, a
 * no-data layout and a toolbar bound through ToolbarBinding, under a LinearLayout root. It follows
 * the same inflate-then-bind path as ActivityImportantRecordsBinding but has no refresh layout or
 * no-network view.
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

import com.zenvetia.module.core.databinding.ToolbarBinding;
import com.zenvetia.core.ui.ZenvetiaNoDataLayout;
import com.zenvetia.course.R;

/**
 * Fields are final and set once by the private constructor, which only bind calls.
 */
public final class ActivityImportantRecordsDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZenvetiaNoDataLayout noData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityImportantRecordsDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ZenvetiaNoDataLayout noData, @NonNull RecyclerView recyclerView,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.noData = noData;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImportantRecordsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImportantRecordsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the inflated root, not the parent, reaches bind; attaching happens
    // on the next lines only when asked.
    View root = inflater.inflate(R.layout.activity_important_records_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up no_data, recyclerView and toolbar in that order; the first null leaves the labeled
   * block with id still set to that view's id, and the last lines throw a NullPointerException
   * carrying its resource name.
   */
  @NonNull
  public static ActivityImportantRecordsDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.no_data;
      ZenvetiaNoDataLayout noData = rootView.findViewById(id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // Reached only when all three lookups succeeded; a root that is not a LinearLayout fails
      // this cast with a ClassCastException.
      return new ActivityImportantRecordsDetailBinding((LinearLayout) rootView, noData,
          recyclerView, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
