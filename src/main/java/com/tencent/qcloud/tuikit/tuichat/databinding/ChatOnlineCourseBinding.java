/*
 * Wraps the chat online course layout: a ConstraintLayout root holding two images, three text
 * views, a button and a Lottie animation. Both inflate overloads build the view tree and pass it
 * to bind. bind resolves all seven children by id and throws on the first one it cannot find, so a
 * returned instance has every field set.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.tencent.qcloud.tuikit.tuichat.R;

public final class ChatOnlineCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView courseClosed;

  @NonNull
  public final TextView courseDate;

  @NonNull
  public final TextView courseName;

  @NonNull
  public final ImageView coursePreviewImg;

  @NonNull
  public final TextView courseStatus;

  @NonNull
  public final Button gotoCourse;

  @NonNull
  public final LottieAnimationView liveAnim;

  private ChatOnlineCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView courseClosed, @NonNull TextView courseDate,
      @NonNull TextView courseName, @NonNull ImageView coursePreviewImg,
      @NonNull TextView courseStatus, @NonNull Button gotoCourse,
      @NonNull LottieAnimationView liveAnim) {
    this.rootView = rootView;
    this.courseClosed = courseClosed;
    this.courseDate = courseDate;
    this.courseName = courseName;
    this.coursePreviewImg = coursePreviewImg;
    this.courseStatus = courseStatus;
    this.gotoCourse = gotoCourse;
    this.liveAnim = liveAnim;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatOnlineCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatOnlineCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets its layout params apply to the root. The false flag keeps the
    // inflater returning the layout's own root rather than the parent, which is what bind must
    // search. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.chat_online_course, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatOnlineCourseBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is then reported.
    int id;
    // Lookups run in field order. If course_closed is found but course_date is not, id still holds
    // R.id.course_date at the break, so the message names course_date.
    missingId: {
      id = R.id.course_closed;
      ImageView courseClosed = ViewBindings.findChildViewById(rootView, id);
      if (courseClosed == null) {
        break missingId;
      }

      id = R.id.course_date;
      TextView courseDate = ViewBindings.findChildViewById(rootView, id);
      if (courseDate == null) {
        break missingId;
      }

      id = R.id.course_name;
      TextView courseName = ViewBindings.findChildViewById(rootView, id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.course_preview_img;
      ImageView coursePreviewImg = ViewBindings.findChildViewById(rootView, id);
      if (coursePreviewImg == null) {
        break missingId;
      }

      id = R.id.course_status;
      TextView courseStatus = ViewBindings.findChildViewById(rootView, id);
      if (courseStatus == null) {
        break missingId;
      }

      id = R.id.goto_course;
      Button gotoCourse = ViewBindings.findChildViewById(rootView, id);
      if (gotoCourse == null) {
        break missingId;
      }

      id = R.id.live_anim;
      LottieAnimationView liveAnim = ViewBindings.findChildViewById(rootView, id);
      if (liveAnim == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ChatOnlineCourseBinding((ConstraintLayout) rootView, courseClosed, courseDate,
          courseName, coursePreviewImg, courseStatus, gotoCourse, liveAnim);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
