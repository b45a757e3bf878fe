/*
 * View binding for item_choose_send_two_type, a ConstraintLayout holding two copies of the
 * one-tile layout under the ids send_type_one and send_type_two. bind finds each copy's root and
 * wraps it with ItemChooseSendOneTypeBinding.bind, giving typed access to each tile's image and
 * text. inflate inflates the layout unattached, attaches it to parent if asked, then binds.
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

public final class ItemChooseSendTwoTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemChooseSendOneTypeBinding sendTypeOne;

  @NonNull
  public final ItemChooseSendOneTypeBinding sendTypeTwo;

  private ItemChooseSendTwoTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemChooseSendOneTypeBinding sendTypeOne,
      @NonNull ItemChooseSendOneTypeBinding sendTypeTwo) {
    this.rootView = rootView;
    this.sendTypeOne = sendTypeOne;
    this.sendTypeTwo = sendTypeTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseSendTwoTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseSendTwoTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that it gets parent's layout params but still
    // returns the root. addView below then requires a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(LayoutRes.item_choose_send_two_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseSendTwoTypeBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id.
    int id;
    missingId: {
      id = ViewIds.send_type_one;
      View sendTypeOne = ViewBindings.findChildViewById(rootView, id);
      if (sendTypeOne == null) {
        break missingId;
      }
      // The nested bind validates the first tile's children and throws with the missing child's
      // id. Because of that, a broken first tile is reported before the second tile is even looked
      // up.
      ItemChooseSendOneTypeBinding binding_sendTypeOne = ItemChooseSendOneTypeBinding.bind(sendTypeOne);

      // id is overwritten only once the first tile has bound fully, so the error message always
      // names the first absent view.
      id = ViewIds.send_type_two;
      View sendTypeTwo = ViewBindings.findChildViewById(rootView, id);
      if (sendTypeTwo == null) {
        break missingId;
      }
      ItemChooseSendOneTypeBinding binding_sendTypeTwo = ItemChooseSendOneTypeBinding.bind(sendTypeTwo);

      // If the root is not a ConstraintLayout, the cast throws ClassCastException instead of the
      // missing-view error.
      return new ItemChooseSendTwoTypeBinding((ConstraintLayout) rootView, binding_sendTypeOne,
          binding_sendTypeTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
