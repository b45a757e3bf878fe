/*
 * Maps the layout ids and root tags of three data-binding layouts to their generated binding
 * classes. getDataBinder first translates the layout id into a local index from 1 to 3 through
 * layoutIds. It then checks the root view's tag against the expected string before constructing
 * the binding. getLayoutId does the reverse, from tag to layout id. Layouts not listed give null
 * or 0.
 */
package com.zenvetia.module.dailylogic;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvetia.module.dailylogic.databinding.ActivityDepositDetailBindingImpl;
import com.zenvetia.module.dailylogic.databinding.ActivityMallProductDetailBindingImpl;
import com.zenvetia.module.dailylogic.databinding.ActivityOrderDetailBindingImpl;

/**
 * Resolves the data-binding layouts of the daily-logic module (the mall product page, the paid order's and the deposit's detail) to
 * their binding classes by layout id and root tag ("layout/<name>_0"); its other layouts are view bindings.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps layout id to local index. SparseIntArray.get returns 0 for absent keys, so the indices
   * start at 1 and 0 means the layout is not one of these three.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(3);

  static {
    layoutIds.put(R.layout.activity_mall_product_detail, 1);
    layoutIds.put(R.layout.activity_order_detail, 2);
    layoutIds.put(R.layout.activity_deposit_detail, 3);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      // The tag is checked only once the layout is known to be listed. A null tag then fails with
      // RuntimeException instead of returning null.
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case 1:
          // Example: for R.layout.activity_order_detail, local index 2 is found and the tag must
          // equal layout/activity_order_detail_0. Any other tag throws IllegalArgumentException
          // quoting the tag received.
          if ("layout/activity_mall_product_detail_0".equals(tag)) {
            return new ActivityMallProductDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mall_product_detail is invalid. Received: " + tag);
        case 2:
          if ("layout/activity_order_detail_0".equals(tag)) {
            return new ActivityOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
        case 3:
          if ("layout/activity_deposit_detail_0".equals(tag)) {
            return new ActivityDepositDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_deposit_detail is invalid. Received: " + tag);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns null for every input, so none of the three layouts is bound from a view array.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    switch (tag) {
      case "layout/activity_mall_product_detail_0":
        return R.layout.activity_mall_product_detail;
      case "layout/activity_order_detail_0":
        return R.layout.activity_order_detail;
      case "layout/activity_deposit_detail_0":
        return R.layout.activity_deposit_detail;
    }
    // An unmatched tag gives 0, the same as a null tag.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id.
    return null;
  }
}
