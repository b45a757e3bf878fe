/*
 * Holds the four text views of layout item_protocol_order for course name, message, order ID and
 * time, each looked up once by ID. Both inflate overloads finish in bind. bind searches the
 * children in a fixed order and throws NullPointerException for the first one that is missing. The
 * root is cast to RelativeLayout and returned by getRoot.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ItemProtocolOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final TextView courseNameView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView orderIdView;

  @NonNull
  public final TextView timeView;

  private ItemProtocolOrderBinding(@NonNull RelativeLayout rootLayout,
      @NonNull TextView courseNameView, @NonNull TextView messageView,
      @NonNull TextView orderIdView, @NonNull TextView timeView) {
    this.rootLayout = rootLayout;
    this.courseNameView = courseNameView;
    this.messageView = messageView;
    this.orderIdView = orderIdView;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemProtocolOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProtocolOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout parameters only, then attaches with addView when
    // requested.
    View root = inflater.inflate(LayoutIds.item_protocol_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProtocolOrderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id is updated before each search so that a break leaves it
    // pointing at the missing child.
    missingId: {
      id = ViewIds.item_protocol_order_tv_coursename;
      TextView courseNameView = ViewBindings.findChildViewById(rootView, id);
      if (courseNameView == null) {
        break missingId;
      }

      id = ViewIds.item_protocol_order_tv_msg;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = ViewIds.item_protocol_order_tv_orderid;
      TextView orderIdView = ViewBindings.findChildViewById(rootView, id);
      if (orderIdView == null) {
        break missingId;
      }

      id = ViewIds.item_protocol_order_tv_time;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      // Reached only after all four children are found. The cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new ItemProtocolOrderBinding((RelativeLayout) rootView, courseNameView, messageView,
          orderIdView, timeView);
    }
    // Example: if item_protocol_order_tv_msg is absent, the block breaks with id set to that ID,
    // even though courseNameView was already found, and the thrown message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
