/*
 * View binding for item_choose_send_three_type, a ConstraintLayout that holds three copies of the
 * one-tile layout under the ids send_type_one, send_type_two and send_type_three. bind finds the
 * root of each copy and wraps it with ItemChooseSendOneTypeBinding.bind, so each field gives typed
 * access to that copy's image and text. inflate inflates the layout unattached, attaches it to
 * parent if asked, and then binds it.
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

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class ItemChooseSendThreeTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemChooseSendOneTypeBinding sendTypeOne;

  @NonNull
  public final ItemChooseSendOneTypeBinding sendTypeThree;

  @NonNull
  public final ItemChooseSendOneTypeBinding sendTypeTwo;

  private ItemChooseSendThreeTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemChooseSendOneTypeBinding sendTypeOne,
      @NonNull ItemChooseSendOneTypeBinding sendTypeThree,
      @NonNull ItemChooseSendOneTypeBinding sendTypeTwo) {
    this.rootView = rootView;
    this.sendTypeOne = sendTypeOne;
    this.sendTypeThree = sendTypeThree;
    this.sendTypeTwo = sendTypeTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseSendThreeTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseSendThreeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that parent gives layout params while the root view is
    // returned. The manual addView below needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutRes.item_choose_send_three_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseSendThreeTypeBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id.
    int id;
    missingId: {
      id = ViewIds.send_type_one;
      // The view is looked up as a plain View because it is only the root of an included copy, and
      // is passed on to the nested binding.
      View sendTypeOne = ViewBindings.findChildViewById(rootView, id);
      if (sendTypeOne == null) {
        break missingId;
      }
      // The nested bind checks this tile's own image and text. If either is missing it throws with
      // that child's id before the next tile is looked up.
      ItemChooseSendOneTypeBinding binding_sendTypeOne = ItemChooseSendOneTypeBinding.bind(sendTypeOne);

      // Tiles are looked up in the order one, three, two. A layout missing both three and two
      // therefore reports send_type_three.
      id = ViewIds.send_type_three;
      View sendTypeThree = ViewBindings.findChildViewById(rootView, id);
      if (sendTypeThree == null) {
        break missingId;
      }
      ItemChooseSendOneTypeBinding binding_sendTypeThree = ItemChooseSendOneTypeBinding.bind(sendTypeThree);

      id = ViewIds.send_type_two;
      View sendTypeTwo = ViewBindings.findChildViewById(rootView, id);
      if (sendTypeTwo == null) {
        break missingId;
      }
      ItemChooseSendOneTypeBinding binding_sendTypeTwo = ItemChooseSendOneTypeBinding.bind(sendTypeTwo);

      // The bindings are passed in the constructor's parameter order (one, three, two), not in
      // numeric order.
      return new ItemChooseSendThreeTypeBinding((ConstraintLayout) rootView, binding_sendTypeOne,
          binding_sendTypeThree, binding_sendTypeTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
