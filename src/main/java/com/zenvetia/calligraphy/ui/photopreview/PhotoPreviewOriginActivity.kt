/*
 * Shows a full-screen pager of the images passed in the launching intent, with a page counter and
 * optional delete and save actions. createIntent packs the list and flags into extras, and the
 * lazy fields read them back. initView then builds the pager adapter from them. Saving goes
 * through the storage-permission helper, which calls back into showPermissionRationale,
 * showNoRightDialog or saveImageToGallery. Both the back key and the back icon return the
 * adapter's current list as the result, so callers see any deletions.
 */
package com.zenvetia.calligraphy.ui.photopreview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.list.listItems
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.calligraphy.base.CommonDialog2
import com.zenvetia.calligraphy.base.CommonLoadingDialog
import com.zenvetia.calligraphy.ui.bbs.send.bean.ImageBean
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.CommonUtils
import com.zenvetia.calligraphy.utils.ImageFileUtils
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.module.core.databinding.ActPhotoPreviewOriginBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.res.common.CoreStringRes
import viewbinding.ViewBindingDelegate
import permissions.dispatcher.PermissionRequest

class PhotoPreviewOriginActivity : BaseActivity() {

    val binding: ActPhotoPreviewOriginBinding by ViewBindingDelegate(ActPhotoPreviewOriginBinding::class.java, this)

    /**
     * Stays null when the intent carries no images, because initView returns before creating it.
     */
    var adapter: PhotoPreviewPagerAdapter? = null
        private set
    /**
     * Falls back to an empty list when the extras or the key are missing.
     */
    private val dataList: List<ImageBean> by lazy {
        intent.extras?.getParcelableArrayList("bundleData") ?: ArrayList()
    }
    private val defPosition: Int by lazy { intent.extras?.getInt("bundleDataExt") ?: 0 }
    private val allowDelete: Boolean by lazy { intent.extras?.getBoolean("bundleDataExt1") ?: false }
    private val allowSave: Boolean by lazy { intent.extras?.getBoolean("bundleDataExt2") ?: false }
    /**
     * Request code used when opening the app's settings page from showNoRightDialog.
     */
    private val settingsRequestCode = 1001
    /**
     * Created once and reused for every save, which is why saveImageToGallery checks whether it is
     * already showing before showing it.
     */
    private val loadingDialog: DialogFragment by lazy {
        CommonLoadingDialog.newInstance(
            extraText = getString(CoreStringRes.PhotoPreviewOriginActivity_string_saving)
        )
    }

