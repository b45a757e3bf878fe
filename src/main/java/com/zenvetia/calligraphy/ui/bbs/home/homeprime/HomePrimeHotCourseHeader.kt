/*
 * Shows a hot course section on the home page: a RecyclerView of courses plus a "more" link.
 * Construction inflates the layout, wires item clicks, spacing and the more button, and then hides
 * the content. getDataBySku fetches courses for a sku off the main thread. On a successful,
 * non-empty reply it fills the adapter and shows the content. Item clicks first require login,
 * then route by courseType.
 */
package com.zenvetia.calligraphy.ui.bbs.home.homeprime

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.zenvetia.calligraphy.base.DefaultItemClickListener
import com.zenvetia.calligraphy.base.GridSpacingItemDecoration
import com.zenvetia.calligraphy.utils.DisplayUtils
import com.zenvetia.calligraphy.utils.KotlinExt
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.module.bbs.databinding.HeaderHotCourseBinding
import app.network2.ZenvetiaService
import app.userinfo.AppPreferences
import router.RouteNavigator
import web.WebPageBuilder
import com.zenvetia.calligraphy.LoginNavigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomePrimeHotCourseHeader @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

  /**
   * This is used only for the more-link statistic. It reads as the string "null" until
   * getDataBySku runs.
   */
  private var skuId: Int? = null
  lateinit var binding: HeaderHotCourseBinding

  private val adapter: HotCourseAdapter = HotCourseAdapter()

  init {
    inflateBinding(context, attrs, defStyleAttr)
  }

  private fun inflateBinding(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
    // With attachToRoot set to true, the layout is added to this FrameLayout directly, so no
    // addView call is needed.
    binding = HeaderHotCourseBinding.inflate(LayoutInflater.from(context), this, true)
    binding.hotCourse.adapter = adapter
    adapter.setListener(object : DefaultItemClickListener {
      override fun onItemClick(position: Int) {
        // Not logged in: go to login first.
        if (!AppPreferences.getLoginStatus().isLoggedIn()) {
          LoginNavigator.navigateToLogin(context)
          return
        }
        // position comes from the adapter's click, so getItem returns the course shown in that
        // slot.
        val course = adapter.getItem(position)
        StatisticsHelper.recordAction("click_course_card", "homepage", course.id.toString())
        // Types other than 2, 3 and 5 do nothing, although the click has already been recorded.
        when (course.courseType) {
          2 -> {
            val chainUrl = course.chainUrl
            // Type 2 prefers an external link. A non-empty chainUrl opens a web page and returns;
            // otherwise type 2 opens the same detail route as type 5.
            if (!chainUrl.isNullOrEmpty()) {
              WebPageBuilder().setUrl(chainUrl)
                .setTitle("课程详情").navigate()
              return
            }

            RouteNavigator.getRouter().build("/dailylogic/PublicCourseDetailActivity")
              .withString("courseId", course.id.toString())
              .withInt("courseType", 2)
              .navigation(context)
          }

          3 -> {
            // Type 3 uses a different route and passes the string "3" under "type" instead of an
            // Int courseType.
            RouteNavigator.getRouter().build("/mall/NewCourseDetailActivity")
              .withString("courseId", course.id.toString())
              .withString("type", "3")
              .navigation(context)
          }

          5 -> {
            RouteNavigator.getRouter().build("/dailylogic/PublicCourseDetailActivity")
              .withString("courseId", course.id.toString())
              .withInt("courseType", 5)
              .navigation(context)
          }
        }
      }
    })
    // The spacing is nine times getOneSpPx, truncated to Int. For example, 2.75 px per sp gives
    // 24.75, so the spacing is 24 px.
    binding.hotCourse.addItemDecoration(
      GridSpacingItemDecoration(
        3,
        (DisplayUtils.getOneSpPx() * 9).toInt(),
        false
      )
    )
    binding.more.setOnClickListener {
      StatisticsHelper.recordAction("click_hotcourse_more", "homepage", skuId.toString())
      RouteNavigator.getRouter().build("/app/QualityCourseActivity")
        .navigation(context)
    }
    // The content stays GONE until getDataBySku receives data, so an empty or failed fetch leaves
    // the section hidden.
    binding.root.visibility = View.GONE
  }

  fun getDataBySku(skuId: Int, scope: CoroutineScope) {
    this.skuId = skuId
    scope.launch(KotlinExt.ioContext()) {
      try {
        // The request runs on Dispatchers.IO regardless of what ioContext supplies. The view
        // updates switch back to Main because views must be touched on the main thread.
        withContext(Dispatchers.IO) {
          val api = ZenvetiaService.retrofit.create(
            SkuCourseApi::class.java
          )
          val bean = api.getSkuCourse(skuId)
          if (bean.isSuccessDataNotEmpty()) {
            withContext(Dispatchers.Main) {
              binding.root.visibility = View.VISIBLE
              adapter.setList(bean.data)
              // notifyDataSetChanged follows setList so every row is rebound from the new list.
              adapter.notifyDataSetChanged()
            }
          }
        }
      } catch (e: Exception) {
        // Any exception from create, the request or the UI update is only printed, and the view
        // stays as it was.
        e.printStackTrace()
      }
    }
  }


  fun hideBottomDivider() {
    binding.bottomDivider.visibility = GONE
  }

  fun hideViewDivider() {
    binding.viewDivider.visibility = GONE
  }
}
