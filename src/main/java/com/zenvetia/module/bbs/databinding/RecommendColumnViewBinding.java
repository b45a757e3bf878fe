/*
 * Binds the recommend column layout's RecyclerView, divider view and title text into final fields.
 * Callers inflate through either overload, which defers to bind, or call bind on a root they
 * already have. bind requires column_recyclerview, division_view and recommend_title under the
 * root, in that order. It throws on the first one absent, before any cast of the root.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class RecommendColumnViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView columnRecyclerview;

  @NonNull
  public final View divisionView;

  @NonNull
  public final TextView recommendTitle;

  private RecommendColumnViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView columnRecyclerview, @NonNull View divisionView,
      @NonNull TextView recommendTitle) {
    this.rootView = rootView;
    this.columnRecyclerview = columnRecyclerview;
    this.divisionView = divisionView;
    this.recommendTitle = recommendTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendColumnViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout parameters from the layout file are discarded and
    // the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendColumnViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is the layout root that bind casts.
    // Attaching is done by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutRes.recommend_column_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendColumnViewBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    // With column_recyclerview missing, the block exits at once with id set to it, and the other
    // two lookups are skipped.
    missingId: {
      id = ViewIds.column_recyclerview;
      RecyclerView columnRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (columnRecyclerview == null) {
        break missingId;
      }

      id = ViewIds.division_view;
      // divisionView is held as a plain View, so a view of any type with this ID satisfies the
      // lookup.
      View divisionView = ViewBindings.findChildViewById(rootView, id);
      if (divisionView == null) {
        break missingId;
      }

      id = ViewIds.recommend_title;
      TextView recommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendTitle == null) {
        break missingId;
      }

      return new RecommendColumnViewBinding((ConstraintLayout) rootView, columnRecyclerview,
          divisionView, recommendTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
