/*
 * Binds the shopping-cart layout, whose FrameLayout root holds a scroll view, an empty-state
 * block, separate lists for valid and invalid items, a header, and a bottom bar with select-all,
 * price, discount and settle controls. bind looks up fourteen child views by id; the inflate
 * overloads create the view tree and delegate to bind, and the private constructor is reached only
 * after every lookup succeeded. Several fields carry names that differ from their layout ids, so
 * the id used in bind, not the field name, decides which view a field points to.
 */
package com.zenvetia.module.dailylogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvetia.module.dailylogic.R;

/**
 * View binding of layout activity_shopping_cart.
 */
public final class ActivityShoppingCartBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final TextView tvShipping;

  @NonNull
  public final LinearLayout layoutValid;

  @NonNull
  public final RecyclerView rvValid;

  @NonNull
  public final RecyclerView rvInvalid;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final CheckBox cbSelectAll;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvSettle;

  private ActivityShoppingCartBinding(@NonNull FrameLayout rootView, @NonNull NestedScrollView scrollView, @NonNull LinearLayout layoutEmpty, @NonNull TextView tvShipping, @NonNull LinearLayout layoutValid, @NonNull RecyclerView rvValid, @NonNull RecyclerView rvInvalid, @NonNull LinearLayout layoutTitle, @NonNull ImageView ivBack, @NonNull TextView tvEdit, @NonNull LinearLayout layoutBottom, @NonNull CheckBox cbSelectAll, @NonNull TextView tvTotalPrice, @NonNull TextView tvDiscount, @NonNull TextView tvSettle) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.layoutEmpty = layoutEmpty;
    this.tvShipping = tvShipping;
    this.layoutValid = layoutValid;
    this.rvValid = rvValid;
    this.rvInvalid = rvInvalid;
    this.layoutTitle = layoutTitle;
    this.ivBack = ivBack;
    this.tvEdit = tvEdit;
    this.layoutBottom = layoutBottom;
    this.cbSelectAll = cbSelectAll;
    this.tvTotalPrice = tvTotalPrice;
    this.tvDiscount = tvDiscount;
    this.tvSettle = tvSettle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so inflate returns the cart layout itself; when the caller asked
    // to attach, addView does it afterwards and bind still gets the FrameLayout root.
    View root = inflater.inflate(R.layout.activity_shopping_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShoppingCartBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the fourteen lookups so that, after a break, it names the
    // first missing view; lookups go top to bottom, starting with scroll_view.
    missingId: {
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      // The field tvShipping is filled from the view with id tv_go.
      id = R.id.tv_go;
      TextView tvShipping = ViewBindings.findChildViewById(rootView, id);
      if (tvShipping == null) {
        break missingId;
      }

      // layoutValid comes from id ll_valid, unlike layout_empty and layout_bottom, which match
      // their field names.
      id = R.id.ll_valid;
      LinearLayout layoutValid = ViewBindings.findChildViewById(rootView, id);
      if (layoutValid == null) {
        break missingId;
      }

      id = R.id.rv_valid;
      RecyclerView rvValid = ViewBindings.findChildViewById(rootView, id);
      if (rvValid == null) {
        break missingId;
      }

      id = R.id.rv_invalid;
      RecyclerView rvInvalid = ViewBindings.findChildViewById(rootView, id);
      if (rvInvalid == null) {
        break missingId;
      }

      // layoutTitle is the view with id layout_header.
      id = R.id.layout_header;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.cb_select_all;
      CheckBox cbSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectAll == null) {
        break missingId;
      }

      // tvTotalPrice reads id tv_total_money, and tvSettle further down reads tv_bill; renaming
      // either field does not change which view it binds.
      id = R.id.tv_total_money;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_bill;
      TextView tvSettle = ViewBindings.findChildViewById(rootView, id);
      if (tvSettle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; with another root type this line
      // throws ClassCastException even when all fourteen children were found.
      return new ActivityShoppingCartBinding((FrameLayout) rootView, scrollView, layoutEmpty, tvShipping, layoutValid, rvValid, rvInvalid, layoutTitle, ivBack, tvEdit, layoutBottom, cbSelectAll, tvTotalPrice, tvDiscount, tvSettle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the absent view by full resource name, for example the tv_bill entry if
    // only the settle view were missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
