/*
 * Binds one row of the course-notes list and carries the note it shows. setNote only stores the
 * note, and executePendingBindings later copies its title and content into the two text views. A
 * caller must therefore set the note first and then execute, repeating both for each new note,
 * before the row changes. The course row, picture and homework button are only exposed as views
 * and are not filled here.
 */
package com.zenvetia.module.bbs.databinding;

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
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostListViewObject;
import com.zenvetia.module.bbs.R;

/**
 * Binding for a note of the course-notes list: the course row, the note's title, first picture and text, and its send-as-homework button (layout adapter_course_note_list).
 */
public final class AdapterCourseNoteListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clCourseInfo;

  @NonNull
  public final TextView tvNoteTitle;

  @NonNull
  public final ImageView ivCourseNoteIcon;

  @NonNull
  public final TextView tvNoteDesc;

  @NonNull
  public final TextView btnSendHomework;

  private AdapterCourseNoteListBinding(@NonNull LinearLayout rootView, @NonNull TextView clCourseInfo, @NonNull TextView tvNoteTitle, @NonNull ImageView ivCourseNoteIcon, @NonNull TextView tvNoteDesc, @NonNull TextView btnSendHomework) {
    this.rootView = rootView;
    this.clCourseInfo = clCourseInfo;
    this.tvNoteTitle = tvNoteTitle;
    this.ivCourseNoteIcon = ivCourseNoteIcon;
    this.tvNoteDesc = tvNoteDesc;
    this.btnSendHomework = btnSendHomework;
  }

  /**
   * Stays null until setNote is called, and while it is null, executePendingBindings clears both
   * texts.
   */
  @Nullable
  private PostListViewObject note;

  /** The note this row shows; its title and text reach the views at executePendingBindings. */
  public void setNote(@Nullable PostListViewObject note) {
    this.note = note;
  }

  @Nullable
  public PostListViewObject getNote() {
    return note;
  }

  /** Writes the note's title and text into their views now. */
  public void executePendingBindings() {
    tvNoteTitle.setText(note == null ? null : note.getTitle());
    tvNoteDesc.setText(note == null ? null : note.getContent());
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCourseNoteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCourseNoteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives the layout's own root. The row is added to parent by
    // hand only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.adapter_course_note_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCourseNoteListBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups in field order; if tv_note_desc were missing, the first three would pass and id
    // would still hold R.id.tv_note_desc when the block breaks.
    missingId: {
      id = R.id.cl_course_info;
      TextView clCourseInfo = ViewBindings.findChildViewById(rootView, id);
      if (clCourseInfo == null) {
        break missingId;
      }

      id = R.id.tv_note_title;
      TextView tvNoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteTitle == null) {
        break missingId;
      }

      id = R.id.iv_course_note_icon;
      ImageView ivCourseNoteIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseNoteIcon == null) {
        break missingId;
      }

      id = R.id.tv_note_desc;
      TextView tvNoteDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteDesc == null) {
        break missingId;
      }

      id = R.id.btn_send_homework;
      TextView btnSendHomework = ViewBindings.findChildViewById(rootView, id);
      if (btnSendHomework == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type throws
      // ClassCastException here.
      return new AdapterCourseNoteListBinding((LinearLayout) rootView, clCourseInfo, tvNoteTitle, ivCourseNoteIcon, tvNoteDesc, btnSendHomework);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
