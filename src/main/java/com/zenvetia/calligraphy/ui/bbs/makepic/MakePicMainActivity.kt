/*
 * Start screen for making a framed picture: the user picks a photo from the album, takes one with
 * the camera, or taps a banner item that carries a frame or scene id, and the photo's URI is then
 * passed to ImageCropActivity. The album, camera and banner taps first check login status and,
 * when logged out, show a login prompt instead. The album path checks login again when the picker
 * returns a result. Banner items come from the view model's bannerListLiveData, which is refreshed
 * in onCreate. Ids passed through createIntent make onCreate and onNewIntent open the album picker
 * at once.
 */
package com.zenvetia.calligraphy.ui.bbs.makepic

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.calligraphy.base.CommonDialog2
import com.zenvetia.calligraphy.base.ImageSelectTheme
import com.zenvetia.calligraphy.ui.bbs.ViewModelFactories
import com.zenvetia.calligraphy.ui.bbs.painting.StudentPaintingListActivity
import com.zenvetia.calligraphy.ui.bbs.painting.frame.ImageCropActivity
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.DensityUtils2
import com.zenvetia.calligraphy.utils.DisplayUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.module.bbs.databinding.ActivityMakePicMainBinding
import com.zenvetia.module.bbs.databinding.AdapterMakePicBannerBinding
import com.to.aboomy.pager2banner.ScaleInTransformer
import app.userinfo.AppPreferences
import app.res.common.CoreStringRes
import router.RouteNavigator
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import picker.PhotoPicker
import pickercallback.PhotoCallback

class MakePicMainActivity: BaseActivity() {

    companion object {

        /**
         * Null and 0 ids are both left out of the intent, so the receiver reads them as absent.
         * For example, frameId=0 and sceneId=7 put only "bundleDataExt1"=7.
         */
        fun createIntent(
            context: Context,
            frameId: Int? = null,
            sceneId: Int? = null
        ): Intent {
            val intent = Intent().apply {
                setClass(context, MakePicMainActivity::class.java)
                if (frameId != null) {
                    if (frameId != 0) {
                        putExtra("bundleDataExt", frameId)
                    }
                }
                if (sceneId != null) {
                    if (sceneId != 0) {
                        putExtra("bundleDataExt1", sceneId)
                    }
                }
            }
            return intent
        }

    }

    /**
     * Its bannerListLiveData feeds the banner, and refreshBannerList asks it to load the list.
     */
    private val viewModel by viewModels<MakePicMainViewModel> {
        ViewModelFactories.createViewModelFactory(this)
    }

    /**
     * Computed once when the activity is built: 4f is passed through DensityUtils2.dpToPx and
     * truncated to Int, then used as the RoundedCorners radius for every banner image.
     */
    private val cornerRadius = DensityUtils2.dpToPx(4f).toInt()

