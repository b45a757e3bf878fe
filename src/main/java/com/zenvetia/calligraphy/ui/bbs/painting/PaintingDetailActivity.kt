/*
 * Shows one painting's detail page: the image, three swipeable tabs (info, comments, praise), a
 * praise button, a comment box and a save button that lets VIP users download either a preview
 * image or an original image. PaintingDetailViewModel holds the painting, VIP, like and count
 * data. Two separate PostDetailViewModel instances feed the comment tab and the praise tab, and
 * each receives the painting's taskId once the detail arrives. Saving an image passes through an
 * optional mobile-data warning and a storage-permission flow handled by the @RuntimePermissions
 * annotations, then writes to the album on the IO dispatcher. Logging in makes the comment box
 * focusable and reloads all three view models.
 */
package com.zenvetia.calligraphy.ui.bbs.painting

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.viewModels
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewpager.widget.ViewPager
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.list.listItems
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.zenvetia.calligraphy.base.AppHolder
import com.zenvetia.calligraphy.base.BaseNeedLoginActivity
import com.zenvetia.calligraphy.base.CommonDialog2 as CommonDialog
import com.zenvetia.calligraphy.base.CommonLoadingDialog
import com.zenvetia.calligraphy.ui.bbs.ViewModelFactories
import com.zenvetia.calligraphy.ui.bbs.photopreview.PhotoPreviewActivity
import com.zenvetia.calligraphy.ui.bbs.postdetail.DetailTabType
import com.zenvetia.calligraphy.ui.bbs.postdetail.PostDetailViewModel
import com.zenvetia.calligraphy.ui.bbs.postdetail.PostPraiseListViewObject
import com.zenvetia.calligraphy.ui.bbs.send.bean.ImageBean
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.base.CommonDialog2
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.calligraphy.utils.saveImgToAlbum
import com.zenvetia.calligraphy.utils.showDialog
import com.zenvetia.module.bbs.databinding.ActivityPaintingDetailBinding
import app.resources.DrawableRes2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnShowRationale
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.RuntimePermissions
import app.res.common.CoreStringRes
import app.userinfo.AppPreferences
import app.userinfo.UserManager

/**
 * PermissionsDispatcher generates the permission-check helpers for the annotated methods below, so
 * the annotated method names and signatures must stay in sync with their callers.
 */
@RuntimePermissions
class PaintingDetailActivity : BaseNeedLoginActivity() {
    /**
     * Request code passed when opening the app-details settings screen from the never-ask-again
     * dialog.
     */
    private val settingsRequestCode = 1001

    private lateinit var binding: ActivityPaintingDetailBinding
    /**
     * This is the main data source for the page. It is created through the shared factory so it
     * can be passed to the info fragment and the VIP dialog.
     */
    private val viewModel by viewModels<PaintingDetailViewModel> { ViewModelFactories.getFactory(this) }
    /**
     * The comment tab's model. It is built directly rather than through viewModels, so it belongs
     * to this activity instance only. Its post id is set from the detail observer.
     */
    private val postViewModel = PostDetailViewModel(AppHolder.getInstance().bbsManager, true)
    /**
     * The praise tab's model, and also the target of the praise and unpraise requests issued from
     * the bottom praise button.
     */
    private val listViewModel = PostDetailViewModel(AppHolder.getInstance().bbsManager, true)
    /**
     * Built lazily and reused. reqPremission checks dialog?.isShowing before showing it again, so
     * repeated saves do not stack a second copy.
     */
    private val loadingDialog: DialogFragment by lazy {
        CommonLoadingDialog.newInstance(null,"",false)
    }
    /**
     * The comment and praise tab fragments are cached here so that getItem hands back the same
     * instance and their view models are wired up only once.
     */
    private var commentFragment: PaintingDetailCommentAndPraiseFragment? = null
    private var praiseFragment: PaintingDetailCommentAndPraiseFragment? = null
    /**
     * Set by the keyboard-state listener and read on every touch, so any tap while the keyboard is
     * up dismisses it.
     */
    private var keyboardShown = false


