/*
 * Registers the single route of group sapp: the path /sapp/HomeIntent maps to HomeIntentProxy as a
 * PROVIDER route, so looking up that path yields that class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zenvetia.dailystudy.HomeIntentProxy;

import java.util.Map;

/**
 * The "sapp" group: the screens registered by @Route under /sapp/.
 */
public class ARouter$$Group$$sapp implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key and the path given to RouteMeta must match.
    atlas.put("/sapp/HomeIntent", RouteMeta.build(RouteType.PROVIDER, HomeIntentProxy.class, "/sapp/HomeIntent", "sapp", null, -1, Integer.MIN_VALUE));
  }
}
