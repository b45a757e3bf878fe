/*
 * Fills ARouter's route table for the mall group with three activity routes, only one of which
 * declares typed parameters for the router to apply.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zenvetia.mall.order.AppPayActivity;
import com.zenvetia.mall.order.instalment.InstalmentListActivity;
import com.zenvetia.dailystudy.quality.NewCourseDetailActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * The "mall" group: the screens registered by @Route under /mall/.
 */
public class ARouter$$Group$$mall implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // For the first two routes the key equals the stored path. The third route's key keeps
    // capitals while its stored path is lower case, and the router matches on the key.
    atlas.put("/mall/AppPayActivity", RouteMeta.build(RouteType.ACTIVITY, AppPayActivity.class, "/mall/AppPayActivity", "mall", null, -1, Integer.MIN_VALUE));
    atlas.put("/mall/InstalmentListActivity", RouteMeta.build(RouteType.ACTIVITY, InstalmentListActivity.class, "/mall/InstalmentListActivity", "mall", null, -1, Integer.MIN_VALUE));
    // type and courseId map to the same type code, 8, so both parameters are given the same kind
    // of value. This class sits in a different package from the other two, but its group comes
    // from the path.
    atlas.put("/mall/NewCourseDetailActivity", RouteMeta.build(RouteType.ACTIVITY, NewCourseDetailActivity.class, "/mall/newcoursedetailactivity", "mall", new HashMap<String, Integer>() {{put("type", 8); put("courseId", 8); }}, -1, Integer.MIN_VALUE));
  }
}
