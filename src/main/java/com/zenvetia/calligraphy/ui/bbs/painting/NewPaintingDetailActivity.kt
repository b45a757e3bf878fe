/*
 * Shows the detail screen for a painting, with background music and saving of the work's images. A
 * ViewPager starts at page Int.MAX_VALUE / 2 so the user can page both ways, and each selected
 * page asks NewPaintingDetailViewModel to load its neighbours. LiveData from the view model drives
 * the rest. bgmIndex picks and prepares a track on one shared MediaPlayer. prevEnabled switches
 * the music icon and its rotation. bgmNames and pendingBgmNames start an image save. A save may
 * first ask for confirmation when off Wi-Fi, then goes through the storage-permission flow, and
 * ends in saveAllImages, which downloads every URL at once and reports one combined result.
 */
package com.zenvetia.calligraphy.ui.bbs.painting

import android.Manifest
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.animation.LinearInterpolator
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.calligraphy.base.CommonLoadingDialog
import com.zenvetia.calligraphy.base.app
import com.zenvetia.calligraphy.ui.bbs.SaveSuccessDialog
import com.zenvetia.calligraphy.ui.bbs.ViewModelFactories
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.core.utils.CollectionUtils
import com.zenvetia.calligraphy.base.CommonDialog2
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.calligraphy.utils.saveImgToAlbum
import com.zenvetia.calligraphy.utils.showDialog
import com.zenvetia.module.bbs.databinding.ActivityPaintingDetailNewBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnShowRationale
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.RuntimePermissions
import app.resources.DrawableRes2
import app.resources.LayoutRes
import app.resources.StringResourceIds

/**
 *  作品详情
 */

@RuntimePermissions
class NewPaintingDetailActivity : BaseActivity() {

    /**
     * onCreate reads back the same two keys, with defaults 0 and false, so the key strings here
     * must stay in step with it; a null flag is read back as false.
     */
    companion object IntentLauncher {
        fun newIntent(context: Context, opusId: Int, paintingOfTheDay: Boolean? = false) = Intent().apply {
            setClass(context, NewPaintingDetailActivity::class.java)
            //作品id
            putExtra("bundleDataExt", opusId)
            //是否是今日一图
            putExtra("bundleDataExt1", paintingOfTheDay)
        }
    }

    /**
     * Set in onCreate before super.onCreate runs; every listener and observer reads it afterwards.
     */
    private lateinit var binding: ActivityPaintingDetailNewBinding

    private lateinit var pagerAdapter: NewPaintingDetailPagerAdapter

    /**
     * Shared with the binding so layout expressions observe the same LiveData that this activity
     * observes.
     */
    private val viewModel: NewPaintingDetailViewModel by viewModels { ViewModelFactories.activityFactory(this) }

    //播放器
    private val mediaPlayer: MediaPlayer by lazy { MediaPlayer() }

    //音乐图标旋转动画
    private var rotationAnimator: ValueAnimator? = null

    /**
     * One lazy instance is reused for every save; saveAllImages checks whether its dialog is
     * already showing so overlapping saves do not show it twice.
     */
    private val savingDialog: androidx.fragment.app.DialogFragment by lazy {
        CommonLoadingDialog.newInstance(
            extraText = app().getString(StringResourceIds.NewPaintingDetailActivity_string_saving), cancelable = false)
    }

    /**
     * setContentView and the binding assignment come before super.onCreate, so binding is ready
     * before any base-class code or observers run.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        DataBindingUtil.setContentView<ActivityPaintingDetailNewBinding>(this, LayoutRes.activity_painting_detail_new).let {
            binding = it
            super.onCreate(savedInstanceState)
            it.lifecycleOwner = this
            it.viewModel = viewModel
            pagerAdapter = NewPaintingDetailPagerAdapter(supportFragmentManager)
            it.viewPager.adapter = pagerAdapter
            // The middle of the Int range (1073741823) leaves room to page far in both directions;
            // loadPaintingData passes the same position so the requested work lands on this
            // starting page.
            it.viewPager.currentItem = Int.MAX_VALUE / 2
            bindListeners()
            loadPaintingData()

            //作品卡片
            if (intent.getBooleanExtra("bundleDataExt1", false)) {
                PaintingDailyCardDialog().show(supportFragmentManager, "PaintingDailyCardDialog")
            }

            //页面曝光埋点
            StatisticsHelper.recordAction("pic_detail_page_show", "pic_detail_page", intent.getIntExtra("bundleDataExt", 0).toString())
        }
    }


    /**
     * Stops playback and the icon animation so neither keeps running after the screen is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer.stop()
        rotationAnimator?.cancel()
    }

    /**
     * Pauses only when playing; prevEnabled is left as is, so onRestart can tell whether music was
     * on.
     */
    override fun onPause() {
        super.onPause()
        if (mediaPlayer.isPlaying) {
            mediaPlayer.pause()
        }
    }

