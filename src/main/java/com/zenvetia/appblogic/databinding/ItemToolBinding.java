/*
 * View binding for a tool-grid cell: it pairs the FrameLayout root with an icon, a name and an
 * edit badge. inflate creates item_tool detached, attaches it to the parent only on request, and
 * then calls bind. bind looks up the three views in order and throws for the first one it cannot
 * find.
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
 * Binding for a cell of the tool grid (layout item_tool): its icon, name and edit badge.
 */
public final class ItemToolBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView ivIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ImageView ivEdit;

  /**
   * Reached only from bind, once all three lookups have succeeded.
   */
  private ItemToolBinding(@NonNull FrameLayout rootView, @NonNull SimpleDraweeView ivIcon, @NonNull TextView tvName, @NonNull ImageView ivEdit) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.ivEdit = ivEdit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the cell's own FrameLayout for bind to cast; the parent only
    // lends layout params.
    View root = inflater.inflate(R.layout.item_tool, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToolBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id of the current lookup, so after a break it names the missing view; for a
    // cell lacking tv_name, the message names tv_name and iv_edit is never searched.
    missingId: {
      id = R.id.iv_icon;
      SimpleDraweeView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ItemToolBinding((FrameLayout) rootView, ivIcon, tvName, ivEdit);
    }
    // Full resource name of the failed id, used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
