/*
 * Runs a screen for composing a community post in topic, question or note mode, picked from a
 * string extra in the launching intent. Lazy properties read the intent extras: a draft passed in,
 * or else a draft stored in CacheStore under a per-mode key, or else an empty one, plus
 * SendExtBean flags that lock the category or hide saving. initView sets up the title, category
 * row, checkbox, input limit and image grid, then loads the draft into the views. Submitting
 * validates, asks for confirmation, copies the views into the draft bean and calls the view-model
 * method for the mode, and clearing the stored draft follows success. Leaving with unsaved input
 * offers to store the draft.
 */
package com.zenvetia.calligraphy.ui.bbs.send

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import app.userinfo.CacheStore
import com.afollestad.materialdialogs.MaterialDialog
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.base.MarketGuideHelper
import com.zenvetia.calligraphy.ui.bbs.postdetail.PostDetailActivity
import com.zenvetia.calligraphy.ui.bbs.send.bean.SendCacheBean
import com.zenvetia.calligraphy.ui.bbs.send.bean.SendExtBean
import com.zenvetia.calligraphy.ui.bbs.send.bean.SkuBean
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.CommonUtils
import com.zenvetia.calligraphy.utils.EventTracker
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.module.bbs.databinding.ActSendTopicBinding
import app.resources.StringResourceIds
import viewbinding.ViewBindingDelegate

class SendTopicActivity : SendInfoActivity() {

    val mTBinding: ActSendTopicBinding by ViewBindingDelegate(ActSendTopicBinding::class.java, this)

    /**
     * Reuses a SendCategoryDialog already held by the fragment manager (as after recreation)
     * before creating one. The callback stores the picked sku and shows "skuTypeName·taskTypeName
     * of its first list entry", or an empty label when the pick is null.
     */
    override val categoryDialog: SendCategoryDialog  by lazy{
        (supportFragmentManager.fragments.filterIsInstance<SendCategoryDialog>().firstOrNull()
            ?: SendCategoryDialog()).apply {
            setCallbacks( {
                cacheBean.skuBean = it
                mTBinding.sendCateInclude.categoryName.text = if (cacheBean.skuBean == null) {
                    ""
                } else {
                    "${cacheBean.skuBean?.skuTypeName}·${cacheBean.skuBean?.list?.getOrNull(0)?.taskTypeName}"
                }
                onImagesChanged()
            }, null)
        }
    }


    /**
     * Resolution order: the draft from the intent, then the draft stored for this mode, then a
     * fresh bean. In topic mode the stored key is "send_topic_activity_infoTOPIC_TYPE", so each
     * mode keeps its own draft.
     */
    private val cacheBean: SendCacheBean by lazy{
        extraCacheBean ?: CacheStore.getObject(
            cacheKey + type.name,
            SendCacheBean::class.java
        ) ?: SendCacheBean()
    }

    /**
     * Kept apart from cacheBean so later checks can tell what the caller supplied from what was
     * restored or edited here.
     */
    private val extraCacheBean: SendCacheBean? by lazy{
        intent.extras?.getParcelable<SendCacheBean>("bundleDataExt1")
    }

    override val type: TopicType by lazy{
        // A missing extra falls back to TOPIC_TYPE; a name that matches no enum constant makes
        // valueOf throw.
        TopicType.valueOf(intent.extras?.getString("bundleDataExt3", "TOPIC_TYPE") ?: "TOPIC_TYPE")
    }

    val cacheKey : String = "send_topic_activity_info"

    /**
     * Without the extra, a default SendExtBean supplies the category and save flags.
     */
    private val extBean: SendExtBean by lazy {
        intent.extras?.getParcelable<SendExtBean>("bundleDataExt2") ?: SendExtBean()
    }

