/*
 * Wraps a layout whose root is itself a RecyclerView, so binding needs no child lookup and both
 * fields refer to the same view.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.resources.LayoutRes;

public final class AdapterRecommendKeycourseListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private AdapterRecommendKeycourseListBinding(@NonNull RecyclerView rootView,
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
  public static AdapterRecommendKeycourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRecommendKeycourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added to parent only when asked; a null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(LayoutRes.adapter_recommend_keycourse_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRecommendKeycourseListBinding bind(@NonNull View rootView) {
    // The explicit null check reports a null root as a NullPointerException with the message
    // rootView instead of failing at a later call.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a RecyclerView; recyclerView and
    // rootView then hold one object.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new AdapterRecommendKeycourseListBinding((RecyclerView) rootView, recyclerView);
  }
}
