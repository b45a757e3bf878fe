/*
 * Fills ARouter's route table for the message group: one path starts ChatFileDownloadActivity and
 * the other returns a service object.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zenvetia.dailystudy.usercenter.course_data_download.ChatFileDownloadActivity;
import com.zenvetia.dailystudy.usercenter.serviceimpl.MessagePushServiceImpl;

import java.util.Map;

/**
 * The "message" group: the screens registered by @Route under /message/.
 */
public class ARouter$$Group$$message implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/message/ChatFileDownloadActivity", RouteMeta.build(RouteType.ACTIVITY, ChatFileDownloadActivity.class, "/message/ChatFileDownloadActivity", "message", null, -1, Integer.MIN_VALUE));
    // Because this is a PROVIDER route, navigating to this path returns an instance of
    // MessagePushServiceImpl instead of opening a screen, so the class must implement the router's
    // provider interface.
    atlas.put("/message/MessagePushServiceImpl", RouteMeta.build(RouteType.PROVIDER, MessagePushServiceImpl.class, "/message/MessagePushServiceImpl", "message", null, -1, Integer.MIN_VALUE));
  }
}
