package com.zenvetia.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvetia.course.CourseLayouts;

/**
 * Class used to access data in the layout using view binding.
 */
public final class DialogAiRobotBinding implements ViewBinding {
  /**
   * The layout has no views bound by id, so the root is the only reference kept.
   */
  @NonNull
  private final LinearLayout rootView;

  private DialogAiRobotBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate and create a new instance of this class.
   *
   * @param layoutInflater the layout inflater.
   * @return an inflated view model.
   */
  @NonNull
  public static DialogAiRobotBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  /**
   * Inflate and create a new instance of this class.
   *
   * @param layoutInflater the layout inflater.
   * @param viewParent the parent view for the view hierarchy.
   * @param attachToViewParent whether to attach the inflated view hierarchy to {@code viewParent}.
   * @return an inflated view model.
   */
  @NonNull
  public static DialogAiRobotBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup viewParent, boolean attachToViewParent) {
    View root = layoutInflater.inflate(CourseLayouts.dialog_ai_robot, viewParent, false);
    if (attachToViewParent) {
      viewParent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind the associated view to an instance of this class.
   *
   * @return an view model associated with the given view.
   */
  @NonNull
  public static DialogAiRobotBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only guard against a null view. Without
    // it, the cast below would let null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root of dialog_ai_robot is not a LinearLayout.
    return new DialogAiRobotBinding((LinearLayout) rootView);
  }
}
