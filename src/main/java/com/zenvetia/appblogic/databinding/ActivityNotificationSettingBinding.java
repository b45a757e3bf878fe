/*
 * Binds the activity_notification_setting layout under a LinearLayout root to fourteen typed
 * fields. There are seven pairs, each a LinearLayout row with its CheckBox. The inflate overloads
 * create the tree and hand it to bind. bind resolves the ids in row-then-box order for each
 * setting and throws a NullPointerException naming the first id it cannot find. The private
 * constructor is reached only from bind, after every lookup has passed.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvetia.appblogic.R;

/**
 * Binding for the notification settings screen (layout activity_notification_setting).
 */
public final class ActivityNotificationSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Row for the thumbs-up setting. The row and its CheckBox are separate views, each with its own
   * id and field, so both must be present.
   */
  @NonNull
  public final LinearLayout layoutThumbsUp;

  /**
   * CheckBox for the thumbs-up setting. It is found independently of its row, so bind does not
   * check that the box lies inside that row.
   */
  @NonNull
  public final CheckBox switchThumbsUp;

  @NonNull
  public final LinearLayout layoutComment;

  @NonNull
  public final CheckBox switchComment;

  @NonNull
  public final LinearLayout layoutFans;

  @NonNull
  public final CheckBox switchFans;

  @NonNull
  public final LinearLayout layoutTaskNews;

  @NonNull
  public final CheckBox switchTaskNews;

  @NonNull
  public final LinearLayout layoutTopic;

  @NonNull
  public final CheckBox switchTopic;

  @NonNull
  public final LinearLayout layoutSystemMessage;

  @NonNull
  public final CheckBox switchSystemMessage;

  @NonNull
  public final LinearLayout layoutClassRemind;

  @NonNull
  public final CheckBox switchClassRemind;

  /**
   * Stores the views in the same row-then-box order that bind resolves them. Argument order must
   * match that order, because all fourteen children share the types LinearLayout and CheckBox.
   */
  private ActivityNotificationSettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutThumbsUp, @NonNull CheckBox switchThumbsUp, @NonNull LinearLayout layoutComment, @NonNull CheckBox switchComment, @NonNull LinearLayout layoutFans, @NonNull CheckBox switchFans, @NonNull LinearLayout layoutTaskNews, @NonNull CheckBox switchTaskNews, @NonNull LinearLayout layoutTopic, @NonNull CheckBox switchTopic, @NonNull LinearLayout layoutSystemMessage, @NonNull CheckBox switchSystemMessage, @NonNull LinearLayout layoutClassRemind, @NonNull CheckBox switchClassRemind) {
    this.rootView = rootView;
    this.layoutThumbsUp = layoutThumbsUp;
    this.switchThumbsUp = switchThumbsUp;
    this.layoutComment = layoutComment;
    this.switchComment = switchComment;
    this.layoutFans = layoutFans;
    this.switchFans = switchFans;
    this.layoutTaskNews = layoutTaskNews;
    this.switchTaskNews = switchTaskNews;
    this.layoutTopic = layoutTopic;
    this.switchTopic = switchTopic;
    this.layoutSystemMessage = layoutSystemMessage;
    this.switchSystemMessage = switchSystemMessage;
    this.layoutClassRemind = layoutClassRemind;
    this.switchClassRemind = switchClassRemind;
  }

  /**
   * Returns the LinearLayout that bind received and cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching.
   */
  @NonNull
  public static ActivityNotificationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root, not the parent. parent is
    // passed only for layout params.
    View root = inflater.inflate(R.layout.activity_notification_setting, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationSettingBinding bind(@NonNull View rootView) {
    // Set before each lookup, so once a lookup fails it holds the id that was not found.
    int id;
    // Breaking from this labelled block skips the constructor call and goes to the error path
    // after it.
    missingId: {
      id = R.id.layout_thumbs_up;
      LinearLayout layoutThumbsUp = ViewBindings.findChildViewById(rootView, id);
      if (layoutThumbsUp == null) {
        break missingId;
      }

      id = R.id.switch_thumbs_up;
      // Example: if switch_thumbs_up is missing, layout_thumbs_up is found first and the break
      // leaves id at R.id.switch_thumbs_up. The later twelve views are never looked up.
      CheckBox switchThumbsUp = ViewBindings.findChildViewById(rootView, id);
      if (switchThumbsUp == null) {
        break missingId;
      }

      id = R.id.layout_comment;
      LinearLayout layoutComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutComment == null) {
        break missingId;
      }

      id = R.id.switch_comment;
      CheckBox switchComment = ViewBindings.findChildViewById(rootView, id);
      if (switchComment == null) {
        break missingId;
      }

      id = R.id.layout_fans;
      LinearLayout layoutFans = ViewBindings.findChildViewById(rootView, id);
      if (layoutFans == null) {
        break missingId;
      }

      id = R.id.switch_fans;
      CheckBox switchFans = ViewBindings.findChildViewById(rootView, id);
      if (switchFans == null) {
        break missingId;
      }

      id = R.id.layout_task_news;
      LinearLayout layoutTaskNews = ViewBindings.findChildViewById(rootView, id);
      if (layoutTaskNews == null) {
        break missingId;
      }

      id = R.id.switch_task_news;
      CheckBox switchTaskNews = ViewBindings.findChildViewById(rootView, id);
      if (switchTaskNews == null) {
        break missingId;
      }

      id = R.id.layout_topic;
      LinearLayout layoutTopic = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopic == null) {
        break missingId;
      }

      id = R.id.switch_topic;
      CheckBox switchTopic = ViewBindings.findChildViewById(rootView, id);
      if (switchTopic == null) {
        break missingId;
      }

      id = R.id.layout_system_message;
      LinearLayout layoutSystemMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutSystemMessage == null) {
        break missingId;
      }

      id = R.id.switch_system_message;
      CheckBox switchSystemMessage = ViewBindings.findChildViewById(rootView, id);
      if (switchSystemMessage == null) {
        break missingId;
      }

      id = R.id.layout_class_remind;
      LinearLayout layoutClassRemind = ViewBindings.findChildViewById(rootView, id);
      if (layoutClassRemind == null) {
        break missingId;
      }

      id = R.id.switch_class_remind;
      CheckBox switchClassRemind = ViewBindings.findChildViewById(rootView, id);
      if (switchClassRemind == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned non-null. The cast requires the root to
      // be a LinearLayout.
      return new ActivityNotificationSettingBinding((LinearLayout) rootView, layoutThumbsUp, switchThumbsUp, layoutComment, switchComment, layoutFans, switchFans, layoutTaskNews, switchTaskNews, layoutTopic, switchTopic, layoutSystemMessage, switchSystemMessage, layoutClassRemind, switchClassRemind);
    }
    // getResourceName turns the numeric id into its full name, of the form package:id/entry, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
