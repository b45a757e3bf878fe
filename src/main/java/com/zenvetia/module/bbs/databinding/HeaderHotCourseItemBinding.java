/*
 * Binds header_hot_course_item, a layout with three TextViews and a Fresco SimpleDraweeView under
 * a root ConstraintLayout. Each instance is built either by inflate, which creates the view and
 * passes it to bind, or by bind on an existing view. bind fetches the children by id in a fixed
 * order and aborts with a NullPointerException naming the first id that has no matching child.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class HeaderHotCourseItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView courseLabel;

  @NonNull
  public final TextView courseName;

  /**
   * A Fresco drawee view, so its image is loaded through Fresco rather than set directly as a
   * drawable.
   */
  @NonNull
  public final SimpleDraweeView coursePreview;

  @NonNull
  public final TextView courseSignFree;

  private HeaderHotCourseItemBinding(@NonNull ConstraintLayout root,
      @NonNull TextView courseLabel, @NonNull TextView courseName,
      @NonNull SimpleDraweeView coursePreview, @NonNull TextView courseSignFree) {
    this.root = root;
    this.courseLabel = courseLabel;
    this.courseName = courseName;
    this.coursePreview = coursePreview;
    this.courseSignFree = courseSignFree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HeaderHotCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderHotCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the inflated root layout params suited to
    // that parent. addView then performs the attach only on request and needs a non-null parent.
    View root = inflater.inflate(LayoutRes.header_hot_course_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderHotCourseItemBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so that, after a break out of the block, the exception
    // message can name the child that was missing.
    int id;
    missingId: {
      id = ViewIds.course_label;
      TextView courseLabel = ViewBindings.findChildViewById(rootView, id);
      if (courseLabel == null) {
        break missingId;
      }

      id = ViewIds.course_name;
      TextView courseName = ViewBindings.findChildViewById(rootView, id);
      if (courseName == null) {
        break missingId;
      }

      id = ViewIds.course_preview;
      // findChildViewById is generic, so the result is typed by this declaration. A child with
      // this id but of another type fails with a ClassCastException, not with the missing-view
      // message.
      SimpleDraweeView coursePreview = ViewBindings.findChildViewById(rootView, id);
      if (coursePreview == null) {
        break missingId;
      }

      id = ViewIds.course_sign_free;
      TextView courseSignFree = ViewBindings.findChildViewById(rootView, id);
      if (courseSignFree == null) {
        break missingId;
      }

      return new HeaderHotCourseItemBinding((ConstraintLayout) rootView, courseLabel, courseName,
          coursePreview, courseSignFree);
    }
    // Turns the numeric id into its resource name for the message. For example, a missing
    // course_name child yields a message ending in that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
