/*
 * Holds the root LinearLayout of the course_detail_exercise layout and its two ListViews, looked
 * up once by id so callers reach them as fields. inflate builds the view tree unattached, adds it
 * to the parent when asked, and then hands it to bind, which casts the root and reads both lists.
 */
package com.zenvetia.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvetia.course.R;

/** Typed view holder for course_detail_exercise (the package's exercise tab: libraries left, subjects right). */
public final class CourseDetailExerciseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView leftListExercise;

  @NonNull
  public final ListView rightListExercise;

  private CourseDetailExerciseBinding(@NonNull LinearLayout rootView,
      @NonNull ListView leftListExercise, @NonNull ListView rightListExercise) {
    this.rootView = rootView;
    this.leftListExercise = leftListExercise;
    this.rightListExercise = rightListExercise;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDetailExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards returns the layout's own
    // root, which bind casts to LinearLayout. Passing attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.course_detail_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDetailExerciseBinding bind(@NonNull View rootView) {
    return new CourseDetailExerciseBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.left_list_exercise), rootView.findViewById(R.id.right_list_exercise));
  }
}
