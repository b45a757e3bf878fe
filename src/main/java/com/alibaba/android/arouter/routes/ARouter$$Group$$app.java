/*
 * Fills the route table for the "app" group. Each put maps a path string to a RouteMeta that names
 * the target class, its kind (activity, fragment or provider), a lowercase path, the group name
 * and an optional map of typed extras. The router passes its shared table to loadInto when a path
 * in this group is first requested, and later requests find their entry by exact key. Every entry
 * here uses priority -1 and extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zenvetia.dailystudy.HomeActivity;
import com.zenvetia.dailystudy.MainActivity;
import com.zenvetia.dailystudy.RNBaseActivity;
import com.zenvetia.dailystudy.gxvideo.GXVideoListActivity;
import com.zenvetia.dailystudy.learn.ui.TodayCourseListDialog;
import com.zenvetia.dailystudy.ofo.OfoForecastListActivity;
import com.zenvetia.dailystudy.quality.QualityCourseActivity;
import com.zenvetia.dailystudy.usercenter.act.CheckInListActivity;
import com.zenvetia.dailystudy.usercenter.act.CommonActPageActivity;
import com.zenvetia.dailystudy.usercenter.guide.CheckInStepOneGuideDialog;
import com.zenvetia.dailystudy.usercenter.homepage.ZenvetiaProtocolActivity;
import com.zenvetia.dailystudy.usercenter.school.TeacherQRCodeActivity;
import com.zenvetia.dailystudy.usercenter.serviceimpl.UserCenterPushServiceImpl;
import com.zenvetia.dailystudy.usercenter.ui.main.find.TopicListActivity;
import com.zenvetia.dailystudy.usercenter.ui.main.nps.NpsDialogFragment;
import com.zenvetia.dailystudy.usercenter.ui.player.FullScreenPlayerActivity;
import com.zenvetia.dailystudy.usercenter.ui.setting.NotificationSettingActivity;
import com.zenvetia.dailystudy.usercenter.utils.JumpLiveRoomProxy;
import com.zenvetia.dailystudy.usercenter.web.ZenvetiaWebActivity;
import com.zenvetia.im.CourseDataListActivity;
import com.zenvetia.im.ForwardSelectActivity;
import com.zenvetia.lifelogic.guide.CheckInStepTwoGuideDialog;
import com.zenvetia.player.video.VideoPlayActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * The root table stores only this class, so the router creates it by reflection through its
 * implicit no-argument constructor.
 */
