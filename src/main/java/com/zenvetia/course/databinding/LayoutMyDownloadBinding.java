/*
 * Gives typed access to the downloads page: a RecyclerView list, an empty-state RelativeLayout, a
 * bottom LinearLayout with two text views, and a separate text view for the storage line, all
 * under a LinearLayout root. bind resolves the six ids in one constructor call, and the binding
 * never reassigns them. The inflate overloads only create the root and delegate to bind.
 */
package com.zenvetia.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenvetia.course.R;

/** The views of layout_my_download: the downloads page's folders, its empty view, the edit bar and the storage line. */
public final class LayoutMyDownloadBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMyDownload;

  @NonNull
  public final RelativeLayout rlMyDownloadEmptyView;

  /**
   * The bar is a container separate from its two text views, so it can be shown or hidden as a
   * whole while the text views are handled one by one.
   */
  @NonNull
  public final LinearLayout llBottomCourseDownload;

  @NonNull
  public final TextView tvAllSelectCourseDownload;

  @NonNull
  public final TextView tvDeleteCourseDownload;

  @NonNull
  public final TextView tvSpaceMyDownload;

  private LayoutMyDownloadBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvMyDownload, @NonNull RelativeLayout rlMyDownloadEmptyView, @NonNull LinearLayout llBottomCourseDownload, @NonNull TextView tvAllSelectCourseDownload, @NonNull TextView tvDeleteCourseDownload, @NonNull TextView tvSpaceMyDownload) {
    this.rootView = rootView;
    this.rvMyDownload = rvMyDownload;
    this.rlMyDownloadEmptyView = rlMyDownloadEmptyView;
    this.llBottomCourseDownload = llBottomCourseDownload;
    this.tvAllSelectCourseDownload = tvAllSelectCourseDownload;
    this.tvDeleteCourseDownload = tvDeleteCourseDownload;
    this.tvSpaceMyDownload = tvSpaceMyDownload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the inflated LinearLayout instead of the parent; the parent only lends
    // layout params.
    View root = inflater.inflate(R.layout.layout_my_download, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyDownloadBinding bind(@NonNull View rootView) {
    // Arguments are evaluated left to right, so the lookups run in field order. A view of the
    // wrong class under any id throws ClassCastException before the binding exists.
    return new LayoutMyDownloadBinding((LinearLayout) rootView,
        (RecyclerView) rootView.findViewById(R.id.rv_my_download),
        (RelativeLayout) rootView.findViewById(R.id.rl_my_download_empty_view),
        (LinearLayout) rootView.findViewById(R.id.ll_bottom_course_download),
        (TextView) rootView.findViewById(R.id.tv_all_select_course_download),
        (TextView) rootView.findViewById(R.id.tv_delete_course_download),
        (TextView) rootView.findViewById(R.id.tv_space_my_download));
  }
}
