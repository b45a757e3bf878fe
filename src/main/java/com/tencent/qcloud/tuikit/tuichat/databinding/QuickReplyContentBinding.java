/*
 * Holds typed references to the views of the quick_reply_content layout: a title text and three
 * reply texts, plus the root container under a second name. inflate builds the layout and hands it
 * to bind. bind resolves the four texts by id and returns a binding only when each one is present.
 * Otherwise it throws an exception naming the first one missing.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuichat.R;

public final class QuickReplyContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root itself, not to a child: bind assigns the cast root here, so this field and
   * getRoot return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout quickReplyCylt;

  @NonNull
  public final TextView quickReplyOne;

  @NonNull
  public final TextView quickReplyThree;

  @NonNull
  public final TextView quickReplyTitle;

  @NonNull
  public final TextView quickReplyTwo;

  private QuickReplyContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout quickReplyCylt, @NonNull TextView quickReplyOne,
      @NonNull TextView quickReplyThree, @NonNull TextView quickReplyTitle,
      @NonNull TextView quickReplyTwo) {
    this.rootView = rootView;
    this.quickReplyCylt = quickReplyCylt;
    this.quickReplyOne = quickReplyOne;
    this.quickReplyThree = quickReplyThree;
    this.quickReplyTitle = quickReplyTitle;
    this.quickReplyTwo = quickReplyTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickReplyContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickReplyContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.quick_reply_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickReplyContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // even when all four ids are present.
      ConstraintLayout quickReplyCylt = (ConstraintLayout) rootView;

      // The order is one, three, title, two. A layout missing both quick_reply_three and
      // quick_reply_title reports quick_reply_three, since id is set just before each search and
      // the first null breaks out.
      id = R.id.quick_reply_one;
      TextView quickReplyOne = ViewBindings.findChildViewById(rootView, id);
      if (quickReplyOne == null) {
        break missingId;
      }

      id = R.id.quick_reply_three;
      TextView quickReplyThree = ViewBindings.findChildViewById(rootView, id);
      if (quickReplyThree == null) {
        break missingId;
      }

      id = R.id.quick_reply_title;
      TextView quickReplyTitle = ViewBindings.findChildViewById(rootView, id);
      if (quickReplyTitle == null) {
        break missingId;
      }

      id = R.id.quick_reply_two;
      TextView quickReplyTwo = ViewBindings.findChildViewById(rootView, id);
      if (quickReplyTwo == null) {
        break missingId;
      }

      return new QuickReplyContentBinding((ConstraintLayout) rootView, quickReplyCylt, quickReplyOne,
          quickReplyThree, quickReplyTitle, quickReplyTwo);
    }
    // Only reachable through a break, so id is always one of the four text ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
