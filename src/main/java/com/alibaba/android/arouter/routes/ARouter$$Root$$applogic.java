/*
 * Maps nine group names to the classes that fill their routes. The router keeps these classes and
 * loads a group's table only on its first use, so a path whose group is not registered in any root
 * cannot be found.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$applogic implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // A group name is the first path segment, so "/app/HomeActivity" is looked up under "app".
    // Both root classes write into the same map, so a name listed in both would have its earlier
    // entry replaced by the later put.
    routes.put("app", ARouter$$Group$$app.class);
    routes.put("applogic", ARouter$$Group$$applogic.class);
    routes.put("healthy", ARouter$$Group$$healthy.class);
    routes.put("home", ARouter$$Group$$home.class);
    routes.put("integral", ARouter$$Group$$integral.class);
    routes.put("learn", ARouter$$Group$$learn.class);
    routes.put("mall", ARouter$$Group$$mall.class);
    routes.put("message", ARouter$$Group$$message.class);
    routes.put("sapp", ARouter$$Group$$sapp.class);
  }
}
