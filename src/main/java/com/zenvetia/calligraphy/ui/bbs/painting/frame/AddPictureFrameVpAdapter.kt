package com.zenvetia.calligraphy.ui.bbs.painting.frame

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zenvetia.calligraphy.base.AppContextHolder
import app.resources.StringResourceIds

/**
 * Position 0 builds the frame fragment and every other position builds the scene fragment. The
 * page count equals mMainTabs.size, which is two from the activity.
 */
class AddPictureFrameVpAdapter(private val activity: FragmentActivity, private val mMainTabs: ArrayList<String>, private val frameId: Int?, private val sceneId: Int?) : FragmentStateAdapter(activity)  {

    private var callback: SceneSelectListener? = null

    /**
     * Call this before pages are created. createFragment copies the callback at that moment, so
     * later changes don't reach fragments it built; pages the system restored after recreation,
     * which it does not build, take it here.
     */
    fun setListener(inited: SceneSelectListener?) {
        this.callback = inited
        activity.supportFragmentManager.fragments.forEach {
            (it as? AddPictureFrameFragment)?.callback = inited
            (it as? AddPictureSceneFragment)?.listener = inited
        }
    }

    /**
     * Titles come from string resources, not mMainTabs: position 0 is frame, anything else is
     * scene.
     */
    fun getTabTitle(position: Int): String {
        return if (position == 0) {
            AppContextHolder.getContext().getString(StringResourceIds.AddPictureFrameActivity_string_frame)
        } else {
            AppContextHolder.getContext().getString(StringResourceIds.AddPictureFrameActivity_string_scene)
        }
    }

    override fun createFragment(position: Int): Fragment {
        return if (position == 0) {
            AddPictureFrameFragment.newInstance(frameId).apply {
                this.callback = this@AddPictureFrameVpAdapter.callback
            }
        } else {
            AddPictureSceneFragment.create(sceneId).apply {
                this.listener = callback
            }
        }
    }

    override fun getItemCount(): Int {
        return mMainTabs.size
    }
}
