/*
 * View binding for item_choose_send_one_type: a ConstraintLayout root holding an image view and a
 * text view. inflate inflates the layout unattached, attaches the root to parent by hand if asked,
 * then hands it to bind. bind looks up both children by id and throws at the first missing one.
 * The two-tile and three-tile bindings reuse this bind for each nested copy of the layout.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class ItemChooseSendOneTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView typeShowImg;

  @NonNull
  public final TextView typeShowText;

  private ItemChooseSendOneTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView typeShowImg, @NonNull TextView typeShowText) {
    this.rootView = rootView;
    this.typeShowImg = typeShowImg;
    this.typeShowText = typeShowText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseSendOneTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseSendOneTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so that the parent supplies layout params while inflate still
    // returns the new root rather than the parent. Attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(LayoutRes.item_choose_send_one_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseSendOneTypeBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id.
    int id;
    // Lookups run in field order. At the first missing child, id still holds that child's resource
    // id. For example, a layout without the text view reaches the throw with id equal to
    // type_show_text.
    missingId: {
      id = ViewIds.type_show_img;
      ImageView typeShowImg = ViewBindings.findChildViewById(rootView, id);
      if (typeShowImg == null) {
        break missingId;
      }

      id = ViewIds.type_show_text;
      TextView typeShowText = ViewBindings.findChildViewById(rootView, id);
      if (typeShowText == null) {
        break missingId;
      }

      // The cast assumes that the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ItemChooseSendOneTypeBinding((ConstraintLayout) rootView, typeShowImg,
          typeShowText);
    }
    // getResourceName turns the int id into its full resource name, which is used in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
