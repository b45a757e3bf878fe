/*
 * Gives typed access to the student painting list layout: a LinearLayout root, the
 * SmartRefreshLayout and the RecyclerView. inflate builds the view unattached, adds it to parent
 * only on request and hands it to bind. bind fills the binding or throws, naming the missing view.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenvetia.module.bbs.R;

/**
 * View binding of layout activity_student_painting_list: the fellow students' works: the refresh layout around the two-column list.
 */
public final class ActivityStudentPaintingListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * layoutRefresh and recyclerView are each found by id anywhere under the root, so bind does not
   * check how the two are nested.
   */
  @NonNull
  public final SmartRefreshLayout layoutRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityStudentPaintingListBinding(@NonNull LinearLayout rootView, @NonNull SmartRefreshLayout layoutRefresh, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.layoutRefresh = layoutRefresh;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudentPaintingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudentPaintingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached; with attachToParent true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.activity_student_painting_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudentPaintingListBinding bind(@NonNull View rootView) {
    int id;
    // layout_refresh is checked before recycler_view, so when both are missing the message names
    // layout_refresh.
    missingId: {
      id = R.id.layout_refresh;
      SmartRefreshLayout layoutRefresh = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefresh == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so any other root type throws ClassCastException.
      return new ActivityStudentPaintingListBinding((LinearLayout) rootView, layoutRefresh, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
