/*
 * Binds the fragment_add_picture_frame layout, whose root is a SmartRefreshLayout, and exposes its
 * ClassicsFooter and frame RecyclerView. inflate builds the tree and delegates to bind. bind looks
 * up the two child ids and, if either is absent, throws an error that names the missing id. The
 * refresh layout field is the root view itself.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class FragmentAddPictureFrameBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final ClassicsFooter footer;

  @NonNull
  public final RecyclerView frameRv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentAddPictureFrameBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ClassicsFooter footer, @NonNull RecyclerView frameRv,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.footer = footer;
    this.frameRv = frameRv;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddPictureFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddPictureFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create layout parameters here, and attaching happens explicitly
    // afterwards when attachToParent is true.
    View root = inflater.inflate(LayoutRes.fragment_add_picture_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddPictureFrameBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so the exception below can name the view that came back null.
    // Because footer is checked before frameRv, only footer is reported when both are missing.
    missingId: {
      id = ViewIds.footer;
      ClassicsFooter footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = ViewIds.frame_rv;
      RecyclerView frameRv = ViewBindings.findChildViewById(rootView, id);
      if (frameRv == null) {
        break missingId;
      }

      // refreshLayout is the root itself rather than a child lookup, so it needs no null check and
      // refers to the same object getRoot returns.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new FragmentAddPictureFrameBinding((SmartRefreshLayout) rootView, footer, frameRv,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException whose text ends with the id's resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
