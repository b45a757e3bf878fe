/*
 * Turns the checkout layout's view tree into one object with typed references to its nine named
 * views, so callers read fields instead of searching the tree. There are two ways in: inflate
 * builds the tree from the layout resource and passes it to bind, or a caller calls bind on a tree
 * it already has. bind looks each id up in a fixed order and builds the object only when every
 * view is found. Otherwise it throws, naming the first id that was missing. All fields are final
 * and are set once, in the private constructor.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenvetia.appblogic.R;

/**
 * Binding for the checkout (layout activity_app_pay): the order and its amounts, the time left to pay, the pay methods, the pay button and the load-failed view that a pull reloads.
 */
public final class ActivityAppPayBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot. bind casts the given root to FrameLayout, so a
   * layout whose top element has another type fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout countdownLayout;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final TextView orderNumberText;

  @NonNull
  public final TextView totalAmountText;

  @NonNull
  public final TextView paidAmountText;

  @NonNull
  public final RecyclerView paymentList;

  @NonNull
  public final TextView payButton;

  @NonNull
  public final SmartRefreshLayout errorLayout;

  /**
   * Private, so the only instances come from bind. bind passes only views it has already checked
   * for null, so every field holds a real view.
   */
  private ActivityAppPayBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout contentLayout, @NonNull LinearLayout countdownLayout, @NonNull TextView countdownText, @NonNull TextView orderNumberText, @NonNull TextView totalAmountText, @NonNull TextView paidAmountText, @NonNull RecyclerView paymentList, @NonNull TextView payButton, @NonNull SmartRefreshLayout errorLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.countdownLayout = countdownLayout;
    this.countdownText = countdownText;
    this.orderNumberText = orderNumberText;
    this.totalAmountText = totalAmountText;
    this.paidAmountText = paidAmountText;
    this.paymentList = paymentList;
    this.payButton = payButton;
    this.errorLayout = errorLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays detached.
    // The caller attaches it, for example by passing getRoot to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed with false so the root's layout params are built for that parent, while
    // adding it is left to the next step. Passing attachToParent through instead would make
    // inflate return the parent, not the layout's root that bind needs.
    View root = inflater.inflate(R.layout.activity_app_pay, parent, false);
    // With attachToParent true the parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppPayBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the view that was not found.
    int id;
    // Any lookup that returns null jumps out of this labelled block to the throw below; the return
    // inside runs only when all nine are found. Lookups stop at the first miss, so if both
    // countdown_text and pay_button are absent, the message names countdown_text.
    missingId: {
      id = R.id.content_layout;
      // findChildViewById searches below the root, not the root itself. Its generic result takes
      // the local's type, so a view of the wrong class under this id fails with
      // ClassCastException.
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.countdown_layout;
      LinearLayout countdownLayout = ViewBindings.findChildViewById(rootView, id);
      if (countdownLayout == null) {
        break missingId;
      }

      id = R.id.countdown_text;
      TextView countdownText = ViewBindings.findChildViewById(rootView, id);
      if (countdownText == null) {
        break missingId;
      }

      id = R.id.order_number_text;
      TextView orderNumberText = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberText == null) {
        break missingId;
      }

      id = R.id.total_amount_text;
      TextView totalAmountText = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountText == null) {
        break missingId;
      }

      id = R.id.paid_amount_text;
      TextView paidAmountText = ViewBindings.findChildViewById(rootView, id);
      if (paidAmountText == null) {
        break missingId;
      }

      id = R.id.payment_list;
      RecyclerView paymentList = ViewBindings.findChildViewById(rootView, id);
      if (paymentList == null) {
        break missingId;
      }

      id = R.id.pay_button;
      TextView payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.error_layout;
      SmartRefreshLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      return new ActivityAppPayBinding((FrameLayout) rootView, contentLayout, countdownLayout, countdownText, orderNumberText, totalAmountText, paidAmountText, paymentList, payButton, errorLayout);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
