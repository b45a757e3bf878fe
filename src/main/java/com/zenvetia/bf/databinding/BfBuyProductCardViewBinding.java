/*
 * Holds the inflated goods card tree and a final reference to each of its nine required child
 * views, so callers read them as fields instead of looking them up. Both inflate overloads build
 * the tree from the layout and pass its root to bind, and bind can also be called on a tree built
 * elsewhere. bind finds each child in a fixed order and either returns a binding holding all of
 * them or throws, naming the first one that is missing.
 */
package com.zenvetia.bf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvetia.bf.R;

/**
 * Binding for the live room's goods card (layout bf_buy_product_card_view): the popup picture, the title, the goods' name, price and places left, and the buy, full-pay and deposit buttons.
 */
public final class BfBuyProductCardViewBinding implements ViewBinding {
  /**
   * Set from the view passed to bind and cast to ConstraintLayout, so a layout whose root is
   * another type fails in bind with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView ivPopupImage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvQuota;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvDeposit;

  @NonNull
  public final TextView btnFullPay;

  @NonNull
  public final TextView btnBuyLandscape;

  @NonNull
  public final TextView btnBuyPortrait;

  private BfBuyProductCardViewBinding(@NonNull ConstraintLayout rootView, @NonNull SimpleDraweeView ivPopupImage, @NonNull TextView tvTitle, @NonNull TextView tvItemName, @NonNull TextView tvQuota, @NonNull TextView tvPrice, @NonNull TextView tvDeposit, @NonNull TextView btnFullPay, @NonNull TextView btnBuyLandscape, @NonNull TextView btnBuyPortrait) {
    this.rootView = rootView;
    this.ivPopupImage = ivPopupImage;
    this.tvTitle = tvTitle;
    this.tvItemName = tvItemName;
    this.tvQuota = tvQuota;
    this.tvPrice = tvPrice;
    this.tvDeposit = tvDeposit;
    this.btnFullPay = btnFullPay;
    this.btnBuyLandscape = btnBuyLandscape;
    this.btnBuyPortrait = btnBuyPortrait;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BfBuyProductCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, since it is used directly in addView.
   */
  @NonNull
  public static BfBuyProductCardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent is passed so the inflater can make fitting layout params for the root, but false
    // stops the inflater from attaching it. With true the call would return parent instead of the
    // new root, and bind needs the new root.
    View root = inflater.inflate(R.layout.bf_buy_product_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BfBuyProductCardViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so when a lookup returns null it still holds that view's id.
      // If tv_quota is absent, the error names tv_quota even though the three views before it were
      // found.
      id = R.id.iv_popup_image;
      SimpleDraweeView ivPopupImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPopupImage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_quota;
      TextView tvQuota = ViewBindings.findChildViewById(rootView, id);
      if (tvQuota == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_deposit;
      TextView tvDeposit = ViewBindings.findChildViewById(rootView, id);
      if (tvDeposit == null) {
        break missingId;
      }

      id = R.id.btn_full_pay;
      TextView btnFullPay = ViewBindings.findChildViewById(rootView, id);
      if (btnFullPay == null) {
        break missingId;
      }

      // Both buy buttons are required, so a layout holding only the landscape one or only the
      // portrait one makes bind throw.
      id = R.id.btn_buy_landscape;
      TextView btnBuyLandscape = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyLandscape == null) {
        break missingId;
      }

      id = R.id.btn_buy_portrait;
      TextView btnBuyPortrait = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyPortrait == null) {
        break missingId;
      }

      return new BfBuyProductCardViewBinding((ConstraintLayout) rootView, ivPopupImage, tvTitle, tvItemName, tvQuota, tvPrice, tvDeposit, btnFullPay, btnBuyLandscape, btnBuyPortrait);
    }
    // Reached only by a break; getResourceName turns the failed id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
