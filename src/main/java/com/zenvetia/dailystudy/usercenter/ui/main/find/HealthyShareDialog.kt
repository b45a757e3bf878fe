/*
 * Shows a full-screen dialog that fills a health record share card from a HealthShareEntity passed
 * in arguments, and offers three actions. Each action first captures mViewBinding.e as a bitmap.
 * newInstance stores the entity under "bundleData", and the lazy shareEntity reads it back when
 * initView first uses it. initView turns null calorie values into 0 and passes them to
 * updateCalorieViews, which picks one of three display states. Saving goes through the
 * PermissionsDispatcher flow for WRITE_EXTERNAL_STORAGE, so onRequestPermissionsResult must
 * forward results for saveImage to run after a grant.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.common.AppInfoUtils
import com.zenvetia.calligraphy.base.CommonDialog2 as CommonDialog
import app.common.DensityUtils
import app.common.FileShareHelper
import app.common.ScreenshotHelper
import app.common.ShareHelper
import app.course.res.StyleIds
import app.res.StringResources as StringIds
import app.resources2.StringIds as StringResources
import app.userinfo.AppPreferences
import com.zenvetia.appblogic.databinding.DialogHealthyShareBinding
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.dailystudy.usercenter.entity.HealthShareEntity
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnShowRationale
import permissions.dispatcher.PermissionRequest

class HealthyShareDialog : DialogFragment() {
    private lateinit var mViewBinding: DialogHealthyShareBinding
    private var recommendKcal = 0
    private var eatKcal = 0
    private var consumeKcal = 0
    /**
     * Passed to startActivityForResult when showStorageErrorDialog opens the settings screen;
     * onRequestPermissionsResult uses its own parameter of the same name, not this field.
     */
    private val requestCode = 1001

    /**
     * Read once on first access; without arguments or the "bundleData" key it falls back to a
     * default HealthShareEntity rather than failing.
     */
    private val shareEntity by lazy {
        arguments?.getParcelable<HealthShareEntity>("bundleData") ?: HealthShareEntity()
    }

    companion object {
        /**
         * The "bundleData" key must match the one read by shareEntity, and keeping the entity in
         * arguments lets a recreated fragment rebuild the card.
         */
        fun newInstance(bean: HealthShareEntity): HealthyShareDialog {
            val fragment = HealthyShareDialog()
            fragment.arguments = Bundle().apply {
                putParcelable("bundleData", bean)
            }
            return fragment
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, so it belongs here and not in
        // onCreateView.
        setStyle(
            STYLE_NO_TITLE,
            StyleIds.DialogFullScreen
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mViewBinding = DialogHealthyShareBinding.inflate(inflater,container,false)
        return mViewBinding.root
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Without this forwarding, the dispatcher never learns the outcome of the system prompt,
        // so neither saveImage nor showStorageErrorDialog would run.
        HealthyShareDialogPermissionsDispatcher.onRequestPermissionsResult(
            this,
            requestCode,
            grantResults
        )
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        dialog?.setCanceledOnTouchOutside(true)
    }


    private fun initView() {
        mViewBinding.b.text = getString(
            StringIds.al_healthy_share_title,
            AppInfoUtils.getAppName(requireContext())
        )
        mViewBinding.d.setOnClickListener {
            dismissAllowingStateLoss()
        }
        mViewBinding.h.setImageURI(shareEntity.avatar)
        mViewBinding.q.text = shareEntity.nickname
        mViewBinding.p.text = shareEntity.date
        mViewBinding.i.setImageURI(AppPreferences.getStore().avatar)

        // A null recommendKcal becomes 0, which sends updateCalorieViews to the recommend == 0
        // branch when nothing is left to eat.
        recommendKcal = shareEntity.recommendKcal?.toInt() ?: 0
        eatKcal = shareEntity.eatKcal ?: 0
        consumeKcal = shareEntity.consume ?: 0

        updateCalorieViews(recommendKcal, eatKcal, consumeKcal)

        mViewBinding.r.text = eatKcal.toString()
        mViewBinding.o.text = consumeKcal.toString()

        mViewBinding.s.setOnClickListener {
            StatisticsHelper.recordAction(
                "click_heathrecord_share_friends",
                "natrtion_healthrecord_popup_page "
            )
            ShareHelper.shareToFriends(
                requireContext(),
                ScreenshotHelper.captureView(mViewBinding.e)
            )

        }
        mViewBinding.g.setOnClickListener {
            StatisticsHelper.recordAction(
                "click_healthrecord_share_friendcircle",
                "natrtion_healthrecord_popup_page "
            )
            ShareHelper.shareToFriendCircle(
                requireContext(),
                ScreenshotHelper.captureView(mViewBinding.e)
            )
        }
        mViewBinding.k.setOnClickListener {
            StatisticsHelper.recordAction(
                "click_healthrecord_share_savepicture",
                "natrtion_healthrecord_popup_page "
            )
            // The bitmap is captured before the permission check, so it is taken even if the user
            // then denies storage access.
            saveImageWithCheck(ScreenshotHelper.captureView(mViewBinding.e))
        }
    }

    private fun updateCalorieViews(recommend: Int, eat: Int, consume: Int) {
        mViewBinding.l.setDesString(
            getString(
                StringIds.al_healthy_record_recommend_energy,
                recommend
            )
        )
        mViewBinding.l.setDesStringColor(Color.parseColor("#AAAAAA"))
        // The remaining budget is the recommended amount plus what was burned, minus what was
        // eaten.
        val needToEat = recommend + consume - eat

        if (needToEat > 0) {
            mViewBinding.l.setLimitString(getString(StringIds.al_can_also_be_ingested))
            mViewBinding.l.setSurplusCalory(needToEat.toString())
            mViewBinding.l.setProgressColor(Color.parseColor("#FD8B28"))

            // Progress is the part of the budget already eaten: recommend 2000, consume 300, eat
            // 1500 gives needToEat 800 and progress 100 - 80000 / 2300 ≈ 65.2.
            mViewBinding.l.setProgress(100 - ((needToEat.toFloat() * 100 / (recommend + consume).toFloat()).toFloat()))

        } else if (recommend == 0) {
            // Reached only when needToEat is 0 or less and recommend is 0, for example recommend
            // 0, consume 0, eat 500. The description becomes a prompt, the progress is empty and
            // the remaining amount shows 0.
            mViewBinding.l.setDesString(
                getString(
                    StringIds.al_to_calculate_select
                )
            )
            mViewBinding.l.setDesStringColor(Color.parseColor("#FD8B28"))

            mViewBinding.l.setProgress(0f)
            mViewBinding.l.setLimitString(getString(StringIds.al_can_also_be_ingested))
            mViewBinding.l.setSurplusCalory(Math.abs(0).toString())
            mViewBinding.l.setProgressColor(Color.parseColor("#FD8B28"))
        } else {

            // Reached at or over budget with a nonzero recommendation: recommend 1800, consume
            // 200, eat 2300 gives needToEat -300. Progress is then full, the al_eat_more text is
            // shown and the red surplus reads 300.
            mViewBinding.l.setProgress(100.0f)
            mViewBinding.l.setLimitString(getString(StringIds.al_eat_more))
            mViewBinding.l.setSurplusCalory(Math.abs(needToEat).toString())
            mViewBinding.l.setProgressColor(Color.RED)
        }
    }

    // Saves the image once the storage permission has been checked.
    fun saveImageWithCheck(bitmap: Bitmap) {
        // When the permission is already granted, the dispatcher calls saveImage right away. When
        // a rationale is due, it calls showStoragePermissionDialog. Otherwise it asks the system
        // and finishes in onRequestPermissionsResult.
        HealthyShareDialogPermissionsDispatcher.saveImageWithPermissionCheck(this, bitmap)
    }


    /**
     * The annotated methods stay non-private because the dispatcher helper calls them from outside
     * the class.
     */
    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun saveImage(bitmap: Bitmap) {
        saveBitmap(bitmap)
    }

    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun showStorageErrorDialog() {
        requireActivity().runOnUiThread {
            CommonDialog.Builder(requireContext())
                .setTitle(getString(StringResources.bf_storage_tips_titls))
                .setMessage(
                    getString(
                        StringResources.bf_save_img_error_tips,
                        AppInfoUtils.getAppName(requireContext())
                    )
                )
                .setMessageGravity(Gravity.START)
                .setPositiveText(getString(StringIds.confirm))
                .setPositiveListener {
                    // Opens the app settings so the user can grant storage access there; the
                    // result comes back with requestCode 1001.
                    startActivityForResult(
                        FileShareHelper.instance.createAppSettingsIntent(requireContext()),
                        requestCode
                    )
                }
                .setNegativeText(getString(StringIds.cancel))
                .build()
                .show()
        }
    }


    fun saveBitmap(bitmap: Bitmap) {
        // The dialog closes only after insertImageToGallery returns, so an exception there leaves
        // it open.
        DensityUtils.insertImageToGallery(requireContext(), bitmap)
        requireActivity().runOnUiThread {
            dismissAllowingStateLoss()
        }
    }


    @OnShowRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun showStoragePermissionDialog(request: PermissionRequest) {
        requireActivity().runOnUiThread {
            CommonDialog.Builder(requireContext())
                .setTitle(getString(StringResources.bf_storage_tips_titls))
                .setMessage(
                    getString(StringResources.bf_get_storage_to_save_img)
                )
                .setMessageGravity(Gravity.START)
                .setPositiveText(getString(StringIds.confirm))
                .setPositiveListener {
                    // proceed lets the dispatcher show the system prompt; cancel calls neither
                    // proceed nor cancel on the request, so nothing is saved.
                    request.proceed()
                }
                .setNegativeText(getString(StringIds.cancel))
                .build()
                .show()
        }
    }
}
