/*
 * Holds typed references to the views of the item_video_onlive_feedback_dialog layout. These are a
 * root RelativeLayout, an EditText, a Button, four sets of RelativeLayout, CheckBox and TextView
 * each named after one option, and three further TextViews. The inflate overloads inflate the
 * layout and pass its root to bind, which looks up every child by id and builds the binding only
 * when all are found. The instance keeps just those references; reading or reacting to their state
 * is left to whoever holds it.
 */
package com.zenvetia.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvetia.course.CourseIds;
import com.zenvetia.course.CourseLayouts;

public final class ItemVideoOnliveFeedbackDialogBinding implements ViewBinding {
  /**
   * Typed RelativeLayout because bind casts the inflated root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemVideoFeedbackCrash;

  @NonNull
  public final CheckBox itemVideoFeedbackCrashBtn;

  @NonNull
  public final RelativeLayout itemVideoFeedbackCrashLayout;

  @NonNull
  public final EditText itemVideoFeedbackEditText;

  @NonNull
  public final TextView itemVideoFeedbackLine;

  @NonNull
  public final TextView itemVideoFeedbackNoSound;

  @NonNull
  public final CheckBox itemVideoFeedbackNoSoundBtn;

  @NonNull
  public final RelativeLayout itemVideoFeedbackNoSoundLayout;

  @NonNull
  public final TextView itemVideoFeedbackPptDelay;

  @NonNull
  public final CheckBox itemVideoFeedbackPptDelayBtn;

  @NonNull
  public final RelativeLayout itemVideoFeedbackPptDelayLayout;

  @NonNull
  public final Button itemVideoFeedbackSendBtn;

  @NonNull
  public final TextView itemVideoFeedbackTitle;

  @NonNull
  public final RelativeLayout itemVideoFeedbackVideoCardLayout;

  @NonNull
  public final CheckBox itemVideoFeedbackVieoCardBtn;

  @NonNull
  public final TextView itemVideoFeedbackVieoCardText;

  @NonNull
  public final TextView viewFeedBackEdittextNum;

  /**
   * Private, so instances come only from bind after every reference was checked non-null, which
   * the NonNull field annotations rely on.
   */
  private ItemVideoOnliveFeedbackDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemVideoFeedbackCrash, @NonNull CheckBox itemVideoFeedbackCrashBtn,
      @NonNull RelativeLayout itemVideoFeedbackCrashLayout,
      @NonNull EditText itemVideoFeedbackEditText, @NonNull TextView itemVideoFeedbackLine,
      @NonNull TextView itemVideoFeedbackNoSound, @NonNull CheckBox itemVideoFeedbackNoSoundBtn,
      @NonNull RelativeLayout itemVideoFeedbackNoSoundLayout,
      @NonNull TextView itemVideoFeedbackPptDelay, @NonNull CheckBox itemVideoFeedbackPptDelayBtn,
      @NonNull RelativeLayout itemVideoFeedbackPptDelayLayout,
      @NonNull Button itemVideoFeedbackSendBtn, @NonNull TextView itemVideoFeedbackTitle,
      @NonNull RelativeLayout itemVideoFeedbackVideoCardLayout,
      @NonNull CheckBox itemVideoFeedbackVieoCardBtn,
      @NonNull TextView itemVideoFeedbackVieoCardText, @NonNull TextView viewFeedBackEdittextNum) {
    this.rootView = rootView;
    this.itemVideoFeedbackCrash = itemVideoFeedbackCrash;
    this.itemVideoFeedbackCrashBtn = itemVideoFeedbackCrashBtn;
    this.itemVideoFeedbackCrashLayout = itemVideoFeedbackCrashLayout;
    this.itemVideoFeedbackEditText = itemVideoFeedbackEditText;
    this.itemVideoFeedbackLine = itemVideoFeedbackLine;
    this.itemVideoFeedbackNoSound = itemVideoFeedbackNoSound;
    this.itemVideoFeedbackNoSoundBtn = itemVideoFeedbackNoSoundBtn;
    this.itemVideoFeedbackNoSoundLayout = itemVideoFeedbackNoSoundLayout;
    this.itemVideoFeedbackPptDelay = itemVideoFeedbackPptDelay;
    this.itemVideoFeedbackPptDelayBtn = itemVideoFeedbackPptDelayBtn;
    this.itemVideoFeedbackPptDelayLayout = itemVideoFeedbackPptDelayLayout;
    this.itemVideoFeedbackSendBtn = itemVideoFeedbackSendBtn;
    this.itemVideoFeedbackTitle = itemVideoFeedbackTitle;
    this.itemVideoFeedbackVideoCardLayout = itemVideoFeedbackVideoCardLayout;
    this.itemVideoFeedbackVieoCardBtn = itemVideoFeedbackVieoCardBtn;
    this.itemVideoFeedbackVieoCardText = itemVideoFeedbackVieoCardText;
    this.viewFeedBackEdittextNum = viewFeedBackEdittextNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoOnliveFeedbackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoOnliveFeedbackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching gives the root the parent's layout parameters; it is
    // added only on request, and a true flag with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(CourseLayouts.item_video_onlive_feedback_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoOnliveFeedbackDialogBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id whose
        // lookup failed.
        int id;
        // Each lookup leaves this block on the first null, skipping the remaining lookups and the
        // constructor.
        missingId: {
      // findViewById searches rootView and its descendants; a view with this id but another class
      // throws ClassCastException at the assignment instead of reaching the missing-id path, and a
      // null rootView throws NullPointerException here.
      id = CourseIds.item_video_feedback_crash;
      TextView itemVideoFeedbackCrash = rootView.findViewById(id);
      if (itemVideoFeedbackCrash == null) {
        break missingId;
      }

      id = CourseIds.item_video_feedback_crash_btn;
      CheckBox itemVideoFeedbackCrashBtn = rootView.findViewById(id);
      if (itemVideoFeedbackCrashBtn == null) {
        break missingId;
      }

      id = CourseIds.item_video_feedback_crash_layout;
      RelativeLayout itemVideoFeedbackCrashLayout = rootView.findViewById(id);
      if (itemVideoFeedbackCrashLayout == null) {
        break missingId;
      }

      // None of the lookups is optional, so removing any of these ids from the layout makes bind
      // fail even when the caller never uses that view.
      id = CourseIds.item_video_feedback_edit_text;
      EditText itemVideoFeedbackEditText = rootView.findViewById(id);
      if (itemVideoFeedbackEditText == null) {
        break missingId;
      }

      id = CourseIds.item_video_feedback_line;
      TextView itemVideoFeedbackLine = rootView.findViewById(id);
      if (itemVideoFeedbackLine == null) {
        break missingId;
      }

      id = CourseIds.item_video_feedback_no_sound;
      TextView itemVideoFeedbackNoSound = rootView.findViewById(id);
      if (itemVideoFeedbackNoSound == null) {
        break missingId;
      }

      id = CourseIds.item_video_feedback_no_sound_btn;
      CheckBox itemVideoFeedbackNoSoundBtn = rootView.findViewById(id);
      if (itemVideoFeedbackNoSoundBtn == null) {
        break missingId;
      }

      id = CourseIds.item_video_feedback_no_sound_layout;
      RelativeLayout itemVideoFeedbackNoSoundLayout = rootView.findViewById(id);
      if (itemVideoFeedbackNoSoundLayout == null) {
        break missingId;
      }

      id = CourseIds.item_video_feedback_ppt_delay;
      TextView itemVideoFeedbackPptDelay = rootView.findViewById(id);
      if (itemVideoFeedbackPptDelay == null) {
        break missingId;
      }

      id = CourseIds.item_video_feedback_ppt_delay_btn;
      CheckBox itemVideoFeedbackPptDelayBtn = rootView.findViewById(id);
      if (itemVideoFeedbackPptDelayBtn == null) {
        break missingId;
      }

      id = CourseIds.item_video_feedback_ppt_delay_layout;
      RelativeLayout itemVideoFeedbackPptDelayLayout = rootView.findViewById(id);
      if (itemVideoFeedbackPptDelayLayout == null) {
        break missingId;
      }

      id = CourseIds.item_video_feedback_send_btn;
      Button itemVideoFeedbackSendBtn = rootView.findViewById(id);
      if (itemVideoFeedbackSendBtn == null) {
        break missingId;
      }

      id = CourseIds.item_video_feedback_title;
      TextView itemVideoFeedbackTitle = rootView.findViewById(id);
      if (itemVideoFeedbackTitle == null) {
        break missingId;
      }

      id = CourseIds.item_video_feedback_video_card_layout;
      RelativeLayout itemVideoFeedbackVideoCardLayout = rootView.findViewById(id);
      if (itemVideoFeedbackVideoCardLayout == null) {
        break missingId;
      }

      id = CourseIds.item_video_feedback_vieo_card_btn;
      CheckBox itemVideoFeedbackVieoCardBtn = rootView.findViewById(id);
      if (itemVideoFeedbackVieoCardBtn == null) {
        break missingId;
      }

      id = CourseIds.item_video_feedback_vieo_card_text;
      TextView itemVideoFeedbackVieoCardText = rootView.findViewById(id);
      if (itemVideoFeedbackVieoCardText == null) {
        break missingId;
      }

      // Last of the seventeen lookups; adding a view to the binding means adding a step here and a
      // constructor argument in the same position.
      id = CourseIds.view_feed_back_edittext_num;
      TextView viewFeedBackEdittextNum = rootView.findViewById(id);
      if (viewFeedBackEdittextNum == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the root itself is cast, so a layout
      // whose root is not a RelativeLayout fails here with ClassCastException.
      return new ItemVideoOnliveFeedbackDialogBinding((RelativeLayout) rootView,
          itemVideoFeedbackCrash, itemVideoFeedbackCrashBtn, itemVideoFeedbackCrashLayout,
          itemVideoFeedbackEditText, itemVideoFeedbackLine, itemVideoFeedbackNoSound,
          itemVideoFeedbackNoSoundBtn, itemVideoFeedbackNoSoundLayout, itemVideoFeedbackPptDelay,
          itemVideoFeedbackPptDelayBtn, itemVideoFeedbackPptDelayLayout, itemVideoFeedbackSendBtn,
          itemVideoFeedbackTitle, itemVideoFeedbackVideoCardLayout, itemVideoFeedbackVieoCardBtn,
          itemVideoFeedbackVieoCardText, viewFeedBackEdittextNum);
    }
    // Turns the failing id into its full name in package:id/entry form; for example, if only
    // item_video_feedback_line is absent, the lookups stop there and the message names that id,
    // while an id unknown to the resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
