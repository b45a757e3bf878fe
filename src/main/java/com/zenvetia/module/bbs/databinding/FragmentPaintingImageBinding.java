/*
 * Finds the single PhotoView inside a FrameLayout root and wraps both in a binding. inflate builds
 * the tree and delegates to bind, which either returns the binding or throws with the name of the
 * missing id.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.github.chrisbanes.photoview.PhotoView;
import com.zenvetia.module.bbs.R;

/**
 * View binding of layout fragment_painting_image: one zoomable image of a painting.
 */
public final class FragmentPaintingImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PhotoView imgPainting;

  private FragmentPaintingImageBinding(@NonNull FrameLayout rootView, @NonNull PhotoView imgPainting) {
    this.rootView = rootView;
    this.imgPainting = imgPainting;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaintingImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaintingImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the value handed to bind; a parent, if given, only
    // supplies layout params, and attachToParent true requires it to be non-null.
    View root = inflater.inflate(R.layout.fragment_painting_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaintingImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches only the root's children, so the root's own id never matches
      // here.
      id = R.id.img_painting;
      PhotoView imgPainting = ViewBindings.findChildViewById(rootView, id);
      if (imgPainting == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the root is not a FrameLayout.
      return new FragmentPaintingImageBinding((FrameLayout) rootView, imgPainting);
    }
    // Reached only after the break: id still holds img_painting, and its resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
