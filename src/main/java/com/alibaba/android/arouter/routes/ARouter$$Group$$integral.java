/*
 * Fills ARouter's route table for the integral group with one path, /integral/home, which starts
 * IntegralActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zenvetia.dailystudy.usercenter.ui.integral.IntegralActivity;

import java.util.Map;

/**
 * The "integral" group: the screens registered by @Route under /integral/.
 */
public class ARouter$$Group$$integral implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The route has no typed parameters, priority -1 and Integer.MIN_VALUE as its extra value,
    // like the other routes here.
    atlas.put("/integral/home", RouteMeta.build(RouteType.ACTIVITY, IntegralActivity.class, "/integral/home", "integral", null, -1, Integer.MIN_VALUE));
  }
}
