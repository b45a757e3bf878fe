/*
 * Shows a dialog that asks the user to enroll in a course, paying either with gold coins or a cash
 * price, and reports the user's choice back through callbacks. The companion builds instances and
 * fetches the current gold balance on the IO dispatcher. The required gold, owned gold, dialog
 * type and price travel in the fragment arguments, while the callbacks are held as fields. After
 * the view is created, initView picks the visible buttons and texts by type and wires every click
 * to a handler. Each handler dismisses the dialog before invoking its callback.
 */
package com.zenvetia.calligraphy.ui

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBeanError
import com.zenvetia.calligraphy.utils.CommonUtils
import com.zenvetia.calligraphy.utils.PriceFormatter
import com.zenvetia.module.core.databinding.SigninUnlockDialogBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network2.ZenvetiaService
import org.json.JSONObject
import app.res.common.StyleRes2
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

class SigninUnlockDialog : DialogFragment() {

    /**
     * Each callback is optional and set only by newInstance; a null callback makes the matching
     * click just dismiss the dialog. The Boolean passed to onConfirm, onShow and onCoinResult is
     * always ownedGold >= requiredGold.
     */
    private var onConfirm: ((signSuccess: Boolean) -> Unit)? = null
    private var onShow: ((first: Boolean) -> Unit)? = null
    private var onCoinResult: ((first: Boolean) -> Unit)? = null
    private var onAction: (() -> Unit)? = null

    private lateinit var binding: SigninUnlockDialogBinding

    /**
     * These lazy values read the arguments on first use; a missing Bundle yields 0 or 0f. For
     * example, owned 50 and required 80 gives false to every sufficiency check below.
     */
    private val requiredGold: Int by lazy {
        arguments?.getInt("bundleData") ?: 0
    }
    private val ownedGold: Int by lazy {
        arguments?.getInt("bundleDataExt") ?: 0
    }
    private val dialogType: Int by lazy {
        arguments?.getInt("bundleDataExt1") ?: 0
    }
    private val price: Float by lazy {
        arguments?.getFloat("bundleDataExt2") ?: 0f
    }

    companion object {
        /**
         * Null counts become 0 and a null price becomes 0f before they are stored, so the lazy
         * readers never see nulls from this path.
         */
        fun newInstance(
            requiredGold: Int?,
            ownedGold: Int?,
            dialogType: Int,
            price: Float?,
            onShown: ((first: Boolean) -> Unit)?,
            onConfirm: ((signSuccess: Boolean) -> Unit)?,
            onAction: (() -> Unit)?,
            onCoinResult: ((first: Boolean) -> Unit)?,
        ): SigninUnlockDialog {
            return SigninUnlockDialog().apply {
                val args = Bundle()
                args.putInt("bundleData", requiredGold ?: 0)
                args.putInt("bundleDataExt", ownedGold ?: 0)
                args.putInt("bundleDataExt1", dialogType ?: 0)
                args.putFloat("bundleDataExt2", price ?: 0f)
                arguments = args
                this.onConfirm = onConfirm
                this.onCoinResult = onCoinResult
                this.onShow = onShown
                this.onAction = onAction
            }
        }

        /** newInstance, as the activity page calls it. */
        fun create(
            requiredGold: Int?, ownedGold: Int?, dialogType: Int, price: Float?,
            onShown: ((first: Boolean) -> Unit)?, onConfirm: ((signSuccess: Boolean) -> Unit)?,
            onAction: (() -> Unit)?, onCoinResult: ((first: Boolean) -> Unit)?,
        ) = newInstance(requiredGold, ownedGold, dialogType, price, onShown, onConfirm, onAction, onCoinResult)

        /** getGoldInfo, as the activity page calls it. */
        suspend fun reqGold(): Int? = getGoldInfo()

        /**
         * A null result means the request failed or the response had no data; it can also be null
         * when a successful response carries a null goldNum.
         */
        suspend fun getGoldInfo(): Int? {
            val respInfo = reqCurGold()
            return if (respInfo.isSuccessDataNotNull()) {
                respInfo.value!!.goldNum
            } else {
                null
            }
        }

        /**
         * The request runs on Dispatchers.IO, and any exception becomes a RespDataJavaBeanError,
         * so callers get a response object instead of a throw.
         */
        suspend fun reqCurGold(): RespDataJavaBean<SigninUserGoldInfo> =
            withContext(Dispatchers.IO) {
                try {
                    // The service proxy is created on every call, and an empty JSON object is sent
                    // as the body.
                    val api = ZenvetiaService.create(GoldAccountApi::class.java)
                    api.requestAccount(JSONObject())
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    RespDataJavaBeanError("网络请求异常", ex)
                }
            }
    }

