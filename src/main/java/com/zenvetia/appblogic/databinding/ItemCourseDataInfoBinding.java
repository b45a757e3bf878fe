/*
 * View binding for item_course_data_info, a row with a file-type icon and three text views. bind
 * searches the root for the four ids in a fixed order and builds the binding only when all are
 * found. The inflate overloads inflate the layout, optionally attach it to a parent, and hand the
 * root to bind.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvetia.appblogic.R;

/**
 * Binding for a course-material row (layout item_course_data_info): file type icon, name, course and the view/download action.
 */
public final class ItemCourseDataInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFileType;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvFileName;

  private ItemCourseDataInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFileType, @NonNull TextView tvAction, @NonNull TextView tvCourseName, @NonNull TextView tvFileName) {
    this.rootView = rootView;
    this.ivFileType = ivFileType;
    this.tvAction = tvAction;
    this.tvCourseName = tvCourseName;
    this.tvFileName = tvFileName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseDataInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseDataInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the item root, not parent, reaches bind.
    View root = inflater.inflate(R.layout.item_course_data_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseDataInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, on break, it holds the first id not found, and the
    // exception after the block names it. For example, with the icon present but tv_action absent,
    // the block breaks at the second check and the message names tv_action.
    missingId: {
      id = R.id.iv_file_type;
      ImageView ivFileType = ViewBindings.findChildViewById(rootView, id);
      if (ivFileType == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a LinearLayout, even when all
      // four ids were found.
      return new ItemCourseDataInfoBinding((LinearLayout) rootView, ivFileType, tvAction, tvCourseName, tvFileName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
