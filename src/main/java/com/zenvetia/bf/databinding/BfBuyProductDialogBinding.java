/*
 * Gives typed access to the three required views of its layout: a previous button, a ViewPager and
 * a next button. inflate builds the tree and hands the root to bind, which finds each view and
 * returns a binding holding them, or throws naming the first missing id. The fields are final and
 * never change afterwards.
 */
package com.zenvetia.bf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.zenvetia.bf.R;

/**
 * Binding for the goods pager dialog of the bf video pages (layout bf_buy_product_dialog).
 */
public final class BfBuyProductDialogBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout, so the layout's top view must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView prevButton;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ImageView nextButton;

  private BfBuyProductDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView prevButton, @NonNull ViewPager viewPager, @NonNull ImageView nextButton) {
    this.rootView = rootView;
    this.prevButton = prevButton;
    this.viewPager = viewPager;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BfBuyProductDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BfBuyProductDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent only supplies layout params here. Attaching is done by hand below so that bind gets
    // the new root rather than the parent.
    View root = inflater.inflate(R.layout.bf_buy_product_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BfBuyProductDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order prev_button, view_pager, next_button, and the first one absent is
      // the one reported.
      id = R.id.prev_button;
      ImageView prevButton = ViewBindings.findChildViewById(rootView, id);
      if (prevButton == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.next_button;
      ImageView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      return new BfBuyProductDialogBinding((LinearLayout) rootView, prevButton, viewPager, nextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