    interface GoldAccountApi {
        @Headers("gateway: 1", "Unsafe: True")
        @POST("/joint/integral/account")
        suspend fun requestAccount(@Body body: JSONObject): RespDataJavaBean<SigninUserGoldInfo>
    }

    /**
     * Moshi generates the adapter for this class; all counts are nullable, so missing JSON fields
     * parse as null.
     */
    @JsonClass(generateAdapter = true)
    data class SigninUserGoldInfo(
        val goldNum: Int?,
        val todayGetNum: Int?,
        val todayDrawNum: Int?,
    ) : IKeepEntity

    /**
     * Cancel and close behave the same: they report whether the balance covers the cost through
     * onConfirm.
     */
    private fun onCancelClick(view: View) {
        dismissAllowingStateLoss()
        onConfirm?.invoke(ownedGold >= requiredGold)
    }

    /**
     * With type 1 the submit button pays with gold or leads to earning it, depending on the
     * balance; with type 2 it is the cash-price button. Type 3 hides this button, and any other
     * type invokes nothing.
     */
    private fun onSubmitClick(view: View) {
        dismissAllowingStateLoss()
        if (dialogType == 1) {
            onCoinResult?.invoke(ownedGold >= requiredGold)
        } else if (dialogType == 2) {
            onAction?.invoke()
        }
    }

    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
        onConfirm?.invoke(ownedGold >= requiredGold)
    }

    /**
     * Only type 3 shows the top submit button, which is its gold-payment path.
     */
    private fun onTopSubmitClick(view: View) {
        dismissAllowingStateLoss()
        onCoinResult?.invoke(ownedGold >= requiredGold)
    }
    /**
     * The bottom button shows the cash price in type 3 and routes to the same callback as the type
     * 2 submit.
     */
    private fun onOtherClick(view: View) {
        dismissAllowingStateLoss()
        onAction?.invoke()
    }

    private fun initView() {
        // Type 1 offers gold only, type 2 offers the cash price only, and type 3 offers both plus
        // a close button. Any other value leaves the layout's default visibility but still wires
        // the listeners below.
        when (dialogType) {
            1 -> {
                // With enough gold the button shows the compact cost and an icon; otherwise it
                // turns into an earn-coins prompt without the icon.
                if (ownedGold >= requiredGold) {
                    binding.signinSubmitText.text =
                        "${CommonUtils.formatCountCompact(requiredGold, "", true)}报名"
                    binding.signinCancel.text = "暂不报名"
                    binding.signinTitle.text = "报名课程，开启学习之旅"
                    binding.rightSubmitImg.visibility = View.VISIBLE
                } else {
                    binding.signinSubmitText.text = "赚取金币"
                    binding.rightSubmitImg.visibility = View.GONE
                    binding.signinTitle.text = "您当前金币余额不足"
                    binding.signinCancel.text = "取消"
                }
                binding.signupTitleIc.visibility = View.GONE
                binding.signinIc.visibility = View.VISIBLE
                binding.signinBottom.visibility = View.GONE
                binding.signinSubmitTop.visibility = View.GONE
                binding.signinSubmit.visibility = View.VISIBLE
                binding.signinCancel.visibility = View.VISIBLE
                binding.closeBtn.visibility = View.GONE
                binding.signinNum.visibility = View.VISIBLE
                binding.signinNumLeft.visibility = View.VISIBLE
                binding.signinNumRight.visibility = View.VISIBLE
            }
            2 -> {
                binding.signinNum.visibility = View.GONE
                binding.signinNumLeft.visibility = View.GONE
                binding.signinNumRight.visibility = View.GONE
                binding.signupTitleIc.visibility = View.VISIBLE
                binding.signinIc.visibility = View.GONE
                binding.signinBottom.visibility = View.GONE
                binding.signinSubmitTop.visibility = View.GONE
                binding.signinSubmit.visibility = View.VISIBLE
                binding.signinTitle.text = "报名课程，开启学习之旅"
                binding.signinCancel.visibility = View.VISIBLE
                binding.closeBtn.visibility = View.GONE
                binding.signinCancel.text = "暂不报名"
                binding.signinSubmitText.text = buildPriceText(price)
                binding.rightSubmitImg.visibility = View.GONE
            }
            3 -> {
                binding.signinNum.visibility = View.VISIBLE
                binding.signinNumLeft.visibility = View.VISIBLE
                binding.signinNumRight.visibility = View.VISIBLE
                binding.signupTitleIc.visibility = View.VISIBLE
                binding.signinIc.visibility = View.GONE
                binding.signinBottom.visibility = View.VISIBLE
                binding.signinSubmitTop.visibility = View.VISIBLE
                binding.signinSubmit.visibility = View.GONE
                binding.signinCancel.visibility = View.GONE
                binding.closeBtn.visibility = View.VISIBLE
                binding.signinBottom.text = buildPriceText(price)
                if (ownedGold >= requiredGold) {
                    binding.topSubmitImg.visibility = View.VISIBLE
                    binding.signinTitle.text = "报名课程，开启学习之旅"
                    binding.topSubmitText.text =
                        "${CommonUtils.formatCountCompact(requiredGold, "", true)}报名"
                } else {
                    binding.topSubmitImg.visibility = View.GONE
                    binding.signinTitle.text = "您当前金币余额不足"
                    binding.topSubmitText.text = "赚取金币"
                }
                binding.rightSubmitImg.visibility = View.GONE
            }
        }
        // Listeners are set for every type, even on hidden views, because a hidden view receives
        // no clicks.
        binding.signinCancel.setOnClickListener { onCancelClick(it) }
        binding.signinSubmit.setOnClickListener { onSubmitClick(it) }
        binding.closeBtn.setOnClickListener { onCloseClick(it) }
        binding.signinSubmitTop.setOnClickListener { onTopSubmitClick(it) }
        binding.signinBottom.setOnClickListener { onOtherClick(it) }
        // The balance line is always filled in, but type 2 hides it.
        binding.signinNum.text = "您当前拥有金币：${ownedGold}"
    }


    /**
     * Builds "￥", the formatted price and " 报名" with sizes of 16, 22 and 18 dp.
     */
    fun buildPriceText(price: Float): SpannedString {
        val sb = SpannableStringBuilder()

        val flag = "￥"
        // Kotlin evaluates the arguments left to right, so the start is read before append runs
        // and the end after it. Each span then covers only the piece just added. If the formatter
        // returns "9.9", the spans are [0,1), [1,4) and [4,7).
        sb.setSpan(
            AbsoluteSizeSpan(16, true),
            sb.length,
            sb.apply { append(flag) }.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        sb.setSpan(
            AbsoluteSizeSpan(22, true),
            sb.length,
            sb.apply { append(PriceFormatter.format(price)) }.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        val suffix = " 报名"
        sb.setSpan(
            AbsoluteSizeSpan(18, true),
            sb.length,
            sb.apply { append(suffix) }.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // Copying into a SpannedString returns an immutable text that keeps the spans.
        return SpannedString(sb)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set before the dialog is created, which onCreate does.
        setStyle(STYLE_NORMAL, StyleRes2.commonDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = SigninUnlockDialogBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView needs the binding, which onCreateView has already inflated by this point.
        initView()
        // Reports on show whether the current balance covers the required gold, using the same
        // rule as the click handlers.
        onShow?.invoke(ownedGold >= requiredGold)
    }

}
