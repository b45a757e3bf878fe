/*
 * Binds the seven required children of the homework sound-recording dialog layout to typed final
 * fields. Among them are a Lottie animation view and a RecordSoundProgressView. Both inflate
 * overloads reach bind, which finds each child in a fixed order and throws at the first one
 * absent. Otherwise bind builds the object through the private constructor, which is the only
 * place instances come from.
 */
package com.zenvetia.module.bbs.databinding;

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

import com.airbnb.lottie.LottieAnimationView;
import com.zenvetia.calligraphy.ui.bbs.sound.RecordSoundProgressView;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class DialogHomeworkRecordSoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Must be a LottieAnimationView or subclass in the layout, since the lookup result is cast to
   * this type.
   */
  @NonNull
  public final LottieAnimationView animRecord;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final TextView tvRecordButton;

  @NonNull
  public final TextView tvRecordNote;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed as plain View, so any view class with id view_bcg satisfies bind; only its presence is
   * checked.
   */
  @NonNull
  public final View viewBcg;

  /**
   * The view with id view_progress must be a RecordSoundProgressView or a subclass, or the lookup
   * in bind throws ClassCastException.
   */
  @NonNull
  public final RecordSoundProgressView viewProgress;

  private DialogHomeworkRecordSoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animRecord, @NonNull ImageView ivStart,
      @NonNull TextView tvRecordButton, @NonNull TextView tvRecordNote, @NonNull TextView tvTime,
      @NonNull View viewBcg, @NonNull RecordSoundProgressView viewProgress) {
    this.rootView = rootView;
    this.animRecord = animRecord;
    this.ivStart = ivStart;
    this.tvRecordButton = tvRecordButton;
    this.tvRecordNote = tvRecordNote;
    this.tvTime = tvTime;
    this.viewBcg = viewBcg;
    this.viewProgress = viewProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeworkRecordSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeworkRecordSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout's root rather than the parent; a given parent only
    // lends layout params here.
    View root = inflater.inflate(LayoutRes.dialog_homework_record_sound, parent, false);
    if (attachToParent) {
      // Only taken when attachToParent is true, so that case requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeworkRecordSoundBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block, skipping the constructor call, with id still
    // naming the lookup that failed. For example, if view_bcg is missing, the five earlier lookups
    // succeed and the message names view_bcg.
    missingId: {
      id = ViewIds.anim_record;
      LottieAnimationView animRecord = ViewBindings.findChildViewById(rootView, id);
      if (animRecord == null) {
        break missingId;
      }

      id = ViewIds.iv_start;
      ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      id = ViewIds.tv_record_button;
      TextView tvRecordButton = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordButton == null) {
        break missingId;
      }

      id = ViewIds.tv_record_note;
      TextView tvRecordNote = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordNote == null) {
        break missingId;
      }

      id = ViewIds.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = ViewIds.view_bcg;
      View viewBcg = ViewBindings.findChildViewById(rootView, id);
      if (viewBcg == null) {
        break missingId;
      }

      id = ViewIds.view_progress;
      RecordSoundProgressView viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogHomeworkRecordSoundBinding((ConstraintLayout) rootView, animRecord, ivStart,
          tvRecordButton, tvRecordNote, tvTime, viewBcg, viewProgress);
    }
    // getResourceName maps the int id to a name of the form package:id/entry for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
