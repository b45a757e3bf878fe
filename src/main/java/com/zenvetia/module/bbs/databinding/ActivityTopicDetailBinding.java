/*
 * Declares the typed handle for the topic detail layout: nineteen views a screen reaches directly
 * and two bindable variables, the topic data and the view model. The subclass implements setData
 * and setVm to store a value and schedule a rebind, and its binding pass fills the text of some of
 * these views from the data. The getters return the last stored value. inflate and bind create the
 * binding for activity_topic_detail with the default component.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.zenvetia.calligraphy.ui.bbs.topic.TopicDetailDataObject;
import com.zenvetia.calligraphy.ui.bbs.topic.TopicDetailViewModel;

import app.resources.LayoutRes;

/**
 * The topic screen: its header (cover over a blurred background, name, description with the
 * expand arrow, subscribe/join buttons and the finished marks), the bar that shows once the header
 * collapses, the hot/new/rule tabs over their pages and the post entry; the topic and the model.
 */
public abstract class ActivityTopicDetailBinding extends ViewDataBinding {
  /**
   * Each view field is set once by the constructor and never reassigned; the subclass decides
   * which mapped slot feeds which field.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final TextView complete;

  @NonNull
  public final TextView completeSubscribe;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final ImageView expand;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final LinearLayout idLayoutLl0;

  @NonNull
  public final TextView inputLayout;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TextView participate;

  @NonNull
  public final TextView positionHost;

  @NonNull
  public final ImageView share;

  @NonNull
  public final LinearLayout tab;

  /**
   * title's text is written by the subclass's binding pass from the data's topic detail. Text set
   * on it directly is replaced at the next pass where data or everything is dirty.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final AppBarLayout topicToolbar;

  @NonNull
  public final TextView tvTabHot;

  @NonNull
  public final TextView tvTabNew;

  @NonNull
  public final TextView tvTabRule;

  /**
   * mData and mVm are null until their setters run, and both setters accept null.
   */
  @Bindable
  protected TopicDetailDataObject mData;

  @Bindable
  protected TopicDetailViewModel mVm;

  /**
   * The views arrive in alphabetical order of field name, not in slot order.
   */
  protected ActivityTopicDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, ImageView bg, TextView complete, TextView completeSubscribe, ImageView cover,
      ImageView expand, ImageView icBack, LinearLayout idLayoutLl0, TextView inputLayout, ViewPager2 pager,
      TextView participate, TextView positionHost, ImageView share, LinearLayout tab, TextView title,
      AppBarLayout topicToolbar, TextView tvTabHot, TextView tvTabNew, TextView tvTabRule) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.bg = bg;
    this.complete = complete;
    this.completeSubscribe = completeSubscribe;
    this.cover = cover;
    this.expand = expand;
    this.icBack = icBack;
    this.idLayoutLl0 = idLayoutLl0;
    this.inputLayout = inputLayout;
    this.pager = pager;
    this.participate = participate;
    this.positionHost = positionHost;
    this.share = share;
    this.tab = tab;
    this.title = title;
    this.topicToolbar = topicToolbar;
    this.tvTabHot = tvTabHot;
    this.tvTabNew = tvTabNew;
    this.tvTabRule = tvTabRule;
  }

  /**
   * Implementations store the data and schedule a rebind that updates the bound texts.
   */
  public abstract void setData(@Nullable TopicDetailDataObject data);

  @Nullable
  public TopicDetailDataObject getData() {
    return mData;
  }

  public abstract void setVm(@Nullable TopicDetailViewModel vm);

  @Nullable
  public TopicDetailViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root.
    return ViewDataBinding.<ActivityTopicDetailBinding>inflateInternal(inflater, LayoutRes.activity_topic_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityTopicDetailBinding bind(@NonNull View view) {
    // The cast holds only for a view inflated from activity_topic_detail.
    return (ActivityTopicDetailBinding) bind(DataBindingUtil.getDefaultComponent(), view, LayoutRes.activity_topic_detail);
  }
}
