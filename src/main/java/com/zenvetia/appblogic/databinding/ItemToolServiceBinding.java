/*
 * View binding for one section of the tool-service page. It wraps the LinearLayout root and ten
 * children: the tab name, a tool-limit label, the edit toggle with its actions container and its
 * cancel and save texts, two tip texts, the tools RecyclerView and a divider. inflate builds
 * item_tool_service detached, attaches it only when asked, and hands the root to bind. bind
 * resolves the ten ids in declaration order and either returns the full binding or throws naming
 * the first id that is absent, so a caller never receives a partly filled binding. Which controls
 * a section shows is left to the code that uses these fields.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvetia.appblogic.R;

/**
 * Binding for a section of the tool-service page (layout item_tool_service): its name, its tools and, for the user's own section, the edit, cancel and save controls and their tips.
 */
public final class ItemToolServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTabName;

  @NonNull
  public final TextView tvToolLimit;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final LinearLayout llEditActions;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvToolTip;

  @NonNull
  public final TextView tvDragTip;

  @NonNull
  public final RecyclerView rvTools;

  /**
   * Typed as a plain View, so any view class under v_tool_divider satisfies the lookup.
   */
  @NonNull
  public final View vToolDivider;

  /**
   * Private; bind is its only caller and passes the views in this parameter order.
   */
  private ItemToolServiceBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTabName, @NonNull TextView tvToolLimit, @NonNull TextView tvEdit, @NonNull LinearLayout llEditActions, @NonNull TextView tvCancel, @NonNull TextView tvSave, @NonNull TextView tvToolTip, @NonNull TextView tvDragTip, @NonNull RecyclerView rvTools, @NonNull View vToolDivider) {
    this.rootView = rootView;
    this.tvTabName = tvTabName;
    this.tvToolLimit = tvToolLimit;
    this.tvEdit = tvEdit;
    this.llEditActions = llEditActions;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
    this.tvToolTip = tvToolTip;
    this.tvDragTip = tvDragTip;
    this.rvTools = rvTools;
    this.vToolDivider = vToolDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToolServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToolServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the section's LinearLayout rather than the
    // parent, while the parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_tool_service, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToolServiceBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup leaves it naming the failed view when the block is left by
    // break; with tv_cancel missing, the message names tv_cancel and the views from tv_save onward
    // are never searched.
    missingId: {
      id = R.id.tv_tab_name;
      TextView tvTabName = ViewBindings.findChildViewById(rootView, id);
      if (tvTabName == null) {
        break missingId;
      }

      id = R.id.tv_tool_limit;
      TextView tvToolLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvToolLimit == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.ll_edit_actions;
      LinearLayout llEditActions = ViewBindings.findChildViewById(rootView, id);
      if (llEditActions == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_tool_tip;
      TextView tvToolTip = ViewBindings.findChildViewById(rootView, id);
      if (tvToolTip == null) {
        break missingId;
      }

      id = R.id.tv_drag_tip;
      TextView tvDragTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDragTip == null) {
        break missingId;
      }

      id = R.id.rv_tools;
      // The RecyclerView result is cast at this assignment; a different view class under rv_tools
      // throws ClassCastException, not the missing-id exception.
      RecyclerView rvTools = ViewBindings.findChildViewById(rootView, id);
      if (rvTools == null) {
        break missingId;
      }

      id = R.id.v_tool_divider;
      View vToolDivider = ViewBindings.findChildViewById(rootView, id);
      if (vToolDivider == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to hold.
      return new ItemToolServiceBinding((LinearLayout) rootView, tvTabName, tvToolLimit, tvEdit, llEditActions, tvCancel, tvSave, tvToolTip, tvDragTip, rvTools, vToolDivider);
    }
    // Turns the failed numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
