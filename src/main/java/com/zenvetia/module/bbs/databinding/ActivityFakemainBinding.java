/*
 * Binds activity_fakemain, a LinearLayout of ten TextViews, so the activity can reach each one by
 * field. bind looks up the ten IDs in a fixed order inside a labelled block and builds the binding
 * only when all are found. Otherwise, the first missing ID is turned into a readable name for a
 * NullPointerException. Both inflate overloads end in bind and the constructor is private, so
 * every binding holds ten non-null views.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvetia.module.bbs.R;

/**
 * Binding for the developer page of the community (FakeMainActivity): a button for each screen it opens (layout activity_fakemain).
 */
public final class ActivityFakemainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView homeDiscovery;

  @NonNull
  public final TextView myHomeWork;

  @NonNull
  public final TextView userPage;

  @NonNull
  public final TextView myPraise;

  @NonNull
  public final TextView myComment;

  /**
   * This view is required like the others: a layout without no_action fails to bind even if
   * nothing uses this field.
   */
  @NonNull
  public final TextView noAction;

  @NonNull
  public final TextView topicDetail;

  @NonNull
  public final TextView paintingSearch;

  @NonNull
  public final TextView imageCrop;

  @NonNull
  public final TextView imageSaveShare;

  /**
   * The parameter order must match the argument order in bind. All ten share the type TextView, so
   * a swap would still compile and silently bind the wrong views.
   */
  private ActivityFakemainBinding(@NonNull LinearLayout rootView, @NonNull TextView homeDiscovery, @NonNull TextView myHomeWork, @NonNull TextView userPage, @NonNull TextView myPraise, @NonNull TextView myComment, @NonNull TextView noAction, @NonNull TextView topicDetail, @NonNull TextView paintingSearch, @NonNull TextView imageCrop, @NonNull TextView imageSaveShare) {
    this.rootView = rootView;
    this.homeDiscovery = homeDiscovery;
    this.myHomeWork = myHomeWork;
    this.userPage = userPage;
    this.myPraise = myPraise;
    this.myComment = myComment;
    this.noAction = noAction;
    this.topicDetail = topicDetail;
    this.paintingSearch = paintingSearch;
    this.imageCrop = imageCrop;
    this.imageSaveShare = imageSaveShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFakemainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFakemainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so the parent, if any, only supplies layout
    // parameters; with attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_fakemain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFakemainBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return and falls through to the throw. id was set just before the failed
    // lookup, so if image_crop is missing, the message names image_crop and not image_save_share,
    // which was never searched.
    missingId: {
      id = R.id.home_discovery;
      TextView homeDiscovery = ViewBindings.findChildViewById(rootView, id);
      if (homeDiscovery == null) {
        break missingId;
      }

      id = R.id.my_home_work;
      TextView myHomeWork = ViewBindings.findChildViewById(rootView, id);
      if (myHomeWork == null) {
        break missingId;
      }

      id = R.id.user_page;
      TextView userPage = ViewBindings.findChildViewById(rootView, id);
      if (userPage == null) {
        break missingId;
      }

      id = R.id.my_praise;
      TextView myPraise = ViewBindings.findChildViewById(rootView, id);
      if (myPraise == null) {
        break missingId;
      }

      id = R.id.my_comment;
      TextView myComment = ViewBindings.findChildViewById(rootView, id);
      if (myComment == null) {
        break missingId;
      }

      id = R.id.no_action;
      TextView noAction = ViewBindings.findChildViewById(rootView, id);
      if (noAction == null) {
        break missingId;
      }

      id = R.id.topic_detail;
      TextView topicDetail = ViewBindings.findChildViewById(rootView, id);
      if (topicDetail == null) {
        break missingId;
      }

      id = R.id.painting_search;
      TextView paintingSearch = ViewBindings.findChildViewById(rootView, id);
      if (paintingSearch == null) {
        break missingId;
      }

      id = R.id.image_crop;
      TextView imageCrop = ViewBindings.findChildViewById(rootView, id);
      if (imageCrop == null) {
        break missingId;
      }

      id = R.id.image_save_share;
      TextView imageSaveShare = ViewBindings.findChildViewById(rootView, id);
      if (imageSaveShare == null) {
        break missingId;
      }

      // All ten lookups have returned views by this point; the argument order here follows the
      // constructor's parameters.
      return new ActivityFakemainBinding((LinearLayout) rootView, homeDiscovery, myHomeWork, userPage, myPraise, myComment, noAction, topicDetail, paintingSearch, imageCrop, imageSaveShare);
    }
    // This is reached only through a break, with id set to the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
