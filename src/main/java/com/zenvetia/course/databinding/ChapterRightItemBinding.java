/*
 * Binds the chapter_right_item layout: bind finds the item LinearLayout, count and node-name
 * TextViews, two plain Views and a Space inside a LinearLayout root, and only builds the binding
 * once all six are present. The inflate overloads inflate the layout, optionally attach it, and
 * route through bind, so every instance holds non-null final references that never change.
 */
package com.zenvetia.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvetia.course.CourseIds;
import com.zenvetia.course.CourseLayouts;

public final class ChapterRightItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvNodeName;

  @NonNull
  public final View viewChapterSecondLine;

  @NonNull
  public final View viewLine;

  @NonNull
  public final Space viewSpace;

  private ChapterRightItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llItem,
      @NonNull TextView tvCount, @NonNull TextView tvNodeName,
      @NonNull View viewChapterSecondLine, @NonNull View viewLine, @NonNull Space viewSpace) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.tvCount = tvCount;
    this.tvNodeName = tvNodeName;
    this.viewChapterSecondLine = viewChapterSecondLine;
    this.viewLine = viewLine;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChapterRightItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent here means no LayoutParams are built for the root, and it stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChapterRightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(CourseLayouts.chapter_right_item, parent, false);
    if (attachToParent) {
      // Attaching is done here rather than by the inflater, which always got false above; parent
      // must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChapterRightItemBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // Lookups run in declaration order and stop at the first null; with view_line missing, id
    // equals CourseIds.view_line when the block is left, and view_space is never searched.
    missingId: {
      id = CourseIds.ll_item;
      LinearLayout llItem = rootView.findViewById(id);
      if (llItem == null) {
        break missingId;
      }

      id = CourseIds.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = CourseIds.tv_node_name;
      TextView tvNodeName = rootView.findViewById(id);
      if (tvNodeName == null) {
        break missingId;
      }

      id = CourseIds.view_chapter_second_line;
      // Declared as plain View, so any widget type carrying this ID satisfies the lookup.
      View viewChapterSecondLine = rootView.findViewById(id);
      if (viewChapterSecondLine == null) {
        break missingId;
      }

      id = CourseIds.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = CourseIds.view_space;
      Space viewSpace = rootView.findViewById(id);
      if (viewSpace == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ChapterRightItemBinding((LinearLayout) rootView, llItem, tvCount, tvNodeName,
          viewChapterSecondLine, viewLine, viewSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
