/*
 * Binds activity_make_pic_main, a LinearLayout root with a back image, a pager2banner Banner and
 * its IndicatorView, and three TextViews. bind checks the six children in declaration order inside
 * a labelled block and builds the binding only when all are found. Otherwise, the first missing ID
 * is named in a NullPointerException. The banner and the indicator are exposed as separate fields,
 * and this class does not link them, so any pairing is left to the caller.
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
import androidx.viewbinding.ViewBindings;
import com.to.aboomy.pager2banner.Banner;
import com.to.aboomy.pager2banner.IndicatorView;
import com.zenvetia.module.bbs.R;

/**
 * View binding of layout activity_make_pic_main: the make-a-picture entry: back, the banner with its indicator, album, camera and the students' works.
 */
public final class ActivityMakePicMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * This field is typed as the pager2banner Banner; the lookup's generic result is cast at
   * assignment, so a layout declaring another class under banner throws ClassCastException in
   * bind.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final IndicatorView indicator;

  @NonNull
  public final TextView albumButton;

  @NonNull
  public final TextView cameraButton;

  @NonNull
  public final TextView paintingListButton;

  private ActivityMakePicMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull Banner banner, @NonNull IndicatorView indicator, @NonNull TextView albumButton, @NonNull TextView cameraButton, @NonNull TextView paintingListButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.banner = banner;
    this.indicator = indicator;
    this.albumButton = albumButton;
    this.cameraButton = cameraButton;
    this.paintingListButton = paintingListButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMakePicMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMakePicMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation, so the parent only supplies layout parameters;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_make_pic_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMakePicMainBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. For example, if indicator is missing, back_button and
    // banner were already found, the break leaves id as the indicator ID, and the message names
    // it.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.indicator;
      IndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.album_button;
      TextView albumButton = ViewBindings.findChildViewById(rootView, id);
      if (albumButton == null) {
        break missingId;
      }

      id = R.id.camera_button;
      TextView cameraButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraButton == null) {
        break missingId;
      }

      id = R.id.painting_list_button;
      TextView paintingListButton = ViewBindings.findChildViewById(rootView, id);
      if (paintingListButton == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityMakePicMainBinding((LinearLayout) rootView, backButton, banner, indicator, albumButton, cameraButton, paintingListButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
