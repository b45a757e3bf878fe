/*
 * Maps the course message content layout to fields: a ConstraintLayout root, an inner
 * ConstraintLayout, a course title text, two Fresco SimpleDraweeView images, a user name text and
 * a Space. inflate inflates message_adapter_content_course and passes the root to bind; bind looks
 * up all six children by ID and only then calls the private constructor. If a child is missing, no
 * binding is made and a NullPointerException names that ID.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.qcloud.tuikit.tuichat.R;

public final class MessageAdapterContentCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final ConstraintLayout contextLayout;

  @NonNull
  public final TextView courseTitle;

  /**
   * SimpleDraweeView is Fresco's image view; the layout must declare this type at cover_pic and
   * iv_avatar for the assignments in bind to succeed.
   */
  @NonNull
  public final SimpleDraweeView coverPic;

  @NonNull
  public final SimpleDraweeView ivAvatar;

  @NonNull
  public final TextView tvUsername;

  private MessageAdapterContentCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space bottomSpace, @NonNull ConstraintLayout contextLayout,
      @NonNull TextView courseTitle, @NonNull SimpleDraweeView coverPic,
      @NonNull SimpleDraweeView ivAvatar, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.contextLayout = contextLayout;
    this.courseTitle = courseTitle;
    this.coverPic = coverPic;
    this.ivAvatar = ivAvatar;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageAdapterContentCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageAdapterContentCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes root the new layout's root; parent, when given, only
    // lends layout params, and attaching happens below if asked.
    View root = inflater.inflate(R.layout.message_adapter_content_course, parent, false);
    if (attachToParent) {
      // Needs a non-null parent, since this runs whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageAdapterContentCourseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup so that, after a break, it identifies the lookup that
    // returned null; for example, a layout without tv_username fails on the sixth step with that
    // name in the message.
    missingId: {
      id = R.id.bottom_space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.context_layout;
      ConstraintLayout contextLayout = ViewBindings.findChildViewById(rootView, id);
      if (contextLayout == null) {
        break missingId;
      }

      id = R.id.course_title;
      TextView courseTitle = ViewBindings.findChildViewById(rootView, id);
      if (courseTitle == null) {
        break missingId;
      }

      id = R.id.cover_pic;
      SimpleDraweeView coverPic = ViewBindings.findChildViewById(rootView, id);
      if (coverPic == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      SimpleDraweeView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // The root is cast, not looked up, because the lookups search only its children; a
      // non-ConstraintLayout root throws ClassCastException.
      return new MessageAdapterContentCourseBinding((ConstraintLayout) rootView, bottomSpace,
          contextLayout, courseTitle, coverPic, ivAvatar, tvUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
