/*
 * Maps the integral_task_item layout to typed fields under a LinearLayout root: a SimpleDraweeView
 * icon and four text views for name, description, amount and action. The inflate overloads build
 * the view tree and call bind, which checks the five ids one by one in that order. The first id
 * that has no view ends the search with a NullPointerException naming it. The private constructor
 * runs only when all five are found.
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
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvetia.appblogic.R;

/**
 * Binding for a credit task (layout integral_task_item).
 */
public final class IntegralTaskItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView taskIcon;

  @NonNull
  public final TextView taskName;

  @NonNull
  public final TextView taskDesc;

  @NonNull
  public final TextView taskAmount;

  @NonNull
  public final TextView taskAction;

  private IntegralTaskItemBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView taskIcon, @NonNull TextView taskName, @NonNull TextView taskDesc, @NonNull TextView taskAmount, @NonNull TextView taskAction) {
    this.rootView = rootView;
    this.taskIcon = taskIcon;
    this.taskName = taskName;
    this.taskDesc = taskDesc;
    this.taskAmount = taskAmount;
    this.taskAction = taskAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntegralTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root is not part of any view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntegralTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.integral_task_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntegralTaskItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that after a break it still holds the id that failed; for
    // example, if task_amount is absent, the message names task_amount and task_action is never
    // looked up.
    int id;
    missingId: {
      id = R.id.task_icon;
      SimpleDraweeView taskIcon = ViewBindings.findChildViewById(rootView, id);
      if (taskIcon == null) {
        break missingId;
      }

      id = R.id.task_name;
      TextView taskName = ViewBindings.findChildViewById(rootView, id);
      if (taskName == null) {
        break missingId;
      }

      id = R.id.task_desc;
      TextView taskDesc = ViewBindings.findChildViewById(rootView, id);
      if (taskDesc == null) {
        break missingId;
      }

      id = R.id.task_amount;
      TextView taskAmount = ViewBindings.findChildViewById(rootView, id);
      if (taskAmount == null) {
        break missingId;
      }

      id = R.id.task_action;
      TextView taskAction = ViewBindings.findChildViewById(rootView, id);
      if (taskAction == null) {
        break missingId;
      }

      // Reached only once all five lookups returned views, so every field is non-null.
      return new IntegralTaskItemBinding((LinearLayout) rootView, taskIcon, taskName, taskDesc, taskAmount, taskAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
