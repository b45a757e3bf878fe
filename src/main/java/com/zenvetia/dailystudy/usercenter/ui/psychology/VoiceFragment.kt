/*
 * Shows a two-column grid of sound items loaded through VoiceMuseViewModel under the "sound" key,
 * with pull-to-refresh and load-more. Tapping a card records a statistic, then sends logged-out
 * users to login; logged-in users make the view model load course details for that card. When the
 * view model publishes the resulting audio list, the fragment opens AudioPlayerActivity at the
 * list's first entry. The list and no-more-data observers follow the view's lifecycle, while the
 * audio-list observer follows the fragment's.
 */
package com.zenvetia.dailystudy.usercenter.ui.psychology

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.zenvetia.appblogic.databinding.VoiceFragmentBinding
import com.zenvetia.calligraphy.base.OnItemClickListener2
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.core.ui.base.BaseFragment
import com.zenvetia.dailystudy.usercenter.ui.psychology.play.AudioPlayerActivity
import app.common.UserUtils
import app.res.LayoutIds
import app.resources3.AppRouter
import viewbinding.FragmentBindingDelegate

class VoiceFragment : BaseFragment(LayoutIds.voice_fragment) {

    /**
     * Lazy, so ViewModelProvider(this) runs on first use, after the fragment exists; the view
     * model is scoped to this fragment.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(VoiceMuseViewModel::class.java)
    }
    private val mViewBinding by FragmentBindingDelegate(VoiceFragmentBinding::class.java, this)
    private val adapter = VoiceAdapter()
    companion object{
        fun newInstance(): VoiceFragment = VoiceFragment()
    }
    private fun initView(){
        mViewBinding.recyclerView.isNestedScrollingEnabled = false
        mViewBinding.recyclerView.layoutManager = GridLayoutManager(requireContext(),2)
        mViewBinding.recyclerView.adapter = adapter
        adapter.setListener(object : OnItemClickListener2{
            override fun onItemClick(position: Int) {
                super.onItemClick(position)
            }
            override fun onItemClick(view: View, position: Int) {
                //click_sound_card
                StatisticsHelper.recordAction("click_sound_card","psy_soundlist_page")
                if(!UserUtils.isLoggedIn(requireContext())){
                    AppRouter.openLoginDefault(requireContext())
                }else {
                    // A null list, a null entry or a null courseId falls back to 0, and
                    // loadCourseDetails is still called with that 0.
                    val courseId = viewModel.voiceEntity().value?.list?.get(position)?.courseId?:0
                    viewModel.loadCourseDetails(courseId)
                }
            }
            override fun onItemLongClick(view: View, position: Int): Boolean {
                return true
            }
        })
        // Bound to viewLifecycleOwner, so these observers go away with the view and are added
        // again by initView on the next onViewCreated.
        viewModel.voiceEntity().observe(viewLifecycleOwner ,::onVoiceListChanged)
        viewModel.noMoreData().observe(viewLifecycleOwner ,::onRefreshingChanged)
        mViewBinding.refreshLayout.setOnRefreshListener { onRefreshRequested() }
        mViewBinding.refreshLayout.setOnLoadMoreListener { onLoadMoreRequested() }
    }
    private fun initData(){
        viewModel.refresh("sound")
    }
    private fun onRefreshRequested(){
        viewModel.refresh("sound")
    }
    private fun onLoadMoreRequested(){
        viewModel.loadMore("sound")
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered once per fragment, not per view, so a recreated view neither adds an observer
        // nor replays the last list into the player again.
        viewModel.audioList().observe(this, ::openAudioPlayer)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StatisticsHelper.recordAction("psy_sound_list_page_show","soundlist_page")
        initView()
        initData()
    }
    /**
     * Receives the noMoreData() value; true switches the footer to its no-more-data state, false
     * leaves the footer as it is.
     */
    private fun onRefreshingChanged(refreshing : Boolean?){
        if (refreshing == true) {
            mViewBinding.refreshLayout.finishLoadMoreWithNoMoreData()
        }
    }
    private fun onVoiceListChanged(entity: VoiceEntity?){
        // Both spinners are stopped on every emission, including an empty one; a null or empty
        // list leaves the adapter's current items unchanged.
        mViewBinding.refreshLayout.finishRefresh()
        mViewBinding.refreshLayout.finishLoadMore()
        if (!entity?.list.isNullOrEmpty()) {
            adapter.setList(entity?.list)
            adapter.notifyDataSetChanged()
        }
    }
    /**
     * A null or empty list opens nothing; the cast needs the emitted list to be an ArrayList at
     * runtime, and playback starts at the first item's courseDetailId, or 0.
     */
    private fun openAudioPlayer(list: List<MuseDetailList>?){
        if (list.isNullOrEmpty()) return
        requireContext().let {
            startActivity(
                AudioPlayerActivity.createIntent(
                    it,
                    list as ArrayList<MuseDetailList>,
                    list[0].courseDetailId ?: 0
                )
            )
        }
    }
}
