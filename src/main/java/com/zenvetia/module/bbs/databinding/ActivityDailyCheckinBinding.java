/*
 * Binds the activity_daily_checkin layout, a LinearLayout root with back and left image buttons, a
 * DailyCheckInViewPager and three tabs, each made of an icon and a title. bind checks the nine
 * children one by one in a labelled block and returns the binding only when all are present. The
 * first absent one ends the block, and its ID goes into a NullPointerException. Both inflate
 * overloads only create the tree and delegate to bind, and the constructor is private, so a
 * binding always holds non-null views.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvetia.calligraphy.ui.bbs.checkin.DailyCheckInViewPager;
import com.zenvetia.module.bbs.R;

/**
 * View binding of layout activity_daily_checkin: the daily cards page: the pager of cards and its share and save tabs.
 */
public final class ActivityDailyCheckinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnLeft;

  /**
   * This field is typed as DailyCheckInViewPager, so the layout must declare that class under
   * view_pager; the generic lookup is cast at assignment and throws ClassCastException otherwise.
   */
  @NonNull
  public final DailyCheckInViewPager viewPager;

  /**
   * The three tabs are kept as separate icon and title fields rather than a list, so each pair is
   * reached by its own name.
   */
  @NonNull
  public final ImageView firstTabIcon;

  @NonNull
  public final TextView firstTabTitle;

  @NonNull
  public final ImageView secondTabIcon;

  @NonNull
  public final TextView secondTabTitle;

  @NonNull
  public final ImageView thirdTabIcon;

  @NonNull
  public final TextView thirdTabTitle;

  private ActivityDailyCheckinBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack, @NonNull ImageView btnLeft, @NonNull DailyCheckInViewPager viewPager, @NonNull ImageView firstTabIcon, @NonNull TextView firstTabTitle, @NonNull ImageView secondTabIcon, @NonNull TextView secondTabTitle, @NonNull ImageView thirdTabIcon, @NonNull TextView thirdTabTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnLeft = btnLeft;
    this.viewPager = viewPager;
    this.firstTabIcon = firstTabIcon;
    this.firstTabTitle = firstTabTitle;
    this.secondTabIcon = secondTabIcon;
    this.secondTabTitle = secondTabTitle;
    this.thirdTabIcon = thirdTabIcon;
    this.thirdTabTitle = thirdTabTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDailyCheckinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailyCheckinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here; attaching happens afterwards and only on
    // request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_daily_checkin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDailyCheckinBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so after a break id holds exactly the ID that failed.
    // For example, if view_pager is missing, btn_back and btn_left were already found and the
    // message names view_pager.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_left;
      ImageView btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.view_pager;
      DailyCheckInViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.first_tab_icon;
      ImageView firstTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstTabIcon == null) {
        break missingId;
      }

      id = R.id.first_tab_title;
      TextView firstTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstTabTitle == null) {
        break missingId;
      }

      id = R.id.second_tab_icon;
      ImageView secondTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondTabIcon == null) {
        break missingId;
      }

      id = R.id.second_tab_title;
      TextView secondTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondTabTitle == null) {
        break missingId;
      }

      id = R.id.third_tab_icon;
      ImageView thirdTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdTabIcon == null) {
        break missingId;
      }

      id = R.id.third_tab_title;
      TextView thirdTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (thirdTabTitle == null) {
        break missingId;
      }

      // This line is reached only when all nine lookups succeeded; the root cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new ActivityDailyCheckinBinding((LinearLayout) rootView, btnBack, btnLeft, viewPager, firstTabIcon, firstTabTitle, secondTabIcon, secondTabTitle, thirdTabIcon, thirdTabTitle);
    }
    // This runs only after a break; getResourceName turns the failed ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
