/*
 * Binds the header_hot_course layout: two TextViews, a RecyclerView and three children typed only
 * as View, under a root ConstraintLayout. inflate builds the view tree and delegates to bind. bind
 * checks the six children in declaration order and throws a NullPointerException naming the first
 * absent id. The object it returns only holds references taken at bind time, so it never re-reads
 * the tree.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class HeaderHotCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Typed as plain View, so any widget carrying the bottom_divider id satisfies the lookup; the
   * same holds for space and viewDivider.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final RecyclerView hotCourse;

  @NonNull
  public final View space;

  @NonNull
  public final TextView more;

  @NonNull
  public final TextView title;

  @NonNull
  public final View viewDivider;

  private HeaderHotCourseBinding(@NonNull ConstraintLayout root, @NonNull View bottomDivider,
      @NonNull RecyclerView hotCourse, @NonNull View space, @NonNull TextView more,
      @NonNull TextView title, @NonNull View viewDivider) {
    this.root = root;
    this.bottomDivider = bottomDivider;
    this.hotCourse = hotCourse;
    this.space = space;
    this.more = more;
    this.title = title;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HeaderHotCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderHotCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, because attachment happens through addView below.
    // A true attachToParent with a null parent fails there.
    View root = inflater.inflate(LayoutRes.header_hot_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderHotCourseBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it is the id that was missing, and the
    // message after the block uses it.
    int id;
    missingId: {
      id = ViewIds.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = ViewIds.hot_course;
      RecyclerView hotCourse = ViewBindings.findChildViewById(rootView, id);
      if (hotCourse == null) {
        break missingId;
      }

      id = ViewIds.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = ViewIds.tv_more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      // Uses the shared tv_title id. The lookup only searches below this root, so the same id in
      // another header layout does not collide.
      id = ViewIds.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The root itself is cast, not searched for,
      // and must be a ConstraintLayout.
      return new HeaderHotCourseBinding((ConstraintLayout) rootView, bottomDivider, hotCourse,
          space, more, title, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