    /**
     * Assigned at the start of onCreate, so every use of it must run after that.
     */
    private lateinit var binding: ActivityMakePicMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityMakePicMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        initViews()
        bindListeners()
        // The observer for this result was registered in bindListeners on the line above.
        viewModel.refreshBannerList()
        var initFrameId: Int? = null
        var initSceneId: Int? = null
        // An id stays null unless its extra is present. createIntent never puts zero, so a present
        // value is a nonzero id.
        if (intent.hasExtra("bundleDataExt")) {
            initFrameId = intent.getIntExtra("bundleDataExt", 0)
        }
        if (intent.hasExtra("bundleDataExt1")) {
            initSceneId = intent.getIntExtra("bundleDataExt1", 0)
        }
        // Opened with a preset frame or scene: go straight to picking a photo
        if (savedInstanceState == null && (initFrameId != null || initSceneId != null)) {
            openCropper(initFrameId, initSceneId)
        }
        // Recorded on every onCreate, including when the activity is recreated.
        StatisticsHelper.recordAction("pic_hp_show", "frame_hp")
    }

    /**
     * This handles an intent delivered to the running activity. It reads the ids from the passed
     * intent and does not replace the activity's own intent. There is no saved-state condition
     * here, so each new intent that has an id opens the picker.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent == null) {
            return
        }
        var initFrameId: Int? = null
        var initSceneId: Int? = null
        if (intent.hasExtra("bundleDataExt")) {
            initFrameId = intent.getIntExtra("bundleDataExt", 0)
        }
        if (intent.hasExtra("bundleDataExt1")) {
            initSceneId = intent.getIntExtra("bundleDataExt1", 0)
        }
        if (initFrameId != null || initSceneId != null) {
            openCropper(initFrameId, initSceneId)
        }

    }

    private fun initViews() {
        // Sets grey and near-black colours through the indicator's two colour setters. Style 2 is
        // passed as it stands.
        binding.indicator.setIndicatorColor(Color.parseColor("#9E9E9E"))
            .setIndicatorStyle(2)
            .setIndicatorSelectorColor(Color.parseColor("#040404"))
        // The banner stays without an adapter until the observer in bindListeners gets a non-empty
        // list. Page margins are 30 and 18 times DisplayUtils.oneDpPx, truncated to Int.
        binding.banner
            .setAutoTurningTime(3000)
            .setIndicator(binding.indicator, false)
            .setPageMargin((DisplayUtils.oneDpPx * 30).toInt(), (DisplayUtils.oneDpPx * 18).toInt())
            .addPageTransformer(ScaleInTransformer())
            .A { holder, data, position ->

            }
    }

    private fun bindListeners() {
        binding.backButton.setOnClickListener {
            finish()
        }
        // When logged out, the click shows the prompt (skipped if the activity is finishing) and
        // returns, so the picker does not open. After logging in, the user must tap again.
        binding.albumButton.setOnClickListener {
            if (!AppPreferences.loginStatus.getValue()) {
                if (isFinishing) {
                    return@setOnClickListener
                }
                CommonDialog2.Builder(this)
                    .setTitle(CoreStringRes.core_warm_prompt)
                    .setMessage(CoreStringRes.core_no_permission_prompt)
                    .setNegativeButton(CoreStringRes.recent_watch_right_cancel)
                    .setPositiveButton(CoreStringRes.core_login)
                    .setPositiveClickListener({
                        // A null canLoginFast value counts as false and picks the free-login
                        // route.
                        val loginRoute = if (AppPreferences.canLoginFast.getValue() == true) {
                            "/dailylogic/OneClickLoginActivity"
                        } else {
                            "/dailylogic/freeloginactivity"
                        }
                        RouteNavigator.getInstance().build(loginRoute)
                            .withInt("transmit_action", 0)
                            .navigation(this)
                    })
                    .create()
                    .show()
                return@setOnClickListener
            }
            // A plain album pick carries no frame or scene.
            openCropper(null, null)
            StatisticsHelper.recordAction("click_choose_album", "frame_hp")
        }
        binding.cameraButton.setOnClickListener {
            // This is the same login gate as the album button, placed before the camera opens.
            if (!AppPreferences.loginStatus.getValue()) {
                if (isFinishing) {
                    return@setOnClickListener
                }
                CommonDialog2.Builder(this)
                    .setTitle(CoreStringRes.core_warm_prompt)
                    .setMessage(CoreStringRes.core_no_permission_prompt)
                    .setNegativeButton(CoreStringRes.recent_watch_right_cancel)
                    .setPositiveButton(CoreStringRes.core_login)
                    .setPositiveClickListener({
                        val loginRoute = if (AppPreferences.canLoginFast.getValue() == true) {
                            "/dailylogic/OneClickLoginActivity"
                        } else {
                            "/dailylogic/freeloginactivity"
                        }
                        RouteNavigator.getInstance().build(loginRoute)
                            .withInt("transmit_action", 0)
                            .navigation(this)
                    })
                    .create()
                    .show()
                return@setOnClickListener
            }
            takePhotoAndCrop()
            StatisticsHelper.recordAction("click_usecamera", "frame_hp")
        }
        viewModel.bannerListLiveData.observe(this) {
            // A null or empty list is ignored and the banner keeps its previous adapter. Each
            // non-empty emission installs a new adapter over that list.
            if (it.isNullOrEmpty()) {
                return@observe
            }
            binding.banner.adapter = BannerAdapter2(this, it)
        }
        // The painting list opens without any login check.
        binding.paintingListButton.setOnClickListener {
            startActivity(Intent().apply {
                setClass(this@MakePicMainActivity, StudentPaintingListActivity::class.java)
            })
        }
    }

    /**
     * The frameId and sceneId are captured by the callback and sent with the chosen photo. The
     * selection starts empty on each call, and only the first returned photo is used.
     */
    private fun openCropper(frameId: Int?, sceneId: Int?) {
        PhotoPicker.createAlbum(this, false, false, ImageSelectTheme.DEFAULT)
            .authority(AndroidUtils.getAppPackageName(this) + ".fileprovider")
            .maxCount(1)
            .selectedPhotos(arrayListOf())
            .callback(object : PhotoCallback {
                override fun onResult(photos: ArrayList<Photo>?, isOriginal: Boolean) {
                    // Login is checked again when the result arrives. If the user is logged out by
                    // then, the prompt is shown and the chosen photo is dropped.
                    if (!AppPreferences.loginStatus.getValue()) {
                        if (isFinishing) {
                            return
                        }
                        CommonDialog2.Builder(this@MakePicMainActivity)
                            .setTitle(CoreStringRes.core_warm_prompt)
                            .setMessage(CoreStringRes.core_no_permission_prompt)
                            .setNegativeButton(CoreStringRes.recent_watch_right_cancel)
                            .setPositiveButton(CoreStringRes.core_login)
                            .setPositiveClickListener({
                                val loginRoute = if (AppPreferences.canLoginFast.getValue() == true) {
                                    "/dailylogic/OneClickLoginActivity"
                                } else {
                                    "/dailylogic/freeloginactivity"
                                }
                                RouteNavigator.getInstance().build(loginRoute)
                                    .withInt("transmit_action", 0)
                                    .navigation(this@MakePicMainActivity)
                            })
                            .create()
                            .show()
                        return
                    }
                    startActivity(
                        ImageCropActivity.createIntent(
                            this@MakePicMainActivity,
                            photos?.get(0)?.uri ?: Uri.EMPTY,
                            frameId,
                            sceneId
                        )
                    )
                }

                // Cancelling leaves the user on this screen with nothing started.
                override fun onCancel() {}

            })
    }

    /**
     * Login is checked only before the camera opens, not in this callback. The crop screen is
     * started with just the URI and no frame or scene ids.
     */
    private fun takePhotoAndCrop() {
        PhotoPicker.openCamera(this, false)
            .authority(AndroidUtils.getAppPackageName(this) + ".fileprovider")
            .callback(object : PhotoCallback {
                override fun onResult(photos: ArrayList<Photo>?, isOriginal: Boolean) {
                    startActivity(
                        ImageCropActivity.createIntent(
                            this@MakePicMainActivity,
                            photos?.get(0)?.uri ?: Uri.EMPTY
                        )
                    )
                }

                override fun onCancel() {}

            })
    }

    /**
     * This is an inner class so it can reach the activity's cornerRadius, isFinishing and
     * openCropper.
     */
    inner class BannerViewHolder(private val binding: AdapterMakePicBannerBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: MakePicMainBannerDataObject) {
            Glide.with(binding.bannerImage)
                .load(data.showImageUrl)
                .transform(RoundedCorners(cornerRadius))
                .into(binding.bannerImage)
            // The listener is set again on every bind, so a recycled view always acts on its
            // current item.
            binding.root.setOnClickListener {
                if (!AppPreferences.loginStatus.getValue()) {
                    if (isFinishing) {
                        return@setOnClickListener
                    }
                    CommonDialog2.Builder(this@MakePicMainActivity)
                        .setTitle(CoreStringRes.core_warm_prompt)
                        .setMessage(CoreStringRes.core_no_permission_prompt)
                        .setNegativeButton(CoreStringRes.recent_watch_right_cancel)
                        .setPositiveButton(CoreStringRes.core_login)
                        .setPositiveClickListener({
                            val loginRoute = if (AppPreferences.canLoginFast.getValue() == true) {
                                "/dailylogic/OneClickLoginActivity"
                            } else {
                                "/dailylogic/freeloginactivity"
                            }
                            RouteNavigator.getInstance().build(loginRoute)
                                .withInt("transmit_action", 0)
                                .navigation(this@MakePicMainActivity)
                        })
                        .create()
                        .show()
                    return@setOnClickListener
                }
                openCropper(data.frameId, data.sceneId)
                // The label is frameId when it is not null, else sceneId. If both are null, the
                // string template gives "null". For example, frameId=null and sceneId=5 gives "5".
                StatisticsHelper.recordAction("click_topchart",
                    "frame_hp",
                    "${data.frameId ?: data.sceneId}"
                )
            }
        }
    }

    /**
     * Wraps a fixed list given by the observer. The inflater is created once from the activity
     * context and reused for each view holder.
     */
    private inner class BannerAdapter2(context: Context, private val items: List<MakePicMainBannerDataObject>) : RecyclerView.Adapter<BannerViewHolder>() {

        private val inflater = LayoutInflater.from(context)

        override fun getItemCount() = items.size
        /**
         * The position indexes the list directly, so it is always within 0 until items.size.
         */
        override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
            holder.bind(items[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
            return AdapterMakePicBannerBinding.inflate(inflater, parent, false)
                .let { BannerViewHolder(it) }
        }
    }

}