    /**
     * Runs once storage permission is granted. It shows the loading dialog, saves the URL's image
     * on Dispatchers.IO, dismisses the dialog only if it is still attached, and then shows a
     * success or failure toast. Because it uses lifecycleScope, the work is cancelled if the
     * activity is destroyed mid-save.
     */
    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun reqPremission(url: String) {
        lifecycleScope.launch {
            if(loadingDialog.dialog?.isShowing != true){
                loadingDialog.showDialog(supportFragmentManager)
            }
            val rst = withContext(Dispatchers.IO) {
                saveImgToAlbum(this@PaintingDetailActivity, url)
            }
            // The isAdded guard prevents dismissing a dialog fragment that was never attached or
            // is already gone. dismissAllowingStateLoss tolerates the activity having saved its
            // state while IO was running.
            if (loadingDialog.isAdded){
                loadingDialog.dismissAllowingStateLoss()
            }
            if (rst) {
                ToastUtils.showSuccess(this@PaintingDetailActivity, "已保存到相册")
            } else {
                ToastUtils.showFail(this@PaintingDetailActivity, "")
            }
        }
    }

    /**
     * Shown before the system permission prompt when a rationale is due. Only the positive button
     * calls proceed(), so dismissing the dialog leaves the request pending.
     */
    @OnShowRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun checkSystemStoragePermission(onRequest: PermissionRequest) {
        CommonDialog2.PermissionDialogBuilder(this)
            .title("")
            .message("我们需要获取存储空间，为您存储图片信息")
            .gravity(Gravity.START)
            .positiveText("")
            .onPositiveClick { onRequest.proceed() }
            .negativeText("")
            .build()
            .show()
    }

    /**
     * Warns before a large download on anything other than Wi-Fi, including when there is no
     * active network. On Wi-Fi it saves straight away.
     */
    private fun checkNetworkAndDownload(url: String) {
        val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = manager.activeNetworkInfo
        if (activeNetwork == null || !activeNetwork.isConnected || activeNetwork.type != ConnectivityManager.TYPE_WIFI) {
            var detailSize = ""
            val uri = Uri.parse(url)
            // The download size is read from the image URL itself. For example, "...jpg?size=12MB"
            // yields a message ending in 12MB. If there is no size parameter, the dialog shows an
            // empty message.
            val sizeQueryResult = uri.getQueryParameter("size")
            if (!TextUtils.isEmpty(sizeQueryResult)) {
                detailSize = "下载超清图将消耗$sizeQueryResult"
            }
            CommonDialog2.PermissionDialogBuilder(this)
                .message(detailSize)
                .negativeText("")
                .positiveText("")
                .onPositiveClick { saveImage(url) }
                .build()
                .show()
        } else {
            saveImage(url)
        }
    }

    /**
     * The super call still runs, so the touch both hides the keyboard and reaches its target view.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (keyboardShown) {
            hideSoftKeyboard()
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The layout is inflated and set before super.onCreate. registerListener and initViewPager
        // run after it and depend on binding being initialised.
        binding = ActivityPaintingDetailBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        setToolbarTitle("")
        registerListener()
        initViewPager()
        // The painting id comes from the launching intent. It defaults to 0 when the extra is
        // missing.
        viewModel.loadAll(intent.getIntExtra("bundleDataExt", 0))
        // registerListener has already attached the login-prompt click listener to etInput. For a
        // logged-in user that listener is removed here and the field is made focusable, so tapping
        // it opens the keyboard instead.
        if(AppPreferences.getLoginStatus().get() == true){
            binding.etInput.isFocusable = true
            binding.etInput.isFocusableInTouchMode = true
            binding.etInput.setOnClickListener(null)
        }

        StatisticsHelper.recordAction("pic_detail_page_show", "pic_detail_page")
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onRequestPermissionsResult(requestCode, grantResults)
    }

    /**
     * The view model refreshes every time the page becomes visible, so counts and VIP state update
     * after returning from the login, purchase or settings screens.
     */
    override fun onStart() {
        super.onStart()
        viewModel.refresh()
    }

