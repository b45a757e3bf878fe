/*
 * Shows a list of mistake or collected items for one `type` string, optionally narrowed to one
 * `ordDetailId`, in a RecyclerView backed by `MistakeTitleContentAdapter`. Loading is lazy:
 * `setUserVisibleHint` and `onResume` each set a flag and then call `loadDataIfVisible`. That
 * method asks `MistakePresenter` to load only when both flags are set and nothing has been shown
 * yet. The presenter answers through the `MistakeCollectionView` callbacks; each one dismisses the
 * loading dialog and switches among the list, empty and no-network views. The same two flags
 * decide whether the fragment is registered with `MistakeNavigator.Registry` as a listener, and
 * its click handlers open detail screens and send tracking events.
 */
package com.zenvetia.course.newquestionlibrary.mistakencollection

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenvetia.core.ui.ZenvetiaNoNetworkLayout
import com.zenvetia.core.ui.base.BaseFragment
import com.zenvetia.core.ui.customView.LoadingDialog
import com.zenvetia.core.utils.TrackUtils2
import com.zenvetia.course.R
import com.zenvetia.course.entity.CurrentTermItemEntity
import com.zenvetia.course.entity.MistakeClassifyByTeam
import com.zenvetia.course.entity.MistakeCourseUIInterface
import com.zenvetia.course.newquestionlibrary.collector.QuestionCollectorDetailActivity
import com.zenvetia.course.newquestionlibrary.mistakencollection.navigation.MistakeNavigator
import com.tencent.stat.StatService
import kotlinx.android.synthetic.main.fragment_mistackncollection.*

class MistakeFragment : BaseFragment(), MistakeCollectionView, MistakeNavigator.Listener {

    // Read from the arguments in `onViewCreated` before anything uses it; compared with
    // `HomeMistakeNCollectionActivity.TYPE_MISTAKE` and `TYPE_COLLECTION` to choose tracking
    // events, and passed unchanged to the presenter, adapter and started screens.
    private lateinit var type: String
    // 0 means no fixed id: data loads by type only, the title bar shows, and clicks take the id
    // from the clicked item. A nonzero value loads by type and id and hides the title bar.
    private var ordDetailId: Int = 0
    private var presenter: MistakePresenter? = null
    private var adapter: MistakeTitleContentAdapter? = null
    private var loadingDialog: LoadingDialog? = null
    // Set by `setUserVisibleHint`; together with `resumed` it gates both loading and navigator
    // registration.
    private var userVisible = false
    private var resumed = false

    private fun initArguments() {
        // With no arguments bundle, `type` becomes an empty string and `ordDetailId` becomes 0,
        // which selects the load-by-type path.
        type = arguments?.getString("type")?:""
        ordDetailId = arguments?.getInt("ordDetailId")?:0
    }

