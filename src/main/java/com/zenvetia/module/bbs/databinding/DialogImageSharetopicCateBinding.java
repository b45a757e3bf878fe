/*
 * Holds typed references to the views of the dialog_image_sharetopic_cate layout, whose root is a
 * ConstraintLayout. Either inflate overload builds the view tree and hands its root to bind. bind
 * looks up seven required child views by id in a fixed order and passes them to the private
 * constructor, and callers then read the public fields or getRoot. A missing child stops bind with
 * a NullPointerException naming the first absent id, so no instance is built with an unresolved
 * view.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zenvetia.calligraphy.base.view.SimpleTabLayout;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class DialogImageSharetopicCateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final View categoryDiv;

  @NonNull
  public final SimpleTabLayout categoryTab;

  @NonNull
  public final ViewPager categoryViewpager;

  @NonNull
  public final View shareworkBottomBg;

  @NonNull
  public final ImageView shareworkClose;

  @NonNull
  public final Button shareworkPre;

  @NonNull
  public final Button shareworkSubmit;

  private DialogImageSharetopicCateBinding(@NonNull ConstraintLayout root,
      @NonNull View categoryDiv, @NonNull SimpleTabLayout categoryTab,
      @NonNull ViewPager categoryViewpager, @NonNull View shareworkBottomBg,
      @NonNull ImageView shareworkClose, @NonNull Button shareworkPre,
      @NonNull Button shareworkSubmit) {
    this.root = root;
    this.categoryDiv = categoryDiv;
    this.categoryTab = categoryTab;
    this.categoryViewpager = categoryViewpager;
    this.shareworkBottomBg = shareworkBottomBg;
    this.shareworkClose = shareworkClose;
    this.shareworkPre = shareworkPre;
    this.shareworkSubmit = shareworkSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogImageSharetopicCateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageSharetopicCateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root rather
    // than the parent, and a non-null parent still supplies layout params. The addView below does
    // the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(LayoutRes.dialog_image_sharetopic_cate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageSharetopicCateBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block to the throw below, and the only normal exit is
    // the return at its end. Views are checked in declaration order, so with both category_tab and
    // sharework_pre absent, the error names category_tab.
    missingId: {
      id = ViewIds.category_div;
      View categoryDiv = ViewBindings.findChildViewById(rootView, id);
      if (categoryDiv == null) {
        break missingId;
      }

      id = ViewIds.category_tab;
      SimpleTabLayout categoryTab = ViewBindings.findChildViewById(rootView, id);
      if (categoryTab == null) {
        break missingId;
      }

      id = ViewIds.category_viewpager;
      ViewPager categoryViewpager = ViewBindings.findChildViewById(rootView, id);
      if (categoryViewpager == null) {
        break missingId;
      }

      id = ViewIds.sharework_bottom_bg;
      View shareworkBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (shareworkBottomBg == null) {
        break missingId;
      }

      id = ViewIds.sharework_close;
      ImageView shareworkClose = ViewBindings.findChildViewById(rootView, id);
      if (shareworkClose == null) {
        break missingId;
      }

      id = ViewIds.sharework_pre;
      Button shareworkPre = ViewBindings.findChildViewById(rootView, id);
      if (shareworkPre == null) {
        break missingId;
      }

      id = ViewIds.sharework_submit;
      Button shareworkSubmit = ViewBindings.findChildViewById(rootView, id);
      if (shareworkSubmit == null) {
        break missingId;
      }

      // The cast raises ClassCastException if rootView is not a ConstraintLayout, the type getRoot
      // promises.
      return new DialogImageSharetopicCateBinding((ConstraintLayout) rootView, categoryDiv,
          categoryTab, categoryViewpager, shareworkBottomBg, shareworkClose, shareworkPre,
          shareworkSubmit);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message, and
    // throws Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
