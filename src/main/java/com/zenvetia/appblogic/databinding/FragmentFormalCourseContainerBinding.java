/*
 * Binds a FrameLayout root holding a single child FrameLayout, so a caller can put content into
 * that inner container. inflate builds the tree and hands it to bind, which checks for the one
 * required id before building the holder. If that view is absent it throws a NullPointerException
 * naming the id.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of layout fragment_formal_course_container: the formal course tab's holder of its single or package page
 */
public final class FragmentFormalCourseContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only child this binding exposes; bind fails if the layout has no view with this id.
   */
  @NonNull
  public final FrameLayout fragmentContainerCourseListHeader;

  /**
   * Private, so a holder only comes out of bind after the child lookup succeeds.
   */
  private FragmentFormalCourseContainerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fragmentContainerCourseListHeader) {
    this.rootView = rootView;
    this.fragmentContainerCourseListHeader = fragmentContainerCourseListHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFormalCourseContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFormalCourseContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation; the view is attached separately
    // below, and only when attachToParent is true.
    View root = inflater.inflate(app.res.LayoutIds.fragment_formal_course_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFormalCourseContainerBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the labeled block has just one break, and that break always reports
    // fragment_container_course_list_header.
    missingId: {
      id = com.zenvetia.appblogic.R.id.fragment_container_course_list_header;
      FrameLayout fragmentContainerCourseListHeader = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerCourseListHeader == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout for this cast to pass.
      return new FragmentFormalCourseContainerBinding((FrameLayout) rootView, fragmentContainerCourseListHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
