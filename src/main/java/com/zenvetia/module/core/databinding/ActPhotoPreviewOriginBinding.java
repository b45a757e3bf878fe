/*
 * Binds act_photo_preview_origin, a FrameLayout holding a ViewPager, an ImageView and three
 * TextViews. Both inflate variants hand the new root to bind. bind resolves the five views in
 * order and either returns a binding with each one present or throws naming the first absent id.
 * The binding holds only references and adds no listeners or state of its own.
 */
package com.zenvetia.module.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.zenvetia.module.core.R;

/**
 * View binding of layout act_photo_preview_origin: the full-screen picture pager with its counter, delete and save.
 */
public final class ActPhotoPreviewOriginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager photoVp;

  @NonNull
  public final ImageView leftImg;

  @NonNull
  public final TextView currentPageTv;

  @NonNull
  public final TextView deleteTv;

  @NonNull
  public final TextView saveTv;

  private ActPhotoPreviewOriginBinding(@NonNull FrameLayout rootView, @NonNull ViewPager photoVp, @NonNull ImageView leftImg, @NonNull TextView currentPageTv, @NonNull TextView deleteTv, @NonNull TextView saveTv) {
    this.rootView = rootView;
    this.photoVp = photoVp;
    this.leftImg = leftImg;
    this.currentPageTv = currentPageTv;
    this.deleteTv = deleteTv;
    this.saveTv = saveTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActPhotoPreviewOriginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the layout_ attributes on the root are dropped and the root is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPhotoPreviewOriginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_photo_preview_origin, parent, false);
    // Attaching is done here rather than by the inflater, and it requires parent to be non-null
    // whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPhotoPreviewOriginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // photo_vp is resolved first, then left_img, current_page_tv, delete_tv and save_tv. For
      // example, if only delete_tv is missing, four lookups run and the exception names delete_tv.
      id = R.id.photo_vp;
      ViewPager photoVp = ViewBindings.findChildViewById(rootView, id);
      if (photoVp == null) {
        break missingId;
      }

      id = R.id.left_img;
      ImageView leftImg = ViewBindings.findChildViewById(rootView, id);
      if (leftImg == null) {
        break missingId;
      }

      id = R.id.current_page_tv;
      TextView currentPageTv = ViewBindings.findChildViewById(rootView, id);
      if (currentPageTv == null) {
        break missingId;
      }

      id = R.id.delete_tv;
      TextView deleteTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteTv == null) {
        break missingId;
      }

      id = R.id.save_tv;
      TextView saveTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTv == null) {
        break missingId;
      }

      return new ActPhotoPreviewOriginBinding((FrameLayout) rootView, photoVp, leftImg, currentPageTv, deleteTv, saveTv);
    }
    // getResourceName needs id to be a valid resource; here id can only be one of the five ids set
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
