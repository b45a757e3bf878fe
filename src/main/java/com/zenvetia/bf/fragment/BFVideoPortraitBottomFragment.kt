/*
 * Builds the tab area under the portrait video and tracks how long the video plays. onCreateView
 * takes the player control from the host activity. onViewCreated then takes the course from the
 * host activity and calls initView. initView fills the pager according to the course, observes
 * play state from the control and observes share info from the activity-scoped view model.
 * onDestroy saves the summed playing time under the course's show or webcast id.
 */
package com.zenvetia.bf.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import com.google.android.material.tabs.TabLayout
import com.zenvetia.bf.R
import com.zenvetia.bf.activity.BFFragmentVideoLandActivity
import com.zenvetia.bf.databinding.BfFragVideoPortraitBottomBinding
import com.zenvetia.bf.vm.BFFragmentVideoViewModel
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.MarketGuideHelper
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.core.greendao.dao.CourseEntity
import com.zenvetia.core.ui.base.BaseLazyLoadFragment
import com.zenvetia.course.ui.video.newVideo.KnowledgeOrImPagerAdapter
import com.zenvetia.course.ui.video.fragvideo.control.VideoControl
import com.zenvetia.course.ui.video.fragvideo.control.MelsanorControlProxy
import listeners.OnDeletePromoteItemListener
import app.common.AppInfoUtils
import app.common.UserUtils
import app.common.dp2px
import app.common.isLiveStatusFour
import app.common.isSpecialClass
import app.resources3.AppRouter

/**
 *  @desc   : 视频底部选项卡
 */
class BFVideoPortraitBottomFragment : BaseLazyLoadFragment(), OnDeletePromoteItemListener {

    /**
     * Set in onCreateView, so all view access here assumes onCreateView has already run.
     */
    private lateinit var mViewBinding: BfFragVideoPortraitBottomBinding

    /**
     * Activity-scoped, so the share info and course field emissions come from state shared with
     * the host activity.
     */
    private val viewModel by activityViewModels<BFFragmentVideoViewModel>()

    /**
     * Assigned only in onViewCreated, from the host activity; any read before that, or after the
     * early return there, throws.
     */
    private lateinit var courseEntity: CourseEntity

    private val pagerAdapter by lazy { KnowledgeOrImPagerAdapter(childFragmentManager) }

    /**
     * Lazy, so courseEntity is read only when initView first adds this tab. The share flag is true
     * only when taskDetailId is positive and classType is 1; taskDetailId 12 with classType 1
     * gives true, and 0 with classType 1 gives false.
     */
    private val chatFragment by lazy {
        BFFreeVideoPortraitChatFragment().apply {
            this.arguments = Bundle().apply {
                this.putBoolean("bundleData", !courseEntity.isLiveStatusFour)
                this.putInt("bundleDataExt", 3)
                this.putBoolean("isShowShareCourseBtn", courseEntity.taskDetailId > 0 && courseEntity.classType == 1)
            }
        }
    }
    private val knowledgeFragment by lazy {
        KnowledgeListFragment()
    }
    private val notesFragment by lazy {
        ClassRoomNotesFragment()
    }
    private val qaFragment by lazy {
        ClassRoomQaFragment()
    }

    /**
     * Set in onCreateView before initView observes its play state.
     */
    private lateinit var control: VideoControl

    /**
     * Start time in milliseconds of the span now playing; 0 means no span is open.
     */
    private var lastWatchTime: Long = 0
    /**
     * Total of the closed playing spans, in milliseconds.
     */
    private var watchedTime: Long = 0

    /**
     * Called only for special classes, which get no chat tab. The teacher name is written only
     * when it is non-empty, so otherwise the layout keeps its text. Each courseFieldLiveData
     * emission rewrites the name fields from courseEntity and ignores the emitted value.
     */
    @SuppressLint("SetTextI18n")
    private fun updateCourseInfo() {
        if(!courseEntity.courseTeacherName.isNullOrEmpty()){
            val teacherName = getString(R.string.bf_teacher_name, courseEntity.courseTeacherName)
            mViewBinding.layoutCourseInfo.tvTeacherName.text = teacherName
        }
        if (courseEntity.classType == 3) {
            val constraintLayout = mViewBinding.layoutCourseInfo.root
            val layoutParams =
                mViewBinding.layoutCourseInfo.root.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.marginStart = requireContext().dp2px(15f).toInt()
            constraintLayout.layoutParams = layoutParams
        }
        viewModel.courseFieldLiveData.observe(viewLifecycleOwner) {
            mViewBinding.layoutCourseInfo.tvCourseName.text = courseEntity.courseName
            if(!courseEntity.courseTeacherName.isNullOrEmpty()){
                val teacherName = getString(R.string.bf_teacher_name, courseEntity.courseTeacherName)
                mViewBinding.layoutCourseInfo.tvTeacherName.text = teacherName
            }
        }
    }


    private fun recordWatchStart(playing: Boolean?) {
        // A play starts a span and a pause adds it to watchedTime, so onDestroy records only the
        // time spent playing.
        if (playing == true) {
            // A span opens only if none is open, so repeated true emissions do not reset it. For
            // example, play at 1000, true again at 3000 and a pause at 5000 add 4000.
            if (lastWatchTime == 0L) lastWatchTime = System.currentTimeMillis()
        } else if (lastWatchTime > 0) {
            watchedTime += System.currentTimeMillis() - lastWatchTime
            lastWatchTime = 0
        }

    }