    /**
     * Called when the user has permanently denied storage access. The only way forward is the
     * system app-details screen, which the positive button opens for this package.
     */
    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun showSystemStorageDeniedByNoTip() {
        CommonDialog2.PermissionDialogBuilder(this)
            .title("")
            .message("${AndroidUtils.getAppName(this)}无法获取手机存储权限，不能正常保存图片，请开启权限后再次进行保存。")
            .gravity(Gravity.START)
            .positiveText("")
            .onPositiveClick {
                val intent = Intent()
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                intent.data = Uri.fromParts("package", packageName, null)
                startActivityForResult(intent, settingsRequestCode)
            }
            .negativeText("")
            .build()
            .show()
    }

    /**
     * Positions match the pager pages: 0 is info, 1 is comments, 2 is praise. The selected tab
     * gets bold text and a visible indicator, and the other two are reset. Any other position
     * leaves the styles unchanged.
     */
    private fun updateTabStyle(position: Int) {
        when(position) {
            0 -> {
                binding.layoutContent.tvTabInfo.typeface = Typeface.DEFAULT_BOLD
                binding.layoutContent.tvTabComment.typeface = Typeface.DEFAULT
                binding.layoutContent.tvTabPraise.typeface = Typeface.DEFAULT
                binding.layoutContent.indicatorInfo.visibility = View.VISIBLE
                binding.layoutContent.indicatorComment.visibility = View.GONE
                binding.layoutContent.indicatorPraise.visibility = View.GONE
            }
            1 -> {
                binding.layoutContent.tvTabInfo.typeface = Typeface.DEFAULT
                binding.layoutContent.tvTabComment.typeface = Typeface.DEFAULT_BOLD
                binding.layoutContent.tvTabPraise.typeface = Typeface.DEFAULT
                binding.layoutContent.indicatorInfo.visibility = View.GONE
                binding.layoutContent.indicatorComment.visibility = View.VISIBLE
                binding.layoutContent.indicatorPraise.visibility = View.GONE
            }
            2 -> {
                binding.layoutContent.tvTabInfo.typeface = Typeface.DEFAULT
                binding.layoutContent.tvTabComment.typeface = Typeface.DEFAULT
                binding.layoutContent.tvTabPraise.typeface = Typeface.DEFAULT_BOLD
                binding.layoutContent.indicatorInfo.visibility = View.GONE
                binding.layoutContent.indicatorComment.visibility = View.GONE
                binding.layoutContent.indicatorPraise.visibility = View.VISIBLE
            }
        }
    }

    /**
     * This repeats the logged-in focus setup from onCreate, because a login that happens while the
     * page is open must also unlock the comment box. It then reloads the painting data and both
     * tab lists so that user-specific state such as likes is fetched again.
     */
    override fun onLoginChanged() {
        super.onLoginChanged()
        if(AppPreferences.getLoginStatus().get() == true){
            binding.etInput.isFocusable = true
            binding.etInput.isFocusableInTouchMode = true
            binding.etInput.setOnClickListener(null)
        }
        viewModel.reload()
        postViewModel.refreshPage()
        listViewModel.refreshPage()
    }

    /**
     * This is a fixed three-page adapter. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the
     * visible page.
     */
    inner class PaintingDetailViewPagerAdapter(fm:FragmentManager)
        : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * FragmentPagerAdapter calls getItem only when the fragment manager does not already hold
         * the page. The info page is rebuilt on each call, while the comment and praise pages are
         * reused from the cached fields.
         */
        override fun getItem(i: Int): Fragment {
            return when (i) {
                0 -> {
                    val fragment = PaintingDetailInfoFragment()
                    fragment.viewModel = viewModel
                    fragment
                }
                1 -> {
                    commentFragment
                        ?: PaintingDetailCommentAndPraiseFragment.newInstance(DetailTabType.TYPE_COMMENT).also {
                            commentFragment = it
                            // The tab type is written to the shared model before the fragment gets
                            // that model, so the fragment sees the correct list type from its
                            // first observation.
                            postViewModel.tabTypeLiveData.value = DetailTabType.TYPE_COMMENT
                            it.setViewModel(postViewModel)
                        }
                }
                else -> {
                    praiseFragment
                        ?: PaintingDetailCommentAndPraiseFragment.newInstance(DetailTabType.TYPE_PRAISE).also {
                            praiseFragment = it
                            listViewModel.tabTypeLiveData.value = DetailTabType.TYPE_PRAISE
                            it.setViewModel(listViewModel)
                        }
                }
            }
        }

