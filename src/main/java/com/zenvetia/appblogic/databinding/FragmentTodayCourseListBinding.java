/*
 * Exposes a refresh header and a list from the today-course-list layout, whose root is itself the
 * refresh container. inflate builds the tree and passes it to bind. bind finds the two children by
 * id, header first, and throws an exception naming the first one that is absent.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenvetia.core.ui.customView.CustomRefreshHeader;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class FragmentTodayCourseListBinding implements ViewBinding {
  /**
   * The root is the SmartRefreshLayout itself. bind casts the received view to it after both
   * lookups succeed, so a root of another type throws ClassCastException.
   */
  @NonNull
  private final SmartRefreshLayout root;

  @NonNull
  public final CustomRefreshHeader header;

  @NonNull
  public final RecyclerView recycler;

  private FragmentTodayCourseListBinding(@NonNull SmartRefreshLayout root,
      @NonNull CustomRefreshHeader header, @NonNull RecyclerView recycler) {
    this.root = root;
    this.header = header;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentTodayCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTodayCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is optional and only shapes layout params, unless attachToParent is true; in that
    // case the parent must be non-null.
    View root = inflater.inflate(LayoutIds.fragment_today_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTodayCourseListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = ViewIds.header;
      CustomRefreshHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = ViewIds.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      return new FragmentTodayCourseListBinding((SmartRefreshLayout) rootView, header, recycler);
    }
    // Reached only through a break, with id naming the failed lookup: for example, recycler when
    // the header was found but the list was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
