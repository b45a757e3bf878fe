/*
 * Binds notes_edit_dialog: a check box, an edit text, an image view and two TextViews, all
 * required, under a ConstraintLayout root. Both inflate overloads end in bind. bind resolves each
 * id in field order and either constructs the binding or throws with the resource name of the
 * first missing view. Field types must match the element types in the XML, because each lookup is
 * cast on assignment.
 */
package com.zenvetia.bf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.Layout2;
import app.resources2.ViewIds;

public final class NotesEditDialogBinding implements ViewBinding {
  /**
   * The cast rootView from bind; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * Bound from ViewIds.cb_visible_me.
   */
  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final AppCompatImageView screenShotIcon;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView submitText;

  private NotesEditDialogBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatCheckBox checkBox, @NonNull AppCompatEditText editText,
      @NonNull AppCompatImageView screenShotIcon, @NonNull TextView cancelText,
      @NonNull TextView submitText) {
    this.root = root;
    this.checkBox = checkBox;
    this.editText = editText;
    this.screenShotIcon = screenShotIcon;
    this.cancelText = cancelText;
    this.submitText = submitText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static NotesEditDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is asked never to attach, so the layout root comes back; attaching afterwards
   * with attachToParent true needs a non-null parent.
   */
  @NonNull
  public static NotesEditDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layout2.notes_edit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Five lookups run in the order cb_visible_me, edit_text, iv_screen_shot, tv_cancel, tv_submit;
   * if both tv_cancel and tv_submit are absent, the exception names tv_cancel only.
   */
  @NonNull
  public static NotesEditDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.cb_visible_me;
      // The generic lookup is cast to the declared type on assignment, so if the element at
      // cb_visible_me is not an AppCompatCheckBox, this line throws ClassCastException instead of
      // breaking out.
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = ViewIds.edit_text;
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = ViewIds.iv_screen_shot;
      AppCompatImageView screenShotIcon = ViewBindings.findChildViewById(rootView, id);
      if (screenShotIcon == null) {
        break missingId;
      }

      id = ViewIds.tv_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = ViewIds.tv_submit;
      TextView submitText = ViewBindings.findChildViewById(rootView, id);
      if (submitText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root element of notes_edit_dialog is not a
      // ConstraintLayout.
      return new NotesEditDialogBinding((ConstraintLayout) rootView, checkBox, editText,
          screenShotIcon, cancelText, submitText);
    }
    // Only a break reaches here, with id holding the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
