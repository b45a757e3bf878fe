/*
 * Gives typed, non-null access to every view that the activity_birthday_divination_result layout
 * requires, so callers never look views up by ID themselves. Either inflate method inflates the
 * layout and hands its root to bind, or bind is called directly on a tree that is already
 * inflated. bind finds each required child in a fixed order and wraps the included sub-layouts
 * (mp_column, toolbar and unlock_4 to unlock_7) in their own binding objects. Only then does it
 * call the private constructor, so an instance never exists with a view missing. If any lookup
 * fails, bind throws instead of returning.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvetia.calligraphy.ui.bbs.advertise.ADView;
import com.zenvetia.dailystudy.usercenter.ui.main.find.zhouyi.AbilityView;
import com.zenvetia.module.core.databinding.ToolbarBinding;

import app.res.ViewIds;
import app.res.LayoutIds;

public final class ActivityBirthdayDivinationResultBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts the view it receives to
   * ConstraintLayout, so the layout's top element must be one or a ClassCastException is thrown
   * before any field is set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AbilityView abilityView;

  @NonNull
  public final ADView adView;

  @NonNull
  public final ConstraintLayout buy;

  /**
   * Typed as plain View, so the lookup for element_point accepts a view of any class.
   */
  @NonNull
  public final View elementPoint;

  @NonNull
  public final ConstraintLayout joinVip;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final ConstraintLayout lock4;

  @NonNull
  public final ConstraintLayout lock5;

  @NonNull
  public final ConstraintLayout lock6;

  @NonNull
  public final ConstraintLayout lock7;

  /**
   * Binding for the included mp_column sub-layout; the views inside it are reached through this
   * object rather than as fields of this class.
   */
  @NonNull
  public final BirthdayDivinationMpColumnBinding mpColumn;

  @NonNull
  public final RecyclerView mpRecyclerView;

  @NonNull
  public final TextView notBuy;

  @NonNull
  public final FrameLayout share;

  /**
   * Binding for the included toolbar layout, built by ToolbarBinding.bind on the view found under
   * ViewIds.toolbar, so that layout's own required views are checked by that class.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final AppCompatTextView tvBuyNumber;

  @NonNull
  public final AppCompatTextView tvBuyPrice;

  @NonNull
  public final AppCompatTextView tvBuyVip;

  @NonNull
  public final AppCompatTextView tvBuyVipFree;

  @NonNull
  public final AppCompatTextView tvElementContent;

  @NonNull
  public final AppCompatTextView tvSubContent1;

  @NonNull
  public final AppCompatTextView tvSubContent2;

  @NonNull
  public final AppCompatTextView tvSymbol;

  @NonNull
  public final AppCompatTextView tvTitle1;

  @NonNull
  public final AppCompatTextView tvTitle1Sub1;

  @NonNull
  public final AppCompatTextView tvTitle1Sub2;

  @NonNull
  public final AppCompatTextView tvTitle2;

  @NonNull
  public final AppCompatTextView tvTitle3;

  @NonNull
  public final AppCompatTextView tvTitle4;

  @NonNull
  public final AppCompatTextView tvTitle5;

  @NonNull
  public final AppCompatTextView tvTitle6;

  @NonNull
  public final AppCompatTextView tvTitle6Tips1;

  @NonNull
  public final AppCompatTextView tvTitle6Tips2;

  @NonNull
  public final AppCompatTextView tvTitle6Tips3;

  @NonNull
  public final AppCompatTextView tvTitle7;

  /**
   * unlock4 to unlock7 share one binding class, but each is a separate instance bound to its own
   * included subtree, so a like-named view inside unlock5 is a different object from the one
   * inside unlock4.
   */
  @NonNull
  public final BirthdayDivinationResultCommonContentBinding unlock4;

  @NonNull
  public final BirthdayDivinationResultCommonContentBinding unlock5;

  @NonNull
  public final BirthdayDivinationResultCommonContentBinding unlock6;

  @NonNull
  public final BirthdayDivinationResultCommonContentBinding unlock7;

  /**
   * Private, so bind is the only way to create an instance; it receives views bind has already
   * found and stores each in a final field, so no reference changes after construction.
   */
  private ActivityBirthdayDivinationResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AbilityView abilityView, @NonNull ADView adView, @NonNull ConstraintLayout buy,
      @NonNull View elementPoint, @NonNull ConstraintLayout joinVip,
      @NonNull LinearLayout layoutBottom, @NonNull ConstraintLayout lock4,
      @NonNull ConstraintLayout lock5, @NonNull ConstraintLayout lock6,
      @NonNull ConstraintLayout lock7, @NonNull BirthdayDivinationMpColumnBinding mpColumn,
      @NonNull RecyclerView mpRecyclerView, @NonNull TextView notBuy, @NonNull FrameLayout share,
      @NonNull ToolbarBinding toolbar, @NonNull AppCompatTextView tvBuyNumber,
      @NonNull AppCompatTextView tvBuyPrice, @NonNull AppCompatTextView tvBuyVip,
      @NonNull AppCompatTextView tvBuyVipFree, @NonNull AppCompatTextView tvElementContent,
      @NonNull AppCompatTextView tvSubContent1, @NonNull AppCompatTextView tvSubContent2,
      @NonNull AppCompatTextView tvSymbol, @NonNull AppCompatTextView tvTitle1,
      @NonNull AppCompatTextView tvTitle1Sub1, @NonNull AppCompatTextView tvTitle1Sub2,
      @NonNull AppCompatTextView tvTitle2, @NonNull AppCompatTextView tvTitle3,
      @NonNull AppCompatTextView tvTitle4, @NonNull AppCompatTextView tvTitle5,
      @NonNull AppCompatTextView tvTitle6, @NonNull AppCompatTextView tvTitle6Tips1,
      @NonNull AppCompatTextView tvTitle6Tips2, @NonNull AppCompatTextView tvTitle6Tips3,
      @NonNull AppCompatTextView tvTitle7, @NonNull BirthdayDivinationResultCommonContentBinding unlock4,
      @NonNull BirthdayDivinationResultCommonContentBinding unlock5,
      @NonNull BirthdayDivinationResultCommonContentBinding unlock6,
      @NonNull BirthdayDivinationResultCommonContentBinding unlock7) {
    this.rootView = rootView;
    this.abilityView = abilityView;
    this.adView = adView;
    this.buy = buy;
    this.elementPoint = elementPoint;
    this.joinVip = joinVip;
    this.layoutBottom = layoutBottom;
    this.lock4 = lock4;
    this.lock5 = lock5;
    this.lock6 = lock6;
    this.lock7 = lock7;
    this.mpColumn = mpColumn;
    this.mpRecyclerView = mpRecyclerView;
    this.notBuy = notBuy;
    this.share = share;
    this.toolbar = toolbar;
    this.tvBuyNumber = tvBuyNumber;
    this.tvBuyPrice = tvBuyPrice;
    this.tvBuyVip = tvBuyVip;
    this.tvBuyVipFree = tvBuyVipFree;
    this.tvElementContent = tvElementContent;
    this.tvSubContent1 = tvSubContent1;
    this.tvSubContent2 = tvSubContent2;
    this.tvSymbol = tvSymbol;
    this.tvTitle1 = tvTitle1;
    this.tvTitle1Sub1 = tvTitle1Sub1;
    this.tvTitle1Sub2 = tvTitle1Sub2;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTitle4 = tvTitle4;
    this.tvTitle5 = tvTitle5;
    this.tvTitle6 = tvTitle6;
    this.tvTitle6Tips1 = tvTitle6Tips1;
    this.tvTitle6Tips2 = tvTitle6Tips2;
    this.tvTitle6Tips3 = tvTitle6Tips3;
    this.tvTitle7 = tvTitle7;
    this.unlock4 = unlock4;
    this.unlock5 = unlock5;
    this.unlock6 = unlock6;
    this.unlock7 = unlock7;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast; it returns
   * the same view that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout parameters from a parent
   * container.
   */
  @NonNull
  public static ActivityBirthdayDivinationResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBirthdayDivinationResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent is still passed so the root's layout
    // parameters are built for that container, and attaching, when asked for, happens through the
    // explicit addView below.
    View root = inflater.inflate(LayoutIds.activity_birthday_divination_result, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the returned object refers to the same views that now sit
    // in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityBirthdayDivinationResultBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup, so when a lookup fails and control leaves the block, id
    // still holds the ID that was not found and the message can name it.
    int id;
    // Labeled block used as an early exit: every break skips the remaining lookups and the return,
    // landing on the throw at the end of the method.
    missingId: {
      id = ViewIds.ability_view;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no view carries the ID; the result takes the type of the variable it is assigned
      // to.
      AbilityView abilityView = ViewBindings.findChildViewById(rootView, id);
      if (abilityView == null) {
        break missingId;
      }

      id = ViewIds.ad_view;
      ADView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = ViewIds.buy;
      ConstraintLayout buy = ViewBindings.findChildViewById(rootView, id);
      if (buy == null) {
        break missingId;
      }

      id = ViewIds.element_point;
      View elementPoint = ViewBindings.findChildViewById(rootView, id);
      if (elementPoint == null) {
        break missingId;
      }

      id = ViewIds.join_vip;
      ConstraintLayout joinVip = ViewBindings.findChildViewById(rootView, id);
      if (joinVip == null) {
        break missingId;
      }

      id = ViewIds.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = ViewIds.lock_4;
      ConstraintLayout lock4 = ViewBindings.findChildViewById(rootView, id);
      if (lock4 == null) {
        break missingId;
      }

      id = ViewIds.lock_5;
      ConstraintLayout lock5 = ViewBindings.findChildViewById(rootView, id);
      if (lock5 == null) {
        break missingId;
      }

      id = ViewIds.lock_6;
      ConstraintLayout lock6 = ViewBindings.findChildViewById(rootView, id);
      if (lock6 == null) {
        break missingId;
      }

      id = ViewIds.lock_7;
      ConstraintLayout lock7 = ViewBindings.findChildViewById(rootView, id);
      if (lock7 == null) {
        break missingId;
      }

      id = ViewIds.mp_column;
      // Found as a plain View first and wrapped only after the null check, so the nested bind
      // never receives null.
      View mpColumn = ViewBindings.findChildViewById(rootView, id);
      if (mpColumn == null) {
        break missingId;
      }
      // If the included layout lacks one of its own required views, the nested bind throws from
      // there, so the error names that inner ID rather than mp_column.
      BirthdayDivinationMpColumnBinding binding_mpColumn = BirthdayDivinationMpColumnBinding.bind(mpColumn);

      id = ViewIds.mp_recycler_view;
      RecyclerView mpRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mpRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.not_buy;
      TextView notBuy = ViewBindings.findChildViewById(rootView, id);
      if (notBuy == null) {
        break missingId;
      }

      id = ViewIds.share;
      FrameLayout share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Same wrapping as mp_column; a failure inside the toolbar layout surfaces from
      // ToolbarBinding.bind.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = ViewIds.tv_buy_number;
      AppCompatTextView tvBuyNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNumber == null) {
        break missingId;
      }

      id = ViewIds.tv_buy_price;
      AppCompatTextView tvBuyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyPrice == null) {
        break missingId;
      }

      id = ViewIds.tv_buy_vip;
      AppCompatTextView tvBuyVip = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyVip == null) {
        break missingId;
      }

      id = ViewIds.tv_buy_vip_free;
      AppCompatTextView tvBuyVipFree = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyVipFree == null) {
        break missingId;
      }

      id = ViewIds.tv_element_content;
      AppCompatTextView tvElementContent = ViewBindings.findChildViewById(rootView, id);
      if (tvElementContent == null) {
        break missingId;
      }

      id = ViewIds.tv_sub_content_1;
      AppCompatTextView tvSubContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubContent1 == null) {
        break missingId;
      }

      id = ViewIds.tv_sub_content_2;
      AppCompatTextView tvSubContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubContent2 == null) {
        break missingId;
      }

      id = ViewIds.tv_symbol;
      AppCompatTextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = ViewIds.tv_title1;
      AppCompatTextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = ViewIds.tv_title1_sub1;
      AppCompatTextView tvTitle1Sub1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1Sub1 == null) {
        break missingId;
      }

      id = ViewIds.tv_title1_sub2;
      AppCompatTextView tvTitle1Sub2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1Sub2 == null) {
        break missingId;
      }

      id = ViewIds.tv_title2;
      AppCompatTextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = ViewIds.tv_title3;
      AppCompatTextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = ViewIds.tv_title4;
      AppCompatTextView tvTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle4 == null) {
        break missingId;
      }

      id = ViewIds.tv_title5;
      AppCompatTextView tvTitle5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle5 == null) {
        break missingId;
      }

      id = ViewIds.tv_title6;
      AppCompatTextView tvTitle6 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle6 == null) {
        break missingId;
      }

      id = ViewIds.tv_title6_tips1;
      AppCompatTextView tvTitle6Tips1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle6Tips1 == null) {
        break missingId;
      }

      id = ViewIds.tv_title6_tips2;
      AppCompatTextView tvTitle6Tips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle6Tips2 == null) {
        break missingId;
      }

      id = ViewIds.tv_title6_tips3;
      AppCompatTextView tvTitle6Tips3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle6Tips3 == null) {
        break missingId;
      }

      id = ViewIds.tv_title7;
      AppCompatTextView tvTitle7 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle7 == null) {
        break missingId;
      }

      // unlock_4 to unlock_7 each go through the same find-then-bind pair, one subtree at a time,
      // in ascending order; the first of them that is missing is the one reported.
      id = ViewIds.unlock_4;
      View unlock4 = ViewBindings.findChildViewById(rootView, id);
      if (unlock4 == null) {
        break missingId;
      }
      // Each call builds a new BirthdayDivinationResultCommonContentBinding over its own subtree,
      // which keeps the four sections independent.
      BirthdayDivinationResultCommonContentBinding binding_unlock4 = BirthdayDivinationResultCommonContentBinding.bind(unlock4);

      id = ViewIds.unlock_5;
      View unlock5 = ViewBindings.findChildViewById(rootView, id);
      if (unlock5 == null) {
        break missingId;
      }
      BirthdayDivinationResultCommonContentBinding binding_unlock5 = BirthdayDivinationResultCommonContentBinding.bind(unlock5);

      id = ViewIds.unlock_6;
      View unlock6 = ViewBindings.findChildViewById(rootView, id);
      if (unlock6 == null) {
        break missingId;
      }
      BirthdayDivinationResultCommonContentBinding binding_unlock6 = BirthdayDivinationResultCommonContentBinding.bind(unlock6);

      id = ViewIds.unlock_7;
      View unlock7 = ViewBindings.findChildViewById(rootView, id);
      if (unlock7 == null) {
        break missingId;
      }
      BirthdayDivinationResultCommonContentBinding binding_unlock7 = BirthdayDivinationResultCommonContentBinding.bind(unlock7);

      // Reached only when all 39 lookups succeeded. Arguments must follow the constructor's
      // parameter order exactly; many parameters share the type AppCompatTextView, so swapping two
      // of them would still compile but would put the wrong view behind a field.
      return new ActivityBirthdayDivinationResultBinding((ConstraintLayout) rootView, abilityView,
          adView, buy, elementPoint, joinVip, layoutBottom, lock4, lock5, lock6, lock7,
          binding_mpColumn, mpRecyclerView, notBuy, share, binding_toolbar, tvBuyNumber, tvBuyPrice,
          tvBuyVip, tvBuyVipFree, tvElementContent, tvSubContent1, tvSubContent2, tvSymbol,
          tvTitle1, tvTitle1Sub1, tvTitle1Sub2, tvTitle2, tvTitle3, tvTitle4, tvTitle5, tvTitle6,
          tvTitle6Tips1, tvTitle6Tips2, tvTitle6Tips3, tvTitle7, binding_unlock4, binding_unlock5,
          binding_unlock6, binding_unlock7);
    }
    // Reached only through a break. getResourceName turns the numeric ID into the form
    // package:id/entry; for example, if tv_title3 is absent, every lookup through tv_title2
    // succeeds, id holds ViewIds.tv_title3, and the message ends in :id/tv_title3.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the NonNull promise on bind, and the failure
    // points at the layout instead of at a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
