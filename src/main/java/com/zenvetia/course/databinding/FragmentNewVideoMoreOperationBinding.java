/*
 * Wraps the fragment_new_video_more_operation layout as a ViewDataBinding with no variables. The
 * constructor looks up a mask view, the scroll and content containers, and nine image/text pairs
 * of entries, then tags the root with this binding. Because nothing is bound, setVariable rejects
 * every id and hasPendingBindings always reports false. invalidateAll, onFieldChange and
 * executeBindings do nothing, so a rebind never has work to do.
 */
package com.zenvetia.course.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvetia.course.R;

/**
 * The live page's more-operation panel (layout fragment_new_video_more_operation): its mask, content
 * and entries. The root carries the tag "layout/fragment_new_video_more_operation_0"; its views are found by id.
 */
public class FragmentNewVideoMoreOperationBinding extends ViewDataBinding {
  @NonNull
  public final View vNoUse;
  @NonNull
  public final ScrollView slContentMoreOperation;
  @NonNull
  public final RelativeLayout rlContentMoreOperation;
  @NonNull
  public final ImageView ivExamMoreOpration;
  @NonNull
  public final TextView itvExamMoreOpration;
  @NonNull
  public final ImageView ivCommentTeacherMoreOpration;
  @NonNull
  public final TextView tvCommentTeacherMoreOpration;
  @NonNull
  public final ImageView ivGiftMoreOpration;
  @NonNull
  public final TextView tvGiftMoreOpration;
  @NonNull
  public final ImageView ivScreenMoreOpration;
  @NonNull
  public final TextView tvScreenMoreOpration;
  @NonNull
  public final ImageView ivChangetoimMoreOpration;
  @NonNull
  public final TextView tvChangetoimMoreOpration;
  @NonNull
  public final ImageView ivCloseChatMoreOpration;
  @NonNull
  public final TextView tvCloseChatMoreOpration;
  @NonNull
  public final ImageView ivBriefMoreOpration;
  @NonNull
  public final TextView tvBriefMoreOpration;
  @NonNull
  public final ImageView ivAnchorMoreOpration;
  @NonNull
  public final TextView tvAnchorMoreOpration;
  @NonNull
  public final ImageView ivFeedbackMoreOpration;
  @NonNull
  public final TextView tvFeedbackMoreOpration;

  public FragmentNewVideoMoreOperationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The local field count of 0 matches a layout with no observed LiveData or Observable fields,
    // and onFieldChange relies on that by ignoring every call.
    super(bindingComponent, root, 0);
    // findViewById's generic result is cast to each field's type on assignment, so a layout view
    // whose class differs from its field throws a ClassCastException here.
    vNoUse = root.findViewById(R.id.v_no_use);
    slContentMoreOperation = root.findViewById(R.id.sl_content_more_operation);
    rlContentMoreOperation = root.findViewById(R.id.rl_content_more_operation);
    ivExamMoreOpration = root.findViewById(R.id.iv_exam_more_opration);
    itvExamMoreOpration = root.findViewById(R.id.itv_exam_more_opration);
    ivCommentTeacherMoreOpration = root.findViewById(R.id.iv_comment_teacher_more_opration);
    tvCommentTeacherMoreOpration = root.findViewById(R.id.tv_comment_teacher_more_opration);
    ivGiftMoreOpration = root.findViewById(R.id.iv_gift_more_opration);
    tvGiftMoreOpration = root.findViewById(R.id.tv_gift_more_opration);
    ivScreenMoreOpration = root.findViewById(R.id.iv_screen_more_opration);
    tvScreenMoreOpration = root.findViewById(R.id.tv_screen_more_opration);
    ivChangetoimMoreOpration = root.findViewById(R.id.iv_changetoim_more_opration);
    tvChangetoimMoreOpration = root.findViewById(R.id.tv_changetoim_more_opration);
    ivCloseChatMoreOpration = root.findViewById(R.id.iv_close_chat_more_opration);
    tvCloseChatMoreOpration = root.findViewById(R.id.tv_close_chat_more_opration);
    ivBriefMoreOpration = root.findViewById(R.id.iv_brief_more_opration);
    tvBriefMoreOpration = root.findViewById(R.id.tv_brief_more_opration);
    ivAnchorMoreOpration = root.findViewById(R.id.iv_anchor_more_opration);
    tvAnchorMoreOpration = root.findViewById(R.id.tv_anchor_more_opration);
    ivFeedbackMoreOpration = root.findViewById(R.id.iv_feedback_more_opration);
    tvFeedbackMoreOpration = root.findViewById(R.id.tv_feedback_more_opration);
    // The inflated root's tag is cleared first, then setRootTag stores this binding on the root so
    // the binding can be looked up from the view later.
    root.setTag(null);
    setRootTag(root);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // false tells the caller that no variable with this id exists. That holds for every id, since
    // the layout declares none.
    return false;
  }

  // the layout shows no variable: there is nothing to rebind
  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    // Always false, so executePendingBindings finds nothing to run.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable is ever registered, so every call reports no change and requests no rebind.
    return false;
  }

  /**
   * Left empty because there are no binding expressions to evaluate, and with no pending bindings
   * nothing schedules a pass.
   */
  @Override
  protected void executeBindings() {
  }
}
