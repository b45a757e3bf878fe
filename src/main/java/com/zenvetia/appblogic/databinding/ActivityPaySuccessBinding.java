/*
 * Binds the activity_pay_success layout under a FrameLayout root to eight required children. These
 * are six TextViews, a SmartRefreshLayout and a LinearLayout. The inflate overloads create the
 * view tree and pass it to bind. bind resolves each id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. Only after all eight are found does it
 * call the private constructor, so every field is non-null once an object exists.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenvetia.appblogic.R;

/**
 * Binding for the pay success screen (layout activity_pay_success): the confirm button, the reload view, where to find the order, the amount paid, the course, the order number, the order part and the important tips.
 */
public final class ActivityPaySuccessBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView paySuccessConfirm;

  /**
   * Pull-to-refresh container from the SmartRefreshLayout library, found under id
   * pay_success_refresh.
   */
  @NonNull
  public final SmartRefreshLayout paySuccessRefresh;

  @NonNull
  public final TextView paySuccessExplain;

  @NonNull
  public final TextView paySuccessFee;

  @NonNull
  public final TextView paySuccessCourse;

  @NonNull
  public final TextView paySuccessOrderNumber;

  /**
   * LinearLayout found under id pay_success_content. It is the only child of that type, so it
   * cannot be mixed up with the TextViews in the constructor's argument list.
   */
  @NonNull
  public final LinearLayout paySuccessContent;

  @NonNull
  public final TextView paySuccessTips;

  /**
   * The six TextView arguments share one type, so their order must match bind's call, or fields
   * would point at the wrong views without any error.
   */
  private ActivityPaySuccessBinding(@NonNull FrameLayout rootView, @NonNull TextView paySuccessConfirm, @NonNull SmartRefreshLayout paySuccessRefresh, @NonNull TextView paySuccessExplain, @NonNull TextView paySuccessFee, @NonNull TextView paySuccessCourse, @NonNull TextView paySuccessOrderNumber, @NonNull LinearLayout paySuccessContent, @NonNull TextView paySuccessTips) {
    this.rootView = rootView;
    this.paySuccessConfirm = paySuccessConfirm;
    this.paySuccessRefresh = paySuccessRefresh;
    this.paySuccessExplain = paySuccessExplain;
    this.paySuccessFee = paySuccessFee;
    this.paySuccessCourse = paySuccessCourse;
    this.paySuccessOrderNumber = paySuccessOrderNumber;
    this.paySuccessContent = paySuccessContent;
    this.paySuccessTips = paySuccessTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes inflate return the layout's root. parent, when given, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_pay_success, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaySuccessBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below follows one pattern: set id, look it up, and break to the error path on
    // null.
    missingId: {
      id = R.id.pay_success_confirm;
      TextView paySuccessConfirm = ViewBindings.findChildViewById(rootView, id);
      if (paySuccessConfirm == null) {
        break missingId;
      }

      id = R.id.pay_success_refresh;
      // Example: if pay_success_refresh is missing, paySuccessConfirm is found first and id
      // becomes R.id.pay_success_refresh before the break. The message then names that id and no
      // later view is looked up.
      SmartRefreshLayout paySuccessRefresh = ViewBindings.findChildViewById(rootView, id);
      if (paySuccessRefresh == null) {
        break missingId;
      }

      id = R.id.pay_success_explain;
      TextView paySuccessExplain = ViewBindings.findChildViewById(rootView, id);
      if (paySuccessExplain == null) {
        break missingId;
      }

      id = R.id.pay_success_fee;
      TextView paySuccessFee = ViewBindings.findChildViewById(rootView, id);
      if (paySuccessFee == null) {
        break missingId;
      }

      id = R.id.pay_success_course;
      TextView paySuccessCourse = ViewBindings.findChildViewById(rootView, id);
      if (paySuccessCourse == null) {
        break missingId;
      }

      id = R.id.pay_success_order_number;
      TextView paySuccessOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (paySuccessOrderNumber == null) {
        break missingId;
      }

      id = R.id.pay_success_content;
      LinearLayout paySuccessContent = ViewBindings.findChildViewById(rootView, id);
      if (paySuccessContent == null) {
        break missingId;
      }

      id = R.id.pay_success_tips;
      TextView paySuccessTips = ViewBindings.findChildViewById(rootView, id);
      if (paySuccessTips == null) {
        break missingId;
      }

      // All eight lookups succeeded. The cast requires the root to be a FrameLayout.
      return new ActivityPaySuccessBinding((FrameLayout) rootView, paySuccessConfirm, paySuccessRefresh, paySuccessExplain, paySuccessFee, paySuccessCourse, paySuccessOrderNumber, paySuccessContent, paySuccessTips);
    }
    // getResourceName gives the full name of the id left in id, of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
