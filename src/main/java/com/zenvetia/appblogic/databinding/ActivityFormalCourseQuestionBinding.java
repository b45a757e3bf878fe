/*
 * Binds the activity_formal_course_question layout: a ConstraintLayout root holding a back
 * ImageView, a MagicIndicator tab strip, a RelativeLayout toolbar, a title text view and a
 * ViewPager. Callers either inflate the layout or hand an existing root to bind. bind looks up all
 * five ids in order and creates the binding only if each is present. Otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zenvetia.calligraphy.customtab.MagicIndicator;

import app.res.LayoutIds;
import app.res.ViewIds;

/**
 * Fields are final and non-null once bind returns, so code holding a binding need not null-check
 * them.
 */
public final class ActivityFormalCourseQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MagicIndicator labelTab;

  @NonNull
  public final RelativeLayout layoutToolbar;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  private ActivityFormalCourseQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull MagicIndicator labelTab,
      @NonNull RelativeLayout layoutToolbar, @NonNull AppCompatTextView tvTitle,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.labelTab = labelTab;
    this.layoutToolbar = layoutToolbar;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFormalCourseQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFormalCourseQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching happens only through the explicit addView
    // below, which throws if parent is null.
    View root = inflater.inflate(LayoutIds.activity_formal_course_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFormalCourseQuestionBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The field ivBack is matched to the actionbarButtonBack id, not to an id named after the
      // field.
      id = ViewIds.actionbarButtonBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = ViewIds.label_tab;
      // The lookup succeeds only if the view under label_tab can be assigned to MagicIndicator; a
      // different class fails with a ClassCastException.
      MagicIndicator labelTab = ViewBindings.findChildViewById(rootView, id);
      if (labelTab == null) {
        break missingId;
      }

      id = ViewIds.layout_toolbar;
      RelativeLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so this binding cannot wrap a root of another type.
      return new ActivityFormalCourseQuestionBinding((ConstraintLayout) rootView, ivBack, labelTab,
          layoutToolbar, tvTitle, viewPager);
    }
    // Example: with actionbarButtonBack and label_tab present but layout_toolbar absent, the
    // search stops at layout_toolbar and its name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
