/*
 * Binds a layout with a FrameLayout root holding a SmartRefreshLayout and a RecyclerView, both
 * found by id. inflate creates the tree and passes it to bind, which checks layout_smart before
 * recycler_view. bind returns an instance only when both exist; otherwise it throws, naming the
 * first missing id.
 */
package com.zenvetia.module.bbs.databinding;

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
import com.zenvetia.module.bbs.R;

/**
 * View binding of layout fragment_painting_detail_comment: the comments or praises of a painting, paged.
 */
public final class FragmentPaintingDetailCommentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found under the root rather than being the root, so bind looks it up by id; final and never
   * null in a built instance.
   */
  @NonNull
  public final SmartRefreshLayout layoutSmart;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentPaintingDetailCommentBinding(@NonNull FrameLayout rootView, @NonNull SmartRefreshLayout layoutSmart, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.layoutSmart = layoutSmart;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaintingDetailCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaintingDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that bind gets the layout root, not the parent; the parent only shapes
    // layout params.
    View root = inflater.inflate(R.layout.fragment_painting_detail_comment, parent, false);
    // A true attachToParent with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaintingDetailCommentBinding bind(@NonNull View rootView) {
    // Carries the id of the lookup in progress into the error path after a break.
    int id;
    missingId: {
      // First check: with both views absent, layout_smart is reported and recycler_view is never
      // searched.
      id = R.id.layout_smart;
      SmartRefreshLayout layoutSmart = ViewBindings.findChildViewById(rootView, id);
      if (layoutSmart == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a FrameLayout here, or this cast throws ClassCastException.
      return new FragmentPaintingDetailCommentBinding((FrameLayout) rootView, layoutSmart, recyclerView);
    }
    // getResourceName turns the numeric id into its package:id/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
