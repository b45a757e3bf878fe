/*
 * Binds the product specification sheet: image, price texts, stock, a specification list, a
 * quantity decrease/number/increase trio, and the close, add-to-cart and buy-now controls. Several
 * fields are named differently from the ids they come from (goodsImage from iv_goods,
 * numberDecrease from iv_minus, close from iv_close). Searching the layout for a field name
 * therefore finds nothing; the id list in bind is the mapping. Both inflate paths end in bind,
 * which returns an object only when all twelve views exist.
 */
package com.zenvetia.module.dailylogic.databinding;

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
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvetia.module.dailylogic.R;

/**
 * View binding of layout dialog_speification.
 */
public final class DialogSpeificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A Fresco SimpleDraweeView, which loads its picture from an image URI set on it.
   */
  @NonNull
  public final SimpleDraweeView goodsImage;

  @NonNull
  public final TextView goodsPrice;

  @NonNull
  public final TextView creditDeduction;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final TextView inventory;

  @NonNull
  public final RecyclerView specsList;

  /**
   * Bound from iv_minus but typed TextView. The view in the layout must be a TextView or a
   * subclass, because the generic result of findChildViewById is cast on assignment and fails with
   * ClassCastException otherwise.
   */
  @NonNull
  public final TextView numberDecrease;

  @NonNull
  public final TextView goodsNumber;

  /**
   * Bound from iv_add and, like numberDecrease, typed TextView.
   */
  @NonNull
  public final TextView numberIncrease;

  /**
   * Bound from iv_close, the same id name that DialogOrderScoreBinding binds as an ImageView; in
   * this layout the view must be a TextView.
   */
  @NonNull
  public final TextView close;

  @NonNull
  public final TextView addCart;

  @NonNull
  public final TextView buyNow;

  /**
   * Private; bind is the only caller, and only after every lookup has returned a view.
   */
  private DialogSpeificationBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView goodsImage, @NonNull TextView goodsPrice, @NonNull TextView creditDeduction, @NonNull TextView originalPrice, @NonNull TextView inventory, @NonNull RecyclerView specsList, @NonNull TextView numberDecrease, @NonNull TextView goodsNumber, @NonNull TextView numberIncrease, @NonNull TextView close, @NonNull TextView addCart, @NonNull TextView buyNow) {
    this.rootView = rootView;
    this.goodsImage = goodsImage;
    this.goodsPrice = goodsPrice;
    this.creditDeduction = creditDeduction;
    this.originalPrice = originalPrice;
    this.inventory = inventory;
    this.specsList = specsList;
    this.numberDecrease = numberDecrease;
    this.goodsNumber = goodsNumber;
    this.numberIncrease = numberIncrease;
    this.close = close;
    this.addCart = addCart;
    this.buyNow = buyNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpeificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent adds the root to parent after inflation, so parent must then be
   * non-null.
   */
  @NonNull
  public static DialogSpeificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters of the parent's
    // type.
    View root = inflater.inflate(R.layout.dialog_speification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up twelve ids in field order, leaving id on the first one not found. Example: a layout
   * lacking goods_number fails with that name even if iv_add is also missing, because the search
   * stops at the first gap.
   */
  @NonNull
  public static DialogSpeificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_goods;
      SimpleDraweeView goodsImage = ViewBindings.findChildViewById(rootView, id);
      if (goodsImage == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView goodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (goodsPrice == null) {
        break missingId;
      }

      id = R.id.tv_credit;
      TextView creditDeduction = ViewBindings.findChildViewById(rootView, id);
      if (creditDeduction == null) {
        break missingId;
      }

      id = R.id.tv_price_del;
      TextView originalPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.tv_inventory;
      TextView inventory = ViewBindings.findChildViewById(rootView, id);
      if (inventory == null) {
        break missingId;
      }

      // The list's id is speification_list, while the field is specsList.
      id = R.id.speification_list;
      RecyclerView specsList = ViewBindings.findChildViewById(rootView, id);
      if (specsList == null) {
        break missingId;
      }

      id = R.id.iv_minus;
      TextView numberDecrease = ViewBindings.findChildViewById(rootView, id);
      if (numberDecrease == null) {
        break missingId;
      }

      id = R.id.goods_number;
      TextView goodsNumber = ViewBindings.findChildViewById(rootView, id);
      if (goodsNumber == null) {
        break missingId;
      }

      id = R.id.iv_add;
      TextView numberIncrease = ViewBindings.findChildViewById(rootView, id);
      if (numberIncrease == null) {
        break missingId;
      }

      id = R.id.iv_close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.tv_add_cart;
      TextView addCart = ViewBindings.findChildViewById(rootView, id);
      if (addCart == null) {
        break missingId;
      }

      id = R.id.buy_now;
      TextView buyNow = ViewBindings.findChildViewById(rootView, id);
      if (buyNow == null) {
        break missingId;
      }

      // Reached only with all twelve views; the LinearLayout cast fails with ClassCastException
      // for any other root type.
      return new DialogSpeificationBinding((LinearLayout) rootView, goodsImage, goodsPrice, creditDeduction, originalPrice, inventory, specsList, numberDecrease, goodsNumber, numberIncrease, close, addCart, buyNow);
    }
    // Converts the failed id back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
