/*
 * Declares the data-binding class of a ConstraintLayout-rooted layout with two RecyclerViews and
 * an image, plus one bindable HomeMallViewModel variable. Every inflate and bind overload goes
 * through ViewDataBinding, which creates the generated implementation for the layout id. The
 * public inflate and bind overloads pass the default binding component, while the deprecated ones
 * take a component from the caller. The view fields are set once in the constructor; the view
 * model is stored by the subclass's setViewModel and read back through getViewModel.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.res.LayoutIds;
import com.zenvetia.mall.home.HomeMallViewModel;

/**
 * The mall home: the category list, the goods list and the shopping-cart button, with the view model the fragment sets.
 */
public abstract class FragmentHomeMallBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerViewCategory;

  @NonNull
  public final RecyclerView recyclerViewGoods;

  @NonNull
  public final ImageView shoppingCart;

  /**
   * Bindable so that changes can be reported through notifyPropertyChanged; it stays null until
   * setViewModel is called.
   */
  @Bindable
  protected HomeMallViewModel mViewModel;

  /**
   * The view fields come from the subclass, which takes them out of the array of views mapped from
   * the layout.
   */
  protected FragmentHomeMallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerViewCategory,
      RecyclerView recyclerViewGoods,
      ImageView shoppingCart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewCategory = recyclerViewCategory;
    this.recyclerViewGoods = recyclerViewGoods;
    this.shoppingCart = shoppingCart;
  }

  /**
   * Left abstract so the generated subclass can mark the variable dirty and request a rebind when
   * it is set.
   */
  public abstract void setViewModel(@Nullable HomeMallViewModel viewModel);

  @Nullable
  public HomeMallViewModel getViewModel() {
    // Returns whatever setViewModel last stored, or null if it was never called.
    return mViewModel;
  }

  @NonNull
  public static FragmentHomeMallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, so callers need not know about binding components.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeMallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates its binding; the cast target is fixed by the
    // type argument.
    return ViewDataBinding.<FragmentHomeMallBinding>inflateInternal(inflater, LayoutIds.fragment_home_mall, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeMallBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeMallBinding>inflateInternal(inflater, LayoutIds.fragment_home_mall, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout using the default component.
   */
  public static FragmentHomeMallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeMallBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from fragment_home_mall.
    return (FragmentHomeMallBinding)bind(component, view, LayoutIds.fragment_home_mall);
  }
}
