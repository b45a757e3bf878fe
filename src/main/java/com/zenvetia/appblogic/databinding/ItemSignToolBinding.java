/*
 * View binding for the sign-in tool cell: inflate builds item_sign_tool with its root detached,
 * adds it to the parent only on request, and passes it to bind. bind looks up the four child views
 * in a fixed order. It either returns a binding that holds them together with the FrameLayout
 * root, or stops at the first id it cannot find and throws an exception naming that id. Nothing
 * changes after construction.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvetia.appblogic.R;

/**
 * Binding for the sign-in cell of the tool grid (layout item_sign_tool): icon, name, edit badge and the sign-in bubble.
 */
public final class ItemSignToolBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView ivToolIcon;

  @NonNull
  public final TextView tvToolName;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivBubbleIcon;

  /**
   * Private so that instances come only from bind, which has already checked that every view
   * exists.
   */
  private ItemSignToolBinding(@NonNull FrameLayout rootView, @NonNull SimpleDraweeView ivToolIcon, @NonNull TextView tvToolName, @NonNull ImageView ivEdit, @NonNull ImageView ivBubbleIcon) {
    this.rootView = rootView;
    this.ivToolIcon = ivToolIcon;
    this.tvToolName = tvToolName;
    this.ivEdit = ivEdit;
    this.ivBubbleIcon = ivBubbleIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the cell's own FrameLayout, which bind casts;
    // the parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_sign_tool, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignToolBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed; if
    // both iv_tool_icon and iv_edit were absent, only iv_tool_icon would be named.
    missingId: {
      id = R.id.iv_tool_icon;
      SimpleDraweeView ivToolIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivToolIcon == null) {
        break missingId;
      }

      id = R.id.tv_tool_name;
      TextView tvToolName = ViewBindings.findChildViewById(rootView, id);
      if (tvToolName == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_bubble_icon;
      ImageView ivBubbleIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBubbleIcon == null) {
        break missingId;
      }

      // The cast expects the layout root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new ItemSignToolBinding((FrameLayout) rootView, ivToolIcon, tvToolName, ivEdit, ivBubbleIcon);
    }
    // getResourceName gives the full resource name, which is what the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