        /**
         * This count must match the positions handled by getItem, updateTabStyle and the three tab
         * click handlers.
         */
        override fun getCount(): Int {
            return 3
        }
    }

    private fun initViewPager() {
        binding.layoutContent.viewPager.adapter = PaintingDetailViewPagerAdapter(supportFragmentManager)
        binding.layoutContent.viewPager.addOnPageChangeListener(object :ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                updateTabStyle(position)
            }
        })
        // With the limit at Integer.MAX_VALUE, all three pages stay created once built. The cached
        // fragments and their observers therefore survive swiping between tabs.
        binding.layoutContent.viewPager.offscreenPageLimit = Integer.MAX_VALUE
    }

    /**
     * Wires every observer and click handler. It must run after binding is set and before onCreate
     * clears etInput's click listener for logged-in users.
     */
    private fun registerListener() {
        ViewModelFactories.observeBaseState(this, viewModel)
        // Each new detail pushes its taskId into both tab models, using 0 when it is null, and
        // loads the header image. The tabs therefore cannot load their lists until the detail has
        // arrived.
        viewModel.detail.observe(this, Observer<PaintingDetailDataObject> { detail ->
            postViewModel.setPostId(detail.taskId ?: 0)
            listViewModel.setPostId(detail.taskId ?: 0)
            Glide.with(binding.layoutContent.ivPainting)
                .load(detail.headImageUrl)
                .centerCrop()
                .into(binding.layoutContent.ivPainting)
        })
        viewModel.vipInfo.observe(this, Observer<PaintingVipDataObject>{ info ->
            if (info.isVip == true) {
                // The view change is posted so it runs after any pending layout. Non-VIP info
                // leaves the tip's current visibility unchanged.
                binding.vipTip.post { binding.vipTip.visibility = View.GONE }
            }
        })

        // A count of zero or null shows as blank tab text rather than "0".
        viewModel.commentNum.observe(this, Observer<Int> { t ->
            binding.layoutContent.tvTabComment.text = if (t != null && t > 0) t.toString() else ""
        })
        // The tab label is blanked at zero, but the bottom praise button always shows the raw
        // number.
        viewModel.thumbsupNum.observe(this, Observer<Int> { t ->
            binding.layoutContent.tvTabPraise.text = if (t != null && t > 0) t.toString() else ""
            binding.tvPraise.text = t.toString()
        })
        viewModel.isLiked.observe(this, Observer<Boolean> {t ->
            binding.tvPraise.setCompoundDrawablesWithIntrinsicBounds(
                0,
                if (t == true)
                    DrawableRes2.activity_painting_main_icon_praise
                else
                    DrawableRes2.activity_painting_main_icon_nopraise,
                0,
                0
            )
        })

        //交互点赞
        binding.tvPraise.setOnClickListener {
            // A logged-out tap opens the login prompt. The dialog is skipped if the activity is
            // already finishing.
            if (AppPreferences.getLoginStatus().get() != true) {
                if (!isFinishing) {
                    CommonDialog.Builder(this)
                        .title(CoreStringRes.core_warm_prompt)
                        .message(CoreStringRes.core_no_permission_prompt)
                        .negativeText(CoreStringRes.recent_watch_right_cancel)
                        .positiveText(CoreStringRes.core_login)
                        .onPositiveClick(PaintingLoginRetryClickListener(0, this))
                        .build()
                        .show()
                }
            } else {
                // Local state changes only after the server confirms the request. For example, a
                // successful praise at 5 likes sets the count to 6, marks the painting liked and
                // appends the current user to the praise list. A success whose value is not true
                // changes nothing, and a failed request only posts the server's error text.
                if (viewModel.isLiked.value != true) {
                    val postId = viewModel.detail.value?.taskId ?: 0
                    // The request runs in the praise model's scope rather than the activity's.
                    listViewModel.viewModelScope.launch {
                        val result = listViewModel.repository.requestPraisePost(postId)
                        if (result.isSuccess && result.value == true) {
                            viewModel.thumbsupNum.value = (viewModel.thumbsupNum.value ?: 0) + 1
                            viewModel.isLiked.value = true
                            // A new list is built and assigned so that LiveData observers see a
                            // changed value rather than an in-place mutation.
                            val list = ArrayList(listViewModel.praiseListLiveData.value ?: emptyList())
                            list.add(PostPraiseListViewObject.fromCurrentUser())
                            listViewModel.praiseListLiveData.value = list
                        } else if (!result.isSuccess) {
                            listViewModel.errorMessage.postValue(result.rsdesp)
                        }
                    }
                } else {
                    // This mirrors the praise branch. After confirmation it decrements the count,
                    // clears the liked flag and removes the current user's entry from the praise
                    // list.
                    val postId = viewModel.detail.value?.taskId ?: 0
                    listViewModel.viewModelScope.launch {
                        val result = listViewModel.repository.requestUnPraisePost(postId)
                        if (result.isSuccess && result.value == true) {
                            viewModel.thumbsupNum.value = (viewModel.thumbsupNum.value ?: 0) - 1
                            viewModel.isLiked.value = false
                            val list = ArrayList(listViewModel.praiseListLiveData.value ?: emptyList())
                            // drop the current user's own praise entry
                            list.removeAll { it.userId == UserManager.getUserId().get() }
                            listViewModel.praiseListLiveData.value = list
                        } else if (!result.isSuccess) {
                            listViewModel.errorMessage.postValue(result.rsdesp)
                        }
                    }
                }
            }
        }

        //评论输入框点击
        binding.etInput.setOnClickListener {
            // A logged-out user gets the login prompt. onCreate and onLoginChanged remove this
            // listener once the user is logged in.
            if (AppPreferences.getLoginStatus().get() != true) {
                if (!isFinishing) {
                    CommonDialog.Builder(this)
                        .title(CoreStringRes.core_warm_prompt)
                        .message(CoreStringRes.core_no_permission_prompt)
                        .negativeText(CoreStringRes.recent_watch_right_cancel)
                        .positiveText(CoreStringRes.core_login)
                        .onPositiveClick(PaintingLoginPromptClickListener(0, this))
                        .build()
                        .show()
                }
            }
        }
        // Enter on key-down sends the comment. Blank text after trimming is ignored, for example "
        // " trims to length 0. Text over 300 characters, measured after trimming, shows a toast
        // and is not sent. Every Enter key-down is consumed, so the field never inserts a newline.
        binding.etInput.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                val et = v as EditText
                val length = et.editableText.trim().length
                when {
                    length < 1 -> return@setOnKeyListener true
                    length > 300 -> {
                        ToastUtils.showShort(this, "字数超出范围")
                        return@setOnKeyListener true
                    }
                    else -> {
                        // The text is sent untrimmed. The trim is used only for the length checks
                        // above.
                        postViewModel.sendComment(et.editableText.toString())
                    }
                }
                return@setOnKeyListener true
            } else {
                return@setOnKeyListener false
            }
        }
        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            // The keyboard action switches between none for blank text and send otherwise.
            // Reassigning inputType afterwards makes TextView restart input, so an open keyboard
            // picks up the new action button.
            override fun afterTextChanged(s: Editable?) {
                if ((s?.trim()?.length?:0) < 1) {
                    binding.etInput.imeOptions = EditorInfo.IME_ACTION_NONE
                } else {
                    binding.etInput.imeOptions = EditorInfo.IME_ACTION_SEND
                }
                binding.etInput.inputType =
                    InputType.TYPE_CLASS_TEXT
            }
        })
        // On a successful comment, the box is cleared and unfocused, the keyboard is hidden
        // through the window token and the comment count goes up by one locally. No refetch is
        // needed for the tab label.
        postViewModel.commentSuccessLiveData.observe(this, Observer { success ->
            if (success == true) {
                binding.etInput.editableText.clear()
                binding.etInput.clearFocus()  //可以让界面不会获取焦点
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                val binder = window.decorView.windowToken
                imm.hideSoftInputFromWindow(binder, 0)
                viewModel.commentNum.value = (viewModel.commentNum.value?:0)+1
            }
        })

        // Only state -3 counts as keyboard shown, and every other state is treated as hidden.
        // While the keyboard is up, the bottom buttons and the VIP tip are hidden so the input bar
        // has room. The visibility changes are posted to run after layout.
        binding.root.setOnkbdStateListener { state ->
            keyboardShown = state == -3
            if (state == -3) {
                //键盘弹起
                binding.tvPraise.post {
                    binding.tvPraise.visibility = View.GONE
                    binding.tvSave.visibility = View.GONE
                    binding.vipTip.visibility = View.GONE
                }
            } else {
                //键盘隐藏
                binding.tvPraise.post {
                    binding.tvPraise.visibility = View.VISIBLE
                    binding.tvSave.visibility = View.VISIBLE
                    binding.vipTip.visibility = View.VISIBLE
                }
            }
        }

        // The preview opens with its save button turned off, so the save button on this page stays
        // the only way to download.
        binding.layoutContent.ivPainting.setOnClickListener {
            val bean = ImageBean(viewModel.detail.value?.previewImageUrl)
            startActivity(PhotoPreviewActivity.createIntent(this, listOf(bean), showSaveButton = false))
            StatisticsHelper.recordAction("click_firstpic", "pic_detail_page")
        }
        // Saving requires login and loaded VIP info. If vipInfo is still null, the tap does
        // nothing.
        binding.tvSave.setOnClickListener {
            if (AppPreferences.getLoginStatus().get() != true) {
                if (!isFinishing) {
                    CommonDialog.Builder(this)
                        .title(CoreStringRes.core_warm_prompt)
                        .message(CoreStringRes.core_no_permission_prompt)
                        .negativeText(CoreStringRes.recent_watch_right_cancel)
                        .positiveText(CoreStringRes.core_login)
                        .onPositiveClick(PaintingLoginClickListener(0, this))
                        .build()
                        .show()
                }
                return@setOnClickListener
            }
            val vipInfo= viewModel.vipInfo.value?:return@setOnClickListener

            val chooseDialog = MaterialDialog(
                this,
                BottomSheet(LayoutMode.WRAP_CONTENT)
            )
            // The item indexes drive the when block below: 0 is the preview image, 1 is the
            // original image and 2 only closes the sheet.
            val content = listOf("高清图（适用于屏保）","超清图（适用于临摹）", "")
            chooseDialog.listItems(
                items = content
            ) { _, index, _ ->
                when(index) {
                    0 -> {
                        // VIP users save the preview URL directly without a network warning.
                        // Non-VIP users get the balance dialog, whose purchase callback opens the
                        // VIP store.
                        if (vipInfo.isVip == true) {
                            viewModel.detail.value?.previewImageUrl?.let {
                                saveImage(it)
                                StatisticsHelper.recordAction("click_download_wallpaper", "pic_detail_page", (viewModel.detail.value?.taskId ?: 0).toString())
                            }
                        } else {
                            val dialog = PaintingVipBalanceDialog.newInstance(viewModel, BuyVipForPreviewAction(this))
                            dialog.show(supportFragmentManager, "PaintingVipBalanceDialog")
                        }
                    }
                    1 -> {
                        if (vipInfo.isVip == true) {
                            // The original image goes through the mobile-data check first. A
                            // missing originImageUrl is passed on as an empty string.
                            checkNetworkAndDownload(vipInfo.originImageUrl?:"")
                            StatisticsHelper.recordAction("click_download_copy", "pic_detail_page", (viewModel.detail.value?.taskId ?: 0).toString())
                        } else {
                            val dialog = PaintingVipBalanceDialog.newInstance(viewModel, BuyVipForOriginalAction(this))
                            dialog.show(supportFragmentManager, "PaintingVipBalanceDialog")
                        }
                    }
                    2 -> {
                        chooseDialog.dismiss()
                    }
                }
            }
            chooseDialog.show()
            StatisticsHelper.recordAction("click_save_pic", "pic_detail_page")
        }
        // The tab labels only move the pager. Styling is left to onPageSelected, so swiping and
        // tapping update the tabs the same way.
        binding.layoutContent.tvTabInfo.setOnClickListener {
            binding.layoutContent.viewPager.setCurrentItem(0, true)
        }
        binding.layoutContent.tvTabComment.setOnClickListener {
            binding.layoutContent.viewPager.setCurrentItem(1, true)
            StatisticsHelper.recordAction("click_comment", "pic_detail_page")
        }
        binding.layoutContent.tvTabPraise.setOnClickListener {
            binding.layoutContent.viewPager.setCurrentItem(2, true)
            StatisticsHelper.recordAction("click_detail_thumbup", "pic_detail_page")
        }
    }

    /**
     * Every save path, both the direct preview save and the confirm button in the network dialog,
     * goes through this single call to openUrlWithPermission.
     */
    private fun saveImage(url: String) {
        openUrlWithPermission(url)
    }

    /**
     * Opens the one-click login screen when fast login is available, and the other login screen
     * otherwise. transmitAction is forwarded as the "transmit_action" extra.
     */
    private class PaintingLoginPromptClickListener(private var transmitAction:Int, private var context: Context):View.OnClickListener {
        override fun onClick(p0: View?) {
            val loginType = AppPreferences.getCanLoginFast().get()
            val routerPath = if (loginType == true) "/dailylogic/OneClickLoginActivity" else "/dailylogic/freeloginactivity"
            ARouter.getInstance().build(routerPath)
                .withInt("transmit_action", transmitAction)
                .navigation(context)
        }
    }
    /**
     * Used for the praise button's login prompt. It routes exactly like the comment-box listener,
     * passing the same transmitAction extra.
     */
    private class PaintingLoginRetryClickListener(private var transmitAction:Int, private var context: Context):View.OnClickListener {
        override fun onClick(p0: View?) {
            val loginType = AppPreferences.getCanLoginFast().get()
            val routerPath = if (loginType == true) "/dailylogic/OneClickLoginActivity" else "/dailylogic/freeloginactivity"
            ARouter.getInstance().build(routerPath)
                .withInt("transmit_action", transmitAction)
                .navigation(context)
        }
    }
    /**
     * Used for the save button's login prompt. It has the same routing and extra as the other two
     * login listeners.
     */
    private class PaintingLoginClickListener(private var transmitAction:Int, private var context: Context):View.OnClickListener {
        override fun onClick(v: View) {

            val loginType = AppPreferences.getCanLoginFast().get()
            val routerPath = if (loginType == true) "/dailylogic/OneClickLoginActivity" else "/dailylogic/freeloginactivity"
            ARouter.getInstance().build(routerPath)
                .withInt("transmit_action", transmitAction)
                .navigation(context)
        }
    }

    /**
     * Implements a plain () -> Unit so it can be passed into PaintingVipBalanceDialog as the
     * purchase callback. It opens the VIP purchase screen with bundleData 15.
     */
    private class BuyVipForPreviewAction(private var activity: PaintingDetailActivity): () -> Unit{
        override fun invoke() {
            ARouter.getInstance().build("/dailylogic/BuyVipActivity").withInt(
                "bundleData",
                15
            ).navigation(activity)
        }

    }

    /**
     * This is the purchase callback for the original-image option. It navigates with the same
     * route and bundleData value as the preview action.
     */
    private class BuyVipForOriginalAction(private var activity: PaintingDetailActivity): () -> Unit {
        override fun invoke() {
            ARouter.getInstance().build("/dailylogic/BuyVipActivity").withInt(
                "bundleData",
                15
            ).navigation(activity)
        }
    }

    companion object
}
