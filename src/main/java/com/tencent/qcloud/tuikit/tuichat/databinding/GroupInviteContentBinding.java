/*
 * Wraps the group invite content layout, a ConstraintLayout whose three image children are bound
 * as course, invite and taskSubmit. bind looks the images up in field order and throws on the
 * first absent one. groupInviteCylt is simply the root under a second name.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuichat.R;

public final class GroupInviteContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView course;

  @NonNull
  public final ConstraintLayout groupInviteCylt;

  @NonNull
  public final ImageView invite;

  @NonNull
  public final ImageView taskSubmit;

  private GroupInviteContentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView course,
      @NonNull ConstraintLayout groupInviteCylt, @NonNull ImageView invite,
      @NonNull ImageView taskSubmit) {
    this.rootView = rootView;
    this.course = course;
    this.groupInviteCylt = groupInviteCylt;
    this.invite = invite;
    this.taskSubmit = taskSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupInviteContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupInviteContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false attach flag keeps the returned view as the layout root. The parent contributes
    // layout params and, when attachToParent is true, receives the root through addView, which
    // requires the parent to be non-null.
    View root = inflater.inflate(R.layout.group_invite_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupInviteContentBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.course;
      ImageView course = ViewBindings.findChildViewById(rootView, id);
      if (course == null) {
        break missingId;
      }

      // The root is reused rather than looked up, so the missing-id path can never name this
      // field. id still holds R.id.course here, but it is overwritten before the next check.
      ConstraintLayout groupInviteCylt = (ConstraintLayout) rootView;

      id = R.id.invite;
      ImageView invite = ViewBindings.findChildViewById(rootView, id);
      if (invite == null) {
        break missingId;
      }

      id = R.id.task_submit;
      ImageView taskSubmit = ViewBindings.findChildViewById(rootView, id);
      if (taskSubmit == null) {
        break missingId;
      }

      // rootView and groupInviteCylt are the same object, and both casts throw if the root is not
      // a ConstraintLayout.
      return new GroupInviteContentBinding((ConstraintLayout) rootView, course, groupInviteCylt,
          invite, taskSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
