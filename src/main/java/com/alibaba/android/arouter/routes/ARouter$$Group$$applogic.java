/*
 * Fills ARouter's route table for the applogic group: loadInto maps each /applogic/ path to the
 * activity class that navigating to it starts.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zenvetia.im.ComplaintActivity;
import com.zenvetia.im.ImTeacherListActivity;

import java.util.Map;

/**
 * The "applogic" group: the screens registered by @Route under /applogic/.
 */
public class ARouter$$Group$$applogic implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The null map means no parameters are typed for this route, -1 is its priority, and
    // Integer.MIN_VALUE is passed as its extra value.
    atlas.put("/applogic/ComplaintActivity", RouteMeta.build(RouteType.ACTIVITY, ComplaintActivity.class, "/applogic/ComplaintActivity", "applogic", null, -1, Integer.MIN_VALUE));
    atlas.put("/applogic/ImTeacherListActivity", RouteMeta.build(RouteType.ACTIVITY, ImTeacherListActivity.class, "/applogic/ImTeacherListActivity", "applogic", null, -1, Integer.MIN_VALUE));
  }
}
