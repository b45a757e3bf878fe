/*
 * Gives typed, non-null access to the fourteen views of the video ranking layout, which is rooted
 * in a RelativeLayout. inflate creates the tree from CourseLayouts.fragment_video_ranking without
 * letting the inflater attach it, optionally adds it with addView, and then calls bind. bind
 * resolves each ID against the root in a fixed order and builds the binding only after all
 * fourteen lookups return a view. The first lookup that returns null aborts with a
 * NullPointerException that carries the resource name. Nothing is cached or shared between
 * instances: each bind call searches the given root again.
 */
package com.zenvetia.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvetia.course.CourseIds;
import com.zenvetia.course.CourseLayouts;

public final class FragmentVideoRankingBinding implements ViewBinding {
  /**
   * The view handed to bind, returned unchanged by getRoot; it is the only field not reachable
   * from outside.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field below, this is set once in the constructor and is non-null by
   * construction, because bind refuses to build the object if the view is absent.
   */
  @NonNull
  public final RelativeLayout fragmentOnliveVideoRankingRlEmpty;

  @NonNull
  public final LinearLayout fragmentVideoRankingBtnLayout;

  @NonNull
  public final RelativeLayout fragmentVideoRankingBtnRlLayout;

  /**
   * Only the ListView itself is bound; its rows are supplied by whatever adapter is set on it, and
   * their child views are not part of this binding.
   */
  @NonNull
  public final ListView fragmentVideoRankingDataListview;

  @NonNull
  public final LinearLayout fragmentVideoRankingMineLayout;

  @NonNull
  public final TextView fragmentVideoRankingMineTitleContent;

  @NonNull
  public final RelativeLayout fragmentVideoRankingMineTitleLayout;

  @NonNull
  public final TextView fragmentVideoRankingTitleContent;

  @NonNull
  public final RelativeLayout fragmentVideoRankingTitleLayout;

  @NonNull
  public final TextView fragmentVideoRankingWeekGiftContributionBtn;

  @NonNull
  public final ImageView itemVideoRankingContentShangdeyuanImage;

  @NonNull
  public final TextView itemVideoRankingContentTextview;

  @NonNull
  public final ImageView itemVideoRankingLearningTimeImage;

  @NonNull
  public final ImageView ivNoData;

