/*
 * Holds the province picker layout's two views, each looked up once by id when the binding is
 * built; ActivityHomeFcLocationBindingImpl supplies the binding steps.
 */
package com.zenvetia.dailystudy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvetia.dailystudy.bbs.QuickIndexView;

/** Data binding of layout activity_home_fc_location: the province list and its letter index. */
public abstract class ActivityHomeFcLocationBinding extends ViewDataBinding {
  @NonNull public final QuickIndexView quickIndexView;
  @NonNull public final RecyclerView recyclerView;

  protected ActivityHomeFcLocationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
    // Marked non-null, so the layout must contain a view with this id.
    quickIndexView = _root.findViewById(com.zenvetia.dailystudy.R.id.quick_index_view);
    recyclerView = _root.findViewById(com.zenvetia.dailystudy.R.id.recycler_view);
  }
}
