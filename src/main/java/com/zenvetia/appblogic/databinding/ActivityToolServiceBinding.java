/*
 * Holds the views of the tool-service layout, looked up by id through view binding rather than
 * data binding. inflate always inflates detached, adds the root to the parent itself when asked,
 * and then calls bind. bind checks each required child in turn and stops at the first one missing.
 * The root has to be a FrameLayout, because bind casts it.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvetia.appblogic.R;

/**
 * Binding for the tool-service page (layout activity_tool_service): back, the sections and the icon that flies to the user's tools.
 */
public final class ActivityToolServiceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvToolService;

  @NonNull
  public final SimpleDraweeView ivFlyTool;

  /**
   * Private, so every instance comes from bind after all three views were found.
   */
  private ActivityToolServiceBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack, @NonNull RecyclerView rvToolService, @NonNull SimpleDraweeView ivFlyTool) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvToolService = rvToolService;
    this.ivFlyTool = ivFlyTool;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToolServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToolServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here even when attachToParent is true; the addView below does the attaching, and a
    // null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.activity_tool_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToolServiceBinding bind(@NonNull View rootView) {
    // Holds the last id tried, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_tool_service;
      RecyclerView rvToolService = ViewBindings.findChildViewById(rootView, id);
      if (rvToolService == null) {
        break missingId;
      }

      id = R.id.iv_fly_tool;
      SimpleDraweeView ivFlyTool = ViewBindings.findChildViewById(rootView, id);
      if (ivFlyTool == null) {
        break missingId;
      }

      return new ActivityToolServiceBinding((FrameLayout) rootView, ivBack, rvToolService, ivFlyTool);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with no iv_fly_tool child, the message ends in the resource name of
    // R.id.iv_fly_tool.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
