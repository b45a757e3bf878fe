/*
 * Wraps the study tab's inflated root: a LinearLayout holding a LinearLayout, an included
 * subscribe layout, a MagicIndicator and a ViewPager, each found by id. The inflate overloads
 * inflate without attaching, add the root to the parent when asked, and call bind. bind looks the
 * ids up in a fixed order and turns the included view into its own LearnSubscribeLayoutBinding
 * before going on. The first id not found is named in a NullPointerException. Ids come from both
 * app.res.ViewIds and com.zenvetia.appblogic.R.id, and each is an int passed to the same lookup.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.zenvetia.calligraphy.customtab.MagicIndicator;

/**
 * View binding of layout learn_fragment: the study tab: its tab strip, pager, complaint entry and WeChat subscribe bar
 */
public final class LearnFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout learnCompletionLlyt;

  /**
   * Holds the binding of the included layout rather than a view. bind builds it from the view
   * found under learn_subscribe_layout.
   */
  @NonNull
  public final LearnSubscribeLayoutBinding learnSubscribeLayout;

  @NonNull
  public final MagicIndicator learnMagicIndicator;

  @NonNull
  public final ViewPager learnViewPager;

  private LearnFragmentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout learnCompletionLlyt, @NonNull LearnSubscribeLayoutBinding learnSubscribeLayout, @NonNull MagicIndicator learnMagicIndicator, @NonNull ViewPager learnViewPager) {
    this.rootView = rootView;
    this.learnCompletionLlyt = learnCompletionLlyt;
    this.learnSubscribeLayout = learnSubscribeLayout;
    this.learnMagicIndicator = learnMagicIndicator;
    this.learnViewPager = learnViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LearnFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LearnFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(app.res.LayoutIds.learn_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LearnFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = app.res.ViewIds.learn_completion_llyt;
      LinearLayout learnCompletionLlyt = ViewBindings.findChildViewById(rootView, id);
      if (learnCompletionLlyt == null) {
        break missingId;
      }

      id = app.res.ViewIds.learn_subscribe_layout;
      // The included layout is found as a plain View, because its typed fields come from the
      // nested binding built next.
      View learnSubscribeLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (learnSubscribeLayoutView == null) {
        break missingId;
      }
      // This runs before the indicator and pager lookups, so whatever the nested bind does with
      // the included view happens before their ids are checked.
      LearnSubscribeLayoutBinding learnSubscribeLayout = LearnSubscribeLayoutBinding.bind(learnSubscribeLayoutView);

      id = com.zenvetia.appblogic.R.id.learn_magic_indicator;
      MagicIndicator learnMagicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (learnMagicIndicator == null) {
        break missingId;
      }

      id = com.zenvetia.appblogic.R.id.learn_view_pager;
      ViewPager learnViewPager = ViewBindings.findChildViewById(rootView, id);
      if (learnViewPager == null) {
        break missingId;
      }

      return new LearnFragmentBinding((LinearLayout) rootView, learnCompletionLlyt, learnSubscribeLayout, learnMagicIndicator, learnViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
