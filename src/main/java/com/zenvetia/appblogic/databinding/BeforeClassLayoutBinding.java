/*
 * Finds the start time, the countdown view and the count text under one root and keeps them as
 * final fields. inflate creates the layout and then calls bind, while bind alone serves a view
 * that is already inflated. bind checks the three lookups in order and throws a
 * NullPointerException naming the first id that is missing, so no field of an instance is ever
 * null.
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
import com.zenvetia.dailystudy.learn.view.BeforeClassCountDownView;

/**
 * View binding of layout before_class_layout: the before-class card (start time, the countdown to it, how many signed up).
 */
public final class BeforeClassLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final BeforeClassCountDownView tvCountdown;

  @NonNull
  public final TextView tvRemindNum;

  private BeforeClassLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvStartTime, @NonNull BeforeClassCountDownView tvCountdown, @NonNull TextView tvRemindNum) {
    this.rootView = rootView;
    this.tvStartTime = tvStartTime;
    this.tvCountdown = tvCountdown;
    this.tvRemindNum = tvRemindNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeforeClassLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeforeClassLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is left to the addView below, so a given parent still supplies layout params
    // without the inflater adding the view; attachToParent true requires that parent to be
    // non-null.
    View root = inflater.inflate(R.layout.before_class_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeforeClassLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup and left unchanged on failure. So when tv_start_time and
    // tv_countdown are found but tv_remind_num is not, the break carries tv_remind_num's id to the
    // error message.
    missingId: {
      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }
      id = R.id.tv_countdown;
      // The result is typed as the countdown view class, so whatever view carries this id in the
      // layout must be of that class.
      BeforeClassCountDownView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }
      id = R.id.tv_remind_num;
      TextView tvRemindNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindNum == null) {
        break missingId;
      }
      // The root must be a LinearLayout, or this cast throws.
      return new BeforeClassLayoutBinding((LinearLayout) rootView, tvStartTime, tvCountdown, tvRemindNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

