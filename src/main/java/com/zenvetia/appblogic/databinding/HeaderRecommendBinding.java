/*
 * Gives typed access to twenty children of the header_recommend layout under a LinearLayout root.
 * Among them are a Banner, an AvatarOverlayView, four ConstraintLayout sections and two
 * RecyclerViews. inflate builds the tree from that layout and passes it to bind, which also
 * accepts a view that is already inflated. bind checks the children one by one in a fixed order.
 * It either passes all of them to the private constructor or throws for the first missing id, so a
 * binding that is returned has no null field.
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

import com.zenvetia.calligraphy.base.view.AvatarOverlayView;
import com.youth.banner.Banner;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class HeaderRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class carrying bottom_line satisfies the lookup; line and
   * topDiv are bound the same way.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView btnChallenge;

  @NonNull
  public final TextView btnStudy;

  @NonNull
  public final Banner checkinBanner;

  @NonNull
  public final ImageView ivBook;

  @NonNull
  public final ImageView ivFish;

  @NonNull
  public final ImageView ivLivingTitle;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final AvatarOverlayView layoutAvatar;

  @NonNull
  public final ConstraintLayout layoutCheckin;

  @NonNull
  public final ConstraintLayout layoutKnowledge;

  @NonNull
  public final ConstraintLayout layoutTool;

  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout liveLayout;

  @NonNull
  public final RecyclerView liveRecyclerView;

  /**
   * Filled from the id tool_rv, not an id that matches the field name.
   */
  @NonNull
  public final RecyclerView toolRecyclerView;

  @NonNull
  public final View topDiv;

  @NonNull
  public final TextView tvCheckTitle;

  @NonNull
  public final TextView tvKnowledgeTitle;

  @NonNull
  public final TextView tvPraiseNum;

  /**
   * Private; reached only from bind after all twenty lookups succeed.
   */
  private HeaderRecommendBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
      @NonNull TextView btnChallenge, @NonNull TextView btnStudy, @NonNull Banner checkinBanner,
      @NonNull ImageView ivBook, @NonNull ImageView ivFish, @NonNull ImageView ivLivingTitle,
      @NonNull ImageView ivMore, @NonNull AvatarOverlayView layoutAvatar,
      @NonNull ConstraintLayout layoutCheckin, @NonNull ConstraintLayout layoutKnowledge,
      @NonNull ConstraintLayout layoutTool, @NonNull View line, @NonNull ConstraintLayout liveLayout,
      @NonNull RecyclerView liveRecyclerView, @NonNull RecyclerView toolRecyclerView,
      @NonNull View topDiv, @NonNull TextView tvCheckTitle, @NonNull TextView tvKnowledgeTitle,
      @NonNull TextView tvPraiseNum) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.btnChallenge = btnChallenge;
    this.btnStudy = btnStudy;
    this.checkinBanner = checkinBanner;
    this.ivBook = ivBook;
    this.ivFish = ivFish;
    this.ivLivingTitle = ivLivingTitle;
    this.ivMore = ivMore;
    this.layoutAvatar = layoutAvatar;
    this.layoutCheckin = layoutCheckin;
    this.layoutKnowledge = layoutKnowledge;
    this.layoutTool = layoutTool;
    this.line = line;
    this.liveLayout = liveLayout;
    this.liveRecyclerView = liveRecyclerView;
    this.toolRecyclerView = toolRecyclerView;
    this.topDiv = topDiv;
    this.tvCheckTitle = tvCheckTitle;
    this.tvKnowledgeTitle = tvKnowledgeTitle;
    this.tvPraiseNum = tvPraiseNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only supplies layout params, and the explicit addView
    // below then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.header_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderRecommendBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // Order matters when several children are absent. With iv_more and tool_rv both missing, the
    // block exits at iv_more, the eighth lookup, and tool_rv is never searched.
    missingId: {
      id = ViewIds.bottom_line;
      // findChildViewById looks beneath the root for the id and returns null if none matches,
      // which triggers the break below.
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = ViewIds.btn_challenge;
      TextView btnChallenge = ViewBindings.findChildViewById(rootView, id);
      if (btnChallenge == null) {
        break missingId;
      }

      id = ViewIds.btn_study;
      TextView btnStudy = ViewBindings.findChildViewById(rootView, id);
      if (btnStudy == null) {
        break missingId;
      }

      id = ViewIds.checkin_banner;
      // The lookup result is cast to Banner at this assignment, so a view of another class under
      // checkin_banner throws ClassCastException rather than breaking out.
      Banner checkinBanner = ViewBindings.findChildViewById(rootView, id);
      if (checkinBanner == null) {
        break missingId;
      }

      id = ViewIds.iv_book;
      ImageView ivBook = ViewBindings.findChildViewById(rootView, id);
      if (ivBook == null) {
        break missingId;
      }

      id = ViewIds.iv_fish;
      ImageView ivFish = ViewBindings.findChildViewById(rootView, id);
      if (ivFish == null) {
        break missingId;
      }

      id = ViewIds.iv_living_title;
      ImageView ivLivingTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivLivingTitle == null) {
        break missingId;
      }

      id = ViewIds.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = ViewIds.layout_avatar;
      // The view under layout_avatar must be an AvatarOverlayView or a subclass of it, for the
      // same cast reason.
      AvatarOverlayView layoutAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatar == null) {
        break missingId;
      }

      id = ViewIds.layout_checkin;
      ConstraintLayout layoutCheckin = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckin == null) {
        break missingId;
      }

      id = ViewIds.layout_knowledge;
      ConstraintLayout layoutKnowledge = ViewBindings.findChildViewById(rootView, id);
      if (layoutKnowledge == null) {
        break missingId;
      }

      id = ViewIds.layout_tool;
      ConstraintLayout layoutTool = ViewBindings.findChildViewById(rootView, id);
      if (layoutTool == null) {
        break missingId;
      }

      id = ViewIds.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = ViewIds.live_layout;
      ConstraintLayout liveLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveLayout == null) {
        break missingId;
      }

      id = ViewIds.live_recycler_view;
      RecyclerView liveRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (liveRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.tool_rv;
      // Uses the tool_rv id set just above; the message names tool_rv if it is absent.
      RecyclerView toolRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (toolRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.top_div;
      View topDiv = ViewBindings.findChildViewById(rootView, id);
      if (topDiv == null) {
        break missingId;
      }

      id = ViewIds.tv_check_title;
      TextView tvCheckTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_knowledge_title;
      TextView tvKnowledgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvKnowledgeTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_praise_num;
      TextView tvPraiseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPraiseNum == null) {
        break missingId;
      }

      // The root view must itself be a LinearLayout for this cast to succeed.
      return new HeaderRecommendBinding((LinearLayout) rootView, bottomLine, btnChallenge, btnStudy,
          checkinBanner, ivBook, ivFish, ivLivingTitle, ivMore, layoutAvatar, layoutCheckin,
          layoutKnowledge, layoutTool, line, liveLayout, liveRecyclerView, toolRecyclerView, topDiv,
          tvCheckTitle, tvKnowledgeTitle, tvPraiseNum);
    }
    // Converts the id saved at the break into its resource name; an id unknown to these resources
    // makes getResourceName throw Resources.NotFoundException before the NullPointerException is
    // built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
