/*
 * Holds typed references for live_knowledge_item: a Lottie animation view and two
 * AppCompatTextViews under a ConstraintLayout root. Inflation and binding follow the same path as
 * the other bindings, with bind checking all three children before it constructs the object.
 */
package com.zenvetia.bf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import app.resources2.Layout2;
import app.resources2.ViewIds;

public final class LiveKnowledgeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Bound from ViewIds.live_anim; the binding only stores this reference and starts or configures
   * no animation itself.
   */
  @NonNull
  public final LottieAnimationView liveAnim;

  @NonNull
  public final AppCompatTextView knowledgeText;

  @NonNull
  public final AppCompatTextView orderText;

  private LiveKnowledgeItemBinding(@NonNull ConstraintLayout root,
      @NonNull LottieAnimationView liveAnim, @NonNull AppCompatTextView knowledgeText,
      @NonNull AppCompatTextView orderText) {
    this.root = root;
    this.liveAnim = liveAnim;
    this.knowledgeText = knowledgeText;
    this.orderText = orderText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates without a parent, so layout params declared on the XML root are not applied until the
   * view is added somewhere.
   */
  @NonNull
  public static LiveKnowledgeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveKnowledgeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layout2.live_knowledge_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The three lookups run in a fixed order: live_anim, tv_knowledge, then tv_order. The first null
   * stops the search, and id is left on that view's id for the error message.
   */
  @NonNull
  public static LiveKnowledgeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.live_anim;
      LottieAnimationView liveAnim = ViewBindings.findChildViewById(rootView, id);
      if (liveAnim == null) {
        break missingId;
      }

      id = ViewIds.tv_knowledge;
      AppCompatTextView knowledgeText = ViewBindings.findChildViewById(rootView, id);
      if (knowledgeText == null) {
        break missingId;
      }

      id = ViewIds.tv_order;
      AppCompatTextView orderText = ViewBindings.findChildViewById(rootView, id);
      if (orderText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new LiveKnowledgeItemBinding((ConstraintLayout) rootView, liveAnim, knowledgeText,
          orderText);
    }
    // getResourceName turns the id left by the break into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
