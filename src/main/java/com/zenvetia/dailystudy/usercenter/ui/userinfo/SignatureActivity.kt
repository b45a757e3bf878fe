/*
 * Edits the user's signature, capped at 30 characters with a live remaining-count label. Text is
 * validated on save and sent with `HttpRequest`. The cached `UserManager.userInfo.signature` is
 * updated, and the screen closed, only when the callback receives a non-null response. On failure
 * or a null response the user stays on the screen with the typed text.
 */
package com.zenvetia.dailystudy.usercenter.ui.userinfo

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import app.res2.StringIds
import app.userinfo.UserManager
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.module.dailylogic.databinding.ActivitySignatureBinding
import callback.JsonCallback
import request.HttpRequest
import viewbinding.ViewBindingDelegate
import okhttp3.Call
import org.json.JSONObject

class SignatureActivity : BaseActivity() {

    val mViewBinding: ActivitySignatureBinding by
        ViewBindingDelegate(ActivitySignatureBinding::class.java, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Access the binding once so it is created before the views are set up
        mViewBinding
        initView()
    }

    /**
     * The watcher is attached before the stored signature is put into the field, so the prefilled
     * text also updates the counter, and a stored value over 30 characters is cut down.
     */
    private fun initView() {
        mViewBinding.etSignature.isFocusableInTouchMode = true
        mViewBinding.etSignature.requestFocus()
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_IMPLICIT asks for the keyboard without forcing it.
        imm.showSoftInput(mViewBinding.etSignature, InputMethodManager.SHOW_IMPLICIT)
        mViewBinding.etSignature.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable) {
                    // `setText` fires this watcher again with the shortened text. For example,
                    // pasting to 35 characters is cut to 30 and the label shows "0". The nested
                    // call computes 30 - 30 = 0 as well.
                    if (s.length > 30) {
                        //截取新字符串
                        mViewBinding.etSignature.setText(s.subSequence(0, 30))
                        mViewBinding.tvRemainingCount.setText("0")
                        return
                    }
                    // For example, 12 characters show "18".
                    mViewBinding.tvRemainingCount.setText((30 - s.length).toString())
                }
            }
        )
        val signature = UserManager.userInfo.signature
        mViewBinding.etSignature.setText(signature)
        val str: CharSequence = mViewBinding.etSignature.text.toString()
        // Puts the cursor after the prefilled, possibly shortened, signature.
        mViewBinding.etSignature.setSelection(str.length)
        mViewBinding.btnSave.setOnClickListener {
            val text = mViewBinding.etSignature.text.toString()
            // `isEmpty` rejects only a zero-length string, so text made only of spaces passes on
            // to the character check.
            if (TextUtils.isEmpty(text)) {
                ToastUtils.show(this, getString(StringIds.daily_sign_complete_tips))
                return@setOnClickListener
            }
            if (containsInvalidChar(text)) {
                ToastUtils.show(this, getString(StringIds.daily_sign_complete_tips1))
                return@setOnClickListener
            }
            submitSignature(text)
        }
        mViewBinding.btnCancel.setOnClickListener { finish() }
    }

    /**
     * Stops at the first character `isValidChar` refuses. An empty string returns false.
     */
    fun containsInvalidChar(source: String): Boolean {
        for (i in 0 until source.length) {
            if (!isValidChar(source[i])) return true
        }
        return false
    }

    // Allows NUL, tab, line breaks and the listed Unicode ranges
    private fun isValidChar(c: Char): Boolean {
        // Each `Char` is one UTF-16 unit. Characters stored as surrogate halves (0xD800–0xDFFF),
        // such as most emoji, match none of these ranges and are rejected, as are 0xFFFE and
        // 0xFFFF.
        return (c.code == 0x0 || c.code == 0x9 || c.code == 0xA || c.code == 0xD
                || c.code in 0x20..0xD7FF || c.code in 0xE000..0xFFFD
                || c.code in 0x10000..0x10FFFF)
    }

    /**
     * Sends the other profile fields as null alongside `userId` and the signature, with a fixed
     * `specifyVersion` header. The call is asynchronous, and its outcome is handled only in
     * `SignatureSaveCallback`.
     */
    private fun submitSignature(signature: String) {
        HttpRequest.builder()
            .url("mobile_um/userManage/userInfoManage.action")
            .param("userId", UserManager.userId)
            .param("nickName", null)
            .param("sex", null)
            .param("birthday", null)
            .param("signature", signature)
            .param("address", null)
            .header("specifyVersion", "4.3.0")
            .build()
            .enqueue(SignatureSaveCallback(this, signature, this))

    }

    /**
     * Here `context` and `activity` receive the same activity instance. `signature` is the text
     * that was sent, and it is what gets cached on success.
     */
    class SignatureSaveCallback(private val context: Context, private val signature: String,
                                private val activity: SignatureActivity
    ) : JsonCallback() {
        /**
         * Shows the exception message and leaves the activity open, so the user can retry.
         */
        override fun onFailure(call: Call?, e: Exception, id: Int) {
            ToastUtils.show(context, e.message)
        }

        override fun onResponse(response: JSONObject?, id: Int) {
            // A null response shows nothing, caches nothing and keeps the screen open.
            response ?: return
            UserManager.userInfo.signature = signature
            ToastUtils.show(activity, activity.getString(StringIds.daily_save_sucess))
            activity.finish()
        }

    }
}
