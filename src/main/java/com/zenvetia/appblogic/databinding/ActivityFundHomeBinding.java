/*
 * Binds the activity_fund_home layout, a NestedScrollView root with seven required views. These
 * are a back button, an empty-state icon and container, a RecyclerView, a SimpleDraweeView, a data
 * text and a title image. Both inflate paths hand the root to bind, which resolves each id in a
 * fixed order. bind builds the binding only when all lookups succeed. Otherwise it throws a
 * NullPointerException whose message is the resource name of the first missing id.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import app.res.LayoutIds;
import app.res.ViewIds;

/**
 * Fields are final and set once; their types follow the classes cast in bind, not their names.
 */
public final class ActivityFundHomeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final RecyclerView fundRv;

  @NonNull
  public final SimpleDraweeView notPayLayout;

  @NonNull
  public final TextView tvData;

  /**
   * tvTitle is typed ImageView, so text calls are not available on it despite the tv prefix.
   */
  @NonNull
  public final ImageView tvTitle;

  private ActivityFundHomeBinding(@NonNull NestedScrollView rootView, @NonNull ImageView backBtn,
      @NonNull ImageView emptyIcon, @NonNull ConstraintLayout emptyLayout,
      @NonNull RecyclerView fundRv, @NonNull SimpleDraweeView notPayLayout,
      @NonNull TextView tvData, @NonNull ImageView tvTitle) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.emptyIcon = emptyIcon;
    this.emptyLayout = emptyLayout;
    this.fundRv = fundRv;
    this.notPayLayout = notPayLayout;
    this.tvData = tvData;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFundHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFundHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the root is added to the parent only in the branch below,
    // and only when requested.
    View root = inflater.inflate(LayoutIds.activity_fund_home, parent, false);
    // Requesting attachment with a null parent throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFundHomeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = ViewIds.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = ViewIds.empty_icon;
      ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = ViewIds.empty_layout;
      // empty_layout must be a ConstraintLayout here; a view of another class under this id makes
      // the assignment throw a ClassCastException.
      ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = ViewIds.fund_rv;
      RecyclerView fundRv = ViewBindings.findChildViewById(rootView, id);
      if (fundRv == null) {
        break missingId;
      }

      id = ViewIds.not_pay_layout;
      // not_pay_layout resolves to a SimpleDraweeView, an image view, even though its name
      // suggests a layout.
      SimpleDraweeView notPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (notPayLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_data;
      TextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      // The tv_title id must map to an ImageView in this layout, or the assignment throws.
      ImageView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView, so this binding only accepts that root type.
      return new ActivityFundHomeBinding((NestedScrollView) rootView, backBtn, emptyIcon,
          emptyLayout, fundRv, notPayLayout, tvData, tvTitle);
    }
    // Example: if back_btn, empty_icon and empty_layout are found but fund_rv is not, id holds the
    // fund_rv value and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
