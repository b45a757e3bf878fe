/*
 * Wraps the inflated course-list guide layout and hands out its root and two child views as typed
 * fields. inflate loads the layout and passes the result to bind, which looks up each required
 * child by id and throws if one is absent, so every instance holds non-null views found under one
 * root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of layout dialog_guideview_course_list: the guide to the course list
 */
public final class DialogGuideviewCourseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView slideHint;

  @NonNull
  public final TextView gotItButton;

  private DialogGuideviewCourseListBinding(@NonNull LinearLayout rootView, @NonNull ImageView slideHint, @NonNull TextView gotItButton) {
    this.rootView = rootView;
    this.slideHint = slideHint;
    this.gotItButton = gotItButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuideviewCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideviewCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root with parent's layout
    // params without adding it. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(app.res.LayoutIds.dialog_guideview_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideviewCourseListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so on a break id still names the first view missing in
    // this order, slide_hint then got_it_button, and the message below reports that resource name.
    missingId: {
      id = com.zenvetia.appblogic.R.id.slide_hint;
      ImageView slideHint = ViewBindings.findChildViewById(rootView, id);
      if (slideHint == null) {
        break missingId;
      }

      id = com.zenvetia.appblogic.R.id.got_it_button;
      TextView gotItButton = ViewBindings.findChildViewById(rootView, id);
      if (gotItButton == null) {
        break missingId;
      }

      return new DialogGuideviewCourseListBinding((LinearLayout) rootView, slideHint, gotItButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
