/*
 * Gives typed access to the skip button of an act_send_img_warn view, either by inflating that
 * layout itself or by binding a view already found elsewhere, as ActSendInfoBinding and
 * ActSendPostBinding do with their included warning.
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
 * Binding for the image warning of the send-post page (layout act_send_img_warn).
 */
public final class ActSendImgWarnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSkip;

  private ActSendImgWarnBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSkip) {
    this.rootView = rootView;
    this.btnSkip = btnSkip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSendImgWarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSendImgWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_send_img_warn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSendImgWarnBinding bind(@NonNull View rootView) {
    int id;
    // In this labelled block a missing view breaks out to the throw below while id still holds the
    // ID just looked up, so the message names that view; here that can only be btn_skip.
    missingId: {
      id = R.id.btn_skip;
      TextView btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      return new ActSendImgWarnBinding((LinearLayout) rootView, btnSkip);
    }
    // getResourceName turns the integer ID into its full package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
