/*
 * Binds the before-class layout: four views of its own plus an included block whose views get
 * their own nested binding. bind looks the five ids up in order under the given root. It then
 * builds BeforeClassLayoutBinding from the included block's view, and only after that creates the
 * outer object. inflate builds the tree from the layout resource and passes it to the same bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvetia.appblogic.R;

/**
 * View binding of layout activity_before_class: the before-class page (title, back, preview picture, the before-class card, community entry, the sku's own part).
 */
public final class ActivityBeforeClassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SimpleDraweeView ivPreview;

  @NonNull
  public final TextView communityEntry;

  /**
   * Nested binding for the included block. Its views are reached through this field's own fields,
   * not directly on this class.
   */
  @NonNull
  public final BeforeClassLayoutBinding beforeClassLayout;

  private ActivityBeforeClassBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull ImageView ivBack, @NonNull SimpleDraweeView ivPreview, @NonNull TextView communityEntry, @NonNull BeforeClassLayoutBinding beforeClassLayout) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.ivBack = ivBack;
    this.ivPreview = ivPreview;
    this.communityEntry = communityEntry;
    this.beforeClassLayout = beforeClassLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBeforeClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBeforeClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is applied by hand below, so the inflater always gets false and returns the
    // layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_before_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBeforeClassBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup so the throw can name it.
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }
      id = R.id.iv_preview;
      SimpleDraweeView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }
      id = R.id.community_entry;
      TextView communityEntry = ViewBindings.findChildViewById(rootView, id);
      if (communityEntry == null) {
        break missingId;
      }
      id = R.id.before_class_layout;
      // Held only as a plain View and handed to BeforeClassLayoutBinding.bind, which uses it as
      // the root of the included block.
      View beforeClassLayout = ViewBindings.findChildViewById(rootView, id);
      if (beforeClassLayout == null) {
        break missingId;
      }
      // Runs only after all five lookups pass. If it throws, no outer binding is created.
      BeforeClassLayoutBinding binding_beforeClassLayout = BeforeClassLayoutBinding.bind(beforeClassLayout);
      return new ActivityBeforeClassBinding((LinearLayout) rootView, tvTitle, ivBack, ivPreview, communityEntry, binding_beforeClassLayout);
    }
    // Reached only through a break. For example, a missing community_entry stops the lookups
    // there, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

