/*
 * Builds one page of the recommend feed: it fetches posts from the dynamic list endpoint and, when
 * the selected second tab has no course type, replaces typed placeholder posts with content from
 * separate endpoints. Each fill helper runs its request on the IO dispatcher and turns any
 * exception into an error response. On success it sets the item's post type and payload in place;
 * otherwise it removes the item from the shared list it was given. The filled list is then written
 * back into the response and appended to the posts flow.
 */
package com.zenvetia.calligraphy.ui.bbs.home.homeprime

import android.text.TextUtils
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBeanError
import com.zenvetia.calligraphy.ui.bbs.BbsApiService
import com.zenvetia.calligraphy.ui.bbs.choicePostListCall
import com.zenvetia.calligraphy.ui.bbs.advertise.AdvertiseService
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostListViewObject
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostTypeEnum
import app.network2.ZenvetiaService
import app.userinfo.UserManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Reads sortTab, secondTab, pageNum, errorData, mutablePosts and appendToFlow from the parent view
 * model, so those must be set up before a page is loaded.
 */
class HomeRecommendPostViewModel constructor(private val mBbsRepo: BbsApiService) :
    HomePrimePostViewModel(mBbsRepo) {

    /**
     * Fills a placeholder with the first drainage experience entry for the current user, using the
     * item's page number (1 when absent) and the given page size.
     */
    private suspend fun queryDrainageExperience(
        pageSize: Int,
        item: PostListViewObject,
        list: MutableList<PostListViewObject>
    ) {
        val response = withContext(Dispatchers.IO) {
            try {
                val res =
                    ZenvetiaService.create(HomeRecommendService::class.java).getDrainageExperience(
                        UserManager.getInstance().userId,
                        item.dataParam?.pageNum ?: 1,
                        pageSize
                    )
                res
            } catch (e: Exception) {
                e.printStackTrace()
                RespDataJavaBeanError("网络请求异常", e)
            }
        }
        // A null success flag counts as failure, and payload reads list[0] only after the list is
        // known to be non-empty.
        if (response.isSuccess() == true && response.value?.list.isNullOrEmpty().not()) {
            item.postType = PostTypeEnum.CUSTOM_ONLINE_COURSE
            item.payload = response.value!!.list[0]
        } else {
            list.remove(item)
        }
    }

    private suspend fun reqActivity(
        item: PostListViewObject,
        list: MutableList<PostListViewObject>
    ) {
        val response = withContext(Dispatchers.IO) {
            try {
                val params = JSONObject()
                // A missing index is sent as 0.
                params.put("index", item.dataParam?.index ?: 0)
                ZenvetiaService.create(HomeRecommendService::class.java).getActivity(params)
            } catch (e: Exception) {
                e.printStackTrace()
                RespDataJavaBeanError(AppContextHolder.app.getString(com.zenvetia.res.common.R.string.AdvertiseViewModel_string_network_error))
            }
        }
        // Activity accepts any non-null data, while the ad, column and painting fills require
        // non-empty data.
        if (response.isSuccessDataNotNull() == true) {
            item.postType = PostTypeEnum.CUSTOM_ACTIVITY
            item.payload = response.data
        } else {
            list.remove(item)
        }
    }

    private suspend fun reqAd(item: PostListViewObject, list: MutableList<PostListViewObject>) {
        val response = withContext(Dispatchers.IO) {
            try {
                val ext = JsonObject()
                // Uses the skuId of the current sort tab, or -1 when none is selected.
                ext.addProperty("skuId", sortTab.value?.skuId ?: -1)

                val postAdvertise = JsonObject()
                // Sends an empty template key when the item carries none.
                postAdvertise.addProperty("templateKey", item.dataParam?.templateKey ?: "")
                postAdvertise.addProperty("index", item.dataParam?.index ?: 0)
                postAdvertise.add("ext", ext)

                ZenvetiaService.create(AdvertiseService::class.java).getAdvertise(postAdvertise)
            } catch (e: Exception) {
                e.printStackTrace()
                RespDataJavaBeanError(AppContextHolder.app.getString(com.zenvetia.res.common.R.string.AdvertiseViewModel_string_network_error))
            }
        }
        if (response.isSuccessDataNotEmpty() == true) {
            item.postType = PostTypeEnum.CUSTOM_AD
            item.payload = response.data
        } else {
            list.remove(item)
        }
    }

    private suspend fun reqColumnList(
        item: PostListViewObject,
        list: MutableList<PostListViewObject>
    ) {
        val response = withContext(Dispatchers.IO) {
            try {
                val params = JSONObject()
                params.put("index", item.dataParam?.index ?: 0)
                ZenvetiaService.create(HomeRecommendService::class.java).getColumnList(params)
            } catch (e: Exception) {
                e.printStackTrace()
                RespDataJavaBeanError("网络请求异常", e)
            }
        }
        if (response.isSuccessDataNotEmpty() == true) {
            item.postType = PostTypeEnum.CUSTOM_COLUMN
            item.payload = response.data
        } else {
            list.remove(item)
        }
    }

    private suspend fun reqPainting(item: PostListViewObject, list: MutableList<PostListViewObject>) {
        val response = withContext(Dispatchers.IO) {
            try {
                // Sends an empty JSON body, so this fill uses nothing from the item itself.
                ZenvetiaService.create(HomeRecommendService::class.java).getPaintingList(JSONObject())
            } catch (e: Exception) {
                e.printStackTrace()
                RespDataJavaBeanError(AppContextHolder.app.getString(com.zenvetia.res.common.R.string.AdvertiseViewModel_string_network_error))
            }
        }
        if (response.isSuccessDataNotEmpty() == true) {
            item.postType = PostTypeEnum.CUSTOM_PAINTING
            item.payload = response.data
        } else {
            list.remove(item)
        }
    }

    /**
     * 获取推荐子动态- 朋友
     */
    override suspend fun getPageData(pageNum: Int, pageSize: Int) {
        val second = secondTab.value
        // Both tabs must be selected; otherwise the method returns without touching the posts flow
        // or errorData.
        if (this.sortTab.value == null || second == null) {
            return
        }
        // 课程分类
        val courseType = second.courseType ?: ""
        val postListResp =
            choicePostListCall("/joint/social/task2/dynamicList", this.pageNum + 1, pageSize,
                this.sortTab.value?.skuId?.toString(), "FRIENDS")
        val data = postListResp.value
        // A failed call or an empty page is reported through errorData, and nothing is appended.
        if (!postListResp.isSuccess() || data?.list.isNullOrEmpty()) {
            this.errorData.postValue(postListResp.error)
            return
        }

        // Placeholder filling happens only when the course type is null or empty; otherwise the
        // page is appended exactly as fetched.
        if (TextUtils.isEmpty(courseType)) {
            // The fill helpers remove items from this list while forEach is running. Iteration
            // walks a snapshot, so removals do not throw, and every original item is still visited
            // once.
            val mList = CopyOnWriteArrayList(data!!.list)
            // Fill placeholder items with their own content; items that cannot be filled are dropped
            mList.forEach { item ->
                when (item.dataType) {
                    1 -> reqAd(item, mList)
                    2 -> reqColumnList(item, mList)
                    3 -> mList.remove(item)
                    4 -> mList.remove(item)
                    5 -> reqActivity(item, mList)
                    6 -> reqPainting(item, mList)
                    // Asks for a single entry, since only the first one becomes the payload.
                    7 -> queryDrainageExperience(1, item, mList)
                }
            }
            // Writes the filtered list back, so the appended page holds no dropped or unfilled
            // placeholders.
            data.list = mList
            appendToFlow(this.mutablePosts, data)
        } else {
            appendToFlow(this.mutablePosts, data)
        }
    }
}
