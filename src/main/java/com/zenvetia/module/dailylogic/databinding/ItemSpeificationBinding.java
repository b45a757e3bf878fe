/*
 * Binds one specification item with a FrameLayout root, giving callers its name text and a
 * sold-out view. The inflate overloads create the layout and pass its root to bind, which resolves
 * both children and throws if either is missing.
 */
package com.zenvetia.module.dailylogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvetia.module.dailylogic.R;

/**
 * View binding of layout item_speification.
 */
public final class ItemSpeificationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvSpecName;

  @NonNull
  public final View viewSoldOut;

  private ItemSpeificationBinding(@NonNull FrameLayout rootView, @NonNull TextView tvSpecName, @NonNull View viewSoldOut) {
    this.rootView = rootView;
    this.tvSpecName = tvSpecName;
    this.viewSoldOut = viewSoldOut;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpeificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpeificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the item's own root, which bind needs; attaching
    // happens below only when asked.
    View root = inflater.inflate(R.layout.item_speification, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpeificationBinding bind(@NonNull View rootView) {
    // Keeps the last id tried, so the error below reports whichever of the two views was found
    // missing first.
    int id;
    missingId: {
      id = R.id.tv_specification;
      TextView tvSpecName = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecName == null) {
        break missingId;
      }

      // Looked up as a plain View, so a view of any type with this id passes the check.
      id = R.id.btn_sold_out;
      View viewSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (viewSoldOut == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ItemSpeificationBinding((FrameLayout) rootView, tvSpecName, viewSoldOut);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
