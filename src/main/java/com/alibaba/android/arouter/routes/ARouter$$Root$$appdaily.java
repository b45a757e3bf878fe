/*
 * Tells the router that paths in group "lapp" are defined by ARouter$$Group$$lapp, which is loaded
 * only when first needed.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$appdaily implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("lapp", ARouter$$Group$$lapp.class);
  }
}
