/*
 * Holds typed references to the views of the topic-posting layout (LayoutRes.act_send_topic).
 * inflate builds the tree and passes its root to bind. bind finds each required child by id, wraps
 * the two included sub-layouts in ActSendCateBinding and ActSendImgWarnBinding, and hands the
 * results to the private constructor. A missing id makes bind throw, so every field of a returned
 * instance is non-null.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

public final class ActSendTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Nested binding for the included category layout. bind finds it under the id
   * act_send_cate_include, whose name does not match this field's name.
   */
  @NonNull
  public final ActSendCateBinding sendCateInclude;

  /**
   * Nested binding, found under send_course_imgs_warn and bound before it is stored.
   */
  @NonNull
  public final ActSendImgWarnBinding sendCourseImgsWarn;

  @NonNull
  public final AppCompatCheckBox sendForEveryone;

  @NonNull
  public final NestedScrollView sendInfoScroll;

  @NonNull
  public final RecyclerView sendPostImgs;

  @NonNull
  public final AppCompatEditText sendPostInput;

  @NonNull
  public final AppCompatTextView sendPostInputCount;

  @NonNull
  public final ImageView sendPostTitleBack;

  @NonNull
  public final TextView sendPostTitleSubmit;

  @NonNull
  public final TextView sendPostTitleText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that only bind creates instances, and only after its null checks.
   */
  private ActSendTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActSendCateBinding sendCateInclude,
      @NonNull ActSendImgWarnBinding sendCourseImgsWarn,
      @NonNull AppCompatCheckBox sendForEveryone, @NonNull NestedScrollView sendInfoScroll,
      @NonNull RecyclerView sendPostImgs, @NonNull AppCompatEditText sendPostInput,
      @NonNull AppCompatTextView sendPostInputCount, @NonNull ImageView sendPostTitleBack,
      @NonNull TextView sendPostTitleSubmit, @NonNull TextView sendPostTitleText,
      @NonNull Toolbar toolbar) {
    this.rootLayout = rootView;
    this.sendCateInclude = sendCateInclude;
    this.sendCourseImgsWarn = sendCourseImgsWarn;
    this.sendForEveryone = sendForEveryone;
    this.sendInfoScroll = sendInfoScroll;
    this.sendPostImgs = sendPostImgs;
    this.sendPostInput = sendPostInput;
    this.sendPostInputCount = sendPostInputCount;
    this.sendPostTitleBack = sendPostTitleBack;
    this.sendPostTitleSubmit = sendPostTitleSubmit;
    this.sendPostTitleText = sendPostTitleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * With no parent, the root's layout params are not resolved against any parent and the tree
   * stays unattached.
   */
  @NonNull
  public static ActSendTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached and is added to parent afterwards only when requested, so bind
   * always receives the layout's own root.
   */
  @NonNull
  public static ActSendTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.act_send_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and each one first sets id, so the exception names the first
   * absent view in that order. For example, with send_for_everyone and toolbar both absent, the
   * message names send_for_everyone.
   */
  @NonNull
  public static ActSendTopicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.act_send_cate_include;
      View actSendCateInclude = ViewBindings.findChildViewById(rootView, id);
      if (actSendCateInclude == null) {
        break missingId;
      }
      // The include is bound right after its lookup, before the other children are searched.
      ActSendCateBinding binding_actSendCateInclude = ActSendCateBinding.bind(actSendCateInclude);

      id = ViewIds.send_course_imgs_warn;
      View sendCourseImgsWarn = ViewBindings.findChildViewById(rootView, id);
      if (sendCourseImgsWarn == null) {
        break missingId;
      }
      ActSendImgWarnBinding binding_sendCourseImgsWarn = ActSendImgWarnBinding.bind(sendCourseImgsWarn);

      id = ViewIds.send_for_everyone;
      AppCompatCheckBox sendForEveryone = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (sendForEveryone == null) {
        break missingId;
      }

      id = ViewIds.send_info_scroll;
      NestedScrollView sendInfoScroll = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (sendInfoScroll == null) {
        break missingId;
      }

      id = ViewIds.send_post_imgs;
      RecyclerView sendPostImgs = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (sendPostImgs == null) {
        break missingId;
      }

      id = ViewIds.send_post_input;
      AppCompatEditText sendPostInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (sendPostInput == null) {
        break missingId;
      }

      id = ViewIds.send_post_input_count;
      AppCompatTextView sendPostInputCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (sendPostInputCount == null) {
        break missingId;
      }

      id = ViewIds.send_post_title_back;
      ImageView sendPostTitleBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (sendPostTitleBack == null) {
        break missingId;
      }

      id = ViewIds.send_post_title_submit;
      TextView sendPostTitleSubmit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sendPostTitleSubmit == null) {
        break missingId;
      }

      id = ViewIds.send_post_title_text;
      TextView sendPostTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sendPostTitleText == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting rootView here requires the layout root to be a ConstraintLayout.
      return new ActSendTopicBinding((ConstraintLayout) rootView, binding_actSendCateInclude,
          binding_sendCourseImgsWarn, sendForEveryone, sendInfoScroll, sendPostImgs, sendPostInput,
          sendPostInputCount, sendPostTitleBack, sendPostTitleSubmit, sendPostTitleText, toolbar);
    }
    // id still holds the id of the failed lookup, because every break comes right after its own
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
