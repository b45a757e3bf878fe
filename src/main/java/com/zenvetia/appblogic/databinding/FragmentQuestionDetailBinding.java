/*
 * Binds the views of the question-detail layout to typed fields, so callers can reach them without
 * repeated id lookups. Both inflate overloads create the view tree from the layout resource and
 * hand it to bind. bind finds fourteen child views by id in a fixed order and fails on the first
 * one that is absent. Otherwise it builds the binding through the private constructor. The fields
 * are final and set once, so a binding always refers to exactly the tree it was built from.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvetia.calligraphy.base.RoundCornerLayout;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class FragmentQuestionDetailBinding implements ViewBinding {
  /**
   * The root of the bound tree. bind casts the view it receives to ScrollView only after all
   * fourteen lookups succeed, so a tree whose root has another type fails there with
   * ClassCastException.
   */
  @NonNull
  private final ScrollView root;

  @NonNull
  public final ImageView ivPainting;

  @NonNull
  public final ImageView ivZoom;

  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final RoundCornerLayout layoutContent;

  @NonNull
  public final ConstraintLayout layoutIndex;

  @NonNull
  public final ConstraintLayout layoutQuestion;

  @NonNull
  public final ConstraintLayout layoutSynopsis;

  @NonNull
  public final RecyclerView recyclerOptions;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvIntroTitle;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvSubmitMulti;

  @NonNull
  public final AppCompatTextView tvSynopsis;

  private FragmentQuestionDetailBinding(@NonNull ScrollView root, @NonNull ImageView ivPainting,
      @NonNull ImageView ivZoom, @NonNull ConstraintLayout layoutContainer,
      @NonNull RoundCornerLayout layoutContent, @NonNull ConstraintLayout layoutIndex,
      @NonNull ConstraintLayout layoutQuestion, @NonNull ConstraintLayout layoutSynopsis,
      @NonNull RecyclerView recyclerOptions, @NonNull TextView tvAmount, @NonNull TextView tvIndex,
      @NonNull TextView tvIntroTitle, @NonNull TextView tvQuestion,
      @NonNull TextView tvSubmitMulti, @NonNull AppCompatTextView tvSynopsis) {
    this.root = root;
    this.ivPainting = ivPainting;
    this.ivZoom = ivZoom;
    this.layoutContainer = layoutContainer;
    this.layoutContent = layoutContent;
    this.layoutIndex = layoutIndex;
    this.layoutQuestion = layoutQuestion;
    this.layoutSynopsis = layoutSynopsis;
    this.recyclerOptions = recyclerOptions;
    this.tvAmount = tvAmount;
    this.tvIndex = tvIndex;
    this.tvIntroTitle = tvIntroTitle;
    this.tvQuestion = tvQuestion;
    this.tvSubmitMulti = tvSubmitMulti;
    this.tvSynopsis = tvSynopsis;
  }

  /**
   * Returns the narrower ScrollView type instead of the plain View declared by ViewBinding, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; use the
   * three-argument form when the view's eventual parent is known.
   */
  @NonNull
  public static FragmentQuestionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. A given parent only supplies layout params for the
    // root, and attaching is done below, so bind receives the inflated root rather than the parent
    // that an attaching inflate would return.
    View root = inflater.inflate(LayoutIds.fragment_question_detail, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each break leaves this block with id still holding the failed lookup, which skips the
    // return. For example, if tv_amount is absent, the first eight lookups pass, the ninth returns
    // null, and the message names tv_amount, even when later views are missing too.
    missingId: {
      id = ViewIds.iv_painting;
      ImageView ivPainting = ViewBindings.findChildViewById(rootView, id);
      if (ivPainting == null) {
        break missingId;
      }

      id = ViewIds.iv_zoom;
      ImageView ivZoom = ViewBindings.findChildViewById(rootView, id);
      if (ivZoom == null) {
        break missingId;
      }

      id = ViewIds.layout_container;
      ConstraintLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = ViewIds.layout_content;
      RoundCornerLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = ViewIds.layout_index;
      ConstraintLayout layoutIndex = ViewBindings.findChildViewById(rootView, id);
      if (layoutIndex == null) {
        break missingId;
      }

      id = ViewIds.layout_question;
      ConstraintLayout layoutQuestion = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuestion == null) {
        break missingId;
      }

      id = ViewIds.layout_synopsis;
      ConstraintLayout layoutSynopsis = ViewBindings.findChildViewById(rootView, id);
      if (layoutSynopsis == null) {
        break missingId;
      }

      id = ViewIds.recycler_options;
      RecyclerView recyclerOptions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOptions == null) {
        break missingId;
      }

      id = ViewIds.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = ViewIds.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = ViewIds.tv_intro_title;
      TextView tvIntroTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = ViewIds.tv_submit_multi;
      TextView tvSubmitMulti = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitMulti == null) {
        break missingId;
      }

      id = ViewIds.tv_synopsis;
      AppCompatTextView tvSynopsis = ViewBindings.findChildViewById(rootView, id);
      if (tvSynopsis == null) {
        break missingId;
      }

      return new FragmentQuestionDetailBinding((ScrollView) rootView, ivPainting, ivZoom,
          layoutContainer, layoutContent, layoutIndex, layoutQuestion, layoutSynopsis,
          recyclerOptions, tvAmount, tvIndex, tvIntroTitle, tvQuestion, tvSubmitMulti, tvSynopsis);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message. If
    // the id is not a known resource, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
