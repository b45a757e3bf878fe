/*
 * Wraps an already inflated credit-sheet view tree and exposes its eleven child views as final
 * fields, so callers skip repeated id lookups. Either inflate method builds the tree from the
 * dialog_order_score layout and hands it to bind. bind resolves each id in turn and creates the
 * object only when all of them are found. The object holds view references only and keeps no other
 * state; every field is set once, in the constructor.
 */
package com.zenvetia.module.dailylogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvetia.module.dailylogic.R;

/**
 * Binding for the checkout's credit sheet (layout dialog_order_score): the credit to use, or none to use; the rules page slides over it.
 */
public final class DialogOrderScoreBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and reachable only through getRoot; bind casts it to
   * FrameLayout, so the layout's outer view must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clScore;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCreditRule;

  @NonNull
  public final LinearLayout layoutUseCredit;

  @NonNull
  public final TextView tvUseCredit;

  @NonNull
  public final TextView tvNotUse;

  @NonNull
  public final LinearLayout layoutZeroCredit;

  @NonNull
  public final TextView tvGoIntegral;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final ConstraintLayout clRuler;

  @NonNull
  public final ImageView ivBack;

  /**
   * Private so that instances come only from bind, which passes a view for every argument and
   * never null.
   */
  private DialogOrderScoreBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clScore, @NonNull ImageView ivClose, @NonNull TextView tvCreditRule, @NonNull LinearLayout layoutUseCredit, @NonNull TextView tvUseCredit, @NonNull TextView tvNotUse, @NonNull LinearLayout layoutZeroCredit, @NonNull TextView tvGoIntegral, @NonNull TextView tvConfirm, @NonNull ConstraintLayout clRuler, @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.clScore = clScore;
    this.ivClose = ivClose;
    this.tvCreditRule = tvCreditRule;
    this.layoutUseCredit = layoutUseCredit;
    this.tvUseCredit = tvUseCredit;
    this.tvNotUse = tvNotUse;
    this.layoutZeroCredit = layoutZeroCredit;
    this.tvGoIntegral = tvGoIntegral;
    this.tvConfirm = tvConfirm;
    this.clRuler = clRuler;
    this.ivBack = ivBack;
  }

  /**
   * Returns the same FrameLayout that was given to bind, typed narrowly so callers need no cast
   * when they use it.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against any
   * container and the view is attached nowhere; the caller must add getRoot to a container itself.
   */
  @NonNull
  public static DialogOrderScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: attachToParent true requires a non-null parent, because addView is called on it
   * directly.
   */
  @NonNull
  public static DialogOrderScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters of the
    // parent's type while leaving attachment to the next step.
    View root = inflater.inflate(R.layout.dialog_order_score, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps root pointing at the layout's own outer view; with
      // attachToRoot true the inflater would return the parent instead.
      parent.addView(root);
    }
    // Both entry points end here, so inflated and existing views go through the same missing-view
    // check.
    return bind(root);
  }

  /**
   * Resolves each required id under rootView in field order and stops at the first one missing.
   * Example: if cl_score and iv_close resolve but tv_credit_rule does not, id still holds
   * R.id.tv_credit_rule when the block is left, and the exception names that entry.
   */
  @NonNull
  public static DialogOrderScoreBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the id of the failed lookup survives the break.
    int id;
    // The labeled block stands in for nested ifs: any break jumps straight to the error report,
    // and normal completion never reaches it because the block ends in a return.
    missingId: {
      id = R.id.cl_score;
      ConstraintLayout clScore = ViewBindings.findChildViewById(rootView, id);
      if (clScore == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_credit_rule;
      TextView tvCreditRule = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditRule == null) {
        break missingId;
      }

      id = R.id.layout_use_credit;
      LinearLayout layoutUseCredit = ViewBindings.findChildViewById(rootView, id);
      if (layoutUseCredit == null) {
        break missingId;
      }

      id = R.id.tv_use_credit;
      TextView tvUseCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvUseCredit == null) {
        break missingId;
      }

      id = R.id.tv_not_use;
      TextView tvNotUse = ViewBindings.findChildViewById(rootView, id);
      if (tvNotUse == null) {
        break missingId;
      }

      id = R.id.layout_zero_credit;
      LinearLayout layoutZeroCredit = ViewBindings.findChildViewById(rootView, id);
      if (layoutZeroCredit == null) {
        break missingId;
      }

      id = R.id.tv_go_integral;
      TextView tvGoIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvGoIntegral == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.cl_ruler;
      ConstraintLayout clRuler = ViewBindings.findChildViewById(rootView, id);
      if (clRuler == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the FrameLayout cast throws ClassCastException
      // if rootView is another view type.
      return new DialogOrderScoreBinding((FrameLayout) rootView, clScore, ivClose, tvCreditRule, layoutUseCredit, tvUseCredit, tvNotUse, layoutZeroCredit, tvGoIntegral, tvConfirm, clRuler, ivBack);
    }
    // Turns the numeric id into its full resource name (package, type and entry), so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any of these views fails here with the view's name, rather than later on a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
