/*
 * Shows one painting's detail page: an image pager with a thumbnail strip and page indicator,
 * counts for comments, praise and copies, a download sheet, a praise toggle and sharing a picked
 * image to a topic. The painting LiveData comes from the activity-scoped view model, keyed by the
 * dataExt argument. Each time it emits, the data is pushed into the fragment view model and the
 * two PostDetailViewModels, and the labels, author line and pager are rebuilt. The shared
 * pageIndex drives thumbnail selection and picks the image for the poster dialogs. Detail loading
 * starts in onResume when data is already present, or else in the painting observer once the
 * fragment has resumed.
 */
package com.zenvetia.calligraphy.ui.bbs.painting

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.bumptech.glide.Glide
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.zenvetia.calligraphy.base.AppHolder
import com.zenvetia.calligraphy.base.BaseNeedLoginFragment
import com.zenvetia.calligraphy.base.CommonDialog2
import com.zenvetia.calligraphy.base.ImageSelectTheme
import com.zenvetia.calligraphy.ui.bbs.ViewModelFactories
import com.zenvetia.calligraphy.ui.bbs.painting.frame.ImageShareTopicDialog
import com.zenvetia.calligraphy.ui.bbs.postdetail.DetailTabType
import com.zenvetia.calligraphy.ui.bbs.postdetail.PostDetailViewModel
import com.zenvetia.calligraphy.ui.bbs.send.SendPostViewModel
import com.zenvetia.calligraphy.ui.bbs.send.bean.ImageBean
import com.zenvetia.calligraphy.ui.bbs.send.bean.SendCacheBean
import com.zenvetia.calligraphy.ui.bbs.send.bean.SkuBean
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.KotlinExt
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.calligraphy.utils.isShowing
import com.zenvetia.calligraphy.utils.showAllowingStateLoss
import com.zenvetia.calligraphy.utils.showIfNotAdded
import com.zenvetia.module.bbs.databinding.AdapterPaintingThumbBinding
import com.zenvetia.module.bbs.databinding.FragmentPaintingPageBinding
import com.afollestad.materialdialogs.list.listItems
import app.resources.DrawableRes2
import router.RouteNavigator
import app.resources3.AppRouter
import picker.PhotoPicker
import pickercallback.PhotoCallback
import com.zenvetia.calligraphy.base.CommonLoadingDialog
import app.res.common.CoreStringRes
import app.userinfo.AppPreferences
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PaintingDetailFragment :  BaseNeedLoginFragment() {
    /**
     * Scoped to this fragment and built by the shared factory. It holds the painting data, counts,
     * VIP data and praise state that this page observes, and onCreate binds it once.
     */
    private val fragmentViewModel by viewModels<NewPaintingDetailFragmentViewModel> {
        ViewModelFactories.createFactory(this)
    }
    /**
     * This is a plain field, not requested from a ViewModelProvider, so it is recreated whenever
     * the fragment is. Its tab type is set to comment at construction, and it is handed to the
     * info dialog.
     */
    private val commentViewModel =
       PostDetailViewModel(AppHolder.getInstance().bbsManager, true)
               .apply {
                   tabTypeLiveData.value = DetailTabType.TYPE_COMMENT
               }
    /**
     * This is the same setup as commentViewModel, with the tab type set to praise. setPostId on
     * both is only called when the painting observer fires.
     */
    private val praiseViewModel =
        PostDetailViewModel(AppHolder.getInstance().bbsManager, true)
               .apply {
                   tabTypeLiveData.value = DetailTabType.TYPE_PRAISE
               }
    //上传推荐话题viewModel
    private val sendPostViewModel by viewModels<SendPostViewModel>()
    /**
     * Scoped to the activity, so it is shared with the host. getPainting(dataExt) picks this
     * page's painting from it, and the download lists and remaining download count are also read
     * and written through it.
     */
    private val paintingViewModel by activityViewModels<NewPaintingDetailViewModel> {
        ViewModelFactories.createFactory(this)
    }

    /**
     * This falls back to 0 when the fragment was created without arguments, for example without
     * newInstance.
     */
    private val dataExt by lazy { arguments?.getInt("bundleDataExt") ?: 0 }

    /**
     * This is cached after the first build so the detail, comment and copy buttons all reuse one
     * dialog and only switch its tab.
     */
    private var infoDialog: PaintingDetailInfoDialog? = null

    /**
     * The dialog is built on the first call with both callbacks, and later calls only select the
     * tab. Callers pass 0 for detail, 1 for comment and 3 for copy.
     */
    private fun ensureInfoDialog(tabIndex: Int): PaintingDetailInfoDialog {
        if (infoDialog == null) {
            val dialog = PaintingDetailInfoDialog.newInstance(
                fragmentViewModel,
                commentViewModel,
                praiseViewModel,
                object : PaintingDetailInfoDialog.OnDownloadClickListener {
                    // This forwards to the page's download button, so the login check and the
                    // download sheet run exactly as for a direct tap.
                    override fun onClick() {
                        binding.tvDownload.performClick()
                    }
                },
                {
                    // Sharing needs a logged-in user. Without one, a prompt offers a route to
                    // login and the picker is not opened.
                    if(!AppPreferences.getInstance().isLogin()){
                        val context = requireContext()
                        // This returns without showing the prompt when the hosting activity is
                        // already finishing.
                        if (context is Activity && context.isFinishing) return@newInstance
                        CommonDialog2.Builder(context)
                            .setTitle(CoreStringRes.core_warm_prompt)
                            .setMessage(CoreStringRes.core_no_permission_prompt)
                            .setNegativeText(CoreStringRes.recent_watch_right_cancel)
                            .setPositiveText(CoreStringRes.core_login)
                            .setPositiveClickListener { AppRouter.toLogin(context) }
                            .create()
                            .show()
                        return@newInstance
                    }
                    pickImageForShare()
                }
            )
            infoDialog = dialog
            // With isCancelable false, back presses and outside touches do not close the dialog.
            dialog.isCancelable = false
        }
        // The tab is selected on every call, including the first one that builds the dialog.
        infoDialog!!.selectTab(tabIndex)
        return infoDialog!!
    }
    /**
     * This is assigned in initViews, and observeViewModels reads it. Calling observeViewModels
     * first would throw UninitializedPropertyAccessException.
     */
    lateinit var painting: MutableLiveData<PaintingDetailDataObject>
    /**
     * This stays 1 unless the painting has at least two preview URLs. It is used for the page
     * indicator text.
     */
    private var pageCount = 1
    /**
     * This is set in onResume and read by the painting observer to decide whether it should start
     * loadDetail.
     */
    private var resumed = false
    /**
     * This becomes true only in onResume, after loadDetail ran there.
     */
    private var dataReady = false
    //分享图片
    private val shareTopicDialog by lazy { ImageShareTopicDialog() }
    /**
     * A single loading dialog is shown while a topic post compresses and uploads. Its showing
     * state blocks a second submit.
     */
    val uploadDialog:DialogFragment by lazy { CommonLoadingDialog.newInstance() }

    /**
     * This is the zero-based current pager page, updated in onPageSelected. Thumbnails and both
     * poster dialogs read it.
     */
    private val pageIndex = MutableLiveData(0)

    companion object {
        fun newInstance(dataExt: Int): PaintingDetailFragment {
            return PaintingDetailFragment().apply {
                arguments = Bundle().apply {
                    putInt("bundleDataExt", dataExt)
                }
            }
        }
    }

    lateinit var binding: FragmentPaintingPageBinding

    /**
     * With attachToParent set to true, each call appends one thumbnail view to thumbContainer.
     * setupImagePager calls it once per preview URL.
     */
    private fun addThumbnail(index: Int, url: String) {
        // 直接 inflate 到缩略图容器
        val thumbBinding = AdapterPaintingThumbBinding.inflate(
            layoutInflater,
            binding.thumbContainer,
            true
        )
        Glide.with(thumbBinding.ivThumb)
            .load(url)
            .centerCrop()
            .into(thumbBinding.ivThumb)

        // Each thumbnail observes the shared page index and is selected only when the index
        // matches its own. The observer is tied to the view's lifecycle.
        pageIndex.observe(viewLifecycleOwner) {
            thumbBinding.root.isSelected = it == index
        }

        // Setting currentItem fires onPageSelected, which updates pageIndex, so selection moves to
        // this thumbnail.
        thumbBinding.root.setOnClickListener { binding.viewPager.currentItem = index }
    }

    /**
     * This opens the purchase screen through the router and then records the click with the
     * taskId, using 0 when the painting or taskId is missing.
     */
    private fun openVipPurchase() {
        RouteNavigator.getInstance()
            .build("/dailylogic/BuyVipActivity")
            .withInt("bundleData" , 15)
            .navigation(requireContext())
        //埋点
        StatisticsHelper.recordAction("click_credit_memeber","pic_detail_page", (painting.value?.taskId?:0).toString())
    }

    /**
     * This attaches all observers to viewLifecycleOwner and wires every click listener. It must
     * run after initViews has assigned painting and the layout manager.
     */
    private fun observeViewModels() {
        fragmentViewModel.vipData.observe(viewLifecycleOwner) { userInfo ->
            if(userInfo.isVip == true) {
                // This only hides the tip. Nothing here shows it again when a later value is not
                // VIP.
                binding.vipTip.post { binding.vipTip.visibility = View.GONE }
            }
        }
        fragmentViewModel.commentCount.observe(viewLifecycleOwner) { count ->
            binding.tvComment.text = if(count>0) count.toString() else "评论"
        }

        fragmentViewModel.praiseCount.observe(viewLifecycleOwner) { count ->
            binding.tvPraise.text = if(count>0) count.toString() else "赞"
        }

        // A null count is shown as 0.
        fragmentViewModel.copyCount.observe(viewLifecycleOwner) { count ->
            binding.tvCopy.text = (count?:0).toString()
        }

        fragmentViewModel.isPraised.observe(viewLifecycleOwner) { isLiked ->
            binding.tvPraise.setCompoundDrawablesWithIntrinsicBounds(
                0,
                 if(isLiked) DrawableRes2.fragment_painting_page_icon_praise else DrawableRes2.fragment_painting_page_icon_notpraise,
                0,
                0
            )
        }
        // 设置点击事件
        binding.tvPraise.setOnClickListener { onPraiseClick(this,it) }

        // This hides the loading view and feeds the data to the view models. It then binds the
        // data and rebuilds the labels, author line and pager in that order, and it runs again on
        // each new emission.
        painting.observe(viewLifecycleOwner){ data ->
            hideLoading()
            fragmentViewModel.setPaintingData(data)
            commentViewModel.setPostId(data.taskId?:0)
            praiseViewModel.setPostId(data.taskId?:0)
            binding.setPainting(data)
            updateLabels()
            updateAuthorInfo()
            setupImagePager()
            // 已 resumed 且尚未在 onResume 中加载时触发加载
            if (resumed && !dataReady) {
                fragmentViewModel.loadDetail()
            }
        }

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(i: Int, v: Float, i1: Int) {

            }

            override fun onPageSelected(i: Int) {
                pageIndex.value = i
                // i is zero-based, so the third page of five shows "3/5".
                binding.tvPageIndicator.text = "${i + 1}/$pageCount"
            }

            override fun onPageScrollStateChanged(i: Int) {

            }
        })

        // 点击事件
        binding.tvDownload.setOnClickListener { onDownloadClick(this, it) }
        binding.tvComment.setOnClickListener { onCommentButtonClick(this, it) }
        binding.tvDetail.setOnClickListener { onDetailButtonClick(this, it) }
        binding.tvCopy.setOnClickListener { onCopyClick(this, it) }
        binding.tvShare.setOnClickListener { onSharePosterClick(this, it) }

        // A failed submit only closes the loading dialog. The share dialog stays open with its
        // input.
        sendPostViewModel.getSubmitFailLiveData().observe(viewLifecycleOwner){
            uploadDialog.dismissAllowingStateLoss()
        }

        sendPostViewModel.getTaskIdLiveData().observe(viewLifecycleOwner){
            //发送作品到话题成功
            ToastUtils.showToast(context,"上传成功")
            // The copy count is raised locally by one on success, with null treated as 0, so a
            // count of 4 becomes 5.
            fragmentViewModel.copyCount.value = (fragmentViewModel.copyCount.value ?: 0) + 1
            shareTopicDialog.resetInput()
            if(uploadDialog.isShowing()){
                uploadDialog.dismiss()
                uploadDialog.dismissAllowingStateLoss()
            }
            if(shareTopicDialog.isShowing()){
                shareTopicDialog.dismiss()
                shareTopicDialog.dismissAllowingStateLoss()
            }
        }
    }

    /**
     * previewImageUrl is a comma-separated list, so "a,b,c" gives three pager pages. The adapter
     * receives null when the painting or its URL is null.
     */
    private fun setupImagePager() {
        binding.viewPager.adapter = PaintingImagePagerAdapter(
            childFragmentManager,
            paintingViewModel,
            painting.value?.previewImageUrl?.split(",")
        )
        val thumbnails = painting.value?.previewImageUrl?.split(",")?.toList()?: emptyList()
        val list = ArrayList(thumbnails)
        // 空或只有一张：隐藏缩略图 + 页码
        if (list.isEmpty() || list.size == 1) {
            binding.thumbContainer.visibility = View.GONE
            binding.tvPageIndicator.visibility = View.GONE
            return
        }
        // 多页：页码显示 + 缩略图列表
        pageCount = list.size
        // The indicator starts at page 1 because the pager shows item 0 first.
        binding.tvPageIndicator.text = "1/$pageCount"
        binding.thumbContainer.visibility = View.VISIBLE
        list.forEachIndexed { index, url ->
            addThumbnail(index, url)
        }

    }

    /**
     * Binding here rather than in onViewCreated ties the view model's observers to the fragment,
     * not to each view instance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bound once: its observers live with the fragment, which outlives its views in the pager.
        ViewModelFactories.bindFragmentViewModel(this, fragmentViewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPaintingPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * initViews runs first because it assigns painting, which observeViewModels needs.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        observeViewModels()
    }

    /**
     * 初始化视图
     */
    private fun initViews() {
        // 设置数据
        binding.setViewModel(paintingViewModel)

        // 设置生命周期
        binding.lifecycleOwner = this
        // The dataExt argument selects which painting LiveData this page shows from the shared
        // activity view model.
        painting = paintingViewModel.getPainting(dataExt)

        binding.rvLabel.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

        // 数据未到位时显示加载
        if (painting.value == null) {
            showLoading()
        }
    }

    /**
     * This builds up to two labels, content before quality, skipping null ones. The list is hidden
     * when neither is present.
     */
    private fun updateLabels() {
        val labels = arrayListOf<String>()
        painting.value?.opusContent?.let { labels.add(it) }
        painting.value?.opusQuality?.let { labels.add(it) }

        if (labels.isEmpty()) {
            binding.rvLabel.visibility = View.GONE
        } else {
            binding.rvLabel.visibility = View.VISIBLE
            binding.rvLabel.adapter = PaintingDetailLabelAdapter(requireContext(), labels)
        }
    }

    /**
     * The author and time are joined, each followed by a space, so "X" and "Y" give "X Y ". When
     * both are null or empty, the line is hidden.
     */
    private fun updateAuthorInfo() {
        val paintingData = painting.value ?: return

        var stringBuilder = StringBuilder()
        if (!paintingData.opusAuthor.isNullOrEmpty()) {
            stringBuilder.append(paintingData.opusAuthor + " ")
        }

        if(!paintingData.opusTime.isNullOrEmpty()){
            stringBuilder.append(paintingData.opusTime + " ")
        }
        if (stringBuilder.isEmpty()) {
            binding.tvAuthorInfo.visibility = View.GONE
        } else {
            binding.tvAuthorInfo.visibility = View.VISIBLE
            binding.tvAuthorInfo.text = stringBuilder.toString()
        }
    }

    /** 下载/保存图片到本地 Dialog */
    private fun showDownloadDialog() {
        // The sheet is not shown at all until vipData has a value, because the download branches
        // read its URLs and VIP flag.
        val vipInfo = fragmentViewModel.vipData.value
        if (vipInfo == null) return
        val list = arrayListOf<String>()
        list.add("高清图（适用于屏保）")
        list.add("超清图（适用于临摹）")
        // The line drawing option appears only when paintingData has a line drawing URL.
        if(!fragmentViewModel.paintingData.value?.lineDrawingUrl.isNullOrEmpty()){
            list.add("白描图")
        }
        list.add("取消")

        MaterialDialog(requireContext(), BottomSheet(LayoutMode.WRAP_CONTENT)).show {
            // Choices are matched by their text, so the strings added to the list and the ones in
            // the when branches must stay identical.
            listItems(items = list) { dialog, _, text ->
                when {
                    text == "高清图（适用于屏保）" -> {
                        // Each option checks in this order: recommended paintings download freely,
                        // then a positive remaining count asks for confirmation, then VIP users
                        // download directly, and anyone else gets the balance dialog.
                        StatisticsHelper.recordAction("click_download_wallpaper","pic_detail_page", (painting.value?.taskId?:0).toString())
                        val data = painting.value
                        var urls: List<String>? = null
                        if (data != null) {
                            // When the painting has a line drawing URL, the first preview URL is
                            // skipped, so "p,q,r" gives [q, r].
                            urls = if (!data.lineDrawingUrl.isNullOrEmpty()) {
                                data.previewImageUrl?.split(",")?.drop(1)
                            } else {
                                data.previewImageUrl?.split(",")
                            }
                        }
                        // urls!! throws NullPointerException when the painting or its preview URL
                        // is null.
                        val downloadList = ArrayList(urls!!)
                        if (painting.value?.isRecommend == true) {
                            paintingViewModel.wallpaperDownloadList.value = downloadList
                        } else if ((paintingViewModel.remainDownloadCount.value ?: 0) > 0) {
                            showConsumeConfirm(paintingViewModel.remainDownloadCount.value ?: 0) {
                                paintingViewModel.wallpaperDownloadList.value = downloadList
                            }
                        } else if (vipInfo.isVip == true) {
                            paintingViewModel.wallpaperDownloadList.value = downloadList
                        } else {
                            showVipBalanceDialog()
                        }
                    }
                    text == "超清图（适用于临摹）" -> {
                        StatisticsHelper.recordAction("click_download_copy","pic_detail_page", (painting.value?.taskId?:0).toString())
                        // Originals come from vipInfo's originImageUrl, not from the painting, and
                        // !! throws when that is null.
                        val urls = vipInfo.originImageUrl?.split(",")
                        val downloadList = ArrayList(urls!!)
                        if (painting.value?.isRecommend == true) {
                            paintingViewModel.imageDownloadList.value = downloadList
                        } else if ((paintingViewModel.remainDownloadCount.value ?: 0) > 0) {
                            showConsumeConfirm(paintingViewModel.remainDownloadCount.value ?: 0) {
                                paintingViewModel.imageDownloadList.value = downloadList
                            }
                        } else if (vipInfo.isVip != true) {
                            showVipBalanceDialog()
                        } else {
                            paintingViewModel.imageDownloadList.value = downloadList
                        }
                    }
                    text == "白描图" -> {
                        StatisticsHelper.recordAction("click_download_line","pic_detail_page", (painting.value?.taskId?:0).toString())
                        // Line drawing URLs are read from vipData, while the option's visibility
                        // was decided by paintingData's lineDrawingUrl.
                        val urls = fragmentViewModel.vipData.value?.lineDrawingUrl?.split(",")
                        val downloadList = ArrayList(urls!!)
                        if (painting.value?.isRecommend == true) {
                            paintingViewModel.imageDownloadList.value = downloadList
                        } else if ((paintingViewModel.remainDownloadCount.value ?: 0) > 0) {
                            showConsumeConfirm(paintingViewModel.remainDownloadCount.value ?: 0) {
                                paintingViewModel.imageDownloadList.value = downloadList
                            }
                        } else if (vipInfo.isVip != true) {
                            showVipBalanceDialog()
                        } else {
                            paintingViewModel.imageDownloadList.value = downloadList
                        }
                    }
                    text == "取消" -> {
                        dialog.dismiss()
                    }
                }
            }
        }
        // This is recorded when the sheet opens, whatever option is chosen afterwards.
        StatisticsHelper.recordAction("click_save_pic","pic_detail_page")

    }

    /**
     * v is always this fragment as passed by the listener. Download needs login, and without it
     * the same login prompt as elsewhere is shown.
     */
    private fun onDownloadClick(v: PaintingDetailFragment, it: View) {
        if(!AppPreferences.getInstance().isLogin()){
            val context = v.requireContext()
            if (context is Activity && context.isFinishing) return
            CommonDialog2.Builder(context)
                .setTitle(CoreStringRes.core_warm_prompt)
                .setMessage(CoreStringRes.core_no_permission_prompt)
                .setNegativeText(CoreStringRes.recent_watch_right_cancel)
                .setPositiveText(CoreStringRes.core_login)
                .setPositiveClickListener { AppRouter.toLogin(context) }
                .create()
                .show()
            return
        }
        v.showDownloadDialog()
    }

    private fun onCommentButtonClick(v: PaintingDetailFragment, it: View) {
        v.ensureInfoDialog(1).show(v.childFragmentManager, "PaintingDetailInfoDialog")
        // If paintingData or opusId is null, the nullable toString records the string "null".
        StatisticsHelper.recordAction("click_comment","pic_detail_page", (v.fragmentViewModel.paintingData.value?.opusId).toString()) }

    private fun onDetailButtonClick(v: PaintingDetailFragment, it: View) {
        v.ensureInfoDialog(0).show(v.childFragmentManager, "PaintingDetailInfoDialog")
        StatisticsHelper.recordAction("click_detail_study","pic_detail_page", (v.fragmentViewModel.paintingData.value?.opusId).toString()) }

    private fun onCopyClick(v: PaintingDetailFragment, it: View) {
        v.ensureInfoDialog(3).show(v.childFragmentManager, "PaintingDetailInfoDialog")
        StatisticsHelper.recordAction("click_copy","pic_detail_page", (v.fragmentViewModel.paintingData.value?.opusId).toString())
    }

    private fun onSharePosterClick(v: PaintingDetailFragment, it: View) {
        // Nothing is shown or recorded until paintingData has a value.
        v.fragmentViewModel.paintingData.value?.let { data ->
            v.showPosterChoiceDialog()
            StatisticsHelper.recordAction("click_copy_pic_share","pic_detail_page", data.opusId.toString()) }
    }

    private fun onPraiseClick(v: PaintingDetailFragment, it: View) {
        // Praise needs login, and without it the usual login prompt is shown instead.
        if(!AppPreferences.getInstance().isLogin()){
            val context = v.requireContext()
            if (context is Activity && context.isFinishing) return
            CommonDialog2.Builder(context)
                .setTitle(CoreStringRes.core_warm_prompt)
                .setMessage(CoreStringRes.core_no_permission_prompt)
                .setNegativeText(CoreStringRes.recent_watch_right_cancel)
                .setPositiveText(CoreStringRes.core_login)
                .setPositiveClickListener { AppRouter.toLogin(context) }
                .create()
                .show()
            return
        }
        val model = v.fragmentViewModel
        val taskId = v.painting.value?.taskId?:0
        // A null praise state counts as not praised, so the first tap praises. The request runs in
        // the view model's scope with taskId falling back to 0.
        if (v.fragmentViewModel.isPraised.value != true){
            model.viewModelScope.launch {
                model.praisePost(taskId)
            }
        }else{
            model.viewModelScope.launch {
                model.unPraisePost(taskId)
            }
        }
        StatisticsHelper.recordAction("click_thumbup","pic_detail_page",(v.fragmentViewModel.paintingData.value?.opusId).toString())

    }

    /** 选图后弹出分享到话题的弹框 */
    private fun pickImageForShare() {
        // The picker allows exactly one photo. The file provider authority is the package name
        // plus ".fileprovider".
        PhotoPicker.createAlbum(requireActivity(),false,false,ImageSelectTheme)
            .setFileProviderAuthority(
                "${AndroidUtils.getPackageName(requireContext())}.fileprovider"
            )
            .maxCount(1)
            .selectedPhotos(ArrayList<Photo>())
            .start(object : PhotoCallback{
                override fun onCancel() {
                }

                // A null result leaves path as an empty string. The path is captured in the send
                // listener set on the share dialog before it is shown.
                override fun onResult(result: ArrayList<Photo>?, isAndroidQ: Boolean) {
                    var path = result?.let {
                        if (it.get(0) != null) {
                            it[0].path
                        } else {
                            null
                        }
                    }
                    if (path == null) {
                        path = ""
                    }
                    //传给dialog
                    shareTopicDialog.setOnSendListener { content, skuBean ->
                        sendTopicPost(content, skuBean, path)
                    }
                    shareTopicDialog.showIfNotAdded(childFragmentManager)
                }

            })
    }

    /**
     * 发送推荐话题
     */
    private fun sendTopicPost(content: String?, postLableItemBean: SkuBean, path: String) {
        //压缩图片
        //发送推荐话题
        if(!uploadDialog.isShowing()){
            uploadDialog.showAllowingStateLoss(childFragmentManager)
            lifecycleScope.launch(KotlinExt.launchContext()){
                val compressFile = compressImage(path, 2000)

                val image = arrayListOf(
                    ImageBean(
                        filePath = (compressFile?.absolutePath ?: path)
                    )
                )
                val sendCacheBean = SendCacheBean(
                    content = content,
                    imgList = image,
                    skuBean = postLableItemBean,
                )
                sendPostViewModel.submitTopic(sendCacheBean,fragmentViewModel.topicId)
            }
        }
    }

    /**
     * 在 IO 线程把图片缩放到最长边不超过 maxSize，失败时返回 null
     */
    suspend fun compressImage(path: String, maxSize: Int): File? = withContext(Dispatchers.IO) {
        runCatching {
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(path, bounds)
            var sampleSize = 1
            while (maxOf(bounds.outWidth, bounds.outHeight) / sampleSize > maxSize) {
                sampleSize *= 2
            }
            val bitmap = BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sampleSize })
                ?: return@runCatching null
            // The scaled bitmap is written as a JPEG at quality 90 to a new temp file, and the
            // bitmap is recycled after writing.
            val file = File.createTempFile("compress_", ".jpg")
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            bitmap.recycle()
            file
        }.getOrNull()
    }

    /**
     * 命帖份数消耗dialog
     */
    private fun showVipBalanceDialog() {
        // This is shown when no free or counted download applies. Its callback opens the VIP
        // purchase screen.
        PaintingVipBalanceDialog.newInstance(fragmentViewModel){
            openVipPurchase()
        }.show(childFragmentManager, "PaintingVipBalanceDialog")
    }

    /**
     * 下载图片再次确认
     */
    private fun showConsumeConfirm(remain :Int,a: ()->Unit) {
        // The message shows the remaining total and says one download is used. No negative
        // listener is set here.
        CommonDialog2.Builder(requireContext())
            .setMessage("您累计可下载${remain} 次作品，本次下载消耗1次，确定下载吗？")
            .setNegativeText("不消耗")
            .setPositiveText("消耗1次")
            .setPositiveClickListener {
                // consumeConfirmed is set before a runs, so it is already true when the download
                // list changes.
                paintingViewModel.consumeConfirmed.value = true
                a.invoke()
            }
            .create()
            .apply { setCancelable(true) }
            .show()
    }

    /**
     * 对话分享海报弹框
     */
    fun showPosterChoiceDialog() {
        val painting = fragmentViewModel.paintingData.value ?: return
        // This uses the image on the current page. If paintingData is null or the index is past
        // the list, it returns without showing anything.
        val url = ArrayList<String>(painting.previewImageUrl?.split(",")?.toList() ?: emptyList()).getOrNull(pageIndex.value?:0) ?: return
        PaintingSharePosterChoiceDialog.create2(
            painting,
            url
        ).show(childFragmentManager, "PaintingSharePosterChoiceDialog")
    }

    /**
     * 整图分享海报弹框
     */
    fun showPosterDialog() {
        // This works like showPosterChoiceDialog, picking the current page's image, but opens the
        // whole-image poster dialog.
        val painting = fragmentViewModel.paintingData.value ?: return
        val url = ArrayList<String>(painting.previewImageUrl?.split(",")?.toList() ?: emptyList()).getOrNull(pageIndex.value?:0) ?: return
        PaintingSharePosterDialog.newInstance(painting, url).show(childFragmentManager, "PaintingSharePosterDialog")
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        // 数据已到位时立刻触发加载
        fragmentViewModel.refreshVipInfo()
        // When data is already present, loading starts here and dataReady is set, so the painting
        // observer skips a second load.
        if (fragmentViewModel.paintingData.value != null) {
            fragmentViewModel.loadDetail()
            dataReady = true
        }
    }

}