    // Offers to keep a draft only when no category came with the intent and something was entered.
    private fun hasUnsavedChanges(): Boolean {
        return when (type) {
            TopicType.TOPIC_TYPE, TopicType.ASK_TYPE -> {
                val content = mTBinding.sendPostInput.text.toString()
                val originImages = imgsAdapter.originList
                val skuBean = extraCacheBean?.skuBean
                val list = skuBean?.list
                val skuCheck = list?.getOrNull(0)
                // A picked category alone counts as a change. If the intent carried a sku whose
                // list has a first entry, this is false whatever was typed, so leaving never
                // prompts.
                val shouldCheck = skuCheck == null && (content.isNotEmpty() || (originImages?.isNotEmpty() == true) || cacheBean.skuBean != null)
                shouldCheck
            }
            else -> false
        }
    }

    private fun setupListeners() {
        mTBinding.sendCourseImgsWarn.btnSkip.setOnClickListener { onCloseWarnClick(it) }
        when (type) {
            // Image limits differ by mode: 6 for topics, 9 for questions.
            TopicType.TOPIC_TYPE -> imgsAdapter.maxCount = 6
            TopicType.ASK_TYPE -> imgsAdapter.maxCount = 9
            TopicType.NOTE_TYPE -> {
                // In note mode the grid holds one image only when the intent supplied images;
                // otherwise grid and warning are hidden with INVISIBLE, which keeps their layout
                // space.
                if (!extraCacheBean?.imgList.isNullOrEmpty()) {
                    imgsAdapter.maxCount = 1
                    mTBinding.sendCourseImgsWarn.root.visibility = View.GONE
                } else {
                    mTBinding.sendPostImgs.visibility = View.INVISIBLE
                    mTBinding.sendCourseImgsWarn.root.visibility = View.INVISIBLE
                }
            }
            else -> Unit
        }
        // On success, a positive extraPosition returns RESULT_OK to the caller instead of opening
        // the new post, and in both cases the stored draft for this mode is removed before
        // finishing.
        initCommonSetting(mTBinding.sendPostImgs, success = {
            MarketGuideHelper.markGuideDueIfNeeded()
            if ((extraPosition ?: 0) > 0) {
                setResult(RESULT_OK)
            } else {
                startActivity(PostDetailActivity.navigate(this, it, 11))
            }
            ToastUtils.showToast(this, AppContextHolder.app.getString(StringResourceIds.SendTopicActivity_string_submit_success))
            CacheStore.remove(cacheKey + type.name)
            finish()
        }, showSave = extBean.canDelImage)
    }
    private fun onCloseWarnClick(it: View?) {
        mTBinding.sendCourseImgsWarn.root.visibility = View.GONE
    }

    private fun setupSubmit() {
        mTBinding.sendPostTitleBack.setOnClickListener { finishOnClick(it) }
        // Captured by the submit click lambda below, so it holds the text chosen here; it stays
        // empty for any mode without a case.
        var sendWarnText = ""

        when (type) {
            TopicType.TOPIC_TYPE -> {
                sendWarnText = AppContextHolder.app.getString(StringResourceIds.SendTopicActivity_string_ask_submit_topic)
            }
            TopicType.ASK_TYPE -> {
                // Topic mode keeps the title already in the layout; only question and note replace
                // it.
                mTBinding.sendPostTitleText.text = AppContextHolder.app.getString(StringResourceIds.SendTopicActivity_string_qa)
                sendWarnText = AppContextHolder.app.getString(StringResourceIds.SendTopicActivity_string_ask_submit_qa)
            }
            TopicType.NOTE_TYPE -> {
                mTBinding.sendPostTitleText.text = AppContextHolder.app.getString(StringResourceIds.SendTopicActivity_string_submit_note)
                sendWarnText = AppContextHolder.app.getString(StringResourceIds.SendTopicActivity_string_ask_submit_note)
            }
            else -> Unit
        }
        mTBinding.sendPostTitleSubmit.setOnClickListener { onSubmitClick(it, sendWarnText) }
    }

    private fun finishOnClick(it: View?) {
        handleFinish()
    }

