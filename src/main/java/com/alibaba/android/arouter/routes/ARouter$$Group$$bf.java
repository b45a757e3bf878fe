/*
 * Fills ARouter's route table for the bf group: loadInto puts five /bf/ paths, each mapped to the
 * activity it starts, with no typed parameters, priority -1 and Integer.MIN_VALUE as the extra
 * value.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zenvetia.bf.activity.BFFragmentVideoLandActivity;
import com.zenvetia.bf.activity.BFFreeCourseVideoActivity;
import com.zenvetia.bf.pro.OnlineLivePlayerActivity;
import com.zenvetia.bf.trial.BFTrialVideoActivity;
import com.zenvetia.bf.vip.BFVipVideoActivity;

import java.util.Map;

/**
 * The "bf" group: the screens registered by @Route under /bf/.
 */
public class ARouter$$Group$$bf implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each key is the activity's simple class name after /bf/, and the same string is stored as
    // the route's path, so a caller must write the path exactly as the class name, case included.
    atlas.put("/bf/BFFragmentVideoLandActivity", RouteMeta.build(RouteType.ACTIVITY, BFFragmentVideoLandActivity.class, "/bf/BFFragmentVideoLandActivity", "bf", null, -1, Integer.MIN_VALUE));
    atlas.put("/bf/BFFreeCourseVideoActivity", RouteMeta.build(RouteType.ACTIVITY, BFFreeCourseVideoActivity.class, "/bf/BFFreeCourseVideoActivity", "bf", null, -1, Integer.MIN_VALUE));
    atlas.put("/bf/BFTrialVideoActivity", RouteMeta.build(RouteType.ACTIVITY, BFTrialVideoActivity.class, "/bf/BFTrialVideoActivity", "bf", null, -1, Integer.MIN_VALUE));
    atlas.put("/bf/BFVipVideoActivity", RouteMeta.build(RouteType.ACTIVITY, BFVipVideoActivity.class, "/bf/BFVipVideoActivity", "bf", null, -1, Integer.MIN_VALUE));
    // This class lives in a different package from the other four, yet it is filed under bf,
    // because the group comes from the path and the "bf" argument, not from the package.
    atlas.put("/bf/OnlineLivePlayerActivity", RouteMeta.build(RouteType.ACTIVITY, OnlineLivePlayerActivity.class, "/bf/OnlineLivePlayerActivity", "bf", null, -1, Integer.MIN_VALUE));
  }
}
