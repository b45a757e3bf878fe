/*
 * Registers the "lapp" group, which holds one provider route from "/lapp/mobinit" to MobService.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zenvetia.dailystudy.MobService;

import java.util.Map;

public class ARouter$$Group$$lapp implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key and the stored path are the same string.
    atlas.put("/lapp/mobinit", RouteMeta.build(RouteType.PROVIDER, MobService.class, "/lapp/mobinit", "lapp", null, -1, Integer.MIN_VALUE));
  }
}
