/*
 * Gives typed access to the activity_course_pcakge_detail_resource layout: a list, an empty-state
 * image and text, and a bottom bar with select and delete texts. Both inflate overloads end in
 * bind, which finds each view by id under the root and passes them to the private constructor in a
 * fixed order. bind also works on its own for a tree that was inflated elsewhere.
 */
package com.zenvetia.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvetia.course.R;

/** The views of activity_course_pcakge_detail_resource: the package materials' list, empty state and bottom bar. */
public final class ActivityCoursePcakgeDetailResourceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView coursePackageNewDetailResourceListview;

  @NonNull
  public final ImageView courseDetailResourceImage;

  @NonNull
  public final TextView courseDetailResourceContent;

  @NonNull
  public final LinearLayout llBottomDelete;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvDelete;

  /**
   * The arguments are positional and three of them are TextViews, so bind must pass them in this
   * same order. A swapped pair still compiles but wires the wrong views.
   */
  private ActivityCoursePcakgeDetailResourceBinding(@NonNull LinearLayout rootView,
      @NonNull ListView coursePackageNewDetailResourceListview, @NonNull ImageView courseDetailResourceImage,
      @NonNull TextView courseDetailResourceContent, @NonNull LinearLayout llBottomDelete,
      @NonNull TextView tvSelect, @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.coursePackageNewDetailResourceListview = coursePackageNewDetailResourceListview;
    this.courseDetailResourceImage = courseDetailResourceImage;
    this.courseDetailResourceContent = courseDetailResourceContent;
    this.llBottomDelete = llBottomDelete;
    this.tvSelect = tvSelect;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoursePcakgeDetailResourceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root stays detached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoursePcakgeDetailResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a given parent supply the root's layout params while
    // the add itself happens below. When attachToParent is true, parent must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_course_pcakge_detail_resource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoursePcakgeDetailResourceBinding bind(@NonNull View rootView) {
    // Casting the root to LinearLayout throws ClassCastException if the passed view has another
    // type.
    return new ActivityCoursePcakgeDetailResourceBinding((LinearLayout) rootView,
        (ListView) rootView.findViewById(R.id.course_package_new_detail_resource_listview),
        (ImageView) rootView.findViewById(R.id.course_detail_resource_image),
        (TextView) rootView.findViewById(R.id.course_detail_resource_content),
        (LinearLayout) rootView.findViewById(R.id.ll_bottom_delete),
        (TextView) rootView.findViewById(R.id.tv_select),
        (TextView) rootView.findViewById(R.id.tv_delete));
  }
}
