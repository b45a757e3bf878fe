/*
 * Binds the cook compose layout, a ConstraintLayout root holding eleven required children: three
 * ConstraintLayouts, one RecyclerView and seven TextViews. Both inflate overloads build the view
 * tree and hand its root to bind, which searches for each child by id in a fixed order. It returns
 * a binding only when all eleven are present, and otherwise throws a NullPointerException naming
 * the first missing id. The fields are final, so a binding stays tied to the tree it was built
 * from.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class FragmentCookComposeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout joinVip;

  @NonNull
  public final RecyclerView picLayout;

  /**
   * Looked up under the tv_buy id, yet typed as a ConstraintLayout, so the layout must declare
   * that id on a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout buyLayout;

  @NonNull
  public final TextView buyPrice;

  @NonNull
  public final TextView flag;

  @NonNull
  public final TextView flagSecond;

  @NonNull
  public final TextView freeText;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView startText;

  @NonNull
  public final TextView testText;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private FragmentCookComposeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout joinVip,
      @NonNull RecyclerView picLayout, @NonNull ConstraintLayout buyLayout,
      @NonNull TextView buyPrice, @NonNull TextView flag, @NonNull TextView flagSecond,
      @NonNull TextView freeText, @NonNull TextView price, @NonNull TextView startText,
      @NonNull TextView testText) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.joinVip = joinVip;
    this.picLayout = picLayout;
    this.buyLayout = buyLayout;
    this.buyPrice = buyPrice;
    this.flag = flag;
    this.flagSecond = flagSecond;
    this.freeText = freeText;
    this.price = price;
    this.startText = startText;
    this.testText = testText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCookComposeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root carries no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCookComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned view the layout root even when a parent
    // is given; attaching is done separately below.
    View root = inflater.inflate(LayoutIds.fragment_cook_compose, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCookComposeBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id is missing.
    int id;
    missingId: {
      // id is updated before each lookup, so after a break it holds the missing id; for example,
      // if cl_bottom and join_vip resolve but pic_layout does not, the message names pic_layout
      // and the later ids are never checked.
      id = ViewIds.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = ViewIds.join_vip;
      ConstraintLayout joinVip = ViewBindings.findChildViewById(rootView, id);
      if (joinVip == null) {
        break missingId;
      }

      id = ViewIds.pic_layout;
      RecyclerView picLayout = ViewBindings.findChildViewById(rootView, id);
      if (picLayout == null) {
        break missingId;
      }

      // A view of another type under tv_buy fails at this assignment with ClassCastException
      // instead of being reported as missing.
      id = ViewIds.tv_buy;
      ConstraintLayout buyLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_buy_price;
      TextView buyPrice = ViewBindings.findChildViewById(rootView, id);
      if (buyPrice == null) {
        break missingId;
      }

      id = ViewIds.tv_flag;
      TextView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = ViewIds.tv_flag1;
      TextView flagSecond = ViewBindings.findChildViewById(rootView, id);
      if (flagSecond == null) {
        break missingId;
      }

      id = ViewIds.tv_free_text;
      TextView freeText = ViewBindings.findChildViewById(rootView, id);
      if (freeText == null) {
        break missingId;
      }

      id = ViewIds.tv_price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = ViewIds.tv_start;
      TextView startText = ViewBindings.findChildViewById(rootView, id);
      if (startText == null) {
        break missingId;
      }

      id = ViewIds.tv_test;
      TextView testText = ViewBindings.findChildViewById(rootView, id);
      if (testText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all eleven lookups have succeeded.
      return new FragmentCookComposeBinding((ConstraintLayout) rootView, clBottom, joinVip,
          picLayout, buyLayout, buyPrice, flag, flagSecond, freeText, price, startText, testText);
    }
    // The numeric id is turned into its resource name, so the message identifies the missing view
    // by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
