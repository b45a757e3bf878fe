/*
 * Holds typed references to the views of the station-post layout
 * (LayoutRes.act_send_station_post), so callers can reach each widget without doing their own
 * lookups. inflate builds the view tree from that layout and hands its root to bind. bind looks up
 * every required child by id, wraps the included image-warning view in its own
 * ActSendImgWarnBinding, and passes everything to the private constructor. Instances come only
 * through bind, so every public field is non-null once an object exists. If any id is absent, bind
 * throws instead of returning a partly filled binding.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import app.resources.LayoutRes;

/**
 * All fields are final and set once by the constructor, so a binding never changes after it is
 * built, and getRoot always returns the same view that was passed to bind.
 */
public final class ActSendStationPostBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot. bind casts the given root
   * to ConstraintLayout, so a layout whose root is another class fails there with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final Group friendsGroup;

  @NonNull
  public final ConstraintLayout imgAndVideoLayout;

  @NonNull
  public final ImageView sendChoiceImg;

  @NonNull
  public final TextView sendChoiceImgText;

  @NonNull
  public final ImageView sendChoiceVideo;

  @NonNull
  public final TextView sendChoiceVideoText;

  /**
   * Holds the binding of an included sub-layout rather than a raw view, so that layout's children
   * are reached through this object's own fields.
   */
  @NonNull
  public final ActSendImgWarnBinding sendCourseImgsWarn;

  @NonNull
  public final ConstraintLayout sendFeatureChoice;

  @NonNull
  public final LinearLayout sendImgFeature;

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
  public final RecyclerView sendStationCate;

  @NonNull
  public final TextView sendStationCateHint;

  @NonNull
  public final ImageView sendStationCateIcon;

  @NonNull
  public final TextView sendStationCateTitle;

  @NonNull
  public final ImageView sendVideoDelete;

  @NonNull
  public final ConstraintLayout sendVideoFeature;

  @NonNull
  public final ImageView sendVideoPlay;

  @NonNull
  public final ImageView sendVideoPreview;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Declared as plain View, so bind stores the found view without any cast.
   */
  @NonNull
  public final View toolbarDivision;

  @NonNull
  public final Group topicGroup;

  @NonNull
  public final ImageView topicIcon;

  @NonNull
  public final ConstraintLayout topicLayout;

  @NonNull
  public final TextView topicText;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null. The parameters follow the same order as the fields and are assigned one to one.
   */
  private ActSendStationPostBinding(@NonNull ConstraintLayout rootView, @NonNull Group friendsGroup,
      @NonNull ConstraintLayout imgAndVideoLayout, @NonNull ImageView sendChoiceImg,
      @NonNull TextView sendChoiceImgText, @NonNull ImageView sendChoiceVideo,
      @NonNull TextView sendChoiceVideoText, @NonNull ActSendImgWarnBinding sendCourseImgsWarn,
      @NonNull ConstraintLayout sendFeatureChoice, @NonNull LinearLayout sendImgFeature,
      @NonNull NestedScrollView sendInfoScroll, @NonNull RecyclerView sendPostImgs,
      @NonNull AppCompatEditText sendPostInput, @NonNull AppCompatTextView sendPostInputCount,
      @NonNull ImageView sendPostTitleBack, @NonNull TextView sendPostTitleSubmit,
      @NonNull TextView sendPostTitleText, @NonNull RecyclerView sendStationCate,
      @NonNull TextView sendStationCateHint, @NonNull ImageView sendStationCateIcon,
      @NonNull TextView sendStationCateTitle, @NonNull ImageView sendVideoDelete,
      @NonNull ConstraintLayout sendVideoFeature, @NonNull ImageView sendVideoPlay,
      @NonNull ImageView sendVideoPreview, @NonNull Toolbar toolbar,
      @NonNull View toolbarDivision, @NonNull Group topicGroup, @NonNull ImageView topicIcon,
      @NonNull ConstraintLayout topicLayout, @NonNull TextView topicText) {
    this.rootLayout = rootView;
    this.friendsGroup = friendsGroup;
    this.imgAndVideoLayout = imgAndVideoLayout;
    this.sendChoiceImg = sendChoiceImg;
    this.sendChoiceImgText = sendChoiceImgText;
    this.sendChoiceVideo = sendChoiceVideo;
    this.sendChoiceVideoText = sendChoiceVideoText;
    this.sendCourseImgsWarn = sendCourseImgsWarn;
    this.sendFeatureChoice = sendFeatureChoice;
    this.sendImgFeature = sendImgFeature;
    this.sendInfoScroll = sendInfoScroll;
    this.sendPostImgs = sendPostImgs;
    this.sendPostInput = sendPostInput;
    this.sendPostInputCount = sendPostInputCount;
    this.sendPostTitleBack = sendPostTitleBack;
    this.sendPostTitleSubmit = sendPostTitleSubmit;
    this.sendPostTitleText = sendPostTitleText;
    this.sendStationCate = sendStationCate;
    this.sendStationCateHint = sendStationCateHint;
    this.sendStationCateIcon = sendStationCateIcon;
    this.sendStationCateTitle = sendStationCateTitle;
    this.sendVideoDelete = sendVideoDelete;
    this.sendVideoFeature = sendVideoFeature;
    this.sendVideoPlay = sendVideoPlay;
    this.sendVideoPreview = sendVideoPreview;
    this.toolbar = toolbar;
    this.toolbarDivision = toolbarDivision;
    this.topicGroup = topicGroup;
    this.topicIcon = topicIcon;
    this.topicLayout = topicLayout;
    this.topicText = topicText;
  }

  /**
   * Meets the ViewBinding contract with the narrower ConstraintLayout return type, so callers get
   * the root without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Shortcut for a standalone tree. No parent is given, so the root's layout params are not
   * resolved against any parent and the root is attached nowhere.
   */
  @NonNull
  public static ActSendStationPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot set to false even when attaching, so LayoutInflater returns the
   * layout root itself. A non-null parent only supplies layout params here, and the root is added
   * to it by hand afterwards.
   */
  @NonNull
  public static ActSendStationPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.act_send_station_post, parent, false);
    // Adding after inflation keeps bind working on the layout root. Had the inflater attached the
    // view itself, its return value would be the parent, not the root that bind expects.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child in a fixed order inside the labeled block. Each lookup first
   * stores its id in id, so a break leaves id naming the view that was not found. For example, if
   * both send_video_del and topic_text were missing, the break at send_video_del fires first and
   * the exception names send_video_del. ViewBindings.findChildViewById searches only below
   * rootView, not rootView itself.
   */
  @NonNull
  public static ActSendStationPostBinding bind(@NonNull View rootView) {
    // Declared outside the block so the code after it can still read the last id tried.
    int id;
    // The block never runs past its end: it either returns a binding or breaks to the throw below.
    missingId: {
      id = ViewIds.friends_group;
      // Each cast relies on the layout declaring this id with a compatible view class. A different
      // class surfaces as ClassCastException, not as the missing-view error.
      Group friendsGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (friendsGroup == null) {
        break missingId;
      }

      id = ViewIds.img_and_video_clyt;
      ConstraintLayout imgAndVideoLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (imgAndVideoLayout == null) {
        break missingId;
      }

      id = ViewIds.send_choice_img;
      ImageView sendChoiceImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (sendChoiceImg == null) {
        break missingId;
      }

      id = ViewIds.send_choice_img_txt;
      TextView sendChoiceImgText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sendChoiceImgText == null) {
        break missingId;
      }

      id = ViewIds.send_choice_video;
      ImageView sendChoiceVideo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (sendChoiceVideo == null) {
        break missingId;
      }

      id = ViewIds.send_choice_video_txt;
      TextView sendChoiceVideoText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sendChoiceVideoText == null) {
        break missingId;
      }

      // An included layout is found by its include id and then bound as a nested binding before
      // the remaining lookups continue.
      id = ViewIds.send_course_imgs_warn;
      View sendCourseImgsWarn = ViewBindings.findChildViewById(rootView, id);
      if (sendCourseImgsWarn == null) {
        break missingId;
      }
      // The nested binding object, not the raw included view, is what gets stored in the field.
      ActSendImgWarnBinding binding_sendCourseImgsWarn = ActSendImgWarnBinding.bind(sendCourseImgsWarn);

      id = ViewIds.send_feature_choice;
      ConstraintLayout sendFeatureChoice = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (sendFeatureChoice == null) {
        break missingId;
      }

      id = ViewIds.send_img_feature;
      LinearLayout sendImgFeature = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sendImgFeature == null) {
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

      id = ViewIds.send_station_cate;
      RecyclerView sendStationCate = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (sendStationCate == null) {
        break missingId;
      }

      id = ViewIds.send_station_cate_hint;
      TextView sendStationCateHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sendStationCateHint == null) {
        break missingId;
      }

      id = ViewIds.send_station_cate_ic;
      ImageView sendStationCateIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (sendStationCateIcon == null) {
        break missingId;
      }

      id = ViewIds.send_station_cate_title;
      TextView sendStationCateTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sendStationCateTitle == null) {
        break missingId;
      }

      id = ViewIds.send_video_del;
      ImageView sendVideoDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (sendVideoDelete == null) {
        break missingId;
      }

      id = ViewIds.send_video_feature;
      ConstraintLayout sendVideoFeature = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (sendVideoFeature == null) {
        break missingId;
      }

      id = ViewIds.send_video_play;
      ImageView sendVideoPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (sendVideoPlay == null) {
        break missingId;
      }

      id = ViewIds.send_video_preview;
      ImageView sendVideoPreview = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (sendVideoPreview == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.toolbar_division;
      // No cast is needed here, since the field type is View.
      View toolbarDivision = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDivision == null) {
        break missingId;
      }

      id = ViewIds.topic_group;
      Group topicGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (topicGroup == null) {
        break missingId;
      }

      id = ViewIds.topic_ic;
      ImageView topicIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (topicIcon == null) {
        break missingId;
      }

      id = ViewIds.topic_layout;
      ConstraintLayout topicLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (topicLayout == null) {
        break missingId;
      }

      id = ViewIds.topic_text;
      TextView topicText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (topicText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast to ConstraintLayout here, after
      // all the children have been found.
      return new ActSendStationPostBinding((ConstraintLayout) rootView, friendsGroup,
          imgAndVideoLayout, sendChoiceImg, sendChoiceImgText, sendChoiceVideo, sendChoiceVideoText,
          binding_sendCourseImgsWarn, sendFeatureChoice, sendImgFeature, sendInfoScroll,
          sendPostImgs, sendPostInput, sendPostInputCount, sendPostTitleBack, sendPostTitleSubmit,
          sendPostTitleText, sendStationCate, sendStationCateHint, sendStationCateIcon,
          sendStationCateTitle, sendVideoDelete, sendVideoFeature, sendVideoPlay, sendVideoPreview,
          toolbar, toolbarDivision, topicGroup, topicIcon, topicLayout, topicText);
    }
    // Turns the numeric id into its resource name in the package:type/entry form for the message,
    // for example the entry send_post_input if that view was the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so bind's @NonNull result holds for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
