/*
 * Binds layout app.res.LayoutIds.dialog_course_package_selected: a LinearLayout root, a title
 * TextView and two RecyclerViews, recycler_view and rv_dialog. inflate creates the tree and hands
 * the root to bind, which finds each child in turn and returns the binding only when all three are
 * present. tv_title and recycler_view come from app.res.ViewIds while rv_dialog comes from the
 * module R, so both id classes must hold these names.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of layout dialog_course_package_selected: the pick-a-class dialog (formal classes, or public courses)
 */
public final class DialogCoursePackageSelectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  /**
   * bind requires both RecyclerViews; neither is optional.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvDialog;

  private DialogCoursePackageSelectedBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull RecyclerView recyclerView, @NonNull RecyclerView rvDialog) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.recyclerView = recyclerView;
    this.rvDialog = rvDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCoursePackageSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCoursePackageSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that the inflated root, not parent, comes back for bind. parent only
    // shapes layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(app.res.LayoutIds.dialog_course_package_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCoursePackageSelectedBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the view that was not found, so for a layout lacking rv_dialog the
    // exception names that id and not tv_title.
    missingId: {
      id = app.res.ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = app.res.ViewIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.zenvetia.appblogic.R.id.rv_dialog;
      RecyclerView rvDialog = ViewBindings.findChildViewById(rootView, id);
      if (rvDialog == null) {
        break missingId;
      }

      return new DialogCoursePackageSelectedBinding((LinearLayout) rootView, tvTitle, recyclerView, rvDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
