/*
 * Fills ARouter's route table for the healthy group with its single path, /healthy/weekly, which
 * starts HealthyWeeklyActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.healthy.HealthyWeeklyActivity;

import java.util.Map;

/**
 * The "healthy" group that ARouter$$Root$$applogic names: the screens registered by @Route under /healthy/.
 */
public class ARouter$$Group$$healthy implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The path is a short word, not the class name, so callers must use /healthy/weekly exactly.
    // The route has no typed parameters.
    atlas.put("/healthy/weekly", RouteMeta.build(RouteType.ACTIVITY, HealthyWeeklyActivity.class, "/healthy/weekly", "healthy", null, -1, Integer.MIN_VALUE));
  }
}
