/*
 * Looks up the avatar, the rule text and the rule picture under a LinearLayout root and keeps them
 * in fields for the caller. inflate builds the view tree and passes it to bind. bind checks the
 * three ids in order and either returns the binding or throws, naming the first id that was not
 * found.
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
import com.zenvetia.module.bbs.R;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of layout fragment_topic_rule: the topic's posting rules: the rule text, the manager's avatar and the rule picture.
 */
public final class FragmentTopicRuleBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; its type follows the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final TextView tvTopicRule;

  @NonNull
  public final ImageView ivTopicRulePic;

  private FragmentTopicRuleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivUserAvatar, @NonNull TextView tvTopicRule, @NonNull ImageView ivTopicRulePic) {
    this.rootView = rootView;
    this.ivUserAvatar = ivUserAvatar;
    this.tvTopicRule = tvTopicRule;
    this.ivTopicRulePic = ivTopicRulePic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopicRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopicRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the result so bind can use it; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_topic_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopicRuleBinding bind(@NonNull View rootView) {
    int id;
    // The id is set before each lookup, so after a break it names the missing view; for example,
    // with the avatar found but no tv_topic_rule, the message names tv_topic_rule and the picture
    // is never looked up.
    missingId: {
      id = R.id.iv_user_avatar;
      ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.tv_topic_rule;
      TextView tvTopicRule = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicRule == null) {
        break missingId;
      }

      id = R.id.iv_topic_rule_pic;
      ImageView ivTopicRulePic = ViewBindings.findChildViewById(rootView, id);
      if (ivTopicRulePic == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout fails this cast with ClassCastException.
      return new FragmentTopicRuleBinding((LinearLayout) rootView, ivUserAvatar, tvTopicRule, ivTopicRulePic);
    }
    // Resolves the id to its full package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
