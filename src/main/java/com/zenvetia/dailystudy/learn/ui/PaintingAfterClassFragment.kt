/*
 * Shows a horizontal strip of banner images from MakePicMainViewModel and three entry points: pick
 * a photo from the album, take a photo, or open the student painting list. The album and banner
 * paths first check the login state and show a login dialog when the user is signed out. Otherwise
 * they open a one-photo album picker and pass the chosen image's URI to ImageCropActivity, along
 * with the banner's frame and scene ids when a banner was tapped. The camera path sends its shot
 * to the same crop screen with no frame or scene. The binding is set in onCreateView before
 * onViewCreated wires the views and then requests the banners.
 */
package com.zenvetia.dailystudy.learn.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.zenvetia.appblogic.databinding.FragmentPaintingAfterClassBinding
import com.zenvetia.appblogic.databinding.HolderPaintinngAfterClassBannerBinding
import com.zenvetia.calligraphy.base.CommonDialog2
import com.zenvetia.calligraphy.base.ImageSelectTheme
import com.zenvetia.calligraphy.ui.bbs.ViewModelFactories
import com.zenvetia.calligraphy.ui.bbs.makepic.MakePicMainBannerDataObject
import com.zenvetia.calligraphy.ui.bbs.makepic.MakePicMainViewModel
import com.zenvetia.calligraphy.ui.bbs.painting.StudentPaintingListActivity
import com.zenvetia.calligraphy.ui.bbs.painting.frame.ImageCropActivity
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.DensityUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper
import app.userinfo.AppPreferences
import app.res.common.CoreStringRes
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import picker.PhotoPicker
import pickercallback.PhotoCallback
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The empty primary constructor lets the framework rebuild the fragment; the arguments bundle is
 * restored with it.
 */
class PaintingAfterClassFragment() : Fragment() {

    /** The summary id travels in the arguments, so a fragment rebuilt after recreation keeps it. */
    constructor(summaryId: Int) : this() {
        arguments = bundleOf("summaryId" to summaryId)
    }

    /**
     * Read from the arguments on every access. requireArguments throws if the fragment was built
     * with the no-arg constructor and no bundle was set, and getInt gives 0 if the key is absent.
     */
    val summaryId get() = requireArguments().getInt("summaryId")

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentPaintingAfterClassBinding
    /**
     * Scoped to this fragment and created lazily on first use through the shared factory.
     */
    private val makePicViewModel by viewModels<MakePicMainViewModel> {
        ViewModelFactories.provideFactory(this)
    }

