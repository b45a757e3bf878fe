/*
 * Binds a layout of two RecyclerViews, rvSort and rvAuthor, under a LinearLayout root. inflate
 * builds the tree and calls bind, which finds rv_sort and then rv_author. bind builds the instance
 * only when both exist, and otherwise throws naming the missing id.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.zenvetia.module.bbs.R;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of layout fragment_painting_author: the painting category page's author tab: the author groups on the left, the chosen group's authors by index letter on the right.
 */
public final class FragmentPaintingAuthorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first; set once and never null in a built instance.
   */
  @NonNull
  public final RecyclerView rvSort;

  @NonNull
  public final RecyclerView rvAuthor;

  private FragmentPaintingAuthorBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvSort, @NonNull RecyclerView rvAuthor) {
    this.rootView = rootView;
    this.rvSort = rvSort;
    this.rvAuthor = rvAuthor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaintingAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaintingAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind gets the layout root; the addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_painting_author, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaintingAuthorBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the error path names the view that was missing.
    int id;
    missingId: {
      // If both lists are absent, this check breaks first and rv_sort is the one reported.
      id = R.id.rv_sort;
      RecyclerView rvSort = ViewBindings.findChildViewById(rootView, id);
      if (rvSort == null) {
        break missingId;
      }

      id = R.id.rv_author;
      RecyclerView rvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (rvAuthor == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout.
      return new FragmentPaintingAuthorBinding((LinearLayout) rootView, rvSort, rvAuthor);
    }
    // The full package:id/name of the missing id goes into the message; throwing means a binding
    // with a null field is never returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
