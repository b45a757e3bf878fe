/*
 * Holds direct references to the views of the painting search category dialog layout. The static
 * inflate methods create that layout and hand its root to bind. bind looks up each required child
 * by id and builds the binding only when all thirteen are present; otherwise it throws, naming the
 * first id it could not find. Apart from the root, every field is public and final, so callers use
 * the RecyclerViews, labels and buttons directly. The binding keeps no state beyond these
 * references.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class DialogPaintingSearchCategoryBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to ConstraintLayout, so that view must be
   * the layout's root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnClear;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final LinearLayoutCompat layoutControl;

  @NonNull
  public final RecyclerView recyclerCategory;

  @NonNull
  public final RecyclerView recyclerContent;

  @NonNull
  public final RecyclerView recyclerPainter;

  @NonNull
  public final RecyclerView recyclerTime;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvCategoryContent;

  @NonNull
  public final TextView tvCategoryPainter;

  @NonNull
  public final TextView tvCategoryTime;

  @NonNull
  public final TextView tvCategoryTitle;

  /**
   * Private, so bind is the only caller, and it passes only views it has found; no field is ever
   * null.
   */
  private DialogPaintingSearchCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnClear, @NonNull ImageView btnClose, @NonNull TextView btnSubmit,
      @NonNull LinearLayoutCompat layoutControl, @NonNull RecyclerView recyclerCategory,
      @NonNull RecyclerView recyclerContent, @NonNull RecyclerView recyclerPainter,
      @NonNull RecyclerView recyclerTime, @NonNull ScrollView scrollView,
      @NonNull TextView tvCategoryContent, @NonNull TextView tvCategoryPainter,
      @NonNull TextView tvCategoryTime, @NonNull TextView tvCategoryTitle) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnClose = btnClose;
    this.btnSubmit = btnSubmit;
    this.layoutControl = layoutControl;
    this.recyclerCategory = recyclerCategory;
    this.recyclerContent = recyclerContent;
    this.recyclerPainter = recyclerPainter;
    this.recyclerTime = recyclerTime;
    this.scrollView = scrollView;
    this.tvCategoryContent = tvCategoryContent;
    this.tvCategoryPainter = tvCategoryPainter;
    this.tvCategoryTime = tvCategoryTime;
    this.tvCategoryTitle = tvCategoryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaintingSearchCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaintingSearchCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so the parent only supplies layout parameters; attaching, when
    // asked for, is done by hand below.
    View root = inflater.inflate(LayoutRes.dialog_painting_search_category, parent, false);
    // parent must not be null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaintingSearchCategoryBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at each step, so after a break it is exactly the id that
    // failed.
    int id;
    // Each lookup that returns null breaks out of this block; the return inside it runs only when
    // every lookup has succeeded.
    missingId: {
      id = ViewIds.btn_clear;
      TextView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = ViewIds.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // The ids are searched in a fixed order and only the first missing one is reported; for
      // example, if btn_submit is absent, btn_clear and btn_close are found, id equals btn_submit
      // at the break, and the message names it.
      id = ViewIds.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = ViewIds.layout_control;
      LinearLayoutCompat layoutControl = ViewBindings.findChildViewById(rootView, id);
      if (layoutControl == null) {
        break missingId;
      }

      id = ViewIds.recycler_cateogry;
      RecyclerView recyclerCategory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCategory == null) {
        break missingId;
      }

      id = ViewIds.recycler_content;
      RecyclerView recyclerContent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerContent == null) {
        break missingId;
      }

      id = ViewIds.recycler_painter;
      RecyclerView recyclerPainter = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPainter == null) {
        break missingId;
      }

      id = ViewIds.recycler_time;
      RecyclerView recyclerTime = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTime == null) {
        break missingId;
      }

      id = ViewIds.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.tv_cateogry_content;
      TextView tvCategoryContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryContent == null) {
        break missingId;
      }

      id = ViewIds.tv_cateogry_painter;
      TextView tvCategoryPainter = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryPainter == null) {
        break missingId;
      }

      id = ViewIds.tv_cateogry_time;
      TextView tvCategoryTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryTime == null) {
        break missingId;
      }

      id = ViewIds.tv_cateogry_title;
      TextView tvCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new DialogPaintingSearchCategoryBinding((ConstraintLayout) rootView, btnClear, btnClose,
          btnSubmit, layoutControl, recyclerCategory, recyclerContent, recyclerPainter,
          recyclerTime, scrollView, tvCategoryContent, tvCategoryPainter, tvCategoryTime,
          tvCategoryTitle);
    }
    // Converts the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
