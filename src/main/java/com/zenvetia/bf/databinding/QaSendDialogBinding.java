/*
 * Binds the qa_send_dialog layout, a ConstraintLayout root holding a text input, an add-image
 * icon, a submit TextView and two RecyclerViews. inflate builds the view tree and hands it to
 * bind. bind resolves the five children in a fixed order and stops at the first one missing, so
 * only a tree containing all five yields a binding.
 */
package com.zenvetia.bf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.Layout2;
import app.resources2.ViewIds;

public final class QaSendDialogBinding implements ViewBinding {
  /**
   * Root view.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final RecyclerView imageRecyclerView;

  @NonNull
  public final AppCompatImageView ivAddImage;

  @NonNull
  public final RecyclerView tagRecyclerView;

  @NonNull
  public final TextView tvSubmit;

  private QaSendDialogBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatEditText editText, @NonNull RecyclerView imageRecyclerView,
      @NonNull AppCompatImageView ivAddImage, @NonNull RecyclerView tagRecyclerView,
      @NonNull TextView tvSubmit) {
    this.root = root;
    this.editText = editText;
    this.imageRecyclerView = imageRecyclerView;
    this.ivAddImage = ivAddImage;
    this.tagRecyclerView = tagRecyclerView;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static QaSendDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaSendDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, and bind
    // relies on that because it casts its argument to ConstraintLayout. The parent still supplies
    // layout parameters.
    View root = inflater.inflate(Layout2.qa_send_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaSendDialogBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up. After a break it is the first ID not found, which
    // getResourceName turns into a readable name for the exception.
    int id;
    missingId: {
      id = ViewIds.edit_text;
      // findChildViewById returns null when no descendant of the root carries the ID, which is
      // what each null check below tests.
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = ViewIds.image_recycler_view;
      RecyclerView imageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imageRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.iv_add_image;
      AppCompatImageView ivAddImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAddImage == null) {
        break missingId;
      }

      id = ViewIds.tag_recycler_view;
      RecyclerView tagRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tagRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all five lookups have succeeded.
      return new QaSendDialogBinding((ConstraintLayout) rootView, editText, imageRecyclerView,
          ivAddImage, tagRecyclerView, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
