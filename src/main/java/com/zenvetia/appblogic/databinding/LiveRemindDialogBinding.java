/*
 * Binds the live reminder dialog under a LinearLayout root: a close icon, a photo, the course name
 * and status texts, three plain Views and a watch container. bind looks up the eight views in
 * field order and throws naming the first one not found, so every field of a returned binding is
 * set. Both inflate overloads end in bind. This class starts no animation and sets no text.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * View binding of layout live_remind_dialog: the reminder of a live class that is starting
 */
public final class LiveRemindDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final SimpleDraweeView ivPhoto;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvStatus;

  /**
   * Typed as plain View, so only View methods apply to vLiving, vPulseInner and vPulseOuter
   * without a cast.
   */
  @NonNull
  public final View vLiving;

  @NonNull
  public final View vPulseInner;

  @NonNull
  public final View vPulseOuter;

  @NonNull
  public final LinearLayout layoutWatch;

  private LiveRemindDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull SimpleDraweeView ivPhoto, @NonNull TextView tvCourseName, @NonNull TextView tvStatus, @NonNull View vLiving, @NonNull View vPulseInner, @NonNull View vPulseOuter, @NonNull LinearLayout layoutWatch) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivPhoto = ivPhoto;
    this.tvCourseName = tvCourseName;
    this.tvStatus = tvStatus;
    this.vLiving = vLiving;
    this.vPulseInner = vPulseInner;
    this.vPulseOuter = vPulseOuter;
    this.layoutWatch = layoutWatch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRemindDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRemindDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params during inflation. Attachment is left to
    // the addView call below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(app.res.LayoutIds.live_remind_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRemindDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = app.res.ViewIds.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Ids switch between app.res.ViewIds and the module's R.id from one view to the next. The
      // holder used changes nothing in how the lookup or the failure works.
      id = com.zenvetia.appblogic.R.id.iv_photo;
      SimpleDraweeView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = app.res.ViewIds.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = app.res.ViewIds.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = com.zenvetia.appblogic.R.id.v_living;
      View vLiving = ViewBindings.findChildViewById(rootView, id);
      if (vLiving == null) {
        break missingId;
      }

      id = com.zenvetia.appblogic.R.id.v_pulse_inner;
      View vPulseInner = ViewBindings.findChildViewById(rootView, id);
      if (vPulseInner == null) {
        break missingId;
      }

      id = com.zenvetia.appblogic.R.id.v_pulse_outer;
      View vPulseOuter = ViewBindings.findChildViewById(rootView, id);
      if (vPulseOuter == null) {
        break missingId;
      }

      // This is the final lookup. If every view up to the pulse views was found but layoutWatch is
      // absent, id is left at layout_watch and the message names it.
      id = com.zenvetia.appblogic.R.id.layout_watch;
      LinearLayout layoutWatch = ViewBindings.findChildViewById(rootView, id);
      if (layoutWatch == null) {
        break missingId;
      }

      return new LiveRemindDialogBinding((LinearLayout) rootView, ivClose, ivPhoto, tvCourseName, tvStatus, vLiving, vPulseInner, vPulseOuter, layoutWatch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
