package com.zenvetia.course.ui.video.newVideo

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.zenvetia.dailystudy.usercenter.order.adapter.TabAdapter

/** The tabs under the video (chat, knowledge points, chapters, notes ...): a page a fragment, each with its title. */
class KnowledgeOrImPagerAdapter(fm: FragmentManager) : TabAdapter<Fragment>(fm)
