/*
 * Shows a topic's posting rules: the rule text, a fixed avatar image and an optional rule picture.
 * newInstance stores the topic in the arguments under "bundleDataExt", and onViewCreated reads it
 * back into the views that onCreateView inflated. If the arguments or the topic are absent, the
 * views keep their layout defaults.
 */
package com.zenvetia.calligraphy.ui.bbs.topic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.zenvetia.calligraphy.utils.DisplayUtils
import com.zenvetia.module.bbs.databinding.FragmentTopicRuleBinding
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.resources.DrawableRes2

/**
 * description：发帖规则
 */
class TopicRuleFragment : Fragment() {

    private lateinit var binding: FragmentTopicRuleBinding

    private var topicDetail: TopicDetailDataObject? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTopicRuleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            val topic = bundle.getParcelable<TopicDetailDataObject>("bundleDataExt")
            if (topic != null) {
                this.topicDetail = topic
                binding.tvTopicRule.text = this.topicDetail!!.topicRule
                // 用户头像
                val userAvatarReguest =
                    Glide.with(this).load(DrawableRes2.fragment_topic_rule_icon_useravatar).skipMemoryCache(true).circleCrop()
                userAvatarReguest.into(binding.ivUserAvatar)
                // 话题规则图片
                if (!this.topicDetail!!.topicPicRule.isNullOrEmpty()) {
                    val topicRuleRequest = Glide.with(this)
                        .load(this.topicDetail!!.topicPicRule)
                        .format(DecodeFormat.PREFER_RGB_565)
                        .transform(CenterCrop(), RoundedCorners(DisplayUtils.dp2px(context, 3.0f).toInt()))
                    topicRuleRequest.into(binding.ivTopicRulePic)
                }
            }
        }
    }

    companion object {
        /**
         * A null topic may be passed; onViewCreated then finds nothing and fills no views.
         */
        fun newInstance(topicDetail: TopicDetailDataObject?): TopicRuleFragment {
            return TopicRuleFragment().also {
                it.arguments = Bundle().also { bundle ->
                    bundle.putParcelable("bundleDataExt", topicDetail)
                }
            }
        }
    }
}
