/*
 * Binds the course detail layout's six named views into one object: a placeholder, an image
 * container, three price texts and a buy button. bind finds them in order under a given root and
 * throws on the first one missing. The inflate methods create the tree from the layout resource
 * and end in the same bind, so either way callers get a binding with every field set.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvetia.appblogic.R;

/**
 * View binding of layout activity_bf_course_detail.
 */
public final class ActivityBfCourseDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so any view class under placeholder_view passes bind.
   */
  @NonNull
  public final View placeholderView;

  /**
   * Typed as LinearLayout, so bind fails with ClassCastException if the layout uses another
   * container under image_container.
   */
  @NonNull
  public final LinearLayout imageContainer;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView tvCrossedPriceLabel;

  @NonNull
  public final TextView tvCrossedPrice;

  @NonNull
  public final TextView buyButton;

  private ActivityBfCourseDetailBinding(@NonNull LinearLayout rootView, @NonNull View placeholderView, @NonNull LinearLayout imageContainer, @NonNull TextView priceText, @NonNull TextView tvCrossedPriceLabel, @NonNull TextView tvCrossedPrice, @NonNull TextView buyButton) {
    this.rootView = rootView;
    this.placeholderView = placeholderView;
    this.imageContainer = imageContainer;
    this.priceText = priceText;
    this.tvCrossedPriceLabel = tvCrossedPriceLabel;
    this.tvCrossedPrice = tvCrossedPrice;
    this.buyButton = buyButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBfCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBfCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false. Attaching happens below, so the view returned here is the
    // layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_bf_course_detail, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBfCourseDetailBinding bind(@NonNull View rootView) {
    // Always holds the last id tried, so the error below names the view that stopped the lookups.
    int id;
    // A null result at any step breaks to the throw. The return runs only when all six views are
    // found.
    missingId: {
      id = R.id.placeholder_view;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.image_container;
      LinearLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.tv_crossed_price_label;
      TextView tvCrossedPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCrossedPriceLabel == null) {
        break missingId;
      }

      id = R.id.tv_crossed_price;
      TextView tvCrossedPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCrossedPrice == null) {
        break missingId;
      }

      id = R.id.buy_button;
      TextView buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityBfCourseDetailBinding((LinearLayout) rootView, placeholderView, imageContainer, priceText, tvCrossedPriceLabel, tvCrossedPrice, buyButton);
    }
    // For example, a missing tv_crossed_price is reported by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
