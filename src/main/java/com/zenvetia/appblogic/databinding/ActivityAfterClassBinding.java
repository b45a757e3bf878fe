/*
 * Binds layout activity_after_class: inflate builds the tree and hands its root to bind, which
 * looks up the title text, back button, community button, summary picture and summary include in
 * that order. The include is wrapped by AfterClassLayoutBinding.bind, so its inner views are
 * reached through summaryLayout. The first id that is not found throws a NullPointerException
 * carrying its resource name.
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
 * View binding of layout activity_after_class: the after-class page (title, back, summary picture, summary, community entry, the sku's own part).
 */
public final class ActivityAfterClassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView communityButton;

  /**
   * A Fresco SimpleDraweeView, which loads its picture from a URI.
   */
  @NonNull
  public final SimpleDraweeView summaryPic;

  /**
   * A binding, not a view: it wraps the included summary layout that bind finds by id.
   */
  @NonNull
  public final AfterClassLayoutBinding summaryLayout;

  private ActivityAfterClassBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull ImageView backButton, @NonNull TextView communityButton, @NonNull SimpleDraweeView summaryPic, @NonNull AfterClassLayoutBinding summaryLayout) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.backButton = backButton;
    this.communityButton = communityButton;
    this.summaryPic = summaryPic;
    this.summaryLayout = summaryLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAfterClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAfterClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Never attached by the inflater, so the layout root comes back for bind; the optional addView
    // below does the attaching and requires a parent.
    View root = inflater.inflate(R.layout.activity_after_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAfterClassBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so the error path after the block knows which id failed.
    int id;
    missingId: {
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.community_button;
      TextView communityButton = ViewBindings.findChildViewById(rootView, id);
      if (communityButton == null) {
        break missingId;
      }
      id = R.id.summary_pic;
      SimpleDraweeView summaryPic = ViewBindings.findChildViewById(rootView, id);
      if (summaryPic == null) {
        break missingId;
      }
      id = R.id.summary_layout;
      // The include's root is looked up like any other child, then handed to
      // AfterClassLayoutBinding.bind.
      View summaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }
      AfterClassLayoutBinding binding_summaryLayout = AfterClassLayoutBinding.bind(summaryLayout);
      return new ActivityAfterClassBinding((LinearLayout) rootView, titleText, backButton, communityButton, summaryPic, binding_summaryLayout);
    }
    // With no community button, for instance, the message names package:id/community_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