    /**
     * onRestart runs only after onStop, so music resumes on return from another screen but not
     * after a pause alone; it resumes only if music was switched on.
     */
    override fun onRestart() {
        super.onRestart()
        if (viewModel.prevEnabled.value == true) {
            mediaPlayer.start()
        }
    }

    /**
     * Passes the result to the permissions.dispatcher handler, which then calls saveAllImages, the
     * rationale dialog or the never-ask-again dialog.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onRequestPermissionsResult(requestCode, grantResults)
    }

    private fun bindListeners() {
        binding.back.setOnClickListener { onBackClicked() }
        binding.viewPager
                .addOnPageChangeListener(object : androidx.viewpager.widget.ViewPager.OnPageChangeListener {
                    override fun onPageScrollStateChanged(p0: Int) {
                    }

                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    }

                    // Selecting a page, by swipe or by the previous and next buttons, loads the
                    // works on either side of it and shows the title again.
                    override fun onPageSelected(position: Int) {
                        viewModel.loadNeighbors(position)
                        viewModel.titleVisible.value = true
                    }

                })
        binding.previous.setOnClickListener { showPreviousPage() }
        binding.next.setOnClickListener { showNextPage() }
        // Null or empty lists are ignored; otherwise the images are saved with no network check.
        viewModel.pendingBgmNames.observe(this, Observer {
            if (it.isNullOrEmpty()) {
                return@Observer
            }

            saveImages(it)

        })
        // Unlike pendingBgmNames, this path first checks for Wi-Fi in confirmDownload.
        viewModel.bgmNames.observe(this, Observer {
            if (it.isNullOrEmpty()) {
                return@Observer
            }

            confirmDownload(it)

        })

        // loadingDetail is true exactly when there is at least one track URL.
        viewModel.bgmUrls.observe(this, Observer {
            viewModel.loadingDetail.value = !CollectionUtils.isEmpty(it)
        })
        mediaPlayer.setOnCompletionListener { onBgmCompleted() }
        mediaPlayer.setOnPreparedListener { onBgmPrepared(it) }

        // A negative index means no track is chosen. The index wraps around the URL list: with 3
        // URLs an index of 4 plays URL 1. reset() is needed because MediaPlayer accepts a new data
        // source only when idle, and prepareAsync then calls onBgmPrepared.
        viewModel.bgmIndex.observe(this, Observer {
            if (it < 0) {
                return@Observer
            }
            val vl = viewModel.bgmUrls.value
            val index = it % (vl?.size ?: 1)
            val bgm = vl?.get(index)
            Log.e("mumu", "bgm:$bgm")
            mediaPlayer.reset()
            mediaPlayer.setDataSource(bgm)
            mediaPlayer.prepareAsync()
        })

        binding.musicIcon.setOnClickListener {
            //有音乐链接时才能播放
            togglePlayback()
        }

        viewModel.prevEnabled.observe(this, Observer {
            onMusicStateChanged(it)
        })
    }

    /**
     * Moving the index forward fires the bgmIndex observer, which loads the next track; the modulo
     * there lets the playlist loop.
     */
    private fun onBgmCompleted(){
        viewModel.bgmIndex.value=viewModel.bgmIndex.value?.plus(1)
    }
    /**
     * The icon reset is posted so it runs after any rotation updates already queued by
     * onRotationTick, which leaves the icon upright.
     */
    private fun onMusicStateChanged(enabled:Boolean?) {

        if (enabled == true) {
            binding.musicIcon.setImageResource(DrawableRes2.activity_new_painting_detail_icon_music)
            startRotation()
        } else {
            binding.musicIcon.post {
                resetMusicIcon()
            }
            stopRotation()
        }
    }

    private fun resetMusicIcon() {
        binding.musicIcon.setImageResource(DrawableRes2.activity_new_painting_detail_icon_nomusic)
        binding.musicIcon.rotation=0f
        Log.e("mumu", "stopMusicAnimator")
    }