    private fun onSubmitClick(it: View, sendWarnText: String) {
        // The keyboard is hidden before validation so its toast is not covered.
        AndroidUtils.hideSoftInput(it)
        if (!validateSubmit()) return

        val eventValue = when (type) {
            TopicType.TOPIC_TYPE -> "TOPIC"
            TopicType.ASK_TYPE -> "QAA"
            TopicType.NOTE_TYPE -> "NOTE"
            else -> ""
        }
        EventTracker.recordAction("shequ_jiaozuoye_tijiao_click", "shequ_jiaozuoye", eventValue)
        var materialDialog = MaterialDialog(this)
        materialDialog.message(text = sendWarnText)
        materialDialog.negativeButton(click = { _ ->
        })
        // View state reaches cacheBean only after confirmation, so cancelling leaves the bean as
        // it was.
        materialDialog.positiveButton(click = { _ ->

                cacheBean.imgList = imgsAdapter.originList
                cacheBean.content = mTBinding.sendPostInput.text.toString()
                cacheBean.isOriginCraete = mTBinding.sendForEveryone.isChecked
                if (!(loadingDialog.dialog?.isShowing ?: false)) {
                    CommonUtils.showDialog(
                        loadingDialog,
                        supportFragmentManager
                    )
                    when (type) {
                        // Topics go up without a task id; questions and notes pass the one from
                        // SendExtBean.
                        TopicType.TOPIC_TYPE -> viewModel.submitTopicWithScene(
                            cacheBean)
                        TopicType.ASK_TYPE -> viewModel.submitQa(cacheBean, extBean.taskId)
                        TopicType.NOTE_TYPE -> viewModel.submitNoteCache(cacheBean, extBean.taskId)
                        else -> Unit
                    }
                }

        })

        materialDialog.show()
    }

    private fun setupCategory() {
        // Topic and question modes get a clickable category row; note mode gets a fixed label with
        // the arrow hidden and no click listener.
        when (type) {
            TopicType.TOPIC_TYPE -> {
                mTBinding.sendCateInclude.categoryClickArea.setOnClickListener {
                    openTopicCategoryDialog(it)
                }
            }
            TopicType.ASK_TYPE -> {
                mTBinding.sendCateInclude.categoryTitle.text = AppContextHolder.app.getString(StringResourceIds.SendTopicActivity_string_category)
                mTBinding.sendCateInclude.categoryClickArea.setOnClickListener {
                    openAskCategoryDialog(it)
                }
            }
            TopicType.NOTE_TYPE -> {
                mTBinding.sendCateInclude.categoryTitle.text = AppContextHolder.app.getString(StringResourceIds.SendTopicActivity_string_work_category)
                mTBinding.sendCateInclude.categoryArrow.visibility = View.INVISIBLE
                mTBinding.sendCateInclude.categoryName.text = AppContextHolder.app.getString(StringResourceIds.SendTopicActivity_string_note)
            }
            else -> Unit
        }
    }

    private fun openAskCategoryDialog(it: View) {
        // With canClickCate false (as from newSkuIntent) taps do nothing, keeping the preselected
        // category.
        if (extBean.canClickCate) {
            // Guards against adding the same fragment again while it is already shown.
            if (CommonUtils.isDialogShowing(categoryDialog)) {
                return
            }
            categoryDialog.apply {
                arguments = Bundle().apply {
                    putParcelable("bundleData", cacheBean.skuBean)
                    // Differs from the topic dialog only by this integer, 4 here and 3 there; the
                    // current sku goes along so the dialog can show it.
                    putInt("bundleDataExt", 4)
                }
            }.also {
                CommonUtils.showDialog(it, supportFragmentManager)
            }
        }
    }

    private fun openTopicCategoryDialog(it: View) {
        if (extBean.canClickCate) {
            if (CommonUtils.isDialogShowing(categoryDialog)) {
                return
            }
            categoryDialog.apply {
                arguments = Bundle().apply {
                    putParcelable("bundleData", cacheBean.skuBean)
                    putInt("bundleDataExt", 3)
                }
            }.also {
                CommonUtils.showDialog(it, supportFragmentManager)
            }
        }
    }