    companion object {
        //  图片列表、默认展示的现在、是否可以删除、是否可以保存
        fun createIntent(
            context: Context,
            dataList: List<ImageBean>,
            defPosition: Int,
            allowDelete: Boolean,
            allowSave: Boolean
        ): Intent {
            val bundle = Bundle()
            bundle.putParcelableArrayList("bundleData", ArrayList(dataList))
            // Positions past the end fall back to the first page; e.g. 5 with 3 images gives 0. An
            // empty list also yields 0, since 0 > -1.
            val resultPosition = if (defPosition > dataList.size - 1) 0 else defPosition
            bundle.putInt("bundleDataExt", resultPosition)
            bundle.putBoolean("bundleDataExt1", allowDelete)
            bundle.putBoolean("bundleDataExt2", allowSave)
            val intent = Intent()
            intent.setClass(context, PhotoPreviewOriginActivity::class.java)
            intent.putExtras(bundle)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 初始化 binding
        binding
        initView()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarded to the helper, which ignores any request code other than 2.
        handlePermissionResult(requestCode, grantResults)
    }

    override fun onBackPressed() {
        // Replaces the default back behaviour so the edited list is returned as the result.
        finishWithResult()
    }

    fun saveImage(url: String) {
        requestStoragePermissionAndSave(url)
    }

    // 权限被拒绝且不再询问时，引导去应用设置页
    fun showNoRightDialog() {
        CommonDialog2.Builder(this)
            .setTitle(CoreStringRes.PhotoPreviewOriginActivity_string_ask_save_right)
            .setContent(
                AppContextHolder.getContext().getString(
                    CoreStringRes.PhotoPreviewOriginActivity_string_because_no_right,
                    AndroidUtils.getAppName(this)
                )
            )
            .setContentGravity(Gravity.START)
            .setRightButton(CoreStringRes.PhotoPreviewOriginActivity_string_ok)
            .setRightButtonClickListener {
                val settingsIntent = Intent()
                // Opens this app's details page in system settings, where the user can enable the
                // permission by hand.
                settingsIntent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                settingsIntent.data = Uri.fromParts("package", packageName, null)
                startActivityForResult(settingsIntent, settingsRequestCode)
            }
            .setLeftButton(CoreStringRes.PhotoPreviewOriginActivity_string_cancel)
            .create()
            .show()
    }

    fun saveImageToGallery(url: String) {
        lifecycleScope.launch {
            // Keeps the shared dialog fragment from being shown twice when saves overlap.
            if (loadingDialog.dialog?.isShowing != true) {
                CommonUtils.showDialogSafely(loadingDialog, supportFragmentManager)
            }
            // The file work runs on the IO dispatcher. The coroutine belongs to the activity's
            // lifecycle scope and resumes on the main thread for the dialog and the toast.
            val status = withContext(Dispatchers.IO) {
                ImageFileUtils.saveImageToAlbum(this@PhotoPreviewOriginActivity, url)
            }
            // isAdded skips dismissing a fragment that was never attached. The state-loss variant
            // still dismisses if the activity has already saved its state.
            if (loadingDialog.isAdded) {
                loadingDialog.dismissAllowingStateLoss()
            }
            if (status) {
                ToastUtils.showToast(
                    this@PhotoPreviewOriginActivity,
                    AppContextHolder.getContext().getString(CoreStringRes.PhotoPreviewOriginActivity_string_save_success)
                )
            } else {
                ToastUtils.showToast(
                    this@PhotoPreviewOriginActivity,
                    AppContextHolder.getContext().getString(CoreStringRes.PhotoPreviewOriginActivity_string_save_failed)
                )
            }
        }
    }

    // 申请保存权限前的说明
    fun showPermissionRationale(request: PermissionRequest) {
        CommonDialog2.Builder(this)
            .setTitle(CoreStringRes.PhotoPreviewOriginActivity_string_ask_save_right)
            .setContentRes(CoreStringRes.PhotoPreviewOriginActivity_string_we_need_save_right)
            .setContentGravity(Gravity.START)
            .setRightButton(CoreStringRes.PhotoPreviewOriginActivity_string_ok)
            .setRightButtonClickListener {
                // Hands control back to the pending request, which shows the system permission
                // prompt with code 2.
                request.proceed()
            }
            .setLeftButton(CoreStringRes.PhotoPreviewOriginActivity_string_cancel)
            .create()
            .show()
    }

    // 点击返回结果
    private fun finishWithResult() {
        val data = Intent()
        val bundle = Bundle()
        val paramDataList = adapter?.getData()
        // A null adapter and an empty list both give an empty list, so the result always carries
        // the bundleData key.
        val pDList =
            if (paramDataList.isNullOrEmpty()) {
                ArrayList()
            } else {
                ArrayList(adapter!!.getData())
            }
        bundle.putParcelableArrayList("bundleData", pDList)
        data.putExtras(bundle)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    private fun initView() {
        // 返回
        binding.leftImg.setOnClickListener {
            finishWithResult()
        }
        // With no images, only the back icon is wired; the counter, buttons and pager keep their
        // layout defaults and adapter stays null.
        if (dataList.isNullOrEmpty()) {
            return
        }
        // 初始化状态
        binding.currentPageTv.text = "${defPosition + 1}/${dataList.size}"
        binding.deleteTv.visibility = if (allowDelete) View.VISIBLE else View.GONE
        binding.saveTv.visibility = if (allowSave) View.VISIBLE else View.GONE

        // toList gives the adapter a separate list, so deletions change the adapter's data and not
        // dataList.
        adapter = PhotoPreviewPagerAdapter(supportFragmentManager, dataList.toList())
        binding.photoVp.adapter = adapter
        // false jumps to the start page without animation.
        binding.photoVp.setCurrentItem(defPosition, false)

        // 删除图片
        binding.deleteTv.setOnClickListener {
            val dialog = MaterialDialog(this, BottomSheet(LayoutMode.WRAP_CONTENT))
            dialog.listItems(
                items = listOf(
                    getString(CoreStringRes.PhotoPreviewOriginActivity_string_delete),
                    getString(CoreStringRes.PhotoPreviewOriginActivity_string_cancel)
                ),
                selection = { _, index, _ ->
                    if (index == 0) {
                        adapter?.deleteItem(binding.photoVp.currentItem)
                        // Deleting the only remaining image closes the screen and returns an empty
                        // list.
                        if ((adapter?.count ?: 0) == 0) {
                            finishWithResult()
                        } else {
                            adapter?.notifyDataSetChanged()
                            // Recomputed from the pager's current index and the reduced count
                            // after the refresh.
                            binding.currentPageTv.text =
                                "${binding.photoVp.currentItem + 1}/${adapter?.count ?: 0}"
                        }
                        // Shown in both branches, including right after finishWithResult.
                        ToastUtils.showToastRes(this, CoreStringRes.PhotoPreviewOriginActivity_string_already_delete)
                    }
                }
            )
            dialog.title(CoreStringRes.PhotoPreviewOriginActivity_string_ask_delete)
            dialog.show()
        }
        binding.photoVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Reads the adapter's live count so the total drops after deletions.
                binding.currentPageTv.text = "${position + 1}/${adapter?.count ?: 0}"
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // 保存图片
        binding.saveTv.setOnClickListener {
            // A null adapter or a null url yields an empty string, and the click is then ignored.
            val url = adapter?.getData()?.get(binding.photoVp.currentItem)?.url ?: ""
            if (url.isEmpty()) {
                return@setOnClickListener
            }
            saveImage(url)
        }
    }

}
