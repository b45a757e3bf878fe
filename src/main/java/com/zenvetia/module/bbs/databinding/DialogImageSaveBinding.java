/*
 * Binds the three required children of the image save dialog layout to typed final fields. Both
 * inflate overloads inflate that layout and end in bind. bind finds each child, throws naming the
 * first one missing, and otherwise builds the object through the private constructor.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class DialogImageSaveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view with id image_save_cancel must be a Button or subclass, since bind casts the lookup
   * result to this type.
   */
  @NonNull
  public final Button imageSaveCancel;

  @NonNull
  public final TextView saveStandardDefinition;

  @NonNull
  public final TextView saveSuperDefinition;

  private DialogImageSaveBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button imageSaveCancel, @NonNull TextView saveStandardDefinition,
      @NonNull TextView saveSuperDefinition) {
    this.rootView = rootView;
    this.imageSaveCancel = imageSaveCancel;
    this.saveStandardDefinition = saveStandardDefinition;
    this.saveSuperDefinition = saveSuperDefinition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImageSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout's root, which bind requires,
    // even when a parent is given.
    View root = inflater.inflate(LayoutRes.dialog_image_save, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageSaveBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block with id set to its own id. For example, if only
    // save_super_definition is absent, the first two lookups succeed and the message names
    // save_super_definition.
    missingId: {
      id = ViewIds.image_save_cancel;
      Button imageSaveCancel = ViewBindings.findChildViewById(rootView, id);
      if (imageSaveCancel == null) {
        break missingId;
      }

      id = ViewIds.save_standard_definition;
      TextView saveStandardDefinition = ViewBindings.findChildViewById(rootView, id);
      if (saveStandardDefinition == null) {
        break missingId;
      }

      id = ViewIds.save_super_definition;
      TextView saveSuperDefinition = ViewBindings.findChildViewById(rootView, id);
      if (saveSuperDefinition == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogImageSaveBinding((ConstraintLayout) rootView, imageSaveCancel,
          saveStandardDefinition, saveSuperDefinition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
