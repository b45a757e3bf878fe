/*
 * Binds the nine required child views of include_online_live_player_chat, under a ConstraintLayout
 * root: a RecyclerView, an EditText, four ImageViews, a nested ConstraintLayout and two TextViews.
 * inflate builds the view tree and hands it to bind. bind resolves every id in the order the
 * fields are declared, stops at the first one that is absent and throws with its resource name, so
 * a returned binding never carries a null field.
 */
package com.zenvetia.bf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.Layout2;
import app.resources2.ViewIds;

public final class IncludeOnlineLivePlayerChatBinding implements ViewBinding {
  /**
   * The rootView given to bind after the cast; getRoot returns this exact object.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RecyclerView chatList;

  @NonNull
  public final EditText inputMsg;

  @NonNull
  public final ImageView checkInIcon;

  @NonNull
  public final ImageView checkInTipIcon;

  @NonNull
  public final ImageView pushIcon;

  @NonNull
  public final ImageView introIcon;

  /**
   * Bound from ViewIds.layout_push; pushIcon and pushText are looked up from rootView as a whole,
   * not from inside this layout, so moving them elsewhere in the XML does not break binding.
   */
  @NonNull
  public final ConstraintLayout pushLayout;

  @NonNull
  public final TextView sendButton;

  @NonNull
  public final TextView pushText;

  /**
   * Only bind calls this, and only once all nine lookups have succeeded.
   */
  private IncludeOnlineLivePlayerChatBinding(@NonNull ConstraintLayout root,
      @NonNull RecyclerView chatList, @NonNull EditText inputMsg, @NonNull ImageView checkInIcon,
      @NonNull ImageView checkInTipIcon, @NonNull ImageView pushIcon,
      @NonNull ImageView introIcon, @NonNull ConstraintLayout pushLayout,
      @NonNull TextView sendButton, @NonNull TextView pushText) {
    this.root = root;
    this.chatList = chatList;
    this.inputMsg = inputMsg;
    this.checkInIcon = checkInIcon;
    this.checkInTipIcon = checkInTipIcon;
    this.pushIcon = pushIcon;
    this.introIcon = introIcon;
    this.pushLayout = pushLayout;
    this.sendButton = sendButton;
    this.pushText = pushText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * With no parent, the inflater ignores the layout params declared on the XML root, so set them
   * before adding the returned root to a container.
   */
  @NonNull
  public static IncludeOnlineLivePlayerChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOnlineLivePlayerChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false regardless of the argument, so the returned View is always the
    // inflated root that bind expects; with a non-null parent, attachToParent true requires that
    // parent to accept addView.
    View root = inflater.inflate(Layout2.include_online_live_player_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The id variable is overwritten before every lookup, so after a break it identifies the first
   * missing view; if both iv_push and tv_push are absent, only iv_push is reported because it is
   * checked earlier.
   */
  @NonNull
  public static IncludeOnlineLivePlayerChatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.chat_list_rv;
      RecyclerView chatList = ViewBindings.findChildViewById(rootView, id);
      if (chatList == null) {
        break missingId;
      }

      id = ViewIds.input_msg_et;
      EditText inputMsg = ViewBindings.findChildViewById(rootView, id);
      if (inputMsg == null) {
        break missingId;
      }

      id = ViewIds.iv_check_in;
      ImageView checkInIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkInIcon == null) {
        break missingId;
      }

      id = ViewIds.iv_check_in_tip;
      ImageView checkInTipIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkInTipIcon == null) {
        break missingId;
      }

      id = ViewIds.iv_push;
      ImageView pushIcon = ViewBindings.findChildViewById(rootView, id);
      if (pushIcon == null) {
        break missingId;
      }

      id = ViewIds.iv_zhuanjieshao;
      ImageView introIcon = ViewBindings.findChildViewById(rootView, id);
      if (introIcon == null) {
        break missingId;
      }

      id = ViewIds.layout_push;
      ConstraintLayout pushLayout = ViewBindings.findChildViewById(rootView, id);
      if (pushLayout == null) {
        break missingId;
      }

      id = ViewIds.send_btn;
      TextView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = ViewIds.tv_push;
      TextView pushText = ViewBindings.findChildViewById(rootView, id);
      if (pushText == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the layout's root element has
      // another type.
      return new IncludeOnlineLivePlayerChatBinding((ConstraintLayout) rootView, chatList, inputMsg,
          checkInIcon, checkInTipIcon, pushIcon, introIcon, pushLayout, sendButton, pushText);
    }
    // Only a break reaches this point; the numeric id is converted to its resource name so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
