/*
 * Binds the five required children of the image share-topic dialog layout to typed final fields.
 * Unlike the ids they are read from, which all start with sharework_, the field names describe
 * each view's role. Both inflate overloads end in bind. bind finds each child in a fixed order and
 * throws naming the first one missing; otherwise it passes all of them to the private constructor.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class DialogImageSharetopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Read from id sharework_bottom_bg and typed as plain View, so any view class with that id
   * satisfies bind.
   */
  @NonNull
  public final View bottomBgView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView contentHintText;

  /**
   * Read from id sharework_content, and it must be an EditText or subclass to pass the cast in
   * bind.
   */
  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final Button nextButton;

  private DialogImageSharetopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomBgView, @NonNull ImageView closeImage,
      @NonNull TextView contentHintText, @NonNull EditText contentEdit,
      @NonNull Button nextButton) {
    this.rootView = rootView;
    this.bottomBgView = bottomBgView;
    this.closeImage = closeImage;
    this.contentHintText = contentHintText;
    this.contentEdit = contentEdit;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImageSharetopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageSharetopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout's root instead of the parent; a given parent only
    // supplies layout params.
    View root = inflater.inflate(LayoutRes.dialog_image_sharetopic, parent, false);
    if (attachToParent) {
      // Only taken when attachToParent is true, so that case requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageSharetopicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block with id still holding that lookup's id. Only the
    // first missing view in this order is reported, so a layout lacking both sharework_close and
    // sharework_next reports sharework_close.
    missingId: {
      id = ViewIds.sharework_bottom_bg;
      // The generic lookup is cast on assignment, so a view with this id of an unexpected class
      // throws ClassCastException here rather than failing the null check.
      View bottomBgView = ViewBindings.findChildViewById(rootView, id);
      if (bottomBgView == null) {
        break missingId;
      }

      id = ViewIds.sharework_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = ViewIds.sharework_conent_hint;
      TextView contentHintText = ViewBindings.findChildViewById(rootView, id);
      if (contentHintText == null) {
        break missingId;
      }

      id = ViewIds.sharework_content;
      EditText contentEdit = ViewBindings.findChildViewById(rootView, id);
      if (contentEdit == null) {
        break missingId;
      }

      id = ViewIds.sharework_next;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogImageSharetopicBinding((ConstraintLayout) rootView, bottomBgView, closeImage,
          contentHintText, contentEdit, nextButton);
    }
    // The message carries the id's entry name, such as sharework_next, not the field name
    // nextButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
