/*
 * Runs the screen for composing an info post, keeping the draft in one SendCacheBean, sendCache.
 * That draft is read in this order: the bean from the intent, then the copy saved in CacheStore
 * under INFO_TYPE, then an empty bean. Choosing a category writes the draft at once; text, images
 * and the original flag are copied into it only on submit or on saving when going back. onCreate
 * first re-links a restored category dialog, then initView attaches the listeners and finally
 * fills the views from the draft. Sending goes through viewModel.submitArticle, and the success
 * callback clears the saved draft.
 */
package com.zenvetia.calligraphy.ui.bbs.send

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import viewbinding.ActivityBindingDelegate
import app.userinfo.CacheStore
import com.afollestad.materialdialogs.MaterialDialog
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.base.MarketGuideHelper
import com.zenvetia.calligraphy.ui.bbs.postdetail.PostDetailActivity
import com.zenvetia.calligraphy.ui.bbs.send.bean.SendCacheBean
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.CommonUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.module.bbs.databinding.ActSendInfoBinding
import res.R

open class SendInfoActivity : SendPostActivity() {
    companion object {
        /**
         * Puts the bean under "bundleDataExt1" and the position under "bundleDataExt", the same
         * keys that sendCache and extraPosition read back.
         */
        fun createIntent(context: Context, infoBean: SendCacheBean, position: Int): Intent {
            val intent = Intent()
            val bundle = Bundle()
            bundle.putParcelable("bundleDataExt1", infoBean)
            bundle.putInt("bundleDataExt", position)
            intent.run {
                putExtras(bundle)
                setClass(context, SendInfoActivity::class.java)
            }
            return intent
        }
    }

    // 发布的缓存
    val INFO_TYPE = "send_info_activity_info"

    private val mBinding by ActivityBindingDelegate(ActSendInfoBinding::class.java, this)

    /** 分类弹窗 */
    open val categoryDialog: SendCategoryDialog by lazy {
        (supportFragmentManager.fragments.filterIsInstance<SendCategoryDialog>().firstOrNull()
            ?: SendCategoryDialog()).also {
            // The label joins skuTypeName with the taskTypeName of the first list entry, separated
            // by "·"; with no selection it is cleared.
            it.setCallbacks(
                { data ->
                    sendCache.skuBean = data
                    mBinding.categoryBar.categoryName.text = if (sendCache.skuBean == null) "" else
                        "${sendCache.skuBean!!.skuTypeName}·${sendCache.skuBean!!.list?.getOrNull(0)?.taskTypeName}"
                    onImagesChanged()
                },
                null
            )
        }
    }


    // 发布缓存对象
    private val sendCache by lazy {
        // Lazy, so the first access fixes the source: intent extras win over the cached draft, and
        // the cached draft wins over a new empty bean.
        intent.extras?.getParcelable<SendCacheBean>(
            "bundleDataExt1"
        ) ?: CacheStore.getObject(INFO_TYPE, SendCacheBean::class.java) ?: SendCacheBean()
    }

    // 扩展参数
    protected val extraPosition by lazy {
        // Null when the intent has no extras; the success callback in initView treats null as 0.
        intent.extras?.getInt("bundleDataExt")
    }

    // 选择分类
    private fun onCategoryClick(v: View) {
        categoryDialog.run {
            // Skips the call if the dialog is already showing. This avoids adding it twice, and
            // arguments pass the current selection so the dialog can mark it.
            if (!CommonUtils.isDialogShowing(this)) {
                arguments = Bundle().apply {
                    putParcelable("bundleData", sendCache.skuBean)
                }
                CommonUtils.showDialog(this, supportFragmentManager)
            }
        }
    }

    private fun onHintCloseClick(v: View) {
        mBinding.cHint.root.visibility = View.GONE
    }

