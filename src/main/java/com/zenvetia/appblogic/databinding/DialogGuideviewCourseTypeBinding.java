/*
 * Gives typed access to the course-type guide layout: a ConstraintLayout root holding a container,
 * a hint image and two text buttons. Both inflate overloads funnel into bind, which checks the
 * four children in a fixed order and builds the binding only once all are found. The first gap
 * raises a NullPointerException naming its id.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of layout dialog_guideview_course_type: the guide to the course types
 */
public final class DialogGuideviewCourseTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout guideContainer;

  @NonNull
  public final ImageView slideHint;

  @NonNull
  public final TextView nextButton;

  @NonNull
  public final TextView gotItButton;

  private DialogGuideviewCourseTypeBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout guideContainer, @NonNull ImageView slideHint, @NonNull TextView nextButton, @NonNull TextView gotItButton) {
    this.rootView = rootView;
    this.guideContainer = guideContainer;
    this.slideHint = slideHint;
    this.nextButton = nextButton;
    this.gotItButton = gotItButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuideviewCourseTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideviewCourseTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. The root is added to it afterward, and only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(app.res.LayoutIds.dialog_guideview_course_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideviewCourseTypeBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is left early on the first null lookup, which leaves id at that view's
    // id. Reaching the end means guide_container, slide_hint, next_button and got_it_button all
    // exist below the root.
    missingId: {
      id = com.zenvetia.appblogic.R.id.guide_container;
      LinearLayout guideContainer = ViewBindings.findChildViewById(rootView, id);
      if (guideContainer == null) {
        break missingId;
      }

      id = com.zenvetia.appblogic.R.id.slide_hint;
      ImageView slideHint = ViewBindings.findChildViewById(rootView, id);
      if (slideHint == null) {
        break missingId;
      }

      id = com.zenvetia.appblogic.R.id.next_button;
      TextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = com.zenvetia.appblogic.R.id.got_it_button;
      TextView gotItButton = ViewBindings.findChildViewById(rootView, id);
      if (gotItButton == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view whose root is another type throws
      // ClassCastException even when every child is present.
      return new DialogGuideviewCourseTypeBinding((ConstraintLayout) rootView, guideContainer, slideHint, nextButton, gotItButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
