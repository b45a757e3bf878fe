/*
 * Binds the two name labels of the activity_new_video_promote layout, and refuses to build the
 * binding when either label is missing. bind looks up the required ids in order, keeping the id it
 * is on in a local. On the first absent view it leaves the labelled block and throws with that
 * id's resource name.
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
import androidx.viewbinding.ViewBindings;
import com.zenvetia.course.R;

/**
 * Binding for the course promotion of the live video page (layout activity_new_video_promote).
 */
public final class ActivityNewVideoPromoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView videoPromoteCourseName;

  @NonNull
  public final TextView videoPromoteTeacherName;

  private ActivityNewVideoPromoteBinding(@NonNull LinearLayout rootView, @NonNull TextView videoPromoteCourseName, @NonNull TextView videoPromoteTeacherName) {
    this.rootView = rootView;
    this.videoPromoteCourseName = videoPromoteCourseName;
    this.videoPromoteTeacherName = videoPromoteTeacherName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewVideoPromoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewVideoPromoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_new_video_promote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewVideoPromoteBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the shared throw below, with id still holding the one that
    // failed. For example, a present course name but an absent teacher name reports
    // R.id.video_promote_teacher_name.
    missingId: {
      id = R.id.video_promote_course_name;
      TextView videoPromoteCourseName = ViewBindings.findChildViewById(rootView, id);
      if (videoPromoteCourseName == null) {
        break missingId;
      }

      id = R.id.video_promote_teacher_name;
      TextView videoPromoteTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (videoPromoteTeacherName == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The root cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityNewVideoPromoteBinding((LinearLayout) rootView, videoPromoteCourseName, videoPromoteTeacherName);
    }
    // getResourceName gives the full package:type/entry name, so the message names the exact
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
