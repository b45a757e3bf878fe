/*
 * Wraps an inflated chapter_left view tree as a view binding whose final fields hold a
 * LinearLayout, two RecyclerViews, two TextViews and a ZenvetiaNoNetworkLayout under a
 * RelativeLayout root. Both inflate overloads end in bind, which finds each child once by ID and
 * passes them all to the private constructor, so a binding only exists when every listed view was
 * found. Callers then read the fields instead of repeating findViewById, and put getRoot on
 * screen.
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

import com.zenvetia.core.ui.ZenvetiaNoNetworkLayout;
import com.zenvetia.course.CourseIds;
import com.zenvetia.course.CourseLayouts;

public final class ChapterLeftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llLastPractise;

  @NonNull
  public final RecyclerView rvLeft;

  @NonNull
  public final RecyclerView rvRight;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvRecordName;

  @NonNull
  public final ZenvetiaNoNetworkLayout viewNoData;

  private ChapterLeftBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llLastPractise, @NonNull RecyclerView rvLeft,
      @NonNull RecyclerView rvRight, @NonNull TextView tvContinue, @NonNull TextView tvRecordName,
      @NonNull ZenvetiaNoNetworkLayout viewNoData) {
    this.rootView = rootView;
    this.llLastPractise = llLastPractise;
    this.rvLeft = rvLeft;
    this.rvRight = rvRight;
    this.tvContinue = tvContinue;
    this.tvRecordName = tvRecordName;
    this.viewNoData = viewNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChapterLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams; whoever adds the view
    // later supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChapterLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only serves to build LayoutParams from the root's layout_ attributes; attaching
    // happens below, never inside the inflater.
    View root = inflater.inflate(CourseLayouts.chapter_left, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChapterLeftBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out with id still naming that view; if rv_left is absent, id holds
    // CourseIds.rv_left at the break and the four later lookups never run.
    missingId: {
      id = CourseIds.ll_last_practise;
      LinearLayout llLastPractise = rootView.findViewById(id);
      if (llLastPractise == null) {
        break missingId;
      }

      id = CourseIds.rv_left;
      RecyclerView rvLeft = rootView.findViewById(id);
      if (rvLeft == null) {
        break missingId;
      }

      id = CourseIds.rv_right;
      RecyclerView rvRight = rootView.findViewById(id);
      if (rvRight == null) {
        break missingId;
      }

      id = CourseIds.tv_continue;
      TextView tvContinue = rootView.findViewById(id);
      if (tvContinue == null) {
        break missingId;
      }

      id = CourseIds.tv_record_name;
      TextView tvRecordName = rootView.findViewById(id);
      if (tvRecordName == null) {
        break missingId;
      }

      id = CourseIds.view_no_data;
      ZenvetiaNoNetworkLayout viewNoData = rootView.findViewById(id);
      if (viewNoData == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException.
      return new ChapterLeftBinding((RelativeLayout) rootView, llLastPractise, rvLeft, rvRight,
          tvContinue, tvRecordName, viewNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