    /**
     * The click is recorded before the login check, so signed-out taps are counted too.
     */
    private fun onSubmitAlbumClick(view: View) {
        StatisticsHelper.recordActionWithId(
            "click_submit_homeword_album",
            "after_class_summary_page",
            summaryId.toString()
        )
        if (!AppPreferences.getLoginStatus().get()) {
            val context = requireContext()
            // No dialog is shown for an activity that is already closing.
            if (context is Activity && context.isFinishing) {
                return
            }
            CommonDialog2.Builder(context)
                .setTitleRes(CoreStringRes.core_warm_prompt)
                .setMessageRes(CoreStringRes.core_no_permission_prompt)
                .setNegativeTextRes(CoreStringRes.recent_watch_right_cancel)
                .setPositiveTextRes(CoreStringRes.core_login).setPositiveClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // Goes to the one-click login screen when fast login is available,
                        // otherwise to the other login screen; both get transmit_action 0.
                        val path = if (AppPreferences.getCanLoginFast().get()) {
                            "/dailylogic/OneClickLoginActivity"
                        } else {
                            "/dailylogic/freeloginactivity"
                        }
                        ARouter.getInstance().build(path).withInt("transmit_action", 0).navigation(context)
                    }
                }).create().show()
            return
        }

        // Null frame and scene mean a plain crop with no template applied.
        pickPhotoAndCrop(null, null)
        StatisticsHelper.recordActionWithId("click_choose_album", "frame_hp")
    }

    private fun onTakePhotoClick(view: View) {
        StatisticsHelper.recordActionWithId(
            "click_submit_homeword_photograph",
            "after_class_summary_page",
            summaryId.toString()
        )
        // Same signed-out guard and dialog as the album button.
        if (!AppPreferences.getLoginStatus().get()) {
            val context = requireContext()
            if (context is Activity && context.isFinishing) {
                return
            }
            CommonDialog2.Builder(context)
                .setTitleRes(CoreStringRes.core_warm_prompt)
                .setMessageRes(CoreStringRes.core_no_permission_prompt)
                .setNegativeTextRes(CoreStringRes.recent_watch_right_cancel)
                .setPositiveTextRes(CoreStringRes.core_login).setPositiveClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        val path = if (AppPreferences.getCanLoginFast().get()) {
                            "/dailylogic/OneClickLoginActivity"
                        } else {
                            "/dailylogic/freeloginactivity"
                        }
                        ARouter.getInstance().build(path).withInt("transmit_action", 0).navigation(context)
                    }
                }).create().show()
            return
        }

        // This path has no further login check once the camera returns.
        pickPhotoForCrop()
        StatisticsHelper.recordAction("click_usecamera", "frame_hp")
    }

    private fun onPaintingListClick(view: View) {
        val intent = Intent()
        intent.setClass(requireContext(), StudentPaintingListActivity::class.java)
        startActivity(intent)
    }

    /**
     * The album picker allows one photo, starts with nothing preselected, and shares files through
     * the authority "<package>.fileprovider". frameId and sceneId are only forwarded to the crop
     * screen.
     */
    private fun pickPhotoAndCrop(frameId: Int?, sceneId: Int?) {
        PhotoPicker.createAlbum(requireActivity(), false, false, ImageSelectTheme)
            .setFileProviderAuthority(AndroidUtils.getPackageName(requireContext()) + ".fileprovider")
            .maxCount(1)
            .selectedPhotos(ArrayList<Photo>())
            .callback(object : PhotoCallback {
                override fun onResult(resultPhotos: ArrayList<Photo>?, isOriginal: Boolean) {
                    // Login is checked again when the result arrives, so a user who is signed out
                    // by then gets the dialog instead of the crop screen.
                    if (!AppPreferences.getLoginStatus().get()) {
                        val context = requireContext()
                        if (context is Activity && context.isFinishing) {
                            return
                        }
                        CommonDialog2.Builder(context)
                            .setTitleRes(CoreStringRes.core_warm_prompt)
                            .setMessageRes(CoreStringRes.core_no_permission_prompt)
                            .setNegativeTextRes(CoreStringRes.recent_watch_right_cancel)
                            .setPositiveTextRes(CoreStringRes.core_login).setPositiveClickListener(object : View.OnClickListener {
                                override fun onClick(v: View?) {
                                    val path = if (AppPreferences.getCanLoginFast().get()) {
                                        "/dailylogic/OneClickLoginActivity"
                                    } else {
                                        "/dailylogic/freeloginactivity"
                                    }
                                    ARouter.getInstance().build(path).withInt("transmit_action", 0).navigation(context)
                                }
                            }).create().show()
                        return
                    }
                    startActivity(
                        ImageCropActivity.createIntent(
                            requireContext(),
                            resultPhotos?.get(0)?.uri ?: Uri.EMPTY,
                            frameId,
                            sceneId
                        )
                    )
                }

                // Cancelling leaves the user on this page with nothing launched.
                override fun onCancel() {
                }
            })
    }

    /**
     * Camera capture with the same file provider authority. The result goes to the crop screen
     * with only the image URI.
     */
    private fun pickPhotoForCrop() {
        PhotoPicker.createCamera(requireActivity(), false).setFileProviderAuthority(AndroidUtils.getPackageName(requireContext()) + ".fileprovider").callback(object : PhotoCallback {
            override fun onResult(resultPhotos: ArrayList<Photo>?, isOriginal: Boolean) {
                startActivity(
                    ImageCropActivity.createIntent(
                        requireContext(),
                        resultPhotos?.get(0)?.uri ?: Uri.EMPTY
                    )
                )
            }

            override fun onCancel() {
            }
        })
    }

    /**
     * The adapter is created once per view. The observer is tied to viewLifecycleOwner, so it
     * stops when the view is destroyed.
     */
    private fun initView() {
        binding.bannerList.layoutManager = LinearLayoutManager(requireContext()).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        val bannerAdapter = BannerAdapter2()
        binding.bannerList.adapter = bannerAdapter
        makePicViewModel.bannerListLiveData.observe(viewLifecycleOwner) {
            // Null or empty emissions are ignored, so any banners already shown stay on screen.
            if (!it.isNullOrEmpty()) {
                bannerAdapter.submitBanners(it)
            }
        }
        binding.submitAlbum.setOnClickListener(this::onSubmitAlbumClick)
        binding.submitPhotograph.setOnClickListener(this::onTakePhotoClick)
        binding.paintingList.setOnClickListener(this::onPaintingListClick)
    }

    /**
     * An inner class, so it can reach the fragment's requireContext and pickPhotoAndCrop. By
     * default it inflates its own binding from the parent's context without attaching it, because
     * RecyclerView attaches item views itself.
     */
    private inner class BannerViewHolder(parent: ViewGroup, private val binding: HolderPaintinngAfterClassBannerBinding = HolderPaintinngAfterClassBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.getRoot()) {

        /**
         * Same login guard as the buttons. A signed-in tap opens the album with this banner's
         * frame and scene ids.
         */
        private fun onBannerClick(banner: MakePicMainBannerDataObject, view: View) {
            if (!AppPreferences.getLoginStatus().get()) {
                val context = requireContext()
                if (context is Activity && context.isFinishing) {
                    return
                }
                CommonDialog2.Builder(context)
                    .setTitleRes(CoreStringRes.core_warm_prompt)
                    .setMessageRes(CoreStringRes.core_no_permission_prompt)
                    .setNegativeTextRes(CoreStringRes.recent_watch_right_cancel)
                    .setPositiveTextRes(CoreStringRes.core_login).setPositiveClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            val path = if (AppPreferences.getCanLoginFast().get()) {
                                "/dailylogic/OneClickLoginActivity"
                            } else {
                                "/dailylogic/freeloginactivity"
                            }
                            ARouter.getInstance().build(path).withInt("transmit_action", 0).navigation(context)
                        }
                    }).create().show()
                return
            }

            pickPhotoAndCrop(banner.frameId, banner.sceneId)
            // The id string is summaryId, a comma, then frameId, or sceneId when frameId is null.
            // For example, summaryId 12, frameId null and sceneId 5 give "12,5". If both ids are
            // null, the string is "12,null".
            StatisticsHelper.recordActionWithId(
                "click_picture_frame_meke_the_same",
                "after_class_summary_page",
                "$summaryId,${banner.frameId ?: banner.sceneId}"
            )
        }

        fun bindBanner(banner: MakePicMainBannerDataObject) {
            // Corners are rounded by 10dp converted to pixels for the current screen density.
            Glide.with(binding.bannerImage)
                .load(banner.showImageUrl)
                .transform(RoundedCorners(DensityUtils.dp2px(requireContext(), 10f).toInt()))
                .into(binding.bannerImage)
            // The listener is replaced on each bind, so a recycled holder acts on the banner it
            // currently shows.
            binding.root.setOnClickListener {
                onBannerClick(banner, it)
            }
        }
    }

    /**
     * An inner class so it can build BannerViewHolder, which needs the fragment instance.
     */
    private inner class BannerAdapter2 : RecyclerView.Adapter<BannerViewHolder>() {
        /**
         * Starts empty, so the list shows no rows until submitBanners is called.
         */
        private var banners: List<MakePicMainBannerDataObject>? = ArrayList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder = BannerViewHolder(parent)

        /**
         * A null list counts as zero rows.
         */
        override fun getItemCount(): Int = banners?.size ?: 0

        override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
            // A null entry at a position leaves that holder unbound.
            banners?.get(position)?.let { holder.bindBanner(it) }
        }

        /**
         * Replaces the whole list and redraws every row; no item-level diff is done.
         */
        fun submitBanners(values: List<MakePicMainBannerDataObject>) {
            banners = values
            notifyDataSetChanged()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container.
        binding = FragmentPaintingAfterClassBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView registers the banner observer before the list is requested. Both run each time
        // the view is recreated, for example when returning from the back stack.
        initView()
        makePicViewModel.refreshBannerList()
    }
}
