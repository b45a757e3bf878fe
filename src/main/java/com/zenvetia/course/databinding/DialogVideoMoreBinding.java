/*
 * Binds the video menu layout from CourseLayouts.dialog_video_more to typed fields. bind finds two
 * TextViews by id, tv_change_line and tv_feedback, and stores them next to the LinearLayout root.
 * If either is missing, bind throws a NullPointerException that names that id.
 */
package com.zenvetia.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvetia.course.CourseIds;
import com.zenvetia.course.CourseLayouts;

public final class DialogVideoMoreBinding implements ViewBinding {
  /**
   * getRoot returns this root; the public rootView field below holds the same object.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvChangeLine;

  @NonNull
  public final TextView tvFeedback;

  private DialogVideoMoreBinding(@NonNull LinearLayout rootView_,
      @NonNull LinearLayout rootView, @NonNull TextView tvChangeLine,
      @NonNull TextView tvFeedback) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.tvChangeLine = tvChangeLine;
    this.tvFeedback = tvFeedback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DialogVideoMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false; otherwise addView throws
    // NullPointerException.
    View root = inflater.inflate(CourseLayouts.dialog_video_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as the public rootView field, so it is cast before any lookup; a root of
      // another type throws ClassCastException here.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = CourseIds.tv_change_line;
      TextView tvChangeLine = rootView.findViewById(id);
      if (tvChangeLine == null) {
        break missingId;
      }

      id = CourseIds.tv_feedback;
      TextView tvFeedback = rootView.findViewById(id);
      if (tvFeedback == null) {
        break missingId;
      }

      return new DialogVideoMoreBinding((LinearLayout) rootView, rootLayout, tvChangeLine, tvFeedback
          );
    }
    // id still holds the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
