/*
 * Binds the portrait lower panel: an included course-info block, a TabLayout, a ViewPager, a
 * FrameLayout for promotion and a plain View, all under a ConstraintLayout. bind resolves the
 * views in layout order. The included block is wrapped by BfIncludeCourseInfoBinding.bind as soon
 * as it is found, so its own missing children fail before the later lookups run. Only a complete
 * set produces a holder.
 */
package com.zenvetia.bf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.zenvetia.bf.R;

/**
 * Binding for the bf video page's portrait tabs (layout bf_frag_video_portrait_bottom): the course info, the tab row
 * and its pages, the promotion slot and the share-poster button.
 */
public final class BfFragVideoPortraitBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested holder, not a View. Its root and its two TextViews come from the include's own bind.
   */
  @NonNull
  public final BfIncludeCourseInfoBinding layoutCourseInfo;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final FrameLayout promoteViewLayout;

  /**
   * Declared as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View promotePostViewLayout;

  private BfFragVideoPortraitBottomBinding(@NonNull ConstraintLayout rootView, @NonNull BfIncludeCourseInfoBinding layoutCourseInfo,
      @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager, @NonNull FrameLayout promoteViewLayout,
      @NonNull View promotePostViewLayout) {
    this.rootView = rootView;
    this.layoutCourseInfo = layoutCourseInfo;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.promoteViewLayout = promoteViewLayout;
    this.promotePostViewLayout = promotePostViewLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BfFragVideoPortraitBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BfFragVideoPortraitBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Detached inflate, followed by an optional addView. bind always receives the ConstraintLayout
    // root.
    View root = inflater.inflate(R.layout.bf_frag_video_portrait_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BfFragVideoPortraitBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_course_info;
      View layoutCourseInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutCourseInfo == null) {
        break missingId;
      }
      // The nested bind runs before tab_layout is looked up. If tv_course_name or tv_teacher_name
      // is absent, the thrown message names that id, not any id in this layout.
      BfIncludeCourseInfoBinding binding_layoutCourseInfo = BfIncludeCourseInfoBinding.bind(layoutCourseInfo);

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.promote_view_layout;
      // Typed as FrameLayout. A view with this id of another type fails the cast at this
      // assignment.
      FrameLayout promoteViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoteViewLayout == null) {
        break missingId;
      }

      id = R.id.promote_post_view_layout;
      View promotePostViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (promotePostViewLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. After this point every field,
      // including the nested holder, is non-null.
      return new BfFragVideoPortraitBottomBinding((ConstraintLayout) rootView, binding_layoutCourseInfo, tabLayout,
          viewPager, promoteViewLayout, promotePostViewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
