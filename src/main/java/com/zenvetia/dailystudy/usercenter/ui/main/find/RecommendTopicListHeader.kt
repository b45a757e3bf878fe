/*
 * Shows a home-page header with up to three hot topics from the view model's hotTopics LiveData,
 * and hides itself whenever that list is null or empty. The observer set up at construction hands
 * each non-empty list to bindTopics, which sends the first three entries to one bind method per
 * slot. The first slot also shows the author name, content and a circular avatar, while the other
 * two show only the topic name and badge. Each slot opens the topic detail screen and records a
 * click event tagged with its position, and the "more" layout opens TopicListActivity.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import com.zenvetia.appblogic.databinding.HeaderRecommendTopiclistBinding
import com.zenvetia.calligraphy.ui.bbs.home.homeprime.HomePrimePostViewModel
import com.zenvetia.calligraphy.ui.bbs.home.homeprime.HotTopicDataObject
import com.zenvetia.calligraphy.ui.bbs.topic.TopicDetailActivity
import com.zenvetia.calligraphy.utils.StatisticsHelper

class RecommendTopicListHeader(context: Context, viewModel: HomePrimePostViewModel) :
    ConstraintLayout(context) {
    private val binding = HeaderRecommendTopiclistBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // The context must be a LifecycleOwner, such as an activity, or this cast throws; the
        // observer then lives as long as that owner's lifecycle.
        viewModel.hotTopics.observe(context as LifecycleOwner) {
            if (it.isNullOrEmpty()) {
                visibility = GONE
                binding.root.visibility = GONE
            } else {
                visibility = VISIBLE
                binding.root.visibility = VISIBLE
                bindTopics(it)
            }
        }
        binding.layoutMore.setOnClickListener {
            val intent = Intent()
            intent.setClass(context, TopicListActivity::class.java)
            context.startActivity(intent)
            StatisticsHelper.recordAction("homepage_huatimore_click", "homepage")
        }
        // The show event is recorded once, when the header is constructed, before any topic data
        // has arrived.
        StatisticsHelper.recordAction("homepage_themepage_show", "homepage")
    }

    private fun bindFirstTopic(firstTopic: HotTopicDataObject) {
        binding.tvTopicName1.text = firstTopic.topicName
        binding.tvNickName.text = firstTopic.nickName
        binding.tvContent.text = firstTopic.content
        Glide.with(binding.ivAvatar).load(firstTopic.avatarUrl).circleCrop().into(binding.ivAvatar)
        updateBadges(binding.tvHot1,binding.ivNew1, firstTopic.participateNum)
        binding.layoutTopic1.setOnClickListener {
            // A null topicId falls back to 0; the second and third slots do the same.
            context.startActivity(TopicDetailActivity.newIntent(context, firstTopic.topicId ?: 0, 0))
            StatisticsHelper.recordAction("homepage_themepage_click", "homepage", "1")
        }
    }

    private fun bindSecondTopic(secondTopic: HotTopicDataObject) {
        binding.tvTopicName2.text = secondTopic.topicName
        updateBadges(binding.tvHot2,binding.ivNew2, secondTopic.participateNum)
        binding.layoutTopic2.setOnClickListener{
            context.startActivity(TopicDetailActivity.newIntent(context, secondTopic.topicId ?: 0, 0))
            StatisticsHelper.recordAction("homepage_themepage_click", "homepage", "2")
        }
    }

    private fun bindThirdTopic(thirdTopic: HotTopicDataObject) {
        binding.tvTopicName3.text = thirdTopic.topicName
        updateBadges(binding.tvHot3,binding.ivNew3, thirdTopic.participateNum)
        binding.layoutTopic3.setOnClickListener {
            context.startActivity(TopicDetailActivity.newIntent(context, thirdTopic.topicId ?: 0, 0))
            StatisticsHelper.recordAction("homepage_themepage_click", "homepage", "3")
        }
    }

    private fun bindTopics(topics: List<HotTopicDataObject>) {
        // take(3) drops every entry past the third, and the index chooses which slot gets bound,
        // so a list of five binds slots 1 to 3 only.
        topics.take(3).forEachIndexed { index, topic ->
            when (index) {
                0 -> bindFirstTopic(topic)
                1 -> bindSecondTopic(topic)
                2 -> bindThirdTopic(topic)
            }
        }
    }

    /**
     * Chooses between the count text and the new icon: 250 shows "250" and hides the icon, 5 hides
     * the text and shows the icon, and 0, negative or null hide both. The value 100 lies in both
     * ranges, and the first branch wins, so it shows the count.
     */
    private fun updateBadges(tvHot: TextView, ivNew: ImageView, participateNum: Int?) {
        // The text is written before the range check, so it is set even when the count stays
        // hidden.
        tvHot.text = participateNum.toString()
        if (participateNum in 100..Int.MAX_VALUE) {
            tvHot.visibility = View.VISIBLE
            ivNew.visibility = View.GONE
        } else if (participateNum in 1..100) {
            tvHot.visibility = View.GONE
            ivNew.visibility = View.VISIBLE
        } else {
            tvHot.visibility = View.GONE
            ivNew.visibility = View.GONE
        }
    }
}