  /**
   * Arguments arrive in the same order as the lookups in bind, so a change to the layout's views
   * means updating the fields, this parameter list and that call together.
   */
  private FragmentVideoRankingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fragmentOnliveVideoRankingRlEmpty,
      @NonNull LinearLayout fragmentVideoRankingBtnLayout,
      @NonNull RelativeLayout fragmentVideoRankingBtnRlLayout,
      @NonNull ListView fragmentVideoRankingDataListview,
      @NonNull LinearLayout fragmentVideoRankingMineLayout,
      @NonNull TextView fragmentVideoRankingMineTitleContent,
      @NonNull RelativeLayout fragmentVideoRankingMineTitleLayout,
      @NonNull TextView fragmentVideoRankingTitleContent,
      @NonNull RelativeLayout fragmentVideoRankingTitleLayout,
      @NonNull TextView fragmentVideoRankingWeekGiftContributionBtn,
      @NonNull ImageView itemVideoRankingContentShangdeyuanImage,
      @NonNull TextView itemVideoRankingContentTextview,
      @NonNull ImageView itemVideoRankingLearningTimeImage, @NonNull ImageView ivNoData) {
    this.rootView = rootView;
    this.fragmentOnliveVideoRankingRlEmpty = fragmentOnliveVideoRankingRlEmpty;
    this.fragmentVideoRankingBtnLayout = fragmentVideoRankingBtnLayout;
    this.fragmentVideoRankingBtnRlLayout = fragmentVideoRankingBtnRlLayout;
    this.fragmentVideoRankingDataListview = fragmentVideoRankingDataListview;
    this.fragmentVideoRankingMineLayout = fragmentVideoRankingMineLayout;
    this.fragmentVideoRankingMineTitleContent = fragmentVideoRankingMineTitleContent;
    this.fragmentVideoRankingMineTitleLayout = fragmentVideoRankingMineTitleLayout;
    this.fragmentVideoRankingTitleContent = fragmentVideoRankingTitleContent;
    this.fragmentVideoRankingTitleLayout = fragmentVideoRankingTitleLayout;
    this.fragmentVideoRankingWeekGiftContributionBtn = fragmentVideoRankingWeekGiftContributionBtn;
    this.itemVideoRankingContentShangdeyuanImage = itemVideoRankingContentShangdeyuanImage;
    this.itemVideoRankingContentTextview = itemVideoRankingContentTextview;
    this.itemVideoRankingLearningTimeImage = itemVideoRankingLearningTimeImage;
    this.ivNoData = ivNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the result is an unattached tree without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attaching, so inflate returns the layout root and
    // never the parent. A non-null parent is still used for layout params.
    View root = inflater.inflate(CourseLayouts.fragment_video_ranking, parent, false);
    // A true flag with a null parent fails at addView, so attaching needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoRankingBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so on failure it names exactly the view that was not found.
    int id;
    // Breaking out of this labeled block skips the return and falls to the exception below; the
    // block completes only by returning.
    missingId: {
      // findViewById searches the root and its whole subtree depth-first and returns the first
      // match, so a duplicated ID binds whichever copy comes first. Lookups run in this order, and
      // only the first missing view is reported.
      id = CourseIds.fragment_onlive_video_ranking_rl_empty;
      RelativeLayout fragmentOnliveVideoRankingRlEmpty = rootView.findViewById(id);
      if (fragmentOnliveVideoRankingRlEmpty == null) {
        break missingId;
      }

      id = CourseIds.fragment_video_ranking_btn_layout;
      LinearLayout fragmentVideoRankingBtnLayout = rootView.findViewById(id);
      if (fragmentVideoRankingBtnLayout == null) {
        break missingId;
      }

      id = CourseIds.fragment_video_ranking_btn_rl_layout;
      RelativeLayout fragmentVideoRankingBtnRlLayout = rootView.findViewById(id);
      if (fragmentVideoRankingBtnRlLayout == null) {
        break missingId;
      }

      id = CourseIds.fragment_video_ranking_data_listview;
      ListView fragmentVideoRankingDataListview = rootView.findViewById(id);
      if (fragmentVideoRankingDataListview == null) {
        break missingId;
      }

      id = CourseIds.fragment_video_ranking_mine_layout;
      LinearLayout fragmentVideoRankingMineLayout = rootView.findViewById(id);
      if (fragmentVideoRankingMineLayout == null) {
        break missingId;
      }

      id = CourseIds.fragment_video_ranking_mine_title_content;
      TextView fragmentVideoRankingMineTitleContent = rootView.findViewById(id);
      if (fragmentVideoRankingMineTitleContent == null) {
        break missingId;
      }

      id = CourseIds.fragment_video_ranking_mine_title_layout;
      RelativeLayout fragmentVideoRankingMineTitleLayout = rootView.findViewById(id);
      if (fragmentVideoRankingMineTitleLayout == null) {
        break missingId;
      }

      id = CourseIds.fragment_video_ranking_title_content;
      TextView fragmentVideoRankingTitleContent = rootView.findViewById(id);
      if (fragmentVideoRankingTitleContent == null) {
        break missingId;
      }

      id = CourseIds.fragment_video_ranking_title_layout;
      RelativeLayout fragmentVideoRankingTitleLayout = rootView.findViewById(id);
      if (fragmentVideoRankingTitleLayout == null) {
        break missingId;
      }

      id = CourseIds.fragment_video_ranking_week_gift_contribution_btn;
      TextView fragmentVideoRankingWeekGiftContributionBtn = rootView.findViewById(id);
      if (fragmentVideoRankingWeekGiftContributionBtn == null) {
        break missingId;
      }

      // IDs with an item_ prefix are still resolved against this fragment's root, so those views
      // must be present in this layout's own tree when bind runs.
      id = CourseIds.item_video_ranking_content_shangdeyuan_image;
      ImageView itemVideoRankingContentShangdeyuanImage = rootView.findViewById(id);
      if (itemVideoRankingContentShangdeyuanImage == null) {
        break missingId;
      }

      id = CourseIds.item_video_ranking_content_textview;
      TextView itemVideoRankingContentTextview = rootView.findViewById(id);
      if (itemVideoRankingContentTextview == null) {
        break missingId;
      }

      id = CourseIds.item_video_ranking_learning_time_image;
      ImageView itemVideoRankingLearningTimeImage = rootView.findViewById(id);
      if (itemVideoRankingLearningTimeImage == null) {
        break missingId;
      }

      id = CourseIds.iv_no_data;
      ImageView ivNoData = rootView.findViewById(id);
      if (ivNoData == null) {
        break missingId;
      }

      // The cast assumes the root passed to bind is a RelativeLayout; any other view type makes
      // this line throw ClassCastException.
      return new FragmentVideoRankingBinding((RelativeLayout) rootView,
          fragmentOnliveVideoRankingRlEmpty, fragmentVideoRankingBtnLayout,
          fragmentVideoRankingBtnRlLayout, fragmentVideoRankingDataListview,
          fragmentVideoRankingMineLayout, fragmentVideoRankingMineTitleContent,
          fragmentVideoRankingMineTitleLayout, fragmentVideoRankingTitleContent,
          fragmentVideoRankingTitleLayout, fragmentVideoRankingWeekGiftContributionBtn,
          itemVideoRankingContentShangdeyuanImage, itemVideoRankingContentTextview,
          itemVideoRankingLearningTimeImage, ivNoData);
    }
    // Turns the int ID into its package:type/entry resource name, so the exception text points at
    // the missing entry, such as iv_no_data, instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
