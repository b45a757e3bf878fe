/*
 * Binds the subscription dialog's four required views under a LinearLayout root: a close icon, a
 * banner, its indicator and a subscribe button. bind looks them up one by one in that order and
 * either returns a binding holding all four or throws naming the first one not found. Both inflate
 * overloads end in bind. The banner and indicator are exposed as separate fields, and nothing here
 * links one to the other.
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
import com.zenvetia.calligraphy.base.banner.BannerKoIndicator;
import com.zenvetia.core.ui.BannerVWithIndicator;

/**
 * View binding of layout learn_subscribe_dialog: the dialog that explains the WeChat subscription
 */
public final class LearnSubscribeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final BannerVWithIndicator subscribeBanner;

  @NonNull
  public final BannerKoIndicator subscribeIndicator;

  @NonNull
  public final TextView btnSubscribe;

  private LearnSubscribeDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull BannerVWithIndicator subscribeBanner, @NonNull BannerKoIndicator subscribeIndicator, @NonNull TextView btnSubscribe) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.subscribeBanner = subscribeBanner;
    this.subscribeIndicator = subscribeIndicator;
    this.btnSubscribe = btnSubscribe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LearnSubscribeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LearnSubscribeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root the parent's layout params, even though the
    // view is attached, if at all, only by the addView call below.
    View root = inflater.inflate(app.res.LayoutIds.learn_subscribe_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LearnSubscribeDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below, with id
    // still set to the view that was not found.
    missingId: {
      id = app.res.ViewIds.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = app.res.ViewIds.subscribe_banner;
      BannerVWithIndicator subscribeBanner = ViewBindings.findChildViewById(rootView, id);
      if (subscribeBanner == null) {
        break missingId;
      }

      id = app.res.ViewIds.subscribe_indicator;
      BannerKoIndicator subscribeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (subscribeIndicator == null) {
        break missingId;
      }

      // Ids come from two holders, app.res.ViewIds and the module's R.id. Either way the value is
      // used only for the lookup and, on failure, for the name in the message.
      id = com.zenvetia.appblogic.R.id.btn_subscribe;
      TextView btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      return new LearnSubscribeDialogBinding((LinearLayout) rootView, ivClose, subscribeBanner, subscribeIndicator, btnSubscribe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
