/*
 * Renders one trial course card and sends a tap to one of three places. Logged-out users go to
 * login. A course with a non-empty chainUrl opens in a web page. Every other course opens the
 * public course detail route. bind fills the card from a QTrailCourseItemBean, switches between a
 * free label and a price, and sets the click listener with the bound bean. The analytics event
 * fires only on the route path, because the login and web branches return early.
 */
package com.zenvetia.dailystudy.quality.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.AmountFormatter
import app.common.UserUtils
import app.res.StringResources
import app.resources3.AppRouter
import com.zenvetia.appblogic.databinding.QualityRvItemBinding
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.dailystudy.quality.entity.QTrailCourseItemBean
import router.RouteNavigator
import web.WebPageBuilder

internal class QTrailCourseItemHolder(
    private val parent: ViewGroup,
    private val mViewBinding: QualityRvItemBinding =
        QualityRvItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) : RecyclerView.ViewHolder(mViewBinding.root) {

    private fun onCardClick(entity: QTrailCourseItemBean, view: View) {
        // The login check runs before any navigation, so a logged-out tap neither opens the course
        // nor records the event.
        if (!UserUtils.isLoggedIn(itemView.context)) {
            AppRouter.openLoginDefault(itemView.context)
            return
        }
        val chainUrl: String? = entity.chainUrl
        // A non-empty chainUrl takes precedence over the native detail route; null and "" both
        // fall through to it.
        if (!chainUrl.isNullOrEmpty()) {
            WebPageBuilder()
                .setUrl(chainUrl)
                .setTitle("课程详情")
                .navigate()
            return
        }
        // The course id goes in as a string extra with courseType 2 and is navigated from the
        // parent's context.
        RouteNavigator.getInstance()
            .build("/dailylogic/PublicCourseDetailActivity")
            .withString("courseId", entity.id)
            .withInt("courseType", 2)
            .navigation(parent.context)
        // Reached only after the route navigation, so web-linked courses never log this card
        // click.
        StatisticsHelper.recordAction("click_BFcourse_card",
            "course_center_page",
            entity.itemNo)
    }

    fun bind(entity: QTrailCourseItemBean, isLast: Boolean = false) {
        // Min and max are both one, so the title always fits a single line.
        mViewBinding.courseName.setMaxLines(1)
        mViewBinding.courseName.setMinLines(1)
        mViewBinding.courseCover.setImageURI(entity.coverPic)
        mViewBinding.courseName.text = entity.itemName
        val signUpCount: Int = entity.signUpCount ?: 0
        // Under 10000 the count is shown directly; 12345 becomes 1.2345 before formatOneDecimal
        // and is shown with al_apply_number_format.
        mViewBinding.applyCount.text =
            if (signUpCount < 10000) {
                itemView.context.getString(StringResources.al_apply_number,
                    signUpCount)
            } else {
                val unit = AmountFormatter.formatOneDecimal(signUpCount / 10000.0)
                itemView.context.getString(StringResources.al_apply_number_format, unit)
            }
        // A null pay price is treated as 0.0 and therefore rendered as free.
        val price: Double = entity.payPrice ?: 0.0
        // Only an exact 0.0 hides the currency icon and shows the limited-time-free text; any
        // other value, even a tiny one, is formatted as a price.
        mViewBinding.moneyIcon.visibility = if (price == 0.0) View.GONE else View.VISIBLE
        mViewBinding.coursePrice.text =
            if (price == 0.0) {
                itemView.context.getString(StringResources.health_evaluation_free_limited_time)
            } else {
                AmountFormatter.formatTwoDecimalsOptional(price)
            }
        mViewBinding.courseSubtitle.text = entity.skuName
        // The credit price is visible only when the switch is exactly 1; its text is still updated
        // when hidden.
        mViewBinding.creditPrice.visibility = if (entity.creditDeductionSwitch == 1) View.VISIBLE else View.GONE
        mViewBinding.creditPrice.text =
            AmountFormatter.formatTwoDecimalsOptional(entity.creditPrice ?: 0.0)
        // Rebinding replaces the listener, so the tap always uses the bean from the latest bind.
        itemView.setOnClickListener { v -> onCardClick(entity, v) }
    }
}
