/*
 * Holds a typed reference to the single RecyclerView inside a LinearLayout-rooted layout, wherever
 * that block is inflated or rebound. inflate builds the tree, attaches it if asked and then
 * delegates to bind. bind finds recycler_view below the root or throws with its name.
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

/**
 * View binding of layout quality_course_public_holder: the public courses row of the course lists
 */
public final class QualityCoursePublicHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private constructor: bind is the only route, so recyclerView is never null.
   */
  private QualityCoursePublicHolderBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QualityCoursePublicHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QualityCoursePublicHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the new root and not the parent.
    View root = inflater.inflate(app.res.LayoutIds.quality_course_public_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QualityCoursePublicHolderBinding bind(@NonNull View rootView) {
    int id;
    // With only one required view the block has a single exit, but id is still assigned first so
    // the error path can name it.
    missingId: {
      id = app.res.ViewIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new QualityCoursePublicHolderBinding((LinearLayout) rootView, recyclerView);
    }
    // The message carries the resource name rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
