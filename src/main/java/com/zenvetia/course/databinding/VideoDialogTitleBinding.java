/*
 * Holds the root RelativeLayout of the video_dialog_title layout together with its close button,
 * description and title, so callers reach them without further lookups. Both inflate overloads
 * inflate unattached, optionally add the view to the parent, then call bind, which finds the three
 * views in turn and fails on the first one that is absent.
 */
package com.zenvetia.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.course.res.LayoutIds;
import app.course.res.ViewIds;

/**
 * The views of the video_dialog_title layout: the title bar of the video option dialogs (title,
 * description and close button).
 */
public final class VideoDialogTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView commonDialogClose;

  @NonNull
  public final TextView commonDialogDesc;

  @NonNull
  public final TextView commonDialogTitle;

  private VideoDialogTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView commonDialogClose, @NonNull TextView commonDialogDesc,
      @NonNull TextView commonDialogTitle) {
    this.rootView = rootView;
    this.commonDialogClose = commonDialogClose;
    this.commonDialogDesc = commonDialogDesc;
    this.commonDialogTitle = commonDialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoDialogTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoDialogTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.video_dialog_title, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoDialogTitleBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break, it still holds the id of the view that
    // was missing.
    int id;
    // Every break leaves this block for the error path below; a complete set of views returns from
    // inside it, so the code after the block runs only on failure.
    missingId: {
      id = ViewIds.common_dialog_close;
      ImageView commonDialogClose = rootView.findViewById(id);
      if (commonDialogClose == null) {
        break missingId;
      }

      id = ViewIds.common_dialog_desc;
      TextView commonDialogDesc = rootView.findViewById(id);
      if (commonDialogDesc == null) {
        break missingId;
      }

      id = ViewIds.common_dialog_title;
      TextView commonDialogTitle = rootView.findViewById(id);
      if (commonDialogTitle == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout, or this cast throws ClassCastException.
      return new VideoDialogTitleBinding((RelativeLayout) rootView, commonDialogClose,
          commonDialogDesc, commonDialogTitle);
    }
    // getResourceName gives the full package:type/entry name, so the message names the missing
    // view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
