/*
 * Holds the four views of the topic list layout, found by id through view binding. inflate
 * inflates without attaching, adds the root to the given parent only when attachToParent is set,
 * and delegates to bind. bind looks the views up in a fixed order: header background, empty view,
 * refresh layout, then list. It throws at the first view that is absent, so views later in the
 * order are not checked once an earlier one is missing.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenvetia.appblogic.R;
import com.zenvetia.core.ui.base.RetryEmptyView;

/**
 * Binding for the selected topics list (layout activity_topic_list): the header's background that
 * scrolls away, the refreshable list and its empty state.
 */
public final class ActivityTopicListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View headerBackground;

  @NonNull
  public final RetryEmptyView emptyView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Reached only from bind, once every argument is known to be non-null.
   */
  private ActivityTopicListBinding(@NonNull FrameLayout rootView, @NonNull View headerBackground,
      @NonNull RetryEmptyView emptyView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.headerBackground = headerBackground;
    this.emptyView = emptyView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopicListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attaching is done by the addView
    // below.
    View root = inflater.inflate(R.layout.activity_topic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopicListBinding bind(@NonNull View rootView) {
    // Each lookup writes id first, so the failure message can name the view that stopped the
    // chain.
    int id;
    missingId: {
      id = R.id.header_background;
      View headerBackground = ViewBindings.findChildViewById(rootView, id);
      if (headerBackground == null) {
        break missingId;
      }

      id = R.id.empty_view;
      RetryEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type fails this cast with
      // ClassCastException.
      return new ActivityTopicListBinding((FrameLayout) rootView, headerBackground, emptyView, refreshLayout,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException whose message carries the full resource name from
    // getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
