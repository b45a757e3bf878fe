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
 * The homework send screen, its views under the names the screen reads them by: l the back
 * button, m submit, j the text, k its counter, h "open to everyone", e/c/g the course's name,
 * time and teacher, d the many-pictures tip, i the picture grid.
 */
public final class ActSendPostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView c;

  @NonNull
  public final ActSendImgWarnBinding d;

  @NonNull
  public final TextView e;

  @NonNull
  public final TextView g;

  @NonNull
  public final AppCompatCheckBox h;

  @NonNull
  public final RecyclerView i;

  @NonNull
  public final AppCompatEditText j;

  @NonNull
  public final TextView k;

  @NonNull
  public final ImageView l;

  @NonNull
  public final TextView m;

  private ActSendPostBinding(@NonNull ConstraintLayout rootView, @NonNull TextView c,
      @NonNull ActSendImgWarnBinding d, @NonNull TextView e, @NonNull TextView g,
      @NonNull AppCompatCheckBox h, @NonNull RecyclerView i, @NonNull AppCompatEditText j,
      @NonNull TextView k, @NonNull ImageView l, @NonNull TextView m) {
    this.rootView = rootView;
    this.c = c;
    this.d = d;
    this.e = e;
    this.g = g;
    this.h = h;
    this.i = i;
    this.j = j;
    this.k = k;
    this.l = l;
    this.m = m;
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
    View root = inflater.inflate(LayoutRes.act_send_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSendPostBinding bind(@NonNull View rootView) {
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
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return (V) view;
  }
}
