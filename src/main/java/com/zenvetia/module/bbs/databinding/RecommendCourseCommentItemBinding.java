/*
 * Wraps a layout whose root is itself the comment text view, so the binding holds that one view
 * under two names. Both inflate overloads end in bind, which does no child lookups: it checks the
 * root for null and casts it.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import app.resources.LayoutRes;

public final class RecommendCourseCommentItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView commentText;

  private RecommendCourseCommentItemBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView commentText) {
    this.rootView = rootView;
    this.commentText = commentText;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendCourseCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendCourseCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.recommend_course_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendCourseCommentItemBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what stops a null root from being stored in the
    // non-null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // commentText and rootView are the same object. The cast throws ClassCastException if the root
    // is not an AppCompatTextView.
    AppCompatTextView commentText = (AppCompatTextView) rootView;

    return new RecommendCourseCommentItemBinding((AppCompatTextView) rootView, commentText);
  }
}
