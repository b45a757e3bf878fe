/*
 * Fills ARouter's route table for the learn group: loadInto maps two /learn/ paths, each named
 * after its class, to the activities they start, and neither declares typed parameters.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zenvetia.dailystudy.learn.ui.AfterClassActivity;
import com.zenvetia.dailystudy.learn.ui.BeforeClassActivity;

import java.util.Map;

/**
 * The "learn" group: the screens registered by @Route under /learn/.
 */
public class ARouter$$Group$$learn implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The "learn" argument matches the first segment of each path, and that value is the group
    // these routes are filed under.
    atlas.put("/learn/AfterClassActivity", RouteMeta.build(RouteType.ACTIVITY, AfterClassActivity.class, "/learn/AfterClassActivity", "learn", null, -1, Integer.MIN_VALUE));
    atlas.put("/learn/BeforeClassActivity", RouteMeta.build(RouteType.ACTIVITY, BeforeClassActivity.class, "/learn/BeforeClassActivity", "learn", null, -1, Integer.MIN_VALUE));
  }
}
