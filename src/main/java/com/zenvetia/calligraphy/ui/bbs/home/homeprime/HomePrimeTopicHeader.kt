/*
 * Header view that shows up to three hot topics from HomePrimePostViewModel.hotTopics, each as a
 * row with a rank icon, plus a more button that opens the topic list. It observes using the
 * Context cast to LifecycleOwner, so it must be built with a context such as an activity or the
 * cast throws. Each emission toggles visibility and rebuilds every row. Display and clicks are
 * recorded through StatisticsHelper.
 */
package com.zenvetia.calligraphy.ui.bbs.home.homeprime

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import com.zenvetia.calligraphy.ui.bbs.topic.TopicDetailActivity
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.module.bbs.databinding.HeaderHomePrimeTopicBinding
import com.zenvetia.module.bbs.databinding.ItemHomePrimeTopicBinding
import app.resources.DrawableRes2
import router.RouteNavigator

class HomePrimeTopicHeader(context: Context, viewModel: HomePrimePostViewModel) : ConstraintLayout(context) {
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private val binding: HeaderHomePrimeTopicBinding = HeaderHomePrimeTopicBinding.inflate(
        inflater,
        this,
        true
    )

    init {
        // Full parent width, height wrapping the rows.
        layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        binding.moreButton.setOnClickListener {
            RouteNavigator.getInstance().build("/app/TopicListActivity").navigation(context)
            StatisticsHelper.recordAction("homepage_huatimore_click", "homepage")
        }

        viewModel.hotTopics.observe(context as LifecycleOwner) {
            if (it.isNullOrEmpty()) {
                binding.root.visibility = View.GONE
                // The binding root and this view are hidden or shown together.
                visibility = View.GONE
            } else {
                binding.root.visibility = View.VISIBLE
                visibility = View.VISIBLE
            }
            // Old rows are cleared first so repeated emissions do not stack rows.
            binding.layoutContainer.removeAllViews()
            it?.take(3)?.forEachIndexed { index, item ->
                bindTopicItem(index, item)
            }
        }

        // Recorded once at construction, whether or not any topics exist.
        StatisticsHelper.recordAction("homepage_themepage_show", "homepage")
    }

    private fun bindTopicItem(index: Int, item: HotTopicDataObject) {

        val bindItem = ItemHomePrimeTopicBinding.inflate(inflater, binding.layoutContainer, true)
        bindItem.topic = item

        // Only indices 0 to 2 get an icon, which is all that take(3) produces.
        when (index) {
            0 -> bindItem.indexIcon.setImageResource(DrawableRes2.header_home_prime_topic_icon_index1)
            1 -> bindItem.indexIcon.setImageResource(DrawableRes2.header_home_prime_topic_icon_index2)
            2 -> bindItem.indexIcon.setImageResource(DrawableRes2.header_home_prime_topic_icon_index3)
        }

        // 徽标宽度需在布局完成后才能获取，因此延后计算标题最大宽度
        bindItem.root.post {
            // Subtracts the badge that is showing: at 150 participants, a 300px row with a 60px
            // hot badge leaves the title 240px; below 100 or null, the count badge width is used.
            val width = bindItem.root.width - if ((item.participateNum?:0) >= 100) bindItem.hotBadge.width else bindItem.countBadge.width
            bindItem.topicName.maxWidth = width
        }

        bindItem.root.setOnClickListener {
            context.startActivity(
                TopicDetailActivity.newIntent(
                    context, item.topicId ?: 0,
                    0
                )
            )
            // Position is reported 1-based.
            StatisticsHelper.recordAction("homepage_themepage_click", "homepage", (index + 1).toString())
        }
    }

}
