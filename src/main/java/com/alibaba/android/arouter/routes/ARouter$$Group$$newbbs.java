/*
 * Fills ARouter's route table for the newbbs group: loadInto adds five activity routes, four keyed
 * by their class's simple name and one under a short path, none with typed parameters.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zenvetia.calligraphy.ui.bbs.clock.ClockInTopicActivity;
import com.zenvetia.calligraphy.ui.bbs.painting.NewPaintingMainActivity;
import com.zenvetia.calligraphy.ui.bbs.postdetail.PostDetailActivity;
import com.zenvetia.calligraphy.ui.bbs.send.SendStationPostActivity;
import com.zenvetia.calligraphy.ui.bbs.user.UserPageActivity;

import java.util.Map;

/**
 * The "newbbs" group: the screens registered by @Route under /newbbs/.
 */
public class ARouter$$Group$$newbbs implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group argument, newbbs, matches each path's first segment, and the router files these
    // routes under that group.
    atlas.put("/newbbs/ClockInTopicActivity", RouteMeta.build(RouteType.ACTIVITY, ClockInTopicActivity.class, "/newbbs/ClockInTopicActivity", "newbbs", null, -1, Integer.MIN_VALUE));
    atlas.put("/newbbs/NewPaintingMainActivity", RouteMeta.build(RouteType.ACTIVITY, NewPaintingMainActivity.class, "/newbbs/NewPaintingMainActivity", "newbbs", null, -1, Integer.MIN_VALUE));
    atlas.put("/newbbs/SendStationPostActivity", RouteMeta.build(RouteType.ACTIVITY, SendStationPostActivity.class, "/newbbs/SendStationPostActivity", "newbbs", null, -1, Integer.MIN_VALUE));
    atlas.put("/newbbs/UserPageActivity", RouteMeta.build(RouteType.ACTIVITY, UserPageActivity.class, "/newbbs/UserPageActivity", "newbbs", null, -1, Integer.MIN_VALUE));
    // Post detail is reached at /newbbs/post, not at a path built from PostDetailActivity, so
    // callers must use this short form.
    atlas.put("/newbbs/post", RouteMeta.build(RouteType.ACTIVITY, PostDetailActivity.class, "/newbbs/post", "newbbs", null, -1, Integer.MIN_VALUE));
  }
}
