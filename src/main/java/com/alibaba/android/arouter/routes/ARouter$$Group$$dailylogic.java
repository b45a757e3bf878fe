/*
 * Fills ARouter's route table for the dailylogic group: loadInto adds seven paths, each tied to
 * the activity it starts, all with priority -1 and Integer.MIN_VALUE as the extra value.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zenvetia.dailystudy.quality.PublicCourseDetailActivity;
import com.zenvetia.dailystudy.quality.PublicCoursePaySuccessActivity;
import com.zenvetia.dailystudy.usercenter.launching.FreeLoginActivity;
import com.zenvetia.dailystudy.usercenter.launching.OneClickLoginActivityNew;
import com.zenvetia.dailystudy.usercenter.order.OrderStatusActivity;
import com.zenvetia.dailystudy.usercenter.ui.vip.BuyVipActivity;
import com.zenvetia.mall.product.MallProductDetailActivity;

import java.util.Map;

/**
 * The "dailylogic" group: the screens registered by @Route under /dailylogic/.
 */
public class ARouter$$Group$$dailylogic implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Here the map key keeps capitals while the path stored in the meta is all lower case. The
    // router finds a route by its key, so navigation must use /dailylogic/OneClickLoginActivity as
    // spelled. The same split holds for every entry in this group except freeloginactivity, whose
    // key and path are both lower case.
    atlas.put("/dailylogic/OneClickLoginActivity", RouteMeta.build(RouteType.ACTIVITY, OneClickLoginActivityNew.class, "/dailylogic/oneclickloginactivity", "dailylogic", null, -1, Integer.MIN_VALUE));
    atlas.put("/dailylogic/freeloginactivity", RouteMeta.build(RouteType.ACTIVITY, FreeLoginActivity.class, "/dailylogic/freeloginactivity", "dailylogic", null, -1, Integer.MIN_VALUE));
    atlas.put("/dailylogic/MallProductDetailActivity", RouteMeta.build(RouteType.ACTIVITY, MallProductDetailActivity.class, "/dailylogic/mallproductdetailactivity", "dailylogic", null, -1, Integer.MIN_VALUE));
    atlas.put("/dailylogic/BuyVipActivity", RouteMeta.build(RouteType.ACTIVITY, BuyVipActivity.class, "/dailylogic/buyvipactivity", "dailylogic", null, -1, Integer.MIN_VALUE));
    atlas.put("/dailylogic/orderStatus", RouteMeta.build(RouteType.ACTIVITY, OrderStatusActivity.class, "/dailylogic/orderstatus", "dailylogic", null, -1, Integer.MIN_VALUE));
    // Only this route declares parameters: courseId, courseType and adItem, each mapped to the
    // library's type code, which the router uses to give the matching parameter its type when the
    // route is opened from a uri.
    atlas.put("/dailylogic/PublicCourseDetailActivity", RouteMeta.build(RouteType.ACTIVITY, PublicCourseDetailActivity.class, "/dailylogic/publiccoursedetailactivity", "dailylogic", new java.util.HashMap<String, Integer>() {{put("courseId", 8); put("courseType", 3); put("adItem", 10); }}, -1, Integer.MIN_VALUE));
    atlas.put("/dailylogic/PublicCoursePaySuccessActivity", RouteMeta.build(RouteType.ACTIVITY, PublicCoursePaySuccessActivity.class, "/dailylogic/publiccoursepaysuccessactivity", "dailylogic", null, -1, Integer.MIN_VALUE));
  }
}
