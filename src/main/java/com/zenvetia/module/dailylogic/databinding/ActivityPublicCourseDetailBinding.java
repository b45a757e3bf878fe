/*
 * Finds and holds the thirty-five views of activity_public_course_detail under its LinearLayout
 * root. inflate creates the tree and passes it to bind. bind looks each view up by id in field
 * order, leaves its labeled block at the first one not found, and otherwise builds the binding
 * through the private constructor. The binding only gathers references and sets no text,
 * visibility or listeners. So which of the price or free layouts shows, and which tab is checked,
 * is up to callers working on these fields.
 */
package com.zenvetia.module.dailylogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvetia.calligraphy.base.banner.BannerV;
import com.zenvetia.dailystudy.quality.CommentStarView;
import com.zenvetia.module.dailylogic.R;

/**
 * Binding for the public course detail (layout activity_public_course_detail): the section tabs over the scrolled banner, price, name, labels and pictures, the comments and the recommended courses; the VIP hint and the bottom buttons.
 */
public final class ActivityPublicCourseDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The group and its three buttons are bound separately. Lookups search all descendants of the
   * root, so the buttons are found whether or not they sit inside radioGroup.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbIntroduce;

  @NonNull
  public final RadioButton rbComment;

  @NonNull
  public final RadioButton rbRecommend;

  /**
   * Held alongside layoutIntroduce, layoutComment and layoutRecommend. The binding records no link
   * between the radio buttons and these layouts; any such link is set up by callers.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout layoutIntroduce;

  /**
   * The lookup only checks that the view with this id can be assigned to BannerV; the binding does
   * nothing else with it.
   */
  @NonNull
  public final BannerV banner;

  @NonNull
  public final TextView tvBannerIndex;

  @NonNull
  public final TextView tvBannerTotal;

  /**
   * layoutPrice and layoutFree, with their counts tvSignUpNum and tvFreeSignUpNum, are both bound
   * whatever the course data is. Both must exist in the layout, or bind throws.
   */
  @NonNull
  public final LinearLayout layoutPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvCreditPrice;

  @NonNull
  public final TextView tvSignUpNum;

  @NonNull
  public final LinearLayout layoutFree;

  @NonNull
  public final TextView tvFreeSignUpNum;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final RecyclerView rvLabel;

  @NonNull
  public final LinearLayout llPics;

  /**
   * Typed as plain View, so any kind of view under intro_placeholder satisfies the lookup.
   */
  @NonNull
  public final View introPlaceholder;

  @NonNull
  public final LinearLayout layoutComment;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final CommentStarView starView;

  @NonNull
  public final TextView tvEvaluateNum;

  /**
   * Four RecyclerViews are bound: rvLabel, rvCommentTag, rvComment and rvRecommend. The binding
   * attaches no adapter or layout manager to any of them.
   */
  @NonNull
  public final RecyclerView rvCommentTag;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final TextView tvCommentMore;

  @NonNull
  public final LinearLayout layoutRecommend;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final TextView tvVipHint;

  /**
   * Every bottom-bar field is required, so a layout variant that drops one of these buttons makes
   * bind throw with that button's id.
   */
  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final TextView buyVipDesc;

  @NonNull
  public final TextView tvBuyVip;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvSignNow;

  /**
   * Takes the views in field order. Many neighbours share a type (TextView, RecyclerView,
   * LinearLayout), so a reordering would still compile while filling the wrong fields.
   */
  private ActivityPublicCourseDetailBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup radioGroup, @NonNull RadioButton rbIntroduce, @NonNull RadioButton rbComment, @NonNull RadioButton rbRecommend, @NonNull NestedScrollView scrollView, @NonNull LinearLayout layoutIntroduce, @NonNull BannerV banner, @NonNull TextView tvBannerIndex, @NonNull TextView tvBannerTotal, @NonNull LinearLayout layoutPrice, @NonNull TextView tvPrice, @NonNull TextView tvCreditPrice, @NonNull TextView tvSignUpNum, @NonNull LinearLayout layoutFree, @NonNull TextView tvFreeSignUpNum, @NonNull TextView tvCourseName, @NonNull RecyclerView rvLabel, @NonNull LinearLayout llPics, @NonNull View introPlaceholder, @NonNull LinearLayout layoutComment, @NonNull TextView tvScore, @NonNull CommentStarView starView, @NonNull TextView tvEvaluateNum, @NonNull RecyclerView rvCommentTag, @NonNull RecyclerView rvComment, @NonNull TextView tvCommentMore, @NonNull LinearLayout layoutRecommend, @NonNull RecyclerView rvRecommend, @NonNull TextView tvVipHint, @NonNull LinearLayout layoutBottom, @NonNull TextView buyVipDesc, @NonNull TextView tvBuyVip, @NonNull TextView tvJoin, @NonNull TextView tvAction, @NonNull TextView tvSignNow) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.rbIntroduce = rbIntroduce;
    this.rbComment = rbComment;
    this.rbRecommend = rbRecommend;
    this.scrollView = scrollView;
    this.layoutIntroduce = layoutIntroduce;
    this.banner = banner;
    this.tvBannerIndex = tvBannerIndex;
    this.tvBannerTotal = tvBannerTotal;
    this.layoutPrice = layoutPrice;
    this.tvPrice = tvPrice;
    this.tvCreditPrice = tvCreditPrice;
    this.tvSignUpNum = tvSignUpNum;
    this.layoutFree = layoutFree;
    this.tvFreeSignUpNum = tvFreeSignUpNum;
    this.tvCourseName = tvCourseName;
    this.rvLabel = rvLabel;
    this.llPics = llPics;
    this.introPlaceholder = introPlaceholder;
    this.layoutComment = layoutComment;
    this.tvScore = tvScore;
    this.starView = starView;
    this.tvEvaluateNum = tvEvaluateNum;
    this.rvCommentTag = rvCommentTag;
    this.rvComment = rvComment;
    this.tvCommentMore = tvCommentMore;
    this.layoutRecommend = layoutRecommend;
    this.rvRecommend = rvRecommend;
    this.tvVipHint = tvVipHint;
    this.layoutBottom = layoutBottom;
    this.buyVipDesc = buyVipDesc;
    this.tvBuyVip = tvBuyVip;
    this.tvJoin = tvJoin;
    this.tvAction = tvAction;
    this.tvSignNow = tvSignNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns LinearLayout rather than View, so callers get the root's concrete type without a
    // cast.
    return rootView;
  }

  @NonNull
  public static ActivityPublicCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params from the root's layout attributes; the
    // container it is later added to supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublicCourseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached even with a parent, so the inflater returns the new root rather than the
    // parent. When attachToParent is true, parent must not be null for addView.
    View root = inflater.inflate(R.layout.activity_public_course_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also be called directly on a tree inflated elsewhere, as long as its top view is a
   * LinearLayout holding all thirty-five ids.
   */
  @NonNull
  public static ActivityPublicCourseDetailBinding bind(@NonNull View rootView) {
    // Declared outside the block so the code after it can still read the id of the lookup that
    // failed.
    int id;
    missingId: {
      id = R.id.radio_group;
      // Here and in every lookup below, a view with this id of an incompatible class fails the
      // implicit cast with ClassCastException instead of reaching the missing-view error.
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_introduce;
      RadioButton rbIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (rbIntroduce == null) {
        break missingId;
      }

      id = R.id.rb_comment;
      RadioButton rbComment = ViewBindings.findChildViewById(rootView, id);
      if (rbComment == null) {
        break missingId;
      }

      id = R.id.rb_recommend;
      RadioButton rbRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rbRecommend == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.layout_introduce;
      LinearLayout layoutIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (layoutIntroduce == null) {
        break missingId;
      }

      id = R.id.banner;
      // Suppose radio_group through layout_introduce are present but banner is missing. The break
      // then leaves id equal to R.id.banner, and the later lookups never run.
      BannerV banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.tv_banner_index;
      TextView tvBannerIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerIndex == null) {
        break missingId;
      }

      id = R.id.tv_banner_total;
      TextView tvBannerTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerTotal == null) {
        break missingId;
      }

      id = R.id.layout_price;
      LinearLayout layoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_credit_price;
      TextView tvCreditPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditPrice == null) {
        break missingId;
      }

      id = R.id.tv_sign_up_num;
      TextView tvSignUpNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUpNum == null) {
        break missingId;
      }

      id = R.id.layout_free;
      LinearLayout layoutFree = ViewBindings.findChildViewById(rootView, id);
      if (layoutFree == null) {
        break missingId;
      }

      id = R.id.tv_free_sign_up_num;
      TextView tvFreeSignUpNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeSignUpNum == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.rv_label;
      RecyclerView rvLabel = ViewBindings.findChildViewById(rootView, id);
      if (rvLabel == null) {
        break missingId;
      }

      id = R.id.ll_pics;
      LinearLayout llPics = ViewBindings.findChildViewById(rootView, id);
      if (llPics == null) {
        break missingId;
      }

      id = R.id.intro_placeholder;
      // Assigned to View, so no class check applies; only the presence of the id is tested.
      View introPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (introPlaceholder == null) {
        break missingId;
      }

      id = R.id.layout_comment;
      LinearLayout layoutComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutComment == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.star_view;
      CommentStarView starView = ViewBindings.findChildViewById(rootView, id);
      if (starView == null) {
        break missingId;
      }

      id = R.id.tv_evaluate_num;
      TextView tvEvaluateNum = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluateNum == null) {
        break missingId;
      }

      id = R.id.rv_comment_tag;
      RecyclerView rvCommentTag = ViewBindings.findChildViewById(rootView, id);
      if (rvCommentTag == null) {
        break missingId;
      }

      id = R.id.rv_comment;
      RecyclerView rvComment = ViewBindings.findChildViewById(rootView, id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_more;
      TextView tvCommentMore = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentMore == null) {
        break missingId;
      }

      id = R.id.layout_recommend;
      LinearLayout layoutRecommend = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecommend == null) {
        break missingId;
      }

      id = R.id.rv_recommend;
      RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommend == null) {
        break missingId;
      }

      // tv_vip_hint is looked up after the recommend views, so when it and an earlier view are
      // both missing, only the earlier one is named.
      id = R.id.tv_vip_hint;
      TextView tvVipHint = ViewBindings.findChildViewById(rootView, id);
      if (tvVipHint == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.buy_vip_desc;
      TextView buyVipDesc = ViewBindings.findChildViewById(rootView, id);
      if (buyVipDesc == null) {
        break missingId;
      }

      id = R.id.tv_buy_vip;
      TextView tvBuyVip = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyVip == null) {
        break missingId;
      }

      id = R.id.tv_join;
      TextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_sign_now;
      TextView tvSignNow = ViewBindings.findChildViewById(rootView, id);
      if (tvSignNow == null) {
        break missingId;
      }

      // The root cast comes last, after all thirty-five lookups, so a non-LinearLayout root fails
      // with ClassCastException only once every child has been found.
      return new ActivityPublicCourseDetailBinding((LinearLayout) rootView, radioGroup, rbIntroduce, rbComment, rbRecommend, scrollView, layoutIntroduce, banner, tvBannerIndex, tvBannerTotal, layoutPrice, tvPrice, tvCreditPrice, tvSignUpNum, layoutFree, tvFreeSignUpNum, tvCourseName, rvLabel, llPics, introPlaceholder, layoutComment, tvScore, starView, tvEvaluateNum, rvCommentTag, rvComment, tvCommentMore, layoutRecommend, rvRecommend, tvVipHint, layoutBottom, buyVipDesc, tvBuyVip, tvJoin, tvAction, tvSignNow);
    }
    // getResourceName maps the saved id to its full name, so when only the last button is absent,
    // the message ends with id/tv_sign_now.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
