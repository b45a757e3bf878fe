/*
 * Collects the dialog's root LinearLayout and its four views into final fields so the dialog code
 * can use them directly. Callers either go through inflate, giving a parent and whether to attach,
 * or call bind on a root they inflated themselves. Both paths run the same id checks and reach the
 * private constructor only when every view is present.
 */
package com.zenvetia.bf.databinding;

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
import com.zenvetia.bf.R;
import com.zenvetia.calligraphy.base.banner.BannerKoIndicator;
import com.zenvetia.calligraphy.base.banner.BannerVWithIndicator;

/**
 * Binding for the trial lesson's add-teacher dialog (layout bf_trial_addwx_dialog): its banner with the
 * banner's indicator, the open-WeChat button and the close button.
 */
public final class BfTrialAddwxDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bfTrialClose;

  @NonNull
  public final BannerVWithIndicator bfTrialBanner;

  @NonNull
  public final BannerKoIndicator bfTrialIndicator;

  @NonNull
  public final TextView bfTrialOpenWx;

  private BfTrialAddwxDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView bfTrialClose,
      @NonNull BannerVWithIndicator bfTrialBanner, @NonNull BannerKoIndicator bfTrialIndicator,
      @NonNull TextView bfTrialOpenWx) {
    this.rootView = rootView;
    this.bfTrialClose = bfTrialClose;
    this.bfTrialBanner = bfTrialBanner;
    this.bfTrialIndicator = bfTrialIndicator;
    this.bfTrialOpenWx = bfTrialOpenWx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BfTrialAddwxDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true. The addView call below does the
    // attaching, so a null parent with true fails there.
    View root = inflater.inflate(R.layout.bf_trial_addwx_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BfTrialAddwxDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order close, banner, indicator, open button. When one returns null the
    // block is left and id still holds that view's id, which the code after the block turns into a
    // resource name.
    missingId: {
      id = R.id.bf_trial_close;
      ImageView bfTrialClose = ViewBindings.findChildViewById(rootView, id);
      if (bfTrialClose == null) {
        break missingId;
      }

      id = R.id.bf_trial_banner;
      BannerVWithIndicator bfTrialBanner = ViewBindings.findChildViewById(rootView, id);
      if (bfTrialBanner == null) {
        break missingId;
      }

      id = R.id.bf_trial_indicator;
      BannerKoIndicator bfTrialIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bfTrialIndicator == null) {
        break missingId;
      }

      id = R.id.bf_trial_open_wx;
      TextView bfTrialOpenWx = ViewBindings.findChildViewById(rootView, id);
      if (bfTrialOpenWx == null) {
        break missingId;
      }

      return new BfTrialAddwxDialogBinding((LinearLayout) rootView, bfTrialClose, bfTrialBanner, bfTrialIndicator,
          bfTrialOpenWx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, in the platform's package:type/entry form, so
    // the failing view can be located in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
