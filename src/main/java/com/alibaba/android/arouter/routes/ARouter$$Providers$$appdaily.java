/*
 * Maps a provider's fully qualified interface name to its RouteMeta, so a lookup by service type
 * finds MobService without using a path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.zenvetia.dailystudy.MobService;

import java.util.Map;

public class ARouter$$Providers$$appdaily implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The path and group match the "/lapp/mobinit" entry, so lookup by type and lookup by path
    // lead to the same class.
    providers.put("com.zenvetia.dailystudy.router.mipushservice.MobInitService", RouteMeta.build(RouteType.PROVIDER, MobService.class, "/lapp/mobinit", "lapp", null, -1, Integer.MIN_VALUE));
  }
}
