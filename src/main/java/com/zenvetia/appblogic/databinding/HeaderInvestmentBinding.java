/*
 * Gives the header_investment layout typed access to its views so callers need not look them up by
 * id again. Both inflate overloads build the view tree from that layout and pass it to bind, and
 * bind also accepts a view that is already inflated. bind looks up each of the twelve required
 * children in a fixed order; if any is absent it throws, otherwise it hands all of them to the
 * private constructor. The root LinearLayout stays private and is exposed through getRoot, while
 * the children are public final fields set once.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class HeaderInvestmentBinding implements ViewBinding {
  /**
   * The same view that bind received, cast to LinearLayout; getRoot returns it so the caller can
   * place it in a hierarchy.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout financeLayout;

  @NonNull
  public final RecyclerView financeRecyclerView;

  @NonNull
  public final LinearLayout fundLayout;

  @NonNull
  public final ImageView ivFinanceTitle;

  @NonNull
  public final ImageView ivKnowledgeMore;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final SimpleDraweeView moneyAd;

  @NonNull
  public final ConstraintLayout moneyLayout;

  @NonNull
  public final RecyclerView moneyRecyclerView;

  @NonNull
  public final RecyclerView recommendRecyclerView;

  @NonNull
  public final TextView tvKnowledgeTitle;

  @NonNull
  public final TextView tvRecommendCourseTitle;

  /**
   * Private, so bind is the only way in, and every argument has already been null-checked there.
   */
  private HeaderInvestmentBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout financeLayout, @NonNull RecyclerView financeRecyclerView,
      @NonNull LinearLayout fundLayout, @NonNull ImageView ivFinanceTitle,
      @NonNull ImageView ivKnowledgeMore, @NonNull ImageView ivMore,
      @NonNull SimpleDraweeView moneyAd, @NonNull ConstraintLayout moneyLayout,
      @NonNull RecyclerView moneyRecyclerView, @NonNull RecyclerView recommendRecyclerView,
      @NonNull TextView tvKnowledgeTitle, @NonNull TextView tvRecommendCourseTitle) {
    this.rootView = rootView;
    this.financeLayout = financeLayout;
    this.financeRecyclerView = financeRecyclerView;
    this.fundLayout = fundLayout;
    this.ivFinanceTitle = ivFinanceTitle;
    this.ivKnowledgeMore = ivKnowledgeMore;
    this.ivMore = ivMore;
    this.moneyAd = moneyAd;
    this.moneyLayout = moneyLayout;
    this.moneyRecyclerView = moneyRecyclerView;
    this.recommendRecyclerView = recommendRecyclerView;
    this.tvKnowledgeTitle = tvKnowledgeTitle;
    this.tvRecommendCourseTitle = tvRecommendCourseTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container-derived layout params and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static HeaderInvestmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderInvestmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attachToRoot
    // is false and attaching happens on the next lines, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.header_investment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding right after inflation means a layout that lacks any required id fails here rather
    // than later at first use.
    return bind(root);
  }

  @NonNull
  public static HeaderInvestmentBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order, so only the first absent child is reported. For example, if
    // finance_layout and finance_recycler_view are found but fund_layout is not, id is left at
    // fund_layout and the message names that resource.
    missingId: {
      id = ViewIds.finance_layout;
      // findChildViewById searches beneath the root and returns null when nothing carries the id.
      // Its generic result is cast to the declared type, so a view of another class under this id
      // throws ClassCastException instead.
      ConstraintLayout financeLayout = ViewBindings.findChildViewById(rootView, id);
      if (financeLayout == null) {
        break missingId;
      }

      id = ViewIds.finance_recycler_view;
      RecyclerView financeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (financeRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.fund_layout;
      LinearLayout fundLayout = ViewBindings.findChildViewById(rootView, id);
      if (fundLayout == null) {
        break missingId;
      }

      id = ViewIds.iv_finance_title;
      ImageView ivFinanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivFinanceTitle == null) {
        break missingId;
      }

      id = ViewIds.iv_knowledge_more;
      ImageView ivKnowledgeMore = ViewBindings.findChildViewById(rootView, id);
      if (ivKnowledgeMore == null) {
        break missingId;
      }

      id = ViewIds.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = ViewIds.money_ad;
      SimpleDraweeView moneyAd = ViewBindings.findChildViewById(rootView, id);
      if (moneyAd == null) {
        break missingId;
      }

      id = ViewIds.money_layout;
      ConstraintLayout moneyLayout = ViewBindings.findChildViewById(rootView, id);
      if (moneyLayout == null) {
        break missingId;
      }

      id = ViewIds.money_recycler_view;
      RecyclerView moneyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (moneyRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.recommend_recycler_view;
      RecyclerView recommendRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recommendRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.tv_knowledge_title;
      TextView tvKnowledgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvKnowledgeTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_recommend_course_title;
      TextView tvRecommendCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendCourseTitle == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws before any binding is
      // returned.
      return new HeaderInvestmentBinding((LinearLayout) rootView, financeLayout,
          financeRecyclerView, fundLayout, ivFinanceTitle, ivKnowledgeMore, ivMore, moneyAd,
          moneyLayout, moneyRecyclerView, recommendRecyclerView, tvKnowledgeTitle,
          tvRecommendCourseTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message, and throws Resources.NotFoundException if these resources do not know
    // the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
