/*
 * Binds the credit screen's layout to public fields. inflate builds the view tree and always goes
 * through bind. bind checks thirteen required child views in a fixed order before it builds the
 * holder. Each inflate call makes a new view tree, and each bind call makes a new holder around
 * the view it is given.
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
 * Binding for the credit screen (layout activity_integral).
 */
public final class ActivityIntegralBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to LinearLayout, so a layout with another top
   * element type fails with ClassCastException, and only after all thirteen lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvIntegralAmount;

  @NonNull
  public final LinearLayout latestDetailLayout;

  @NonNull
  public final TextView tvLatestRemark;

  @NonNull
  public final TextView tvLatestTime;

  @NonNull
  public final TextView mallEntry;

  @NonNull
  public final TextView lotteryEntry;

  @NonNull
  public final TextView goMall;

  @NonNull
  public final RecyclerView rvSignIn;

  @NonNull
  public final TextView btnSignIn;

  @NonNull
  public final LinearLayout dayTaskLayout;

  @NonNull
  public final RecyclerView rvDayTask;

  @NonNull
  public final LinearLayout weekTaskLayout;

  @NonNull
  public final RecyclerView rvWeekTask;

  /**
   * Private, so instances come only from bind, which has checked each argument for null before
   * calling it.
   */
  private ActivityIntegralBinding(@NonNull LinearLayout rootView, @NonNull TextView tvIntegralAmount, @NonNull LinearLayout latestDetailLayout, @NonNull TextView tvLatestRemark, @NonNull TextView tvLatestTime, @NonNull TextView mallEntry, @NonNull TextView lotteryEntry, @NonNull TextView goMall, @NonNull RecyclerView rvSignIn, @NonNull TextView btnSignIn, @NonNull LinearLayout dayTaskLayout, @NonNull RecyclerView rvDayTask, @NonNull LinearLayout weekTaskLayout, @NonNull RecyclerView rvWeekTask) {
    this.rootView = rootView;
    this.tvIntegralAmount = tvIntegralAmount;
    this.latestDetailLayout = latestDetailLayout;
    this.tvLatestRemark = tvLatestRemark;
    this.tvLatestTime = tvLatestTime;
    this.mallEntry = mallEntry;
    this.lotteryEntry = lotteryEntry;
    this.goMall = goMall;
    this.rvSignIn = rvSignIn;
    this.btnSignIn = btnSignIn;
    this.dayTaskLayout = dayTaskLayout;
    this.rvDayTask = rvDayTask;
    this.weekTaskLayout = weekTaskLayout;
    this.rvWeekTask = rvWeekTask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntegralBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attach. The root is left detached and gets no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. Attaching is done by addView below, so both cases end in the
    // same bind call. A true attachToParent with a null parent throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_integral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntegralBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first missing view, and
    // views later in the order are never checked. Example: if tv_latest_remark is absent, the
    // amount and latest_detail_layout lookups succeed, the third returns null, and the error names
    // tv_latest_remark even if rv_week_task is also missing.
    missingId: {
      id = R.id.tv_integral_amount;
      TextView tvIntegralAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralAmount == null) {
        break missingId;
      }

      id = R.id.latest_detail_layout;
      // The lookup's generic return type is fixed by the variable's declared type. A view with
      // this id but of a different class fails with ClassCastException, not with the missing-id
      // message.
      LinearLayout latestDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (latestDetailLayout == null) {
        break missingId;
      }

      id = R.id.tv_latest_remark;
      TextView tvLatestRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvLatestRemark == null) {
        break missingId;
      }

      id = R.id.tv_latest_time;
      TextView tvLatestTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLatestTime == null) {
        break missingId;
      }

      id = R.id.mall_entry;
      TextView mallEntry = ViewBindings.findChildViewById(rootView, id);
      if (mallEntry == null) {
        break missingId;
      }

      id = R.id.lottery_entry;
      TextView lotteryEntry = ViewBindings.findChildViewById(rootView, id);
      if (lotteryEntry == null) {
        break missingId;
      }

      id = R.id.go_mall;
      TextView goMall = ViewBindings.findChildViewById(rootView, id);
      if (goMall == null) {
        break missingId;
      }

      id = R.id.rv_sign_in;
      RecyclerView rvSignIn = ViewBindings.findChildViewById(rootView, id);
      if (rvSignIn == null) {
        break missingId;
      }

      id = R.id.btn_sign_in;
      TextView btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.day_task_layout;
      LinearLayout dayTaskLayout = ViewBindings.findChildViewById(rootView, id);
      if (dayTaskLayout == null) {
        break missingId;
      }

      id = R.id.rv_day_task;
      RecyclerView rvDayTask = ViewBindings.findChildViewById(rootView, id);
      if (rvDayTask == null) {
        break missingId;
      }

      id = R.id.week_task_layout;
      LinearLayout weekTaskLayout = ViewBindings.findChildViewById(rootView, id);
      if (weekTaskLayout == null) {
        break missingId;
      }

      id = R.id.rv_week_task;
      RecyclerView rvWeekTask = ViewBindings.findChildViewById(rootView, id);
      if (rvWeekTask == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Several share the type
      // TextView, LinearLayout or RecyclerView, so swapping two would still compile but would bind
      // the wrong views.
      return new ActivityIntegralBinding((LinearLayout) rootView, tvIntegralAmount, latestDetailLayout, tvLatestRemark, tvLatestTime, mallEntry, lotteryEntry, goMall, rvSignIn, btnSignIn, dayTaskLayout, rvDayTask, weekTaskLayout, rvWeekTask);
    }
    // getResourceName turns the int id into its full resource name, so the message reads as a name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
