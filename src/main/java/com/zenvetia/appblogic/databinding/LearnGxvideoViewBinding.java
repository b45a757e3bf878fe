/*
 * Wraps the inflated video section: a LinearLayout root holding a TabLayout and a RecyclerView
 * found by id. The inflate overloads inflate without attaching, add the root to the parent when
 * asked, and call bind. bind looks up video_tabs, then video_list, and throws a
 * NullPointerException naming the first one missing.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding of layout learn_gxvideo_view: the video tabs and their videos
 */
public final class LearnGxvideoViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout videoTabs;

  @NonNull
  public final RecyclerView videoList;

  private LearnGxvideoViewBinding(@NonNull LinearLayout rootView, @NonNull TabLayout videoTabs, @NonNull RecyclerView videoList) {
    this.rootView = rootView;
    this.videoTabs = videoTabs;
    this.videoList = videoList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LearnGxvideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LearnGxvideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so parent only shapes the layout params. A true attachToParent
    // needs a non-null parent for addView below.
    View root = inflater.inflate(app.res.LayoutIds.learn_gxvideo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LearnGxvideoViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so after a break it names the view that was not found.
      id = app.res.ViewIds.video_tabs;
      TabLayout videoTabs = ViewBindings.findChildViewById(rootView, id);
      if (videoTabs == null) {
        break missingId;
      }

      id = app.res.ViewIds.video_list;
      RecyclerView videoList = ViewBindings.findChildViewById(rootView, id);
      if (videoList == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The root must be a LinearLayout for this cast, or
      // it throws ClassCastException.
      return new LearnGxvideoViewBinding((LinearLayout) rootView, videoTabs, videoList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
