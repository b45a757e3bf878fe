/*
 * Binds a ConstraintLayout-rooted layout with nine typed children: a SimpleDraweeView avatar, two
 * LinearLayoutCompat rows and six AppCompatTextViews, four of which are numbered 0 to 3. Both
 * inflate overloads produce the tree and delegate to bind. bind checks the ids in one fixed
 * sequence and either builds a binding with every field non-null or throws, naming the first id
 * that was absent. No field changes after construction, so a binding stays tied to the views it
 * was built from.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class PostFriendItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final LinearLayoutCompat interestBottomLayout;

  @NonNull
  public final LinearLayoutCompat interestTopLayout;

  @NonNull
  public final AppCompatTextView sendHelloText;

  @NonNull
  public final AppCompatTextView interest0Text;

  @NonNull
  public final AppCompatTextView interest1Text;

  @NonNull
  public final AppCompatTextView interest2Text;

  @NonNull
  public final AppCompatTextView interest3Text;

  @NonNull
  public final AppCompatTextView nameText;

  /**
   * The constructor is private, so every instance comes from bind, after all nine lookups have
   * succeeded. The argument order in bind must follow this parameter list exactly.
   */
  private PostFriendItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView avatar, @NonNull LinearLayoutCompat interestBottomLayout,
      @NonNull LinearLayoutCompat interestTopLayout, @NonNull AppCompatTextView sendHelloText,
      @NonNull AppCompatTextView interest0Text, @NonNull AppCompatTextView interest1Text,
      @NonNull AppCompatTextView interest2Text, @NonNull AppCompatTextView interest3Text,
      @NonNull AppCompatTextView nameText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.interestBottomLayout = interestBottomLayout;
    this.interestTopLayout = interestTopLayout;
    this.sendHelloText = sendHelloText;
    this.interest0Text = interest0Text;
    this.interest1Text = interest1Text;
    this.interest2Text = interest2Text;
    this.interest3Text = interest3Text;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostFriendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostFriendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the ConstraintLayout root, not the parent, is returned. The parent
    // contributes layout params only, and it must be non-null when attachToParent asks for the
    // root to be added.
    View root = inflater.inflate(LayoutRes.post_friend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostFriendItemBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    missingId: {
      // The lookup sequence is iv_avatar, ll_interest_bottom, ll_interest_top, send_hello,
      // tv_interest0 to tv_interest3, and then tv_name. Each step sets id first so that a break
      // reports it.
      id = ViewIds.iv_avatar;
      SimpleDraweeView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = ViewIds.ll_interest_bottom;
      LinearLayoutCompat interestBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (interestBottomLayout == null) {
        break missingId;
      }

      id = ViewIds.ll_interest_top;
      LinearLayoutCompat interestTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (interestTopLayout == null) {
        break missingId;
      }

      id = ViewIds.send_hello;
      AppCompatTextView sendHelloText = ViewBindings.findChildViewById(rootView, id);
      if (sendHelloText == null) {
        break missingId;
      }

      id = ViewIds.tv_interest0;
      // The four interest views are resolved in numeric order. If tv_interest0 and tv_interest1
      // are found but tv_interest2 is not, id is tv_interest2, and tv_interest3 and tv_name are
      // never checked.
      AppCompatTextView interest0Text = ViewBindings.findChildViewById(rootView, id);
      if (interest0Text == null) {
        break missingId;
      }

      id = ViewIds.tv_interest1;
      AppCompatTextView interest1Text = ViewBindings.findChildViewById(rootView, id);
      if (interest1Text == null) {
        break missingId;
      }

      id = ViewIds.tv_interest2;
      AppCompatTextView interest2Text = ViewBindings.findChildViewById(rootView, id);
      if (interest2Text == null) {
        break missingId;
      }

      id = ViewIds.tv_interest3;
      AppCompatTextView interest3Text = ViewBindings.findChildViewById(rootView, id);
      if (interest3Text == null) {
        break missingId;
      }

      // tv_name is checked last, so a layout missing only the name view fails after eight
      // successful lookups, and the message names tv_name.
      id = ViewIds.tv_name;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views. The cast throws ClassCastException if
      // the inflated root is not a ConstraintLayout.
      return new PostFriendItemBinding((ConstraintLayout) rootView, avatar, interestBottomLayout,
          interestTopLayout, sendHelloText, interest0Text, interest1Text, interest2Text,
          interest3Text, nameText);
    }
    // getResourceName maps the failing int id to its package:id/name string. Only that single
    // first failure appears in the message, even if several views are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