    override fun onTabTitleChanged(title: String?) {

    }

    /**
     * The poster dialog opens only when share info has arrived and the user is logged in; a
     * logged-out user is sent to login instead. The statistics event is recorded even when share
     * info is null: app23 with replay_page for status four, app16 with liveplay_page otherwise.
     */
    private fun onShareClicked(view: View?) {
        AppInfoUtils.CommodityCardHelper.trackViewClick(view);
        val shareSwitchInfo = viewModel.shareSwitchInfoLiveData.value
        if (shareSwitchInfo != null) {
            if (!UserUtils.isLoggedIn(context)) {
                AppRouter.openLoginDefault(context)
            } else {
                control.hideControl()
                SharePosterDialog.newInstance(shareSwitchInfo, courseEntity.isLiveStatusFour).show(
                    parentFragmentManager, "SharePosterDialog"
                )
            }
        }

        val action = if(courseEntity.isLiveStatusFour) "replay_page" else "liveplay_page"
        StatisticsHelper.recordAction(if(courseEntity.isLiveStatusFour) "app23" else "app16", action)

    }

    /**
     * Tabs appear in the order they are added: chat (not for special classes), knowledge (only for
     * classType 0 with status four), notes, then Q&A. In the Zhouyi app with a gxVideoBean, only
     * the chat tab can appear.
     */
    private fun initView() {
        if (courseEntity.isSpecialClass) {
            //特色课不添加聊天 tab，改为显示课程信息
            updateCourseInfo()
        } else {
            pagerAdapter.addFragment(chatFragment, getString(R.string.bf_chat_txt))
        }

        if (!(AppConfig.isZhouyiApp && courseEntity.gxVideoBean != null)) {
            if (courseEntity.classType == 0) {
                if (courseEntity.isLiveStatusFour) {
                    pagerAdapter.addFragment(knowledgeFragment, getString(R.string.bf_knowledge_txt))
                }
            }
            pagerAdapter.addFragment(notesFragment, getString(R.string.bf_note_txt))
            pagerAdapter.addFragment(qaFragment, getString(R.string.bf_awner_and_question))
        }

        control.playStatus().playingLiveData.observe(viewLifecycleOwner) { playing ->
            recordWatchStart(playing)
        }

        mViewBinding.viewPager.adapter = pagerAdapter
        mViewBinding.tabLayout.setupWithViewPager(mViewBinding.viewPager)
        mViewBinding.tabLayout.tabMode = TabLayout.MODE_FIXED
        // Setting the limit to the tab count keeps every page alive, so changing tabs does not
        // rebuild the pages.
        mViewBinding.viewPager.offscreenPageLimit = pagerAdapter.count

        viewModel.shareSwitchInfoLiveData.observe(viewLifecycleOwner) { shareEntity ->
            val visible = shareEntity?.shareEnable == 1
            mViewBinding.promotePostViewLayout.visibility = if (visible) View.VISIBLE else View.GONE
            if (visible) {
                val mode = if (courseEntity.isLiveStatusFour) "replay_page" else "liveplay_page"
                StatisticsHelper.recordAction("zhuanjieshao_icon_show",mode)
            }
        }

        mViewBinding.promotePostViewLayout.setOnClickListener { view -> onShareClicked(view) }
    }

    /**
     * Removes the child fragment in promote_view_layout, if there is one, and shows the course
     * info in its place. commitAllowingStateLoss lets the removal run even after state has been
     * saved.
     */
    override fun hidePromoteView() {
        val promoteViewFragment = childFragmentManager.findFragmentById(R.id.promote_view_layout)
        promoteViewFragment?.also { itemFragment ->
            childFragmentManager.beginTransaction()
                .remove(itemFragment)
                .commitAllowingStateLoss()
        }
        mViewBinding.promoteViewLayout.visibility = View.GONE
        mViewBinding.layoutCourseInfo.root.visibility = View.VISIBLE
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mViewBinding = BfFragVideoPortraitBottomBinding.inflate(
            LayoutInflater.from(
                context
            ), container, false
        )
        // Throws if the host is not BFFragmentVideoLandActivity or its control is not a
        // MelsanorControlProxy.
        control = (hostActivity as BFFragmentVideoLandActivity).playerControl as MelsanorControlProxy
        return mViewBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // control is set in onCreateView, so a fragment destroyed before its view was created
        // skips saving.
        if (this::control.isInitialized) {
            // Passing false closes a span that is still open, so play time up to destruction is
            // counted.
            recordWatchStart(false)
            // watchedTime stays 0 until a play-state emission reaches recordWatchStart, and that
            // observer is only set up in initView, which runs only after courseEntity is assigned.
            // That is why courseEntity can be read here once this check passes.
            if (watchedTime > 0) {
                "更新观看时长 -> $watchedTime"
                // Replays, which have status four, save under playWebcastId; other courses save
                // under courseOnShowId.
                val courseOnShowId =
                    if (!courseEntity.isLiveStatusFour) courseEntity.courseOnShowId else courseEntity.playWebcastId
                UserUtils.saveWatchDuration(requireContext(), courseOnShowId, watchedTime)
                // 30 * 60 * 1000 is 1,800,000 ms, so only more than 30 minutes of play marks the
                // guide.
                if (watchedTime > 30 * 60 * 1000) MarketGuideHelper.markGuideDueIfNeeded()
            }
        }
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as? BFFragmentVideoLandActivity)?.courseEntity?.also {
            courseEntity = it
        } ?: return
        initView()
    }

}
