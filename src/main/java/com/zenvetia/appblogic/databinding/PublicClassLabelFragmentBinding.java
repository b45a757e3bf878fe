/*
 * Wraps an inflated tree whose root is a SmartRefreshLayout and gives typed references to the
 * ExpandableListView and the included empty-state layout below it. Construction goes inflate →
 * bind. inflate builds the tree without attaching it and adds it to the parent only on request.
 * bind resolves each required child and fails fast if one is absent. The root is exposed twice,
 * through getRoot() and as refreshLayout, and both refer to one object.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenvetia.appblogic.R;

/**
 * View binding of layout public_class_label_fragment: a public-class sku's classes as an
 * expandable list under a pull-to-refresh, with the empty view.
 */
public final class PublicClassLabelFragmentBinding implements ViewBinding {
  /**
   * Same instance as refreshLayout; kept private so getRoot() can return it typed as
   * SmartRefreshLayout.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ExpandableListView expandListView;

  @NonNull
  public final LearnEmptyLayoutBinding emptyLayout;

  private PublicClassLabelFragmentBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ExpandableListView expandListView, @NonNull LearnEmptyLayoutBinding emptyLayout) {
    this.rootView = rootView;
    // The root itself is the refresh layout, so it needs no child lookup; either reference may be
    // used.
    this.refreshLayout = rootView;
    this.expandListView = expandListView;
    this.emptyLayout = emptyLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicClassLabelFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicClassLabelFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the inflated root rather than the parent; a
    // given parent only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(app.res.LayoutIds.public_class_label_fragment, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException, so
    // callers passing true must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicClassLabelFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so breaking out of this block leaves id holding the
    // first missing view; if both views are absent, only expand_list_view is reported.
    missingId: {
      id = R.id.expand_list_view;
      ExpandableListView expandListView = ViewBindings.findChildViewById(rootView, id);
      if (expandListView == null) {
        break missingId;
      }

      id = app.res.ViewIds.empty_layout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a SmartRefreshLayout; the
      // found empty view is handed to LearnEmptyLayoutBinding.bind to build the nested binding.
      return new PublicClassLabelFragmentBinding((SmartRefreshLayout) rootView, expandListView,
          LearnEmptyLayoutBinding.bind(emptyLayout));
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
