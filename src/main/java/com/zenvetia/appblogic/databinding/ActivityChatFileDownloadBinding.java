/*
 * Gives typed, non-null access to the views that the activity_chat_file_download layout requires.
 * inflate builds the view tree and passes its root to bind, which finds each required child by ID,
 * wraps the included toolbar in a ToolbarBinding and only then creates the instance through the
 * private constructor. A missing view ends bind with a NullPointerException that names that view's
 * ID, so a partly filled binding is never returned.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvetia.module.core.databinding.ToolbarBinding;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class ActivityChatFileDownloadBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts its argument to RelativeLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar fileDownProgress;

  @NonNull
  public final ImageView fileDownStatusImg;

  @NonNull
  public final TextView fileDownload;

  @NonNull
  public final TextView fileLocTips;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final ImageView fileTypeImg;

  @NonNull
  public final LinearLayout progressLy;

  /**
   * Binding for the included toolbar layout; its inner views are checked by ToolbarBinding.bind.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Private, so bind alone creates instances, storing each found view in a final field.
   */
  private ActivityChatFileDownloadBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar fileDownProgress, @NonNull ImageView fileDownStatusImg,
      @NonNull TextView fileDownload, @NonNull TextView fileLocTips, @NonNull TextView fileName,
      @NonNull ImageView fileTypeImg, @NonNull LinearLayout progressLy,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.fileDownProgress = fileDownProgress;
    this.fileDownStatusImg = fileDownStatusImg;
    this.fileDownload = fileDownload;
    this.fileLocTips = fileLocTips;
    this.fileName = fileName;
    this.fileTypeImg = fileTypeImg;
    this.progressLy = progressLy;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatFileDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatFileDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; parent is passed only to supply layout parameters,
    // and addView below performs any attach.
    View root = inflater.inflate(LayoutIds.activity_chat_file_download, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatFileDownloadBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the first ID that was not found.
    int id;
    // Every break skips the remaining lookups and the return and goes straight to the throw below.
    missingId: {
      id = ViewIds.file_down_progress;
      ProgressBar fileDownProgress = ViewBindings.findChildViewById(rootView, id);
      if (fileDownProgress == null) {
        break missingId;
      }

      id = ViewIds.file_down_status_img;
      ImageView fileDownStatusImg = ViewBindings.findChildViewById(rootView, id);
      if (fileDownStatusImg == null) {
        break missingId;
      }

      id = ViewIds.file_download;
      TextView fileDownload = ViewBindings.findChildViewById(rootView, id);
      if (fileDownload == null) {
        break missingId;
      }

      id = ViewIds.file_loc_tips;
      TextView fileLocTips = ViewBindings.findChildViewById(rootView, id);
      if (fileLocTips == null) {
        break missingId;
      }

      id = ViewIds.file_name;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = ViewIds.file_type_img;
      ImageView fileTypeImg = ViewBindings.findChildViewById(rootView, id);
      if (fileTypeImg == null) {
        break missingId;
      }

      id = ViewIds.progress_ly;
      LinearLayout progressLy = ViewBindings.findChildViewById(rootView, id);
      if (progressLy == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      // Located as a plain View and wrapped only after the null check, so a failure inside the
      // toolbar's own layout is reported by ToolbarBinding.bind with its own ID.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // Argument order must match the constructor: two ImageView and three TextView parameters
      // share types, so a swap would compile yet bind the wrong view.
      return new ActivityChatFileDownloadBinding((RelativeLayout) rootView, fileDownProgress,
          fileDownStatusImg, fileDownload, fileLocTips, fileName, fileTypeImg, progressLy,
          binding_toolbar);
    }
    // Only reached through a break; getResourceName yields package:id/entry, for example a message
    // ending in :id/file_name when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
