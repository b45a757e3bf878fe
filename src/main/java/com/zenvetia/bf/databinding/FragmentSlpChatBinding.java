/*
 * Gives typed access to the five required child views of the fragment_slp_chat layout, whose root
 * must be a ConstraintLayout. Both inflate overloads end in bind, which looks up each child by id
 * in a fixed order and either builds the binding or throws an exception naming the first id it
 * could not find.
 */
package com.zenvetia.bf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.Layout2;
import app.resources2.ViewIds;

public final class FragmentSlpChatBinding implements ViewBinding {
  /**
   * The rootView passed to bind, cast to ConstraintLayout, and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RelativeLayout eumnLayout;

  @NonNull
  public final ImageView touyingImage;

  @NonNull
  public final ListView chatroomListView;

  /**
   * Holds the stub as found at bind time; once the stub is inflated it is replaced in the
   * hierarchy, so this reference no longer stands for what is shown on screen.
   */
  @NonNull
  public final ViewStub chatroomViewStub;

  @NonNull
  public final TextView tipsText;

  /**
   * Called only from bind, after every argument has been found, so no field of a returned binding
   * is null.
   */
  private FragmentSlpChatBinding(@NonNull ConstraintLayout root,
      @NonNull RelativeLayout eumnLayout, @NonNull ImageView touyingImage,
      @NonNull ListView chatroomListView, @NonNull ViewStub chatroomViewStub,
      @NonNull TextView tipsText) {
    this.root = root;
    this.eumnLayout = eumnLayout;
    this.touyingImage = touyingImage;
    this.chatroomListView = chatroomListView;
    this.chatroomViewStub = chatroomViewStub;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSlpChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attachToRoot false, so it returns the layout root itself
   * and not parent, while a non-null parent still supplies the root's layout params; because the
   * view is added by hand afterwards, parent must be non-null whenever attachToParent is true, or
   * addView throws NullPointerException.
   */
  @NonNull
  public static FragmentSlpChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layout2.fragment_slp_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its id before searching, so a break leaves id naming the missing view; for
   * example, if the ListView is absent, the two views already found are dropped and the message
   * names fragment_video_chatroom_listview.
   */
  @NonNull
  public static FragmentSlpChatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.activity_new_video_bottom_eumn_layout;
      RelativeLayout eumnLayout = ViewBindings.findChildViewById(rootView, id);
      if (eumnLayout == null) {
        break missingId;
      }

      id = ViewIds.activity_new_video_bottom_touying;
      ImageView touyingImage = ViewBindings.findChildViewById(rootView, id);
      if (touyingImage == null) {
        break missingId;
      }

      id = ViewIds.fragment_video_chatroom_listview;
      ListView chatroomListView = ViewBindings.findChildViewById(rootView, id);
      if (chatroomListView == null) {
        break missingId;
      }

      id = ViewIds.fragment_video_chatroom_viewstub;
      ViewStub chatroomViewStub = ViewBindings.findChildViewById(rootView, id);
      if (chatroomViewStub == null) {
        break missingId;
      }

      id = ViewIds.tv_tips;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new FragmentSlpChatBinding((ConstraintLayout) rootView, eumnLayout, touyingImage,
          chatroomListView, chatroomViewStub, tipsText);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