public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Lookups match the key, which keeps the class name's capitals, while the third argument holds
    // the lowercase path: "/app/CheckInListActivity" finds this entry and
    // "/app/checkinlistactivity" does not.
    atlas.put("/app/CheckInListActivity", RouteMeta.build(RouteType.ACTIVITY, CheckInListActivity.class, "/app/checkinlistactivity", "app", null, -1, Integer.MIN_VALUE));
    // For FRAGMENT entries, navigation returns a new instance of the class with the postcard's
    // extras set as its arguments, instead of starting a screen.
    atlas.put("/app/CheckInStepOneGuideDialog", RouteMeta.build(RouteType.FRAGMENT, CheckInStepOneGuideDialog.class, "/app/checkinsteponeguidedialog", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/CheckInStepTwoGuideDialog", RouteMeta.build(RouteType.FRAGMENT, CheckInStepTwoGuideDialog.class, "/app/checkinsteptwoguidedialog", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/CommonActPageActivity", RouteMeta.build(RouteType.ACTIVITY, CommonActPageActivity.class, "/app/commonactpageactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/CourseDataListActivity", RouteMeta.build(RouteType.ACTIVITY, CourseDataListActivity.class, "/app/coursedatalistactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/ForwardSelectActivity", RouteMeta.build(RouteType.ACTIVITY, ForwardSelectActivity.class, "/app/forwardselectactivity", "app", null, -1, Integer.MIN_VALUE));
    // The anonymous HashMap subclass fills the parameter table in its initializer. Keys are extra
    // names ("title", "url") and values are type codes that the router uses to convert string
    // query parameters before passing them to the target.
    atlas.put("/app/FullScreenPlayerActivity", RouteMeta.build(RouteType.ACTIVITY, FullScreenPlayerActivity.class, "/app/fullscreenplayeractivity", "app", new HashMap<String, Integer>() {{put("title", 8); put("url", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/GXVideoListActivity", RouteMeta.build(RouteType.ACTIVITY, GXVideoListActivity.class, "/app/gxvideolistactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/HomeActivity", RouteMeta.build(RouteType.ACTIVITY, HomeActivity.class, "/app/homeactivity", "app", null, -1, Integer.MIN_VALUE));
    // PROVIDER entries are created once, cached and then returned by navigation. The key
    // "/app/JumpLiveRoom" differs from the class name, so callers must use this exact string.
    atlas.put("/app/JumpLiveRoom", RouteMeta.build(RouteType.PROVIDER, JumpLiveRoomProxy.class, "/app/jumpliveroom", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/app/mainactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/NotificationSettingActivity", RouteMeta.build(RouteType.ACTIVITY, NotificationSettingActivity.class, "/app/notificationsettingactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/NpsDialogFragment", RouteMeta.build(RouteType.FRAGMENT, NpsDialogFragment.class, "/app/npsdialogfragment", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/OfoForecastListActivity", RouteMeta.build(RouteType.ACTIVITY, OfoForecastListActivity.class, "/app/ofoforecastlistactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/QualityCourseActivity", RouteMeta.build(RouteType.ACTIVITY, QualityCourseActivity.class, "/app/qualitycourseactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/RNBaseActivity", RouteMeta.build(RouteType.ACTIVITY, RNBaseActivity.class, "/app/rnbaseactivity", "app", null, -1, Integer.MIN_VALUE));
    // The third argument differs from the key by more than case, so code that reads the
    // RouteMeta's path sees a different string from the one used to look it up.
    atlas.put("/app/ZenvetiaProtocolActivity", RouteMeta.build(RouteType.ACTIVITY, ZenvetiaProtocolActivity.class, "/app/sunlandprotocolactivity", "app", null, -1, Integer.MIN_VALUE));
    // "cancelable" is the only extra declared for this target, so it is the only query parameter
    // that gets its type from this table.
    atlas.put("/app/ZenvetiaWebActivity", RouteMeta.build(RouteType.ACTIVITY, ZenvetiaWebActivity.class, "/app/sunlandwebactivity", "app", new HashMap<String, Integer>() {{put("cancelable", 0); }}, -1, Integer.MIN_VALUE));
    // The extra name "QRUrl" keeps its capitals because extra names are matched exactly.
    atlas.put("/app/TeacherQRCodeActivity", RouteMeta.build(RouteType.ACTIVITY, TeacherQRCodeActivity.class, "/app/teacherqrcodeactivity", "app", new HashMap<String, Integer>() {{put("QRUrl", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/TodayCourseListDialog", RouteMeta.build(RouteType.ACTIVITY, TodayCourseListDialog.class, "/app/todaycourselistdialog", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/TopicListActivity", RouteMeta.build(RouteType.ACTIVITY, TopicListActivity.class, "/app/topiclistactivity", "app", null, -1, Integer.MIN_VALUE));
    // This is the second provider in this group, resolved by its path like any other entry.
    atlas.put("/app/UserCenterPushServiceImpl", RouteMeta.build(RouteType.PROVIDER, UserCenterPushServiceImpl.class, "/app/usercenterpushserviceimpl", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/VideoPlayActivity", RouteMeta.build(RouteType.ACTIVITY, VideoPlayActivity.class, "/app/videoplayactivity", "app", null, -1, Integer.MIN_VALUE));
  }
}
