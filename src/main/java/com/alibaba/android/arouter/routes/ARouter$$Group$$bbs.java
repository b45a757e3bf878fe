/*
 * Fills ARouter's route table for the bbs group, mapping each /bbs/ path to its class. One entry
 * is a fragment route and the other an activity route, so callers reach the two in different ways.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zenvetia.dailystudy.bbs.HomeFreeCourseFragment;
import com.zenvetia.dailystudy.bbs.HomeFreeCourseLocationActivity;

import java.util.Map;

/**
 * The "bbs" group: the screens registered by @Route under /bbs/.
 */
public class ARouter$$Group$$bbs implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Because this is a FRAGMENT route, navigating to this path returns a new fragment for the
    // caller to place instead of starting a screen.
    atlas.put("/bbs/HomeFreeCourseFragment", RouteMeta.build(RouteType.FRAGMENT, HomeFreeCourseFragment.class, "/bbs/HomeFreeCourseFragment", "bbs", null, -1, Integer.MIN_VALUE));
    atlas.put("/bbs/HomeFreeCourseLocationActivity", RouteMeta.build(RouteType.ACTIVITY, HomeFreeCourseLocationActivity.class, "/bbs/HomeFreeCourseLocationActivity", "bbs", null, -1, Integer.MIN_VALUE));
  }
}
