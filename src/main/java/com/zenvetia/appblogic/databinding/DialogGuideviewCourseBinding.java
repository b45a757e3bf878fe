/*
 * Binds layout dialog_guideview_course, whose root is a ConstraintLayout, to three children: the
 * guide_container LinearLayout and two TextViews, action_button and gotit. inflate creates the
 * tree and passes its root to bind, which checks the three ids in that order and builds the
 * binding only when each is found. guide_container and action_button come from the module R, and
 * gotit comes from app.res.ViewIds.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of layout dialog_guideview_course: the guide to a course row
 */
public final class DialogGuideviewCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LinearLayout, so guide_container in the layout must be a LinearLayout or a subclass
   * of it.
   */
  @NonNull
  public final LinearLayout guideContainer;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final TextView gotit;

  private DialogGuideviewCourseBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout guideContainer, @NonNull TextView actionButton, @NonNull TextView gotit) {
    this.rootView = rootView;
    this.guideContainer = guideContainer;
    this.actionButton = actionButton;
    this.gotit = gotit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuideviewCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideviewCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach set to false returns this layout's root for bind. parent supplies layout params and
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(app.res.LayoutIds.dialog_guideview_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideviewCourseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // When a child is missing, id holds the id just searched, so a layout without gotit produces
      // a message naming app.res.ViewIds.gotit after the first two lookups succeed.
      id = com.zenvetia.appblogic.R.id.guide_container;
      LinearLayout guideContainer = ViewBindings.findChildViewById(rootView, id);
      if (guideContainer == null) {
        break missingId;
      }

      id = com.zenvetia.appblogic.R.id.action_button;
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = app.res.ViewIds.gotit;
      TextView gotit = ViewBindings.findChildViewById(rootView, id);
      if (gotit == null) {
        break missingId;
      }

      // getRoot returns a ConstraintLayout, so any other root type throws ClassCastException here.
      return new DialogGuideviewCourseBinding((ConstraintLayout) rootView, guideContainer, actionButton, gotit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
