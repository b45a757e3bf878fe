/*
 * Binds the activity_ofo_forcast_list layout under a LinearLayout root to its two required
 * children: a TabLayout and a RecyclerView. The inflate overloads build the tree and pass it to
 * bind. bind finds video_tabs first, then teacher_list, and throws naming the first one absent.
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
import com.zenvetia.appblogic.R;

/**
 * Binding for the one-for-one forecast list (layout activity_ofo_forcast_list): the category tabs
 * and the list of categories with their counselors.
 */
public final class ActivityOfoForcastListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * TabLayout from the Material library, found under id video_tabs.
   */
  @NonNull
  public final TabLayout videoTabs;

  @NonNull
  public final RecyclerView teacherList;

  private ActivityOfoForcastListBinding(@NonNull LinearLayout rootView, @NonNull TabLayout videoTabs,
      @NonNull RecyclerView teacherList) {
    this.rootView = rootView;
    this.videoTabs = videoTabs;
    this.teacherList = teacherList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfoForcastListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfoForcastListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the layout's root is returned. parent only provides layout params,
    // and attaching is done just below on request.
    View root = inflater.inflate(R.layout.activity_ofo_forcast_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfoForcastListBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a failed lookup leaves it naming the missing view.
    int id;
    missingId: {
      id = R.id.video_tabs;
      TabLayout videoTabs = ViewBindings.findChildViewById(rootView, id);
      if (videoTabs == null) {
        break missingId;
      }

      id = R.id.teacher_list;
      RecyclerView teacherList = ViewBindings.findChildViewById(rootView, id);
      if (teacherList == null) {
        break missingId;
      }

      // Both children were found. The cast requires the root view to be a LinearLayout.
      return new ActivityOfoForcastListBinding((LinearLayout) rootView, videoTabs, teacherList);
    }
    // Example: if teacher_list is missing, videoTabs is found, id stays at R.id.teacher_list, and
    // its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
