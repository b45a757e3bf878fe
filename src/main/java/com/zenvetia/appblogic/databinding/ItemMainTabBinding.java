/*
 * Binds one item_main_tab cell, which has a tab image, a tab label, a message-count text and an
 * unread marker. Its layout and view ids come from LayoutIds and ViewIds. inflate builds the view
 * tree and delegates to bind, which resolves all four children before any instance exists. Callers
 * therefore either get a fully populated binding or an exception.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.LayoutIds;
import app.res.ViewIds;

/**
 * View binding of layout item_main_tab.
 */
public final class ItemMainTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemTabImg;

  @NonNull
  public final TextView itemTabText;

  @NonNull
  public final TextView tvMessageNum;

  /**
   * A plain View, not a TextView. The binding itself never sets its visibility or any other
   * property.
   */
  @NonNull
  public final View unreadRed;

  private ItemMainTabBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemTabImg, @NonNull TextView itemTabText, @NonNull TextView tvMessageNum, @NonNull View unreadRed) {
    this.rootView = rootView;
    this.itemTabImg = itemTabImg;
    this.itemTabText = itemTabText;
    this.tvMessageNum = tvMessageNum;
    this.unreadRed = unreadRed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is false the returned root is detached, and the caller must add it itself,
   * for example through an adapter.
   */
  @NonNull
  public static ItemMainTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent's LayoutParams apply while keeping control of when
    // the view is added.
    View root = inflater.inflate(LayoutIds.item_main_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainTabBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves id pointing at the view that was missing, and that id is reported
    // by the code after this block.
    missingId: {
      id = ViewIds.item_tab_img;
      ImageView itemTabImg = ViewBindings.findChildViewById(rootView, id);
      if (itemTabImg == null) {
        break missingId;
      }

      id = ViewIds.item_tab_text;
      TextView itemTabText = ViewBindings.findChildViewById(rootView, id);
      if (itemTabText == null) {
        break missingId;
      }

      id = ViewIds.tv_message_num;
      TextView tvMessageNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageNum == null) {
        break missingId;
      }

      id = ViewIds.unread_red;
      View unreadRed = ViewBindings.findChildViewById(rootView, id);
      if (unreadRed == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout. Otherwise a ClassCastException
      // is thrown after all four lookups have succeeded.
      return new ItemMainTabBinding((RelativeLayout) rootView, itemTabImg, itemTabText, tvMessageNum, unreadRed);
    }
    // getResourceName converts the numeric id into its resource name, so the message identifies
    // the missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