    /**
     * Stops the parent from intercepting touches while a text field is pressed, so the field can
     * scroll its own text. The hold is released on ACTION_UP. Returning false leaves the event to
     * the field's normal handling.
     */
    private fun onNestedTouch(v: View, event: MotionEvent): Boolean {
        v.parent.requestDisallowInterceptTouchEvent(true)
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_UP -> {
                v.parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return false
    }

    private fun restoreCache() {
        // A draft with no image list starts the adapter empty.
        imgsAdapter.setList(sendCache.imgList ?: arrayListOf())
        imgsAdapter.notifyDataSetChanged()
        mBinding.sendPostInput.setText(sendCache.content)
        mBinding.sendInfoName.setText(sendCache.title)
        mBinding.categoryBar.categoryName.text = if (sendCache.skuBean == null) "" else
            "${sendCache.skuBean!!.skuTypeName}·${sendCache.skuBean!!.list?.getOrNull(0)?.taskTypeName}"
        mBinding.originCheck.isChecked = sendCache.isOriginCraete
        onImagesChanged()
    }

    /**
     * 返回
     */
    private fun onBackClick(v: View) {
        handleFinish()
    }

    /**
     * The field values are read and copied into sendCache only when the user confirms. The
     * loading-dialog check stops a second submit while one is already running.
     */
    private fun onSubmitClick(v: View) {
        AndroidUtils.hideKeyboard(v)
        if (validateSubmit()) {
            StatisticsHelper.recordAction("shequ_jiaozuoye_tijiao_click", "shequ_jiaozuoye", "NEWS")
            MaterialDialog(this).show {
                message(text = AppContextHolder.getContext().getString(R.string.SendInfoActivity_string_ask_send))
                negativeButton(click = { })
                positiveButton {
                    val title = mBinding.sendInfoName.text.toString()
                    val content = mBinding.sendPostInput.text.toString()
                    sendCache.title = title
                    sendCache.content = content
                    sendCache.imgList = imgsAdapter.originList
                    sendCache.isOriginCraete = mBinding.originCheck.isChecked
                    if (loadingDialog.dialog?.isShowing != true) {
                        CommonUtils.showDialog(loadingDialog, supportFragmentManager)
                        viewModel.submitArticle(sendCache, extraPosition)
                    }
                }
            }
        }
    }

    override fun validateSubmit(): Boolean {
        val title = mBinding.sendInfoName.text.toString()
        val content = mBinding.sendPostInput.text.toString()
        val images = this.imgsAdapter.originList
        // Checks run in order and stop at the first failure with its own toast. The title needs at
        // least 6 characters: "abcde" (5) fails and "abcdef" passes.
        if (title.length <= 5) {
            ToastUtils.show(this, R.string.SendInfoActivity_string_title_limit)
            return false
        }
        if (content.isEmpty()) {
            ToastUtils.show(this, R.string.SendInfoActivity_string_content_not_null)
            return false
        }
        if (sendCache.skuBean == null) {
            ToastUtils.show(this, R.string.SendInfoActivity_string_please_select_category)
            return false
        }
        if (images.isNullOrEmpty()) {
            ToastUtils.show(this, R.string.SendInfoActivity_string_image_not_null)
            return false
        }
        return true
    }

    /**
     * Tells the base activity which topic kind this screen posts.
     */
    override val type: TopicType
        get() = TopicType.INFO_TYPE

    /**
     * The draft counts as edited if any of content, images, title or category is set. The values
     * are captured before the dialog opens, so saving stores what was on screen at the back press.
     * "Not save" deletes the stored draft, not just this session's edits.
     */
    override fun handleFinish() {
        val content = mBinding.sendPostInput.text.toString()
        val title = mBinding.sendInfoName.text.toString()
        val images = this.imgsAdapter.originList
        val isOriginCraete = mBinding.originCheck.isChecked
        // No edits means the screen closes without a prompt and the stored draft is left
        // untouched.
        if (content.isNotEmpty() || !images.isNullOrEmpty() || title.isNotEmpty() || sendCache.skuBean != null) {
            MaterialDialog(this).show {
                title(text = AppContextHolder.getContext().getString(R.string.SendInfoActivity_string_save_edit))
                negativeButton(
                    text = AppContextHolder.getContext().getString(R.string.SendInfoActivity_string_not_save),
                    click = {
                        CacheStore.remove(INFO_TYPE)
                        finish()
                    }
                )
                positiveButton(
                    text = AppContextHolder.getContext().getString(R.string.SendInfoActivity_string_save),
                    click = {
                        sendCache.title = title
                        sendCache.content = content
                        sendCache.imgList = images
                        sendCache.isOriginCraete = isOriginCraete
                        CacheStore.putObject(INFO_TYPE, sendCache)
                        finish()
                    }
                )
            }
        } else {
            this.finish()
        }
    }

    /**
     * Attaches click, touch and text listeners before restoreCache, so setting the restored text
     * triggers the watchers and the counter shows the restored length.
     */
    @SuppressLint("ClickableViewAccessibility")
    protected open fun initView() {
        StatisticsHelper.recordAction("shequ_jiaozuoye_show", "shequ_jiaozuoye", "NEWS")
        val maxLength: Int?
        mBinding.run {
            kMiddleContainer.setOnClickListener { onBackClick(it) }
            lRight.setOnClickListener { onSubmitClick(it) }
            categoryBar.categoryClickArea.setOnClickListener { onCategoryClick(it) }
            cHint.btnSkip.setOnClickListener { onHintCloseClick(it) }
            val textFilters = this.sendPostInput.filters
            // The maximum comes from the first LengthFilter on the content field. With a limit of
            // 500 and 12 characters typed, the counter reads "12/500"; an empty field shows the
            // warning string.
            maxLength = textFilters.filterIsInstance<InputFilter.LengthFilter>()
                .firstOrNull()
                ?.getMax()
            val touchListener = View.OnTouchListener { v, event -> onNestedTouch(v, event) }
            this.sendPostInput.setOnTouchListener(touchListener)
            this.sendInfoName.setOnTouchListener(touchListener)
            inputCount.setText(R.string.send_info_input_count_warn)
            this@SendInfoActivity.onImagesChanged()
        }
        mBinding.sendPostInput.run {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    val length = s?.length ?: 0
                    mBinding.inputCount.text =
                        if (length == 0) this@SendInfoActivity.getString(R.string.send_info_input_count_warn) else "$length/$maxLength"
                    onImagesChanged()
                }
            })
        }
        mBinding.sendInfoName.run {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
                override fun afterTextChanged(s: Editable?) {
                    this@SendInfoActivity.onImagesChanged()
                }
            })
        }

        // At most 9 images can be attached.
        imgsAdapter.maxCount = 9
        // On success, a positive extraPosition returns RESULT_OK to the caller. Zero or null opens
        // the new post's detail page instead. In both cases the stored draft is cleared and the
        // screen closes.
        initCommonSetting(mBinding.sendPostImgs, { forumId ->
            MarketGuideHelper.markGuideDueIfNeeded()
            if ((extraPosition ?: 0) > 0) {
                setResult(Activity.RESULT_OK)
            } else {
                startActivity(PostDetailActivity.Navigator.navigate(this, forumId, 11))
            }
            ToastUtils.show(this, R.string.SendInfoActivity_string_send_success)
            CacheStore.remove(INFO_TYPE)
            finish()
        })

        // Must run last so the adapter settings and text watchers above are already in place.
        restoreCache()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // A category dialog restored by the fragment manager gets its selection callback again.
            categoryDialog
        }
        initView()
    }

    /**
     * Does nothing in this class. Every text change, category selection and restore calls it, so a
     * subclass can react to draft changes here.
     */
    override fun onImagesChanged() {

    }
}