    private fun initViews() {
        loadingDialog = LoadingDialog(requireActivity())
        // The retry calls `showContent` first because it dismisses any open dialog; only then is
        // the dialog shown, so it stays up until the next presenter callback. The request is the
        // same as in `requestData`, but it is sent without checking `loadingDialog`.
        mistake_no_network.setOnRefreshListener(object :ZenvetiaNoNetworkLayout.OnRefreshListener{
            override fun onRefresh() {
                showContent()
                loadingDialog?.show()
                if(ordDetailId != 0){
                    presenter?.loadByTypeAndId(type, ordDetailId)
                }else{
                    presenter?.loadByType(type)
                }
            }
        })
        mistake_recycler.layoutManager = LinearLayoutManager(activity)
        // `adapter` is still null here if `context` was null in `onViewCreated`, leaving the list
        // without an adapter.
        mistake_recycler.adapter = adapter
        title_bar.visibility = if(ordDetailId != 0) View.GONE else View.VISIBLE
        all_txt.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                val intent = Intent(getActivityContext(), AllMistakeNCollectionActivity::class.java)
                intent.putExtra("type", type)
                startActivity(intent)
                if(type == HomeMistakeNCollectionActivity.TYPE_MISTAKE){
                    TrackUtils2.track(getActivityContext(), "click_mistakes_allsubject", "mistakes_favorite_page")
                }else if(type == HomeMistakeNCollectionActivity.TYPE_COLLECTION){
                    TrackUtils2.track(getActivityContext(), "click_favorite_allsubject", "mistakes_favorite_page")
                }
            }
        })
    }

    /**
     * 请求数据
     * */
    private fun loadDataIfVisible() {
        if(userVisible && resumed){
            // Skips the request when the adapter already holds items or the empty view is showing,
            // so a result survives tab switches and resumes. After `showNoNetwork`, the adapter is
            // empty and the empty view is hidden, so the next visible resume retries.
            if(!(adapter != null && adapter!!.itemCount > 0) && mistake_no_data.visibility != View.VISIBLE){
                showContent()
                requestData()
            }
        }
    }

    // Returns null once the fragment is detached; both click handlers return early in that case.
    override fun getActivityContext(): Context? = context

    /**
     * 获取当前Fragment是否是可见且是处于resumed的状态
     * */
    val isVisibleAndResumed get() = resumed && userVisible

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_mistackncollection, container, false)
        // The presenter is created before `onViewCreated`, so it exists by the time `initViews`
        // can trigger a load.
        presenter = MistakePresenterImpl(this)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: the adapter needs `type` from the arguments, and `initViews` attaches
        // that adapter to the RecyclerView.
        initArguments()
        context?.let {
            adapter = MistakeTitleContentAdapter(it, type)
        }
        initViews()
    }

    override fun showContent() {
        // Presenter callbacks that arrive after detach return here without touching views.
        if(activity == null) return
        if(loadingDialog != null && loadingDialog!!.isShowing) loadingDialog?.dismiss()
        mistake_no_data.visibility = View.GONE
        mistake_no_network.visibility = View.GONE
        mistake_recycler.visibility = View.VISIBLE
    }

    // Does not change visibility; it relies on `showContent` having shown the list before the
    // request. It replaces the whole list and redraws every row.
    override fun showData(data: List<MistakeCourseUIInterface>) {
        if(activity == null) return
        if(loadingDialog != null && loadingDialog!!.isShowing) loadingDialog?.dismiss()
        adapter?.setData(data)
        adapter?.notifyDataSetChanged()
    }

    override fun showNoNetwork() {
        if(activity == null) return
        if(loadingDialog != null && loadingDialog!!.isShowing) loadingDialog?.dismiss()
        mistake_no_data.visibility = View.GONE
        mistake_no_network.visibility = View.VISIBLE
        mistake_recycler.visibility = View.GONE
    }

    override fun onTeamDataLoaded(data: MutableList<MistakeClassifyByTeam>) {

    }

    override fun showEmptyView() {
        if(activity == null) return
        if(loadingDialog != null && loadingDialog!!.isShowing) loadingDialog?.dismiss()
        mistake_no_data.visibility = View.VISIBLE
        mistake_no_network.visibility = View.GONE
        mistake_recycler.visibility = View.GONE
    }

    override fun onPause() {
        super.onPause()
        // `false` always unregisters, then `resumed` is cleared so a later visibility change
        // cannot register or load while paused.
        updateRegistration(false)
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        // Registers only if the fragment is also user-visible; `resumed` is set before
        // `loadDataIfVisible` so the gate can pass.
        updateRegistration(true)
        resumed = true
        loadDataIfVisible()
    }

    // Registers only when both the framework's `userVisibleHint` and the passed flag are true; any
    // other combination unregisters.
    private fun updateRegistration(visible: Boolean) {
        if(userVisibleHint && visible){
            MistakeNavigator.Registry.register(this)
        }else{
            MistakeNavigator.Registry.unregister(this)
        }
    }

    override fun onAnalysisClick(itemView: View, innerData: CurrentTermItemEntity, outerData: MistakeCourseUIInterface) {
        StatService.trackCustomEvent(getActivityContext(), "tiku_errorcollection_analysis")
        val context = getActivityContext()?:return
        // With a fixed `ordDetailId`, that id is used. Otherwise the id comes from the clicked
        // outer item read as `MistakeClassifyByTeam`, and a null id becomes 0.
        val ordId = if(ordDetailId != 0) ordDetailId else (outerData as MistakeClassifyByTeam).ordDetailId?:0
        startActivity(QuestionCollectorDetailActivity.newIntent(context, ordId, innerData.subjectId));
        // The page name follows the mode. For example, a mistake click with `ordDetailId` 5
        // reports "mistakes_allsubject_page", and with 0 it reports "mistakes_favorite_page".
        // Types other than the two known ones send nothing here.
        if (ordDetailId!=0) {
            if (type == HomeMistakeNCollectionActivity.TYPE_MISTAKE) {
                TrackUtils2.trackWithId(
                    getActivityContext(),
                    "click_mistakes_analysis",
                    "mistakes_allsubject_page",
                    innerData.subjectId
                )
            } else if (type == HomeMistakeNCollectionActivity.TYPE_COLLECTION) {
                TrackUtils2.trackWithId(
                    getActivityContext(),
                    "click_favorite_analysis",
                    "favorite_allsubject_page",
                    innerData.subjectId
                )
            }
        }else{
            if(type == HomeMistakeNCollectionActivity.TYPE_MISTAKE){
                TrackUtils2.trackWithId(getActivityContext(), "click_mistakes_analysis", "mistakes_favorite_page", innerData.subjectId)
            }else if(type == HomeMistakeNCollectionActivity.TYPE_COLLECTION){
                TrackUtils2.trackWithId(getActivityContext(), "click_favorite_analysis", "mistakes_favorite_page", innerData.subjectId)
            }

        }
    }

    override fun onPracticeClick(itemView: View, innerData: CurrentTermItemEntity, outerData: MistakeCourseUIInterface) {
        StatService.trackCustomEvent(getActivityContext(), "tiku_errorcollection_practice")
        val context = getActivityContext()?:return
        // Same id choice as in `onAnalysisClick`, but a safe cast is used, so an outer item that
        // is not `MistakeClassifyByTeam` yields 0.
        val ordId = if(ordDetailId != 0) ordDetailId else (outerData as? MistakeClassifyByTeam)?.ordDetailId?:0
        MistakePracticeDialog(context, innerData.subjectId, type, ordId).show();
        if (ordDetailId!=0) {
            if (type == HomeMistakeNCollectionActivity.TYPE_MISTAKE) {
                TrackUtils2.trackWithId(
                    getActivityContext(),
                    "click_mistakes_practice",
                    "mistakes_allsubject_page",
                    innerData.subjectId
                )
            } else if (type == HomeMistakeNCollectionActivity.TYPE_COLLECTION) {
                TrackUtils2.trackWithId(
                    getActivityContext(),
                    "click_favorite_practice",
                    "favorite_allsubject_page",
                    innerData.subjectId
                )
            }
        }else{
            if(type == HomeMistakeNCollectionActivity.TYPE_MISTAKE){
                TrackUtils2.trackWithId(getActivityContext(), "click_mistakes_practice", "mistakes_favorite_page", innerData.subjectId)
            }else if(type == HomeMistakeNCollectionActivity.TYPE_COLLECTION){
                TrackUtils2.trackWithId(getActivityContext(), "click_favorite_practice", "mistakes_favorite_page", innerData.subjectId)
            }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Records visibility before trying to load. Then registration follows both flags, so
        // becoming invisible unregisters even while resumed.
        userVisible = isVisibleToUser
        loadDataIfVisible()

        updateRegistration(resumed)
    }

    fun requestData() {
        // Does nothing while `loadingDialog` is null, that is, before `initViews` has run.
        loadingDialog?.let {
            it.show()
            if(ordDetailId != 0){
                presenter?.loadByTypeAndId(type, ordDetailId)
            }else{
                presenter?.loadByType(type)
            }
        }
    }
}
