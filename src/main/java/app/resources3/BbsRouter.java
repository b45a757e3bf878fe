package app.resources3;

import android.text.TextUtils;

import router.RouteNavigator;

import com.alibaba.android.arouter.facade.Postcard;

/**
 * Opens forum pages through RouteNavigator: each helper builds a Postcard for a fixed route,
 * attaches its arguments as extras and navigates without a Context. openPostDetail goes through
 * openPostDetailSwitch, and openSearchHistory keeps the Postcard in a local variable so it can add
 * its one extra conditionally.
 */
public class BbsRouter {


    /**
     * 打开帖子详情
     *
     * @param postMasterId 帖子id
     */
    public static void openPostDetail(int postMasterId) {
        // Passes false, so the detail page is not asked to switch to the praise list.
        BbsRouter.openPostDetailSwitch(postMasterId, false);
    }

    /**
     * 打开帖子详情，并可直接切换至“赞”的Fragment
     *
     * @param postMasterId     帖子id
     * @param needSwitchToPraise 是否需要切换至“赞”
     */
    public static void openPostDetailSwitch(int postMasterId, boolean needSwitchToPraise) {
        RouteNavigator.getInstance().build("/bbs/postdetail")
                .withInt("postMasterId", postMasterId)
                .withBoolean("needSwitchToPraise", needSwitchToPraise).navigation();
    }

    /**
     * 打开搜索
     *
     * @param searchKey 搜索关键词
     */
    public static void openSearchHistory(String searchKey) {
        Postcard postcard = RouteNavigator.getInstance().build("/bbs/SearchHistoryActivity");
        // A null or empty key adds no extra at all, so the search page receives no "searchKey"
        // rather than an empty one.
        if (!TextUtils.isEmpty(searchKey)) {
            postcard.withString("searchKey", searchKey);
        }
        postcard.navigation();
    }

    /**
     * 打开某个版块(栏目)
     *
     * @param albumId      albumId
     * @param childAlbumId childAlbumId
     */
    public static void openSection(int albumId, int childAlbumId) {
        RouteNavigator.getInstance().build("/bbs/section").withInt("albumId", albumId)
                .withInt("childAlbumId", childAlbumId).navigation();
    }

    /**
     * 打开专题详情
     *
     * @param topicId 专题id
     */
    public static void openTopicDetail(int topicId) {
        // "fromTopic" is always sent as an empty string.
        RouteNavigator.getInstance().build("/bbs/topicdetail").withInt("topicId", topicId).withString
                ("fromTopic", "").navigation();
    }

    /**
     * 打开精华帖子列表
     */
    public static void openNiceTopicList() {
        RouteNavigator.getInstance().build("/bbs/nicetopiclistact").navigation();
    }

}
