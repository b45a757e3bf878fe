/*
 * Binds the course-data message content layout. Besides its ConstraintLayout root, it exposes two
 * inner ConstraintLayouts (course message and file message) plus a course message text, a file
 * icon, and file name, size and status texts. inflate builds the tree from
 * message_adapter_content_course_data and delegates to bind, which requires all seven children.
 * The binding is created only after every lookup succeeds; otherwise a NullPointerException names
 * the first missing ID.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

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

import com.tencent.qcloud.tuikit.tuichat.R;

public final class MessageAdapterContentCourseDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView courseMsg;

  @NonNull
  public final ConstraintLayout courseMsgLayout;

  @NonNull
  public final ImageView fileIcon;

  @NonNull
  public final ConstraintLayout fileMsgLayout;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView fileSize;

  @NonNull
  public final TextView fileStatus;

  private MessageAdapterContentCourseDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView courseMsg, @NonNull ConstraintLayout courseMsgLayout,
      @NonNull ImageView fileIcon, @NonNull ConstraintLayout fileMsgLayout,
      @NonNull TextView fileName, @NonNull TextView fileSize, @NonNull TextView fileStatus) {
    this.rootView = rootView;
    this.courseMsg = courseMsg;
    this.courseMsgLayout = courseMsgLayout;
    this.fileIcon = fileIcon;
    this.fileMsgLayout = fileMsgLayout;
    this.fileName = fileName;
    this.fileSize = fileSize;
    this.fileStatus = fileStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageAdapterContentCourseDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the caller adds
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageAdapterContentCourseDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the result instead of parent, while a given parent still
    // supplies layout params for the root.
    View root = inflater.inflate(R.layout.message_adapter_content_course_data, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so callers must pass a parent whenever they ask to
      // attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageAdapterContentCourseDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow field order, and each sets id first. Example: if file_size is missing, the
    // first five succeed, the sixth returns null, the break leaves id at file_size, and the
    // message names it.
    missingId: {
      id = R.id.course_msg;
      TextView courseMsg = ViewBindings.findChildViewById(rootView, id);
      if (courseMsg == null) {
        break missingId;
      }

      id = R.id.course_msg_layout;
      ConstraintLayout courseMsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseMsgLayout == null) {
        break missingId;
      }

      id = R.id.file_icon;
      ImageView fileIcon = ViewBindings.findChildViewById(rootView, id);
      if (fileIcon == null) {
        break missingId;
      }

      id = R.id.file_msg_layout;
      ConstraintLayout fileMsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (fileMsgLayout == null) {
        break missingId;
      }

      id = R.id.file_name;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.file_size;
      TextView fileSize = ViewBindings.findChildViewById(rootView, id);
      if (fileSize == null) {
        break missingId;
      }

      id = R.id.file_status;
      TextView fileStatus = ViewBindings.findChildViewById(rootView, id);
      if (fileStatus == null) {
        break missingId;
      }

      // All seven children were found; the root is cast to ConstraintLayout, which throws
      // ClassCastException for any other root type.
      return new MessageAdapterContentCourseDataBinding((ConstraintLayout) rootView, courseMsg,
          courseMsgLayout, fileIcon, fileMsgLayout, fileName, fileSize, fileStatus);
    }
    // The message uses the full resource name rather than the raw integer, so it can be matched
    // against the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
