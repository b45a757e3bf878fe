/*
 * Binds layout header_recommend_topiclist: a LinearLayout root with a more layout, an avatar, nick
 * name and content texts, and three topic rows. Each row is a LinearLayout with a name TextView, a
 * hot TextView and a new ImageView. inflate takes the layout id from LayoutIds, and bind resolves
 * sixteen children using ids from both ViewIds and com.zenvetia.appblogic.R. Every lookup must
 * succeed before the binding is built, and the first one that fails becomes a NullPointerException
 * carrying that id's resource name.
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
import app.res.LayoutIds;
import app.res.ViewIds;

/**
 * View binding of layout header_recommend_topiclist.
 */
public final class HeaderRecommendTopiclistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutMore;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvContent;

  /**
   * The three topic rows share one shape: fields ending in 1, 2 and 3 belong to the first, second
   * and third row. Each row's container id is taken from R, while its inner ids come from ViewIds.
   */
  @NonNull
  public final LinearLayout layoutTopic1;

  @NonNull
  public final TextView tvTopicName1;

  @NonNull
  public final TextView tvHot1;

  @NonNull
  public final ImageView ivNew1;

  @NonNull
  public final LinearLayout layoutTopic2;

  @NonNull
  public final TextView tvTopicName2;

  @NonNull
  public final TextView tvHot2;

  @NonNull
  public final ImageView ivNew2;

  @NonNull
  public final LinearLayout layoutTopic3;

  @NonNull
  public final TextView tvTopicName3;

  @NonNull
  public final TextView tvHot3;

  @NonNull
  public final ImageView ivNew3;

  private HeaderRecommendTopiclistBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutMore, @NonNull ImageView ivAvatar, @NonNull TextView tvNickName, @NonNull TextView tvContent, @NonNull LinearLayout layoutTopic1, @NonNull TextView tvTopicName1, @NonNull TextView tvHot1, @NonNull ImageView ivNew1, @NonNull LinearLayout layoutTopic2, @NonNull TextView tvTopicName2, @NonNull TextView tvHot2, @NonNull ImageView ivNew2, @NonNull LinearLayout layoutTopic3, @NonNull TextView tvTopicName3, @NonNull TextView tvHot3, @NonNull ImageView ivNew3) {
    this.rootView = rootView;
    this.layoutMore = layoutMore;
    this.ivAvatar = ivAvatar;
    this.tvNickName = tvNickName;
    this.tvContent = tvContent;
    this.layoutTopic1 = layoutTopic1;
    this.tvTopicName1 = tvTopicName1;
    this.tvHot1 = tvHot1;
    this.ivNew1 = ivNew1;
    this.layoutTopic2 = layoutTopic2;
    this.tvTopicName2 = tvTopicName2;
    this.tvHot2 = tvHot2;
    this.ivNew2 = ivNew2;
    this.layoutTopic3 = layoutTopic3;
    this.tvTopicName3 = tvTopicName3;
    this.tvHot3 = tvHot3;
    this.ivNew3 = ivNew3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderRecommendTopiclistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderRecommendTopiclistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only shapes the root's layout params during inflation; attaching is left to the
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.header_recommend_topiclist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderRecommendTopiclistBinding bind(@NonNull View rootView) {
    int id;
    // id alternates between R and ViewIds constants, but both are plain ints passed to the same
    // lookup, so the error path reports whichever was tried last. For example, if the first row is
    // found but layout_topic2 is absent, the message names layout_topic2 and the rest of rows two
    // and three go unchecked.
    missingId: {
      id = com.zenvetia.appblogic.R.id.layout_more;
      LinearLayout layoutMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutMore == null) {
        break missingId;
      }
      // Resolved through ViewIds, while the neighbouring layout_more and tv_nick_name use R.
      // Moving an id between the two sources means changing the matching line here.
      id = ViewIds.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }
      id = com.zenvetia.appblogic.R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }
      id = ViewIds.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }
      id = com.zenvetia.appblogic.R.id.layout_topic1;
      LinearLayout layoutTopic1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopic1 == null) {
        break missingId;
      }
      id = ViewIds.tv_topic_name1;
      TextView tvTopicName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicName1 == null) {
        break missingId;
      }
      id = ViewIds.tv_hot1;
      TextView tvHot1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHot1 == null) {
        break missingId;
      }
      id = ViewIds.iv_new1;
      ImageView ivNew1 = ViewBindings.findChildViewById(rootView, id);
      if (ivNew1 == null) {
        break missingId;
      }
      id = com.zenvetia.appblogic.R.id.layout_topic2;
      LinearLayout layoutTopic2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopic2 == null) {
        break missingId;
      }
      id = ViewIds.tv_topic_name2;
      TextView tvTopicName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicName2 == null) {
        break missingId;
      }
      id = ViewIds.tv_hot2;
      TextView tvHot2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHot2 == null) {
        break missingId;
      }
      id = ViewIds.iv_new2;
      ImageView ivNew2 = ViewBindings.findChildViewById(rootView, id);
      if (ivNew2 == null) {
        break missingId;
      }
      id = com.zenvetia.appblogic.R.id.layout_topic3;
      LinearLayout layoutTopic3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopic3 == null) {
        break missingId;
      }
      id = ViewIds.tv_topic_name3;
      TextView tvTopicName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicName3 == null) {
        break missingId;
      }
      id = ViewIds.tv_hot3;
      TextView tvHot3 = ViewBindings.findChildViewById(rootView, id);
      if (tvHot3 == null) {
        break missingId;
      }
      id = ViewIds.iv_new3;
      ImageView ivNew3 = ViewBindings.findChildViewById(rootView, id);
      if (ivNew3 == null) {
        break missingId;
      }
      // All sixteen lookups succeeded. The cast requires the layout's root to be a LinearLayout.
      return new HeaderRecommendTopiclistBinding((LinearLayout) rootView, layoutMore, ivAvatar, tvNickName, tvContent, layoutTopic1, tvTopicName1, tvHot1, ivNew1, layoutTopic2, tvTopicName2, tvHot2, ivNew2, layoutTopic3, tvTopicName3, tvHot3, ivNew3);
    }
    // Only reached after a break. The resource name of the id that failed is what the thrown
    // message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
