/*
 * Binds the course info block: a LinearLayout root holding two TextViews. There is no inflate
 * here, only bind, which BfFragVideoPortraitBottomBinding calls on the included view. bind looks
 * up tv_course_name before tv_teacher_name and throws naming the first one it cannot find.
 */
package com.zenvetia.bf.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvetia.bf.R;

/**
 * Binding for the bf video page's course info (layout bf_include_course_info): the lesson's name and its teacher.
 */
public final class BfIncludeCourseInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvTeacherName;

  private BfIncludeCourseInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCourseName, @NonNull TextView tvTeacherName) {
    this.rootView = rootView;
    this.tvCourseName = tvCourseName;
    this.tvTeacherName = tvTeacherName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BfIncludeCourseInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      TextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      // Reached only when both TextViews were found, so both fields are non-null.
      return new BfIncludeCourseInfoBinding((LinearLayout) rootView, tvCourseName, tvTeacherName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