    /**
     * Playback starts only while the screen is in the foreground; otherwise the track stays
     * prepared but silent.
     */
    private fun onBgmPrepared(player: MediaPlayer) {
        if(isForeground) {
            viewModel.prevEnabled.value=true
            player.start()
        }
    }

    /**
     * A running animator is reused. Otherwise a new one turns the icon from 0 to 360 degrees every
     * 5000 ms at a steady speed (72 degrees a second) and repeats until stopped.
     */
    private fun startRotation() {
        if (rotationAnimator?.isRunning == true) {
            return
        }
        rotationAnimator = ValueAnimator.ofFloat(0f, 360f).apply {
            interpolator = LinearInterpolator()
            duration = 5000L
            addUpdateListener { animation ->
                onRotationTick(animation)
            }
            repeatCount = ValueAnimator.INFINITE
        }
        rotationAnimator?.start()
    }

    /**
     * Frames are dropped while music is off, so a paused animator that still ticks cannot turn the
     * icon.
     */
    private fun onRotationTick(animation: ValueAnimator) {
        if (viewModel.prevEnabled.value != true) {
            return
        }
        val value = animation.animatedValue as Float
        binding.musicIcon.post {
            applyRotation(value)
        }
    }

    private fun applyRotation(value: Float) {
        binding.musicIcon.rotation = value
    }

    /**
     * Turning music on needs at least one URL. start() is called only when bgmIndex is 0 or more,
     * meaning a track has been set; otherwise only prevEnabled changes.
     */
    private fun togglePlayback() {
        if (viewModel.prevEnabled.value == true) {
            viewModel.prevEnabled.value = false
            mediaPlayer.pause()
        } else {
            val urls=viewModel.bgmUrls.value
            if(urls.isNullOrEmpty()){
                return
            }

            viewModel.prevEnabled.value = true
            if(viewModel.bgmIndex.value?:-1>=0){
                mediaPlayer.start()
            }
        }
    }


    /**
     * The reference is dropped, so the next startRotation builds a new animator; resetMusicIcon
     * restores the angle.
     */
    private fun stopRotation() {
        rotationAnimator?.pause()
        rotationAnimator = null
    }

    private fun onBackClicked() {
        finish()
    }

    /**
     * Moves one page back with animation; onPageSelected then loads that page's neighbours.
     */
    private fun showPreviousPage() {
        binding.viewPager.setCurrentItem(binding.viewPager.currentItem - 1, true)
    }

