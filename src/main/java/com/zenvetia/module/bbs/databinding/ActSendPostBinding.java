/*
 * Binds the homework send layout act_send_post, whose root is a ConstraintLayout, so the screen
 * can reach the course texts, the input and its counter, the checkbox, the picture grid and the
 * title buttons by field. bind resolves ten child IDs through find and passes them by position to
 * the constructor. One of them is wrapped by ActSendImgWarnBinding.bind, so the warning's skip
 * button is checked too. Any missing view stops binding with a NullPointerException naming its ID,
 * and no partial binding is returned.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutRes;
import app.resources.ViewIds;

/**
 * The homework send screen, its views: the back
 * button, submit, the text, its counter, "open to everyone", the course's name,
 * time and teacher, the many-pictures tip, the picture grid.
 */
public final class ActSendPostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView sendCourseDateValue;

  /**
   * This nested binding wraps the included warning view; its own bind throws if the skip button is
   * absent.
   */
  @NonNull
  public final ActSendImgWarnBinding sendCourseImgsWarn;

  @NonNull
  public final TextView sendCourseName;

  @NonNull
  public final TextView sendCourseTeacherValue;

  @NonNull
  public final AppCompatCheckBox sendForEveryone;

  @NonNull
  public final RecyclerView sendPostImgs;

  @NonNull
  public final AppCompatEditText sendPostInput;

  @NonNull
  public final TextView sendPostInputCount;

  @NonNull
  public final ImageView sendPostTitleBack;

  @NonNull
  public final TextView sendPostTitleSubmit;

  private ActSendPostBinding(@NonNull ConstraintLayout rootView, @NonNull TextView sendCourseDateValue,
      @NonNull ActSendImgWarnBinding sendCourseImgsWarn, @NonNull TextView sendCourseName, @NonNull TextView sendCourseTeacherValue,
      @NonNull AppCompatCheckBox sendForEveryone, @NonNull RecyclerView sendPostImgs, @NonNull AppCompatEditText sendPostInput,
      @NonNull TextView sendPostInputCount, @NonNull ImageView sendPostTitleBack, @NonNull TextView sendPostTitleSubmit) {
    this.rootView = rootView;
    this.sendCourseDateValue = sendCourseDateValue;
    this.sendCourseImgsWarn = sendCourseImgsWarn;
    this.sendCourseName = sendCourseName;
    this.sendCourseTeacherValue = sendCourseTeacherValue;
    this.sendForEveryone = sendForEveryone;
    this.sendPostImgs = sendPostImgs;
    this.sendPostInput = sendPostInput;
    this.sendPostInputCount = sendPostInputCount;
    this.sendPostTitleBack = sendPostTitleBack;
    this.sendPostTitleSubmit = sendPostTitleSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSendPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSendPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout parameters;
    // when attachToParent is true, parent must not be null, since addView is called on it.
    View root = inflater.inflate(LayoutRes.act_send_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSendPostBinding bind(@NonNull View rootView) {
    // Each argument lines up with one constructor parameter, and find's return type is inferred
    // from that parameter. So if the layout declares another view class under one of these IDs,
    // this call throws ClassCastException rather than NullPointerException.
    return new ActSendPostBinding((ConstraintLayout) rootView,
        find(rootView, ViewIds.send_course_date_value),
        ActSendImgWarnBinding.bind(find(rootView, ViewIds.send_course_imgs_warn)),
        find(rootView, ViewIds.send_course_name),
        find(rootView, ViewIds.send_course_teacher_value),
        find(rootView, ViewIds.send_for_everyone),
        find(rootView, ViewIds.send_post_imgs),
        find(rootView, ViewIds.send_post_input),
        find(rootView, ViewIds.send_post_input_count),
        find(rootView, ViewIds.send_post_title_back),
        find(rootView, ViewIds.send_post_title_submit));
  }

  @SuppressWarnings("unchecked")
  private static <V extends View> V find(View rootView, int id) {
    View view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      // getResourceName gives the ID in the form package:type/name, so the message tells which
      // layout entry is absent.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return (V) view;
  }
}
