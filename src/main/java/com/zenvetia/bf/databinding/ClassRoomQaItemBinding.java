/*
 * Resolves one row of the questions list into typed references: the root, five views and two
 * nested LinearLayouts for the answer and no-answer areas. inflate passes the inflated row to
 * bind. bind looks up all seven views in field order and builds the binding, or throws with the
 * name of the first missing view. getRoot returns the row's LinearLayout.
 */
package com.zenvetia.bf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvetia.bf.R;

/**
 * Binding for one question of the classroom questions list (layout class_room_qa_item): the question,
 * the first answer with its author and the number of answers, or the no-answer row.
 */
public final class ClassRoomQaItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView questionContent;

  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final LinearLayout answerLayout;

  @NonNull
  public final TextView answerContent;

  @NonNull
  public final TextView answerNum;

  @NonNull
  public final LinearLayout noAnswerLayout;

  private ClassRoomQaItemBinding(@NonNull LinearLayout rootView, @NonNull TextView questionContent, @NonNull SimpleDraweeView avatar, @NonNull TextView nickName, @NonNull LinearLayout answerLayout, @NonNull TextView answerContent, @NonNull TextView answerNum, @NonNull LinearLayout noAnswerLayout) {
    this.rootView = rootView;
    this.questionContent = questionContent;
    this.avatar = avatar;
    this.nickName = nickName;
    this.answerLayout = answerLayout;
    this.answerContent = answerContent;
    this.answerNum = answerNum;
    this.noAnswerLayout = noAnswerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassRoomQaItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row has no parent-derived layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassRoomQaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if there is one, only shapes the layout params here. Attaching happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.class_room_qa_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassRoomQaItemBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the constructor and goes to the exception. id then
    // holds the id of the lookup that returned null.
    missingId: {
      id = R.id.question_content;
      TextView questionContent = ViewBindings.findChildViewById(rootView, id);
      if (questionContent == null) {
        break missingId;
      }

      id = R.id.avatar;
      SimpleDraweeView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.answer_layout;
      // Both answer_layout and no_answer_layout must be present for bind to succeed; neither is
      // treated as optional.
      LinearLayout answerLayout = ViewBindings.findChildViewById(rootView, id);
      if (answerLayout == null) {
        break missingId;
      }

      id = R.id.answer_content;
      TextView answerContent = ViewBindings.findChildViewById(rootView, id);
      if (answerContent == null) {
        break missingId;
      }

      id = R.id.answer_num;
      TextView answerNum = ViewBindings.findChildViewById(rootView, id);
      if (answerNum == null) {
        break missingId;
      }

      id = R.id.no_answer_layout;
      LinearLayout noAnswerLayout = ViewBindings.findChildViewById(rootView, id);
      if (noAnswerLayout == null) {
        break missingId;
      }

      return new ClassRoomQaItemBinding((LinearLayout) rootView, questionContent, avatar, nickName, answerLayout, answerContent, answerNum, noAnswerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws a NullPointerException rather than returning null, so a layout that lacks any of the
    // seven ids fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
