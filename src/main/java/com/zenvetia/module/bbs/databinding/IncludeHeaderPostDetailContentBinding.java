/*
 * Declares the data-binding base for the post detail content header. It holds final references to
 * the layout's text, media, label, sound and web views plus the bindable PostDetailViewObject, and
 * leaves setPostDetail to a subclass. The static inflate and bind methods all pass the layout
 * resource and a binding component to the data-binding library, which builds the concrete binding.
 * Overloads without a component use DataBindingUtil's default one.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvetia.calligraphy.ui.bbs.postadapter.PostLabelLayout;
import com.zenvetia.calligraphy.ui.bbs.postdetail.PostDetailImageLayout;
import com.zenvetia.calligraphy.ui.bbs.postdetail.PostDetailViewObject;
import com.zenvetia.calligraphy.ui.bbs.sound.SoundView;

import app.resources.LayoutRes;

/**
 * Instances come from the static factories below; the protected constructor just stores the views
 * that the subclass has already located.
 */
public abstract class IncludeHeaderPostDetailContentBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrierTopicLabel;

  @NonNull
  public final PostLabelLayout labelLayout;

  @NonNull
  public final PostDetailImageLayout picsLayout;

  @NonNull
  public final ConstraintLayout videoLayout;

  @NonNull
  public final ImageView videoPlayButton;

  @NonNull
  public final ImageView videoPreview;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView copyrightText;

  @NonNull
  public final TextView hitCountText;

  @NonNull
  public final TextView playTimeText;

  @NonNull
  public final TextView topicText;

  @NonNull
  public final SoundView soundView;

  @NonNull
  public final WebView webView;

  @Bindable
  protected PostDetailViewObject mPostDetail;

  /**
   * _localFieldCount is the number of observable slots the subclass watches, passed straight to
   * ViewDataBinding.
   */
  protected IncludeHeaderPostDetailContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier, Barrier barrierTopicLabel,
      PostLabelLayout labelLayout, PostDetailImageLayout picsLayout, ConstraintLayout videoLayout,
      ImageView videoPlayButton, ImageView videoPreview, TextView contentText, TextView copyrightText,
      TextView hitCountText, TextView playTimeText, TextView topicText, SoundView soundView,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.barrierTopicLabel = barrierTopicLabel;
    this.labelLayout = labelLayout;
    this.picsLayout = picsLayout;
    this.videoLayout = videoLayout;
    this.videoPlayButton = videoPlayButton;
    this.videoPreview = videoPreview;
    this.contentText = contentText;
    this.copyrightText = copyrightText;
    this.hitCountText = hitCountText;
    this.playTimeText = playTimeText;
    this.topicText = topicText;
    this.soundView = soundView;
    this.webView = webView;
  }

  /**
   * Each subclass decides whether storing a new detail object schedules a rebind.
   */
  public abstract void setPostDetail(@Nullable PostDetailViewObject postDetail);

  @NonNull
  public static IncludeHeaderPostDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Both short inflate overloads resolve the default component at call time, so a component set
    // through DataBindingUtil.setDefaultComponent is picked up.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeHeaderPostDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeHeaderPostDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates its binding; the result is typed as this
    // abstract class, whatever concrete class the library supplies.
    return ViewDataBinding.<IncludeHeaderPostDetailContentBinding>inflateInternal(inflater, LayoutRes.include_header_post_detail_content, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static IncludeHeaderPostDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeHeaderPostDetailContentBinding>inflateInternal(inflater, LayoutRes.include_header_post_detail_content, null, false, component);
  }

  public static IncludeHeaderPostDetailContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeHeaderPostDetailContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library builds the binding for this layout resource from the given view, and the result
    // is cast to this type.
    return (IncludeHeaderPostDetailContentBinding)bind(component, view, LayoutRes.include_header_post_detail_content);
  }
}
