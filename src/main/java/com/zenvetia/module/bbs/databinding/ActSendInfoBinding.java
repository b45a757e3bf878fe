/*
 * Binds the article send layout act_send_info, whose root is a ConstraintLayout, to typed fields,
 * two of which are nested bindings for included sub-layouts. bind looks up each child through the
 * local find helper, which throws on the first absent ID, and passes the results by position to
 * the private constructor. The category bar and the picture warning are handed on to
 * ActSendCateBinding.bind and ActSendImgWarnBinding.bind, which check their own children. inflate
 * only creates the view tree and delegates to bind.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * The article send screen: back (kMiddleContainer) and submit (lRight), the category bar, the
 * title and text with the text's counter, "original" check, the pictures tip and grid.
 */
public final class ActSendInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wraps the view found under act_send_cate_include; its root must be a LinearLayout containing
   * the category name, title and arrow.
   */
  @NonNull
  public final ActSendCateBinding categoryBar;

  /**
   * Wraps the view found under send_course_imgs_warn, the same ID that ActSendPostBinding uses for
   * its warning.
   */
  @NonNull
  public final ActSendImgWarnBinding cHint;

  @NonNull
  public final TextView inputCount;

  @NonNull
  public final View kMiddleContainer;

  @NonNull
  public final TextView lRight;

  @NonNull
  public final AppCompatCheckBox originCheck;

  @NonNull
  public final AppCompatEditText sendInfoName;

  @NonNull
  public final RecyclerView sendPostImgs;

  @NonNull
  public final AppCompatEditText sendPostInput;

  private ActSendInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ActSendCateBinding categoryBar,
      @NonNull ActSendImgWarnBinding cHint, @NonNull TextView inputCount, @NonNull View kMiddleContainer,
      @NonNull TextView lRight, @NonNull AppCompatCheckBox originCheck, @NonNull AppCompatEditText sendInfoName,
      @NonNull RecyclerView sendPostImgs, @NonNull AppCompatEditText sendPostInput) {
    this.rootView = rootView;
    this.categoryBar = categoryBar;
    this.cHint = cHint;
    this.inputCount = inputCount;
    this.kMiddleContainer = kMiddleContainer;
    this.lRight = lRight;
    this.originCheck = originCheck;
    this.sendInfoName = sendInfoName;
    this.sendPostImgs = sendPostImgs;
    this.sendPostInput = sendPostInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSendInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSendInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.act_send_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSendInfoBinding bind(@NonNull View rootView) {
    // Arguments are evaluated left to right, so the reported missing ID is the first absent one in
    // this order. find infers its return type from the constructor slot it fills, so a layout view
    // of another class fails here with ClassCastException.
    return new ActSendInfoBinding((ConstraintLayout) rootView,
        ActSendCateBinding.bind(find(rootView, ViewIds.act_send_cate_include)),
        ActSendImgWarnBinding.bind(find(rootView, ViewIds.send_course_imgs_warn)),
        find(rootView, ViewIds.send_post_input_count),
        find(rootView, ViewIds.send_post_title_back),
        find(rootView, ViewIds.send_post_title_submit),
        find(rootView, ViewIds.send_for_everyone),
        find(rootView, ViewIds.send_info_name),
        find(rootView, ViewIds.send_post_imgs),
        find(rootView, ViewIds.send_post_input));
  }

  @SuppressWarnings("unchecked")
  private static <V extends View> V find(View rootView, int id) {
    // findChildViewById searches the children of rootView, not rootView itself, and returns null
    // when nothing matches.
    View view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return (V) view;
  }
}
