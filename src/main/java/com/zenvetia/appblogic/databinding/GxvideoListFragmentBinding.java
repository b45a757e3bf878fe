/*
 * Binds layout gxvideo_list_fragment: a FrameLayout root holding one RecyclerView. Its layout and
 * view ids come from app.res.LayoutIds and app.res.ViewIds rather than the module's R class.
 * Otherwise inflate and bind work as in the other bindings here, throwing with the resource name
 * when recycler_view is not found.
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

/**
 * View binding of layout gxvideo_list_fragment: the videos of one category
 */
public final class GxvideoListFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private GxvideoListFragmentBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GxvideoListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GxvideoListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root parent's layout params
    // without adding it. The addView below does that only on request, so a true flag needs a
    // non-null parent.
    View root = inflater.inflate(app.res.LayoutIds.gxvideo_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GxvideoListFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = app.res.ViewIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout.
      return new GxvideoListFragmentBinding((FrameLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