    private fun showNextPage() {
        binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1, true)
    }

    /**
     * Loads the work whose id came in the launch intent, at the same middle position used by the
     * ViewPager.
     */
    private fun loadPaintingData() {
        viewModel.loadOpusDetail(intent.getIntExtra("bundleDataExt", 0), Int.MAX_VALUE / 2)
    }

    /**
     * Three callers end here: the pendingBgmNames observer, the Wi-Fi branch of confirmDownload
     * and that method's download button.
     */
    private fun saveImages(urlList: ArrayList<String>) {
        //检查权限后保存
        openUrlListWithPermission(urlList)
    }

    /**
     * On Wi-Fi the save starts at once. Otherwise the size query values are added up: URLs with
     * size=1.5 and size=2 give 3.5 for the message. A missing or unreadable value adds 0, and a
     * total of 0 picks the message with no size.
     */
    private fun confirmDownload(urlList: ArrayList<String>) {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = connectivityManager.activeNetworkInfo
        if (info?.isConnected == true && info.type == ConnectivityManager.TYPE_WIFI) {
            saveImages(urlList)
        } else {
            val totalSize = urlList.map {
                try {
                    return@map Uri.parse(it).getQueryParameter("size")?.toFloat() ?: 0f
                } catch (e: Exception) {
                    return@map 0f
                }
            }.sum()
            val message = if (totalSize > 0) {
                app().getString(StringResourceIds.NewPaintingDetailActivity_string_download_big_pic, totalSize)
            } else {
                app().getString(StringResourceIds.NewPaintingDetailActivity_string_download_pic)
            }
            CommonDialog2.PermissionDialogBuilder(this@NewPaintingDetailActivity)
                    .setMessage(message)
                    .setNegativeText(app().getString(StringResourceIds.NewPaintingDetailActivity_string_cancel))
                    .setPositiveText(app().getString(StringResourceIds.NewPaintingDetailActivity_string_download))
                    .setPositiveListener { saveImages(urlList) }
                    .build()
                    .show()

        }
    }

    /**
     * Shown when storage access was refused before; the positive button resumes the pending
     * request.
     */
    @OnShowRationale(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun showPermissionRationale(request: PermissionRequest) {
        CommonDialog2.PermissionDialogBuilder(this@NewPaintingDetailActivity)
                .setTitle(StringResourceIds.NewPaintingDetailActivity_string_please_give_right)
                .setSubMessage(StringResourceIds.NewPaintingDetailActivity_string_we_need_right)
                .setGravity(Gravity.START)
                .setPositiveTextRes(StringResourceIds.NewPaintingDetailActivity_string_sure)
                .setPositiveListener { request.proceed() }
                .setNegativeTextRes(StringResourceIds.NewPaintingDetailActivity_string_cancel)
                .build()
                .show()
    }

    /**
     * Once the user has chosen never to be asked again, the only path left is the app's system
     * settings page.
     */
    @OnNeverAskAgain(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun showPermissionDeniedDialog() {
        CommonDialog2.PermissionDialogBuilder(this@NewPaintingDetailActivity)
                .setTitle(StringResourceIds.NewPaintingDetailActivity_string_please_give_right)
                .setMessage(app().getString(StringResourceIds.NewPaintingDetailActivity_string_because_no_right_can_not_download, AndroidUtils.getAppName(this@NewPaintingDetailActivity)))
                .setGravity(Gravity.START)
                .setPositiveTextRes(StringResourceIds.NewPaintingDetailActivity_string_sure)
                .setPositiveListener { openAppSettings() }
                .setNegativeTextRes(StringResourceIds.NewPaintingDetailActivity_string_cancel)
                .build()
                .show()
    }

    /**
     * Passed when the settings screen is opened from openAppSettings.
     */
    private val permissionRequestCode = 1001

    /**
     * The package: URI opens this app's own details page in system settings.
     */
    private fun openAppSettings() {
        val action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        val uri = Uri.fromParts("package", this.packageName, null)
        val intent = Intent().apply {
            this.action = action
            this.data = uri
        }
        startActivityForResult(intent, permissionRequestCode)
    }

    /**
     * Each URL is saved in its own child coroutine of one lifecycleScope job. A failure marks
     * result false and cancels only that child, and joinAll waits for all of them. All of them
     * share result, on the lifecycle scope's main-thread dispatcher.
     */
    @NeedsPermission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun saveAllImages(urlList: ArrayList<String>) {
        lifecycleScope.launch {
            if (savingDialog.dialog?.isShowing != true) {
                savingDialog.showDialog(supportFragmentManager)
            }
            var result = true
            val jobs = urlList.map<String, Job> { url ->
                launch {
                    val r = saveImgToAlbum(this@NewPaintingDetailActivity, url)
                    if (!r) {
                        result = false
                        cancel()
                    }
                }
            }
            jobs.joinAll()

            //关闭dialog
            if (savingDialog.isAdded) {
                savingDialog.dismissAllowingStateLoss()
            }
            // On success, the dialog's button opens the share poster of the current page, if that
            // page is a PaintingDetailFragment.
            if (result) {
                SaveSuccessDialog.newInstance {
                    this.dismissAllowingStateLoss()
                    //分享作品
                    (pagerAdapter.getCurrentFragment() as? PaintingDetailFragment)?.showPosterDialog()
                    StatisticsHelper.recordAction("click_minghuashangxi_datu_ydshare", "pic_detail_page")
                }.show(supportFragmentManager, "SaveSuccessDialog")

                //打开弹窗曝光埋点
                StatisticsHelper.recordAction("minghuashangxi_datu_ydshare_show", "pic_detail_page")

                ToastUtils.showSuccess(this@NewPaintingDetailActivity, app().getString(StringResourceIds.NewPaintingDetailActivity_string_already_save_to_album))

            } else {
                ToastUtils.showError(this@NewPaintingDetailActivity, app().getString(StringResourceIds.NewPaintingDetailActivity_string_save_failed))
            }
            // The reward is used up after every attempt while one is in progress, whether the save
            // worked or failed.
            if (viewModel.rewardInProgress.value == true) {
                //扣减奖赏
                viewModel.consumeReward()
            }
        }
    }


}
