/*
 * Gives typed access to a post row holding one RecommendColumnView under a ConstraintLayout root.
 * inflate creates the tree and delegates to bind, which finds the column view by id and throws
 * NullPointerException naming the id when it is not there.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvetia.calligraphy.ui.bbs.column.RecommendColumnView;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class AdapterPostColumnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecommendColumnView columnView;

  private AdapterPostColumnBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecommendColumnView columnView) {
    this.rootView = rootView;
    this.columnView = columnView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPostColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPostColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the attachToParent flag alone decides whether addView runs.
    View root = inflater.inflate(LayoutRes.adapter_post_column, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPostColumnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.column_view;
      // The search covers the root's descendants only; a different view type at this id fails the
      // cast on assignment.
      RecommendColumnView columnView = ViewBindings.findChildViewById(rootView, id);
      if (columnView == null) {
        break missingId;
      }

      // Built only after a successful lookup; the root must be a ConstraintLayout.
      return new AdapterPostColumnBinding((ConstraintLayout) rootView, columnView);
    }
    // Reached by breaking out of the block; id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
