/*
 * Wraps one downloading tab: a FrameLayout root holding a RecyclerView for the rows and a
 * RelativeLayout used as the empty view. inflate creates the layout without attaching it,
 * optionally adds it to the parent, and then bind resolves both views by id.
 */
package com.zenvetia.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenvetia.course.R;

/** The views of layout_my_downling: one tab's rows of the downloading page and its empty view. */
public final class LayoutMyDownlingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvDownloadingCourse;

  @NonNull
  public final RelativeLayout rlDownloadEmptyViewIng;

  private LayoutMyDownlingBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvDownloadingCourse, @NonNull RelativeLayout rlDownloadEmptyViewIng) {
    this.rootView = rootView;
    this.rvDownloadingCourse = rvDownloadingCourse;
    this.rlDownloadEmptyViewIng = rlDownloadEmptyViewIng;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyDownlingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyDownlingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the FrameLayout root that bind casts. With
    // attachToParent true, a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_my_downling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyDownlingBinding bind(@NonNull View rootView) {
    // Each cast throws ClassCastException when the view found under that id is of another type.
    // The root cast likewise requires a FrameLayout.
    return new LayoutMyDownlingBinding((FrameLayout) rootView,
        (RecyclerView) rootView.findViewById(R.id.rv_downloading_course),
        (RelativeLayout) rootView.findViewById(R.id.rl_download_empty_view_ing));
  }
}
