/*
 * Binds one of today's live lesson items, holding eight required child views under a LinearLayout
 * root. bind looks each one up in field order, from the label to the marquee view. The first one
 * not found ends the search and becomes the name in the NullPointerException, so a binding exists
 * only when all eight were found. Both inflate overloads build the item from R.layout and then go
 * through bind. All ids here come from this module's R class.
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
import com.zenvetia.core.ui.customView.MarqueeView;

/**
 * View binding of layout learn_taday_live_course_item_big: one of today's live lessons on the learn tab (label, name, teacher, start time and countdown, the live and ended states).
 */
public final class LearnTadayLiveCourseItemBigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final SimpleDraweeView ivAvatar;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvCountDown;

  /**
   * liveLayout and endLayout are two separate containers. This class only finds them and sets the
   * visibility of neither.
   */
  @NonNull
  public final LinearLayout liveLayout;

  @NonNull
  public final LinearLayout endLayout;

  @NonNull
  public final MarqueeView marqueeView;

  private LearnTadayLiveCourseItemBigBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLabel, @NonNull TextView tvCourseName, @NonNull SimpleDraweeView ivAvatar, @NonNull TextView tvStartTime, @NonNull TextView tvCountDown, @NonNull LinearLayout liveLayout, @NonNull LinearLayout endLayout, @NonNull MarqueeView marqueeView) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
    this.tvCourseName = tvCourseName;
    this.ivAvatar = ivAvatar;
    this.tvStartTime = tvStartTime;
    this.tvCountDown = tvCountDown;
    this.liveLayout = liveLayout;
    this.endLayout = endLayout;
    this.marqueeView = marqueeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LearnTadayLiveCourseItemBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LearnTadayLiveCourseItemBigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is given only so the root gets matching layout params; attaching is done by addView
    // below.
    View root = inflater.inflate(R.layout.learn_taday_live_course_item_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LearnTadayLiveCourseItemBigBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The assignment to id comes before each lookup so that, on a break, id names exactly the
      // view that was missing.
      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }
      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }
      id = R.id.iv_avatar;
      SimpleDraweeView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }
      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }
      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }
      id = R.id.live_layout;
      LinearLayout liveLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveLayout == null) {
        break missingId;
      }
      id = R.id.end_layout;
      LinearLayout endLayout = ViewBindings.findChildViewById(rootView, id);
      if (endLayout == null) {
        break missingId;
      }
      // This is the last of the eight lookups, and reaching the return below means every earlier
      // check passed. For example, a layout lacking only the marquee view still fails here, with
      // marquee_view in the message.
      id = R.id.marquee_view;
      MarqueeView marqueeView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeView == null) {
        break missingId;
      }
      return new LearnTadayLiveCourseItemBigBinding((LinearLayout) rootView, tvLabel, tvCourseName, ivAvatar, tvStartTime, tvCountDown, liveLayout, endLayout, marqueeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

