/*
 * Binds a list footer with a FrameLayout root and three required children: btnRetry, llLoading and
 * noDataMsg. The layout is inflated from app.res2.LayoutRes, while the child ids come from this
 * module's R class, so both must refer to the same layout for bind to succeed. bind checks the
 * three ids in field order and throws on the first absent one. The binding only holds the views;
 * showing or hiding them is up to callers.
 */
package com.zenvetia.module.dailylogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res2.LayoutRes;
import com.zenvetia.module.dailylogic.R;

/**
 * View binding of layout item_common_page_loadmore: a paged list's footer (loading, retry, no more).
 */
public final class ItemCommonPageLoadmoreBinding implements ViewBinding {
  /**
   * Root is a FrameLayout here, unlike most sibling bindings, so getRoot returns FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnRetry;

  /**
   * Container found under id ll_loading, typed as LinearLayout.
   */
  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final TextView noDataMsg;

  private ItemCommonPageLoadmoreBinding(@NonNull FrameLayout rootView, @NonNull TextView btnRetry,
      @NonNull LinearLayout llLoading, @NonNull TextView noDataMsg) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.llLoading = llLoading;
    this.noDataMsg = noDataMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonPageLoadmoreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes yield no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonPageLoadmoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id comes from LayoutRes rather than R.layout. A parent, if given, only supplies
    // LayoutParams, since attaching is left to addView.
    View root = inflater.inflate(LayoutRes.item_common_page_loadmore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonPageLoadmoreBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id on the failed lookup; a tree missing every child reports btn_retry.
    missingId: {
      id = R.id.btn_retry;
      TextView btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.no_data_msg;
      TextView noDataMsg = ViewBindings.findChildViewById(rootView, id);
      if (noDataMsg == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; a LinearLayout root would throw ClassCastException.
      return new ItemCommonPageLoadmoreBinding((FrameLayout) rootView, btnRetry, llLoading, noDataMsg);
    }
    // The numeric id is converted to its name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
