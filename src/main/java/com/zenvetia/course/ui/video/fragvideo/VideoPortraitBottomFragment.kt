/*
 * Fills the portrait bottom area of a video screen once its view exists. It takes the course from
 * the hosting FragmentVideoLandActivity, writes the course and teacher names into the promote
 * strip, and then picks the content. A free course gets a FreeVideoPortraitChatFragment, a paid
 * knowledge course gets a tab and pager pair, and any other paid course gets a
 * VideoPortraitChatFragment. Chat fragments are added under fixed tags only when no fragment with
 * that tag exists, so a second view creation does not stack a duplicate. hidePromoteView drops
 * whatever child sits in the promote container and shows the promote strip again.
 */
package com.zenvetia.course.ui.video.fragvideo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.zenvetia.core.greendao.dao.CourseEntity
import com.zenvetia.core.ui.base.BaseLazyLoadFragment
import com.zenvetia.core.utils.CourseTypeUtils
import com.zenvetia.course.R
import com.zenvetia.course.ui.video.VideoPortraitChatFragment
import com.zenvetia.course.ui.video.fragvideo.sell.FreeVideoPortraitChatFragment
import com.zenvetia.course.ui.video.newVideo.KnowledgeOrImPagerAdapter
import com.zenvetia.course.ui.video.newVideo.promote.PromoteListener

class VideoPortraitBottomFragment : BaseLazyLoadFragment(), PromoteListener {

    /**
     * Set only in onViewCreated when the host supplies a course, and reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var courseEntity: CourseEntity
    /**
     * Built on first access, which happens only in the paid knowledge branch. It uses
     * childFragmentManager so its pages belong to this fragment.
     */
    val pagerAdapter: KnowledgeOrImPagerAdapter by lazy {
        KnowledgeOrImPagerAdapter(childFragmentManager)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return LayoutInflater.from(inflater.context)
                .inflate(R.layout.frag_video_portrait_bottom, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as? FragmentVideoLandActivity)?.let {
            // If the host is another activity or has no course, nothing is set up and the inflated
            // layout stays empty.
            val bundleCourse = it.courseEntity
            if (bundleCourse != null) {
                courseEntity = bundleCourse
                setupPromoteView()
            }
        }
    }


    private fun setupPromoteView() {
        // new_video_promote is a container, and the name views are looked up inside it.
        requireView().findViewById<View>(R.id.new_video_promote)
                .findViewById<AppCompatTextView>(R.id.video_promote_course_name).text = courseEntity.courseName
        requireView().findViewById<View>(R.id.new_video_promote)
                .findViewById<AppCompatTextView>(R.id.video_promote_teacher_name).text = courseEntity.courseTeacherName

        // The free check comes before the knowledge check, so a free knowledge course still gets
        // the free chat, with "bundleData" false.
        if (courseEntity.isFree) {
            val mFragment = FreeVideoPortraitChatFragment()
            val bundleData = Bundle()
            bundleData.putBoolean("bundleData",!CourseTypeUtils.isKnowledgeCourse(courseEntity))
            bundleData.putInt("bundleDataExt", 3)
            // True only for a positive taskDetailId, so 0 hides the share button.
            bundleData.putBoolean("isShowShareCourseBtn", courseEntity.taskDetailId > 0)
            mFragment.arguments = bundleData
            if (childFragmentManager.findFragmentByTag("freeChatFragment") == null) {
                // commitAllowingStateLoss lets the add run even after state is saved, but then the
                // add may not survive a restore.
                childFragmentManager.beginTransaction().add(R.id.online_chat_fraglayout, mFragment, "freeChatFragment").commitAllowingStateLoss()
            }

        } else {

            if (CourseTypeUtils.isKnowledgeCourse(courseEntity)) {

                requireView().findViewById<ViewPager>(R.id.knowledge_im_page).adapter = pagerAdapter

                // Tabs are created from the adapter's pages.
                requireView().findViewById<TabLayout>(R.id.knowledge_im_tab).setupWithViewPager(requireView().findViewById<ViewPager>(R.id.knowledge_im_page))

                // MODE_FIXED shows all tabs at once instead of scrolling.
                requireView().findViewById<TabLayout>(R.id.knowledge_im_tab).tabMode=TabLayout.MODE_FIXED
            } else {

                val mFragment = VideoPortraitChatFragment()
                val bundleData = Bundle()
                // isKnowledgeCourse is already false in this branch, so this is always true.
                bundleData.putBoolean("bundleData", !CourseTypeUtils.isKnowledgeCourse(courseEntity))
                bundleData.putInt("bundleDataExt", 3)
                bundleData.putBoolean("isShowShareCourseBtn", courseEntity.taskDetailId > 0)
                mFragment.arguments = bundleData
                if (childFragmentManager.findFragmentByTag("chatFragment") == null) {
                    childFragmentManager.beginTransaction().add(R.id.online_chat_fraglayout, mFragment, "chatFragment").commitAllowingStateLoss()
                }
            }

        }
    }

    /**
     * Promote messages are ignored.
     */
    override fun onPromoteMessage(msg: String?) {

    }

    override fun hidePromoteView() {
        // Whatever child occupies promote_view_layout is removed first, and then the container is
        // hidden and the promote strip is shown.
        if (childFragmentManager.findFragmentById(R.id.promote_view_layout) != null) {
            childFragmentManager.beginTransaction().remove(childFragmentManager.findFragmentById(R.id.promote_view_layout)!!).commitAllowingStateLoss()
        }
        requireView().findViewById<FrameLayout>(R.id.promote_view_layout).visibility = View.GONE
        requireView().findViewById<View>(R.id.new_video_promote).visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
