/*
 * Binds one section of the item_mall_spu layout, which has a color bar, a title, a "more" text and
 * a RecyclerView of products. inflate creates the section and calls bind, which fetches the four
 * children and stores them. The binding holds the RecyclerView but sets no adapter or layout
 * manager on it. Callers must configure that list themselves after binding.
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
import com.zenvetia.appblogic.R;

/**
 * View binding of layout item_mall_spu.
 */
public final class ItemMallSpuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View vColorBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as a TextView even though it is named as a button, so it is used through the TextView
   * API.
   */
  @NonNull
  public final TextView btnMore;

  /**
   * Returned exactly as found. No adapter, layout manager or decoration is applied here.
   */
  @NonNull
  public final RecyclerView rvProducts;

  private ItemMallSpuBinding(@NonNull LinearLayout rootView, @NonNull View vColorBar, @NonNull TextView tvTitle, @NonNull TextView btnMore, @NonNull RecyclerView rvProducts) {
    this.rootView = rootView;
    this.vColorBar = vColorBar;
    this.tvTitle = tvTitle;
    this.btnMore = btnMore;
    this.rvProducts = rvProducts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMallSpuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because the root is added to it after
   * inflation.
   */
  @NonNull
  public static ItemMallSpuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching the root, and the addView call below
    // handles attaching instead.
    View root = inflater.inflate(R.layout.item_mall_spu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMallSpuBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any lookup jump straight to the error path with id naming the view
    // that failed. For example, a missing rv_products is reported only after the first three views
    // were found.
    missingId: {
      id = R.id.v_color_bar;
      View vColorBar = ViewBindings.findChildViewById(rootView, id);
      if (vColorBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.btn_more;
      TextView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.rv_products;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      return new ItemMallSpuBinding((LinearLayout) rootView, vColorBar, tvTitle, btnMore, rvProducts);
    }
    // Only reached through a break, so id is the first child id that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
