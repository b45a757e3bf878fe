/*
 * Holds the exam_right_item row's root LinearLayout and its item layout, count text, paper-name
 * text and divider, each read by id once in the private constructor. inflate is the only way to
 * create a binding: it inflates unattached, adds the row to the parent when asked, and wraps it.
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

/** Typed view holder for one exam_right_item row (a past exam paper). */
public final class ExamRightItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvPaperName;

  @NonNull
  public final View viewLine;

  private ExamRightItemBinding(@NonNull View rootView) {
    this.rootView = (LinearLayout) rootView;
    this.llItem = rootView.findViewById(R.id.ll_item);
    this.tvCount = rootView.findViewById(R.id.tv_count);
    this.tvPaperName = rootView.findViewById(R.id.tv_paper_name);
    this.viewLine = rootView.findViewById(R.id.view_line);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamRightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is returned as the layout root rather than the parent, and the constructor casts it
    // to LinearLayout. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.exam_right_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ExamRightItemBinding(root);
  }
}
