/*
 * Binds live_room_status_layout: two ImageViews and a TextView, each required, below a
 * ConstraintLayout root. inflate builds the tree and passes it to bind, which checks the children
 * one by one and throws with the first missing id's name, or returns a binding with every field
 * set.
 */
package com.zenvetia.bf.databinding;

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

import app.resources2.Layout2;
import app.resources2.ViewIds;

public final class LiveRoomStatusLayoutBinding implements ViewBinding {
  /**
   * The rootView passed to bind, cast to ConstraintLayout; getRoot returns this reference.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * Bound from ViewIds.loading_iv, the first id checked, so it is reported whenever it is missing,
   * even if other views are missing too.
   */
  @NonNull
  public final ImageView loadingIcon;

  @NonNull
  public final TextView roomDescText;

  @NonNull
  public final ImageView roomStatusIcon;

  private LiveRoomStatusLayoutBinding(@NonNull ConstraintLayout root, @NonNull ImageView loadingIcon,
      @NonNull TextView roomDescText, @NonNull ImageView roomStatusIcon) {
    this.root = root;
    this.loadingIcon = loadingIcon;
    this.roomDescText = roomDescText;
    this.roomStatusIcon = roomStatusIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LiveRoomStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached, then added by hand when attachToParent is true; in that case
   * parent must not be null.
   */
  @NonNull
  public static LiveRoomStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layout2.live_room_status_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If loading_iv and room_desc_tv are found but room_status_iv is not, id holds room_status_iv at
   * the break, and the exception names that id.
   */
  @NonNull
  public static LiveRoomStatusLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.loading_iv;
      ImageView loadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (loadingIcon == null) {
        break missingId;
      }

      id = ViewIds.room_desc_tv;
      TextView roomDescText = ViewBindings.findChildViewById(rootView, id);
      if (roomDescText == null) {
        break missingId;
      }

      id = ViewIds.room_status_iv;
      ImageView roomStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (roomStatusIcon == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout's root element is not a ConstraintLayout.
      return new LiveRoomStatusLayoutBinding((ConstraintLayout) rootView, loadingIcon,
          roomDescText, roomStatusIcon);
    }
    // getResourceName turns the id left by the break into its readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
