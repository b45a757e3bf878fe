/*
 * Binds a layout with a text view and a video list under a LinearLayout root. inflate builds the
 * tree and passes it to bind, which requires both children, checking empty_view first and
 * video_recycler_view second. bind throws on the first one missing, so callers get either a full
 * holder or an exception.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.LayoutIds;
import app.res.ViewIds;
import com.zenvetia.appblogic.R;

/**
 * View binding of layout activity_mall_more_data: the finance videos, or the empty notice.
 */
public final class ActivityMallMoreDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView videoRecyclerView;

  private ActivityMallMoreDataBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyView,
      @NonNull RecyclerView videoRecyclerView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.videoRecyclerView = videoRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMallMoreDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMallMoreDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout id comes from LayoutIds. The parent supplies layout parameters here, and
    // attaching happens below, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.activity_mall_more_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMallMoreDataBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the view that was not found. If both
    // are missing, only empty_view is reported.
    missingId: {
      id = ViewIds.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // This id comes from R.id while empty_view comes from ViewIds. Both go through the same id
      // variable and the same error path.
      id = R.id.video_recycler_view;
      RecyclerView videoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (videoRecyclerView == null) {
        break missingId;
      }
      // The cast to LinearLayout throws ClassCastException if the root is another type, after both
      // lookups have passed.
      return new ActivityMallMoreDataBinding((LinearLayout) rootView, emptyView, videoRecyclerView);
    }
    // Turns the stored id into its resource name so the message shows which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
