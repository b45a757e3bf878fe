/*
 * Binds dialog_zenvetia_web_share, a LinearLayout with a close ImageView, a cancel TextView and
 * two RecyclerViews. bind requires all four views through nested lookups and throws naming the
 * first one missing. The binding only hands out the references and sets no adapters or listeners
 * itself.
 */
package com.zenvetia.module.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvetia.module.core.R;

/**
 * Binding for the web share sheet (layout dialog_zenvetia_web_share): the share targets' list and
 * the button that closes the sheet, under the names both share dialogs use.
 */
public final class DialogZenvetiaWebShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * shareList and rvShareTargets are separate RecyclerViews with distinct ids; the binding does
   * not relate them.
   */
  @NonNull
  public final RecyclerView shareList;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final RecyclerView rvShareTargets;

  private DialogZenvetiaWebShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull RecyclerView shareList, @NonNull TextView btnCancel,
      @NonNull RecyclerView rvShareTargets) {
    this.rootView = rootView;
    this.close = close;
    this.shareList = shareList;
    this.btnCancel = btnCancel;
    this.rvShareTargets = rvShareTargets;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogZenvetiaWebShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogZenvetiaWebShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached. Attaching, when asked, happens through addView, which throws
    // if parent is null.
    View root = inflater.inflate(R.layout.dialog_zenvetia_web_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogZenvetiaWebShareBinding bind(@NonNull View rootView) {
    // Views are checked in the order close, share_list, btn_cancel, rv_share_targets; each level
    // runs only when the one before it found its view.
    int id = R.id.close;
    ImageView close = ViewBindings.findChildViewById(rootView, id);
    if (close != null) {
      id = R.id.share_list;
      RecyclerView shareList = ViewBindings.findChildViewById(rootView, id);
      if (shareList != null) {
        id = R.id.btn_cancel;
        TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
        if (btnCancel != null) {
          id = R.id.rv_share_targets;
          RecyclerView rvShareTargets = ViewBindings.findChildViewById(rootView, id);
          if (rvShareTargets != null) {
            // The root is cast only after all four views exist, so a root that is not a
            // LinearLayout but has all the ids throws ClassCastException here.
            return new DialogZenvetiaWebShareBinding((LinearLayout) rootView, close, shareList,
                btnCancel, rvShareTargets);
          }
        }
      }
    }
    // Any failed check falls through to here with id still holding the id just looked up, for
    // example btn_cancel when close and share_list were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