    private fun setupInputLimit() {
        // Stops the scrolling parent from stealing touches while the finger is down, so the text
        // box can scroll its own content; interception is allowed again on ACTION_UP. Returning
        // false lets the text box still handle the event.
        mTBinding.sendPostInput.setOnTouchListener{ v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            // ACTION_MASK drops the pointer-index bits so multi-touch events compare correctly.
            if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                v.parent.requestDisallowInterceptTouchEvent(false)
            }
            false
        }
        when (type) {
            TopicType.TOPIC_TYPE -> {
                mTBinding.sendPostInput.filters = arrayOf(InputFilter.LengthFilter(2000))
                mTBinding.sendPostInput.setHint(StringResourceIds.send_info_input_count_warn)
            }
            TopicType.ASK_TYPE -> {
                mTBinding.sendPostInput.filters = arrayOf(InputFilter.LengthFilter(300))
                mTBinding.sendPostInput.setHint(StringResourceIds.send_ask_info_input_count_warn)
            }
            TopicType.NOTE_TYPE -> {
                mTBinding.sendPostInput.filters = arrayOf(InputFilter.LengthFilter(300))
                mTBinding.sendPostInput.setHint(StringResourceIds.send_note_info_input_count_warn)
            }
            else -> Unit
        }
        // Reads back the limit just set, so the counter reflects the active mode: typing 12
        // characters shows "12/2000" for topics and "12/300" for questions and notes.
        val b = mTBinding.sendPostInput.filters?.filterIsInstance<InputFilter.LengthFilter>()?.firstOrNull()?.max
        mTBinding.sendPostInput.addTextChangedListener (object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val curLeng = s?.length ?: 0
                when (type) {
                    // For topics an empty box shows the hint text instead of "0/2000".
                    TopicType.TOPIC_TYPE -> mTBinding.sendPostInputCount.text = if (curLeng == 0) getString(StringResourceIds.send_info_input_count_warn)
                    else "$curLeng/$b"
                    TopicType.ASK_TYPE -> mTBinding.sendPostInputCount.text = "$curLeng/$b"
                    TopicType.NOTE_TYPE -> mTBinding.sendPostInputCount.text = "$curLeng/$b"
                    else -> Unit
                }
                onImagesChanged()
            }
        })
    }

    /**
     * Only note mode shows the checkbox, preset from the caller's draft, not from a stored one.
     */
    private fun setupOriginalCheckbox() {
        when (type) {
            TopicType.NOTE_TYPE -> {
                mTBinding.sendForEveryone.visibility = View.VISIBLE
                mTBinding.sendForEveryone.isChecked = extraCacheBean?.isOriginCraete ?: false
            }
            else -> Unit
        }
    }

    /**
     * Runs last in initView, after the length filter and text watcher exist, so restored text is
     * filtered and the counter updates on setText.
     */
    private fun restoreCache() {
        imgsAdapter.setList(cacheBean.imgList ?: arrayListOf())
        imgsAdapter.notifyDataSetChanged()
        mTBinding.sendPostInput.setText(cacheBean.content)
        when (type) {
            TopicType.TOPIC_TYPE, TopicType.ASK_TYPE -> {
                // Note mode is skipped because setupCategory already gave it a fixed label.
                mTBinding.sendCateInclude.categoryName.text = if (cacheBean.skuBean == null) {
                    ""
                } else {
                    "${cacheBean.skuBean?.skuTypeName}·${cacheBean.skuBean?.list?.getOrNull(0)?.taskTypeName}"
                }
            }
            else -> Unit
        }
        onImagesChanged()
    }

    override fun validateSubmit() : Boolean{
        when (type) {
            TopicType.TOPIC_TYPE, TopicType.ASK_TYPE -> {
                // Needs at least six characters: "hello" (5) is rejected, "hello!" (6) passes.
                // Content is checked before the category, so only one toast appears.
                if (mTBinding.sendPostInput.text.toString().length <= 5) {
                    ToastUtils.showToastRes(
                        this,
                        StringResourceIds.SendTopicActivity_string_content_limit
                    )
                    return false
                }
                if (cacheBean.skuBean == null) {
                    ToastUtils.showToastRes(
                        this,
                        StringResourceIds.SendTopicActivity_string_please_select_category
                    )
                    return false
                }
            }
            TopicType.NOTE_TYPE -> {
                if (mTBinding.sendPostInput.text.toString().length <= 5) {
                    ToastUtils.showToastRes(this, StringResourceIds.SendTopicActivity_string_content_limit)
                    return false
                }
            }
            else -> Unit
        }
        return true
    }

    override fun handleFinish(){
        // Values are read before the dialog opens, so the stored draft holds what was on screen
        // when back was pressed.
        val currentContent = mTBinding.sendPostInput.text.toString()
        val currentImages = imgsAdapter.originList
        val currentIsOriginCreate = mTBinding.sendForEveryone.isChecked
        if (hasUnsavedChanges()) {
            var materialDialog = MaterialDialog(this)
            materialDialog.title(text = AppContextHolder.app.getString(StringResourceIds.SendTopicActivity_string_ask_save_edit))
            materialDialog.negativeButton(text = AppContextHolder.app.getString(StringResourceIds.SendTopicActivity_string_not_save)
            , click = { _ ->
                    CacheStore.remove(cacheKey + type.name)
                    finish()
                })
            materialDialog.positiveButton(text = AppContextHolder.app.getString(StringResourceIds.SendTopicActivity_string_save)
            , click = { _ ->
                cacheBean.content = currentContent
                cacheBean.imgList = currentImages
                cacheBean.isOriginCraete = currentIsOriginCreate
                CacheStore.putObject(cacheKey + type.name, cacheBean)
                finish()
                })
            materialDialog.show()
        } else {
            finish()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        // Same labels as the submit event, so show and submit counts line up per mode.
        val eventValue = when (type) {
            TopicType.TOPIC_TYPE -> "TOPIC"
            TopicType.ASK_TYPE -> "QAA"
            TopicType.NOTE_TYPE -> "NOTE"
            else -> ""
        }
        EventTracker.recordAction("shequ_jiaozuoye_show", "shequ_jiaozuoye", eventValue)
        // Order matters: image limits are set in setupListeners before restoreCache fills the
        // list, and input filters before the text is restored.
        setupSubmit()
        setupCategory()
        setupOriginalCheckbox()
        setupInputLimit()
        onImagesChanged()
        setupListeners()
        restoreCache()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onImagesChanged() {}

    companion object {
        /**
         * Opens topic mode (no type extra) with the given sku preselected and category changes
         * disabled.
         */
        fun newSkuIntent(context: Context, skuBean: SkuBean): Intent {
            val intent = Intent()
            intent.putExtras(Bundle().apply {
                putParcelable("bundleDataExt1", SendCacheBean(skuBean = skuBean))
                putParcelable("bundleDataExt2", SendExtBean(canClickCate = false))
            })
            intent.setClass(context, SendTopicActivity::class.java)
            return intent
        }

        fun newIntent(context: Context, skuBean: SkuBean): Intent = newSkuIntent(context, skuBean)

        fun newAskIntent(context: Context, cacheBean: SendCacheBean?, taskID: Int, isSpiderMission: Int?): Intent {
            // Category picking is allowed only when isSpiderMission is null or 0.
            val canClickCate = isSpiderMission == null || isSpiderMission == 0
            return buildIntent(context, cacheBean, SendExtBean(taskID, canClickCate), TopicType.ASK_TYPE)
        }

        fun newNoteIntent(context: Context, cacheBean: SendCacheBean?, taskID: Int): Intent {
            // Note mode with the save option off, since initCommonSetting gets showSave from
            // canDelImage.
            return buildIntent(context, cacheBean, SendExtBean(taskID, canDelImage = false), TopicType.NOTE_TYPE)
        }

        /**
         * Null cacheBean or extInfo are put as null extras; the activity then falls back to the
         * stored draft and a default SendExtBean.
         */
        fun buildIntent(
            context: Context,
            cacheBean: SendCacheBean?,
            extInfo: SendExtBean?,
            type: TopicType
        ): Intent {
            val intent = Intent()
            val bundle = Bundle().apply {
                putParcelable("bundleDataExt1", cacheBean)
                putParcelable("bundleDataExt2", extInfo)
                putString("bundleDataExt3", type.name)
            }
            intent.putExtras(bundle)
            intent.setClass(context, SendTopicActivity::class.java)
            return intent
        }
    }
}
