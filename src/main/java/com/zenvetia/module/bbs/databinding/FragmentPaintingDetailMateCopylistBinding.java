/*
 * Looks up the refresh layout and the recycler view under a FrameLayout root and keeps them in
 * fields for the caller. inflate builds the view tree and passes it to bind. bind either returns
 * the filled binding or throws, naming the first id it could not find.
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
 * View binding of layout fragment_painting_detail_mate_copylist: the copies fellow students posted of a painting, paged.
 */
public final class FragmentPaintingDetailMateCopylistBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; it is typed as FrameLayout because bind casts the root to
   * that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SmartRefreshLayout layoutRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentPaintingDetailMateCopylistBinding(@NonNull FrameLayout rootView, @NonNull SmartRefreshLayout layoutRefresh, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.layoutRefresh = layoutRefresh;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaintingDetailMateCopylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaintingDetailMateCopylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that the returned view is the layout root rather than
    // the parent, which is what bind needs; the parent still supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_painting_detail_mate_copylist, parent, false);
    if (attachToParent) {
      // Attaching here needs a non-null parent; with a null parent and true, addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaintingDetailMateCopylistBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so after a break id names the missing view; for example, it
    // holds recycler_view when only the refresh layout is found.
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

      // Throws ClassCastException if the root of the bound view is not a FrameLayout.
      return new FragmentPaintingDetailMateCopylistBinding((FrameLayout) rootView, layoutRefresh, recyclerView);
    }
    // getResourceName gives the full package:type/name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
