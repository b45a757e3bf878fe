/*
 * Holds typed references to the views of the fragment_home_vip layout, so callers can reach them
 * without their own lookups. Either inflate overload inflates the layout and passes its root to
 * bind. bind looks up each required child by id, wraps the included toolbar in its own
 * ToolbarBinding, and builds the holder through the private constructor. Lookups run in a fixed
 * order and stop at the first absent view, which is reported by its resource name. The fields
 * never change after construction, so the binding stays tied to the view tree it was built from.
 */
package com.zenvetia.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.zenvetia.module.core.databinding.ToolbarBinding;
import com.zenvetia.core.ui.customView.NonScrollableGridView;
import com.zenvetia.core.ui.customView.NonScrollableListView;
import com.zenvetia.course.CourseIds;
import com.zenvetia.course.CourseLayouts;
import com.zenvetia.course.ui.customView.RadialProgressView;

public final class FragmentHomeVipBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind casts the passed view to LinearLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Named after the id fragment_home_rv_package, which lacks the vip segment of the other ids;
   * bind looks it up first.
   */
  @NonNull
  public final RecyclerView fragmentHomeRvPackage;

  @NonNull
  public final Button fragmentHomeVipBtnLogin;

  @NonNull
  public final View fragmentHomeVipDivider01;

  @NonNull
  public final View fragmentHomeVipDivider02;

  @NonNull
  public final NonScrollableGridView fragmentHomeVipGvRecommend;

  @NonNull
  public final RelativeLayout fragmentHomeVipInternetError;

  @NonNull
  public final Button fragmentHomeVipInternetErrorButton;

  @NonNull
  public final ImageView fragmentHomeVipInternetErrorImage;

  @NonNull
  public final TextView fragmentHomeVipInternetErrorText;

  @NonNull
  public final LinearLayout fragmentHomeVipLlHide;

  @NonNull
  public final LinearLayout fragmentHomeVipLlLogin;

  @NonNull
  public final LinearLayout fragmentHomeVipLlPackageHeader;

  @NonNull
  public final NonScrollableListView fragmentHomeVipLvRemind;

  @NonNull
  public final View fragmentHomeVipPadding;

  @NonNull
  public final RadialProgressView fragmentHomeVipProgressView;

  @NonNull
  public final RelativeLayout fragmentHomeVipRlReminding;

  @NonNull
  public final PullToRefreshScrollView fragmentHomeVipScrollView;

  @NonNull
  public final TextView fragmentHomeVipTvDay;

  @NonNull
  public final TextView fragmentHomeVipTvMonthandyear;

  @NonNull
  public final TextView fragmentHomeVipTvProgress;

  @NonNull
  public final TextView fragmentHomeVipTvSlogan;

  @NonNull
  public final TextView fragmentHomeVipTvWeek;

  /**
   * Takes its name from the id progressHeader as written, so it does not follow the
   * fragment_home_vip prefix of its neighbours.
   */
  @NonNull
  public final RelativeLayout progressHeader;

  /**
   * Binding for the included toolbar layout, built from the view found by the toolbar id rather
   * than a plain view reference.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the constructor just stores them.
   */
  private FragmentHomeVipBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView fragmentHomeRvPackage, @NonNull Button fragmentHomeVipBtnLogin,
      @NonNull View fragmentHomeVipDivider01, @NonNull View fragmentHomeVipDivider02,
      @NonNull NonScrollableGridView fragmentHomeVipGvRecommend,
      @NonNull RelativeLayout fragmentHomeVipInternetError,
      @NonNull Button fragmentHomeVipInternetErrorButton,
      @NonNull ImageView fragmentHomeVipInternetErrorImage,
      @NonNull TextView fragmentHomeVipInternetErrorText, @NonNull LinearLayout fragmentHomeVipLlHide,
      @NonNull LinearLayout fragmentHomeVipLlLogin,
      @NonNull LinearLayout fragmentHomeVipLlPackageHeader,
      @NonNull NonScrollableListView fragmentHomeVipLvRemind,
      @NonNull View fragmentHomeVipPadding,
      @NonNull RadialProgressView fragmentHomeVipProgressView,
      @NonNull RelativeLayout fragmentHomeVipRlReminding,
      @NonNull PullToRefreshScrollView fragmentHomeVipScrollView,
      @NonNull TextView fragmentHomeVipTvDay, @NonNull TextView fragmentHomeVipTvMonthandyear,
      @NonNull TextView fragmentHomeVipTvProgress, @NonNull TextView fragmentHomeVipTvSlogan,
      @NonNull TextView fragmentHomeVipTvWeek, @NonNull RelativeLayout progressHeader,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.fragmentHomeRvPackage = fragmentHomeRvPackage;
    this.fragmentHomeVipBtnLogin = fragmentHomeVipBtnLogin;
    this.fragmentHomeVipDivider01 = fragmentHomeVipDivider01;
    this.fragmentHomeVipDivider02 = fragmentHomeVipDivider02;
    this.fragmentHomeVipGvRecommend = fragmentHomeVipGvRecommend;
    this.fragmentHomeVipInternetError = fragmentHomeVipInternetError;
    this.fragmentHomeVipInternetErrorButton = fragmentHomeVipInternetErrorButton;
    this.fragmentHomeVipInternetErrorImage = fragmentHomeVipInternetErrorImage;
    this.fragmentHomeVipInternetErrorText = fragmentHomeVipInternetErrorText;
    this.fragmentHomeVipLlHide = fragmentHomeVipLlHide;
    this.fragmentHomeVipLlLogin = fragmentHomeVipLlLogin;
    this.fragmentHomeVipLlPackageHeader = fragmentHomeVipLlPackageHeader;
    this.fragmentHomeVipLvRemind = fragmentHomeVipLvRemind;
    this.fragmentHomeVipPadding = fragmentHomeVipPadding;
    this.fragmentHomeVipProgressView = fragmentHomeVipProgressView;
    this.fragmentHomeVipRlReminding = fragmentHomeVipRlReminding;
    this.fragmentHomeVipScrollView = fragmentHomeVipScrollView;
    this.fragmentHomeVipTvDay = fragmentHomeVipTvDay;
    this.fragmentHomeVipTvMonthandyear = fragmentHomeVipTvMonthandyear;
    this.fragmentHomeVipTvProgress = fragmentHomeVipTvProgress;
    this.fragmentHomeVipTvSlogan = fragmentHomeVipTvSlogan;
    this.fragmentHomeVipTvWeek = fragmentHomeVipTvWeek;
    this.progressHeader = progressHeader;
    this.toolbar = toolbar;
  }

  /**
   * Returns the view passed to bind, typed as LinearLayout, and the same instance on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached; the caller adds getRoot() itself.
   */
  @NonNull
  public static FragmentHomeVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with null and true, the addView call
   * throws a NullPointerException.
   */
  @NonNull
  public static FragmentHomeVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachRoot false but still passes parent, so the root's layout params are
    // generated from the parent; attaching is then done by hand so that root, not the parent, is
    // what bind receives.
    View root = inflater.inflate(CourseLayouts.fragment_home_vip, parent, false);
    if (attachToParent) {
      // Appends root as the last child, keeping the layout params generated from parent during
      // inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the required ids, whether it came from inflate or from an
   * existing layout; findViewById searches rootView and all its descendants.
   */
  @NonNull
  public static FragmentHomeVipBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id and reports it below.
    int id;
    // id is overwritten before each lookup, so at any break it holds the id of the view that was
    // not found; e.g. a layout without the divider02 view breaks right after divider01 succeeded,
    // with id still equal to fragment_home_vip_divider02.
    missingId: {
      // The order of these lookups only decides which id is reported when several views are
      // absent; the first missing one in this order wins.
      id = CourseIds.fragment_home_rv_package;
      RecyclerView fragmentHomeRvPackage = rootView.findViewById(id);
      if (fragmentHomeRvPackage == null) {
        break missingId;
      }

      id = CourseIds.fragment_home_vip_btn_login;
      Button fragmentHomeVipBtnLogin = rootView.findViewById(id);
      if (fragmentHomeVipBtnLogin == null) {
        break missingId;
      }

      id = CourseIds.fragment_home_vip_divider01;
      View fragmentHomeVipDivider01 = rootView.findViewById(id);
      if (fragmentHomeVipDivider01 == null) {
        break missingId;
      }

      id = CourseIds.fragment_home_vip_divider02;
      View fragmentHomeVipDivider02 = rootView.findViewById(id);
      if (fragmentHomeVipDivider02 == null) {
        break missingId;
      }

      id = CourseIds.fragment_home_vip_gv_recommend;
      NonScrollableGridView fragmentHomeVipGvRecommend = rootView.findViewById(id);
      if (fragmentHomeVipGvRecommend == null) {
        break missingId;
      }

      id = CourseIds.fragment_home_vip_internet_error;
      RelativeLayout fragmentHomeVipInternetError = rootView.findViewById(id);
      if (fragmentHomeVipInternetError == null) {
        break missingId;
      }

      id = CourseIds.fragment_home_vip_internet_error_button;
      Button fragmentHomeVipInternetErrorButton = rootView.findViewById(id);
      if (fragmentHomeVipInternetErrorButton == null) {
        break missingId;
      }

      id = CourseIds.fragment_home_vip_internet_error_image;
      ImageView fragmentHomeVipInternetErrorImage = rootView.findViewById(id);
      if (fragmentHomeVipInternetErrorImage == null) {
        break missingId;
      }

      id = CourseIds.fragment_home_vip_internet_error_text;
      TextView fragmentHomeVipInternetErrorText = rootView.findViewById(id);
      if (fragmentHomeVipInternetErrorText == null) {
        break missingId;
      }

      id = CourseIds.fragment_home_vip_ll_hide;
      LinearLayout fragmentHomeVipLlHide = rootView.findViewById(id);
      if (fragmentHomeVipLlHide == null) {
        break missingId;
      }

      id = CourseIds.fragment_home_vip_ll_login;
      LinearLayout fragmentHomeVipLlLogin = rootView.findViewById(id);
      if (fragmentHomeVipLlLogin == null) {
        break missingId;
      }

      id = CourseIds.fragment_home_vip_ll_package_header;
      LinearLayout fragmentHomeVipLlPackageHeader = rootView.findViewById(id);
      if (fragmentHomeVipLlPackageHeader == null) {
        break missingId;
      }

      id = CourseIds.fragment_home_vip_lv_remind;
      NonScrollableListView fragmentHomeVipLvRemind = rootView.findViewById(id);
      if (fragmentHomeVipLvRemind == null) {
        break missingId;
      }

      id = CourseIds.fragment_home_vip_padding;
      View fragmentHomeVipPadding = rootView.findViewById(id);
      if (fragmentHomeVipPadding == null) {
        break missingId;
      }

      id = CourseIds.fragment_home_vip_progressView;
      RadialProgressView fragmentHomeVipProgressView = rootView.findViewById(id);
      if (fragmentHomeVipProgressView == null) {
        break missingId;
      }

      id = CourseIds.fragment_home_vip_rl_reminding;
      RelativeLayout fragmentHomeVipRlReminding = rootView.findViewById(id);
      if (fragmentHomeVipRlReminding == null) {
        break missingId;
      }

      id = CourseIds.fragment_home_vip_scrollView;
      PullToRefreshScrollView fragmentHomeVipScrollView = rootView.findViewById(id);
      if (fragmentHomeVipScrollView == null) {
        break missingId;
      }

      id = CourseIds.fragment_home_vip_tv_day;
      TextView fragmentHomeVipTvDay = rootView.findViewById(id);
      if (fragmentHomeVipTvDay == null) {
        break missingId;
      }

      id = CourseIds.fragment_home_vip_tv_monthandyear;
      TextView fragmentHomeVipTvMonthandyear = rootView.findViewById(id);
      if (fragmentHomeVipTvMonthandyear == null) {
        break missingId;
      }

      id = CourseIds.fragment_home_vip_tv_progress;
      TextView fragmentHomeVipTvProgress = rootView.findViewById(id);
      if (fragmentHomeVipTvProgress == null) {
        break missingId;
      }

      id = CourseIds.fragment_home_vip_tv_slogan;
      TextView fragmentHomeVipTvSlogan = rootView.findViewById(id);
      if (fragmentHomeVipTvSlogan == null) {
        break missingId;
      }

      id = CourseIds.fragment_home_vip_tv_week;
      TextView fragmentHomeVipTvWeek = rootView.findViewById(id);
      if (fragmentHomeVipTvWeek == null) {
        break missingId;
      }

      id = CourseIds.progressHeader;
      RelativeLayout progressHeader = rootView.findViewById(id);
      if (progressHeader == null) {
        break missingId;
      }

      id = CourseIds.toolbar;
      // Fetched as a plain View because only its existence is checked here; the toolbar's own
      // children are resolved by ToolbarBinding.bind, which may throw its own missing-view error.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Called only after the toolbar view is known to exist, so the included layout's binding is
      // built from that exact subtree.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // Reached only when all lookups succeeded; the cast throws ClassCastException if rootView is
      // not a LinearLayout.
      return new FragmentHomeVipBinding((LinearLayout) rootView, fragmentHomeRvPackage,
          fragmentHomeVipBtnLogin, fragmentHomeVipDivider01, fragmentHomeVipDivider02,
          fragmentHomeVipGvRecommend, fragmentHomeVipInternetError, fragmentHomeVipInternetErrorButton,
          fragmentHomeVipInternetErrorImage, fragmentHomeVipInternetErrorText, fragmentHomeVipLlHide,
          fragmentHomeVipLlLogin, fragmentHomeVipLlPackageHeader, fragmentHomeVipLvRemind,
          fragmentHomeVipPadding, fragmentHomeVipProgressView, fragmentHomeVipRlReminding,
          fragmentHomeVipScrollView, fragmentHomeVipTvDay, fragmentHomeVipTvMonthandyear,
          fragmentHomeVipTvProgress, fragmentHomeVipTvSlogan, fragmentHomeVipTvWeek, progressHeader,
          binding_toolbar);
    }
    // Turns the numeric id into its package:type/name form for the message, using the resources of
    // the root view's context.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partly filled binding, so callers never see a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
