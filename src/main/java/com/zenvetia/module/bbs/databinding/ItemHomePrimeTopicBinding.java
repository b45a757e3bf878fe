/*
 * Data binding for item_home_prime_topic, a row showing a topic name, a visit count and three
 * icons, with a bindable HotTopicDataObject as its variable. This type declares the view fields,
 * the topic field and the static factories. ItemHomePrimeTopicBindingImpl implements setTopic and
 * turns the topic into view state. bind and each inflate overload pass either the default
 * DataBindingUtil component or a given one into ViewDataBinding, using this layout id so that the
 * runtime creates the right binding.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvetia.calligraphy.ui.bbs.home.homeprime.HotTopicDataObject;

import app.resources.LayoutRes;

public abstract class ItemHomePrimeTopicBinding extends ViewDataBinding {
  @NonNull
  public final ImageView hotBadge;

  @NonNull
  public final ImageView indexIcon;

  @NonNull
  public final ImageView countBadge;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView topicName;

  @NonNull
  public final TextView visitNum;

  /**
   * Holds the last topic passed to setTopic. getTopic reads it back and returns null until a topic
   * is set.
   */
  @Bindable
  protected HotTopicDataObject mTopic;

  /**
   * Receives the views that the runtime resolved. The subclass decides which view goes in which
   * parameter.
   */
  protected ItemHomePrimeTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView hotBadge, ImageView indexIcon, ImageView countBadge, ConstraintLayout root,
      TextView topicName, TextView visitNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hotBadge = hotBadge;
    this.indexIcon = indexIcon;
    this.countBadge = countBadge;
    this.root = root;
    this.topicName = topicName;
    this.visitNum = visitNum;
  }

  /**
   * In ItemHomePrimeTopicBindingImpl, this stores the topic, marks it dirty and schedules a
   * rebind, so the views change on the next binding pass rather than at once.
   */
  public abstract void setTopic(@Nullable HotTopicDataObject topic);

  @Nullable
  public HotTopicDataObject getTopic() {
    return mTopic;
  }

  @Deprecated
  public static ItemHomePrimeTopicBinding bindWithComponent(@NonNull View root,
      @Nullable Object _bindingComponent) {
    // root has to come from this layout. ViewDataBinding.bind builds the binding for the layout
    // id, and the cast narrows the result.
    return (ItemHomePrimeTopicBinding) ViewDataBinding.bind(_bindingComponent, root, LayoutRes.item_home_prime_topic);
  }

  public static ItemHomePrimeTopicBinding bind(@NonNull View root) {
    return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHomePrimeTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates to the overload that takes a component, using the default component from
    // DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomePrimeTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object _bindingComponent) {
    // inflateInternal inflates the layout with the given parent and attach flag and returns the
    // binding created for its root.
    return ViewDataBinding.<ItemHomePrimeTopicBinding>inflateInternal(inflater, LayoutRes.item_home_prime_topic, parent, attachToParent, _bindingComponent);
  }

  @NonNull
  public static ItemHomePrimeTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomePrimeTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // The layout is inflated with no parent and not attached, so the root has no container layout
    // params until the caller adds it.
    return ViewDataBinding.<ItemHomePrimeTopicBinding>inflateInternal(inflater, LayoutRes.item_home_prime_topic, null, false, _bindingComponent);
  }
}
