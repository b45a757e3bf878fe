/*
 * Holds the views of one chapter_left_item row: an item layout, order, name and total-count texts,
 * and line and spacer views. Only the three-argument inflate exists, so every caller states a
 * parent and whether to attach. Both paths end in bind, which can also rewrap an already inflated
 * row's root.
 */
package com.zenvetia.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvetia.course.R;

/** Typed view holder for one chapter_left_item row (a chapter of the chapter list). */
public final class ChapterLeftItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvChapterOrder;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewSpace;

  /**
   * The arguments are positional, with three TextViews and two Views in a row, so bind must keep
   * this exact order or the fields are crossed without a compile error.
   */
  private ChapterLeftItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llItem,
      @NonNull TextView tvChapterOrder, @NonNull TextView tvName, @NonNull TextView tvTotalCount,
      @NonNull View viewLine, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.tvChapterOrder = tvChapterOrder;
    this.tvName = tvName;
    this.tvTotalCount = tvTotalCount;
    this.viewLine = viewLine;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChapterLeftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the parent supplies only the row's layout params, as list adapters
    // require. True adds the row here and needs a non-null parent.
    View root = inflater.inflate(R.layout.chapter_left_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChapterLeftItemBinding bind(@NonNull View rootView) {
    // Views are found by id anywhere under the row, and the root must be a LinearLayout or the
    // cast throws ClassCastException.
    return new ChapterLeftItemBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.ll_item), rootView.findViewById(R.id.tv_chapter_order),
        rootView.findViewById(R.id.tv_name), rootView.findViewById(R.id.tv_total_count),
        rootView.findViewById(R.id.view_line), rootView.findViewById(R.id.view_space));
  }
}
