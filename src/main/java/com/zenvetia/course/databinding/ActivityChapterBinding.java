/*
 * Holds typed references to the views of the activity_chapter layout, each looked up once when the
 * layout is inflated. The only way in is inflate, which builds the tree with no parent and passes
 * its root to the private constructor. Callers then read the public fields and attach getRoot() to
 * the screen themselves.
 */
package com.zenvetia.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zenvetia.course.R;

/** Typed view holder for activity_chapter: the three tabs (each with its count and red mark) over the content. */
public final class ActivityChapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlLeft;

  @NonNull
  public final RelativeLayout rlRight;

  @NonNull
  public final RelativeLayout rlThird;

  @NonNull
  public final TextView tvChapterCount;

  @NonNull
  public final TextView tvExamCount;

  @NonNull
  public final TextView tvThirdCount;

  @NonNull
  public final View viewLeftRed;

  @NonNull
  public final View viewRightRed;

  @NonNull
  public final View viewThirdRed;

  /**
   * Each lookup searches the whole inflated tree by id, so these ids must exist in
   * activity_chapter. The cast throws ClassCastException if the layout's root is not a
   * LinearLayout.
   */
  private ActivityChapterBinding(@NonNull View rootView) {
    this.rootView = (LinearLayout) rootView;
    this.rlLeft = rootView.findViewById(R.id.rl_left);
    this.rlRight = rootView.findViewById(R.id.rl_right);
    this.rlThird = rootView.findViewById(R.id.rl_third);
    this.tvChapterCount = rootView.findViewById(R.id.tv_chapter_count);
    this.tvExamCount = rootView.findViewById(R.id.tv_exam_count);
    this.tvThirdCount = rootView.findViewById(R.id.tv_third_count);
    this.viewLeftRed = rootView.findViewById(R.id.view_left_red);
    this.viewRightRed = rootView.findViewById(R.id.view_right_red);
    this.viewThirdRed = rootView.findViewById(R.id.view_third_red);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChapterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater gives the root no layout params from its XML layout_
    // attributes, so whichever container the root is later added to supplies defaults.
    return new ActivityChapterBinding(inflater.inflate(R.layout.activity_chapter, null, false));
  }
}
