/*
 * Wraps a layout whose root view is itself a RecyclerView, so binding needs no child lookups: bind
 * only checks the root for null and casts it, and both rootView and recyclerView refer to the same
 * object.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.res.LayoutIds;

public final class FormalCourseUnregisteredFragmentBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private FormalCourseUnregisteredFragmentBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FormalCourseUnregisteredFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormalCourseUnregisteredFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the returned view; attaching happens separately
    // below, which requires a non-null parent.
    View root = inflater.inflate(LayoutIds.formal_course_unregistered_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormalCourseUnregisteredFragmentBinding bind(@NonNull View rootView) {
    // This explicit check is needed despite the @NonNull annotation, which does not stop a null at
    // run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails this cast with ClassCastException.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new FormalCourseUnregisteredFragmentBinding((RecyclerView) rootView, recyclerView);
  }
}
