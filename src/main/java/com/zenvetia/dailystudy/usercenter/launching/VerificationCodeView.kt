/*
 * Collects a four-entry verification code through one EditText and shows it in four digit labels.
 * Each text typed into the field is moved into codes and the field is cleared, and the delete key
 * removes the last entry. After every change, updateDigits refreshes the labels and the indicator
 * colours, then tells the listener: onSuccess with the joined code at four entries, or
 * onInputIncomplete otherwise. The init block inflates the binding and wires the listeners, so the
 * view is usable as soon as it is built.
 */
package com.zenvetia.dailystudy.usercenter.launching

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import app.res2.StringIds
import com.zenvetia.core.utils.CollectionUtils
import com.zenvetia.module.dailylogic.databinding.VerificationCodeBinding

class VerificationCodeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * Holds one entry per accepted text change, never more than four, as the check in
     * afterTextChanged enforces.
     */
    private val codes = ArrayList<String>()
    lateinit var mViewBinding: VerificationCodeBinding
    private var inputListener: InputListener? = null
    private var inputMethodManager: InputMethodManager? = null
    /**
     * Does nothing until setOnInputListener has been called.
     */
    private fun notifyInputComplete() {
        if (inputListener == null) {
            return
        }
        if (codes.size == 4) {
            inputListener?.onSuccess(getPhoneCode())
        } else {
            inputListener?.onInputIncomplete()
        }
    }

    /**
     * Joins the entries in order, so ["1","2","3","4"] gives "1234".
     */
    private fun getPhoneCode(): String {
        val builder = StringBuilder()
        for (code in codes) {
            builder.append(code)
        }
        return builder.toString()
    }

    private fun bindInputListeners() {
        mViewBinding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            // setText("") fires this watcher again with empty text, and that second pass only
            // refreshes the hint. The whole field text becomes one entry, and input that arrives
            // once four entries exist is cleared and dropped.
            override fun afterTextChanged(editable: Editable?) {
                if ((editable?.length ?: 0) > 0) {
                    mViewBinding.etInput.setText("")
                    if (codes.size < 4) {
                        codes.add(editable.toString())
                        updateDigits()
                    }
                }
                updateHint()
            }
        })
        // Acts only on the key-down of DEL, and consumes the event only when an entry was removed;
        // otherwise it returns false so the field handles the key as usual.
        mViewBinding.etInput.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    if (codes.size > 0) {
                        codes.removeAt(codes.size - 1)
                        updateHint()
                        updateDigits()
                        return@setOnKeyListener true
                    }
                }
            }
            false
        }
        mViewBinding.etInput.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus -> inputListener?.onFocusChanged(hasFocus) }
    }

    private fun inflateBinding() {
        // The input manager is fetched before inflating so that showKeyboardDelayed has it.
        inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        mViewBinding = VerificationCodeBinding.inflate(LayoutInflater.from(context), this, true)
        bindInputListeners()
    }

    /**
     * Resets all four bars, then darkens the one at index codes.size; with three or four entries
     * the fourth bar stays dark.
     */
    private fun updateIndicatorColors() {
        val greyColor = Color.parseColor("#CCCCCC")
        val darkGreyColor = Color.parseColor("#888888")
        mViewBinding.indicatorFirst.setBackgroundColor(greyColor)
        mViewBinding.indicatorSecond.setBackgroundColor(greyColor)
        mViewBinding.indicatorThird.setBackgroundColor(greyColor)
        mViewBinding.indicatorFourth.setBackgroundColor(greyColor)
        if (codes.size == 0) mViewBinding.indicatorFirst.setBackgroundColor(darkGreyColor)
        if (codes.size == 1) mViewBinding.indicatorSecond.setBackgroundColor(darkGreyColor)
        if (codes.size == 2) mViewBinding.indicatorThird.setBackgroundColor(darkGreyColor)
        if (codes.size >= 3) mViewBinding.indicatorFourth.setBackgroundColor(darkGreyColor)
    }

    private fun updateHint() {
        // The hint is visible only while no entry exists.
        val hint = if (CollectionUtils.isEmpty(codes)) context.getString(StringIds.verification_code_hint) else ""
        mViewBinding.etInput.hint = hint
    }

    /**
     * Labels and colours are updated before the listener is notified, so onSuccess sees the
     * complete display.
     */
    private fun updateDigits() {
        val firstDigit = if (codes.size >= 1) codes[0] else ""
        val secondDigit = if (codes.size >= 2) codes[1] else ""
        val thirdDigit = if (codes.size >= 3) codes[2] else ""
        val fourthDigit = if (codes.size >= 4) codes[3] else ""
        mViewBinding.firstDigit.text = firstDigit
        mViewBinding.secondDigit.text = secondDigit
        mViewBinding.thirdDigit.text = thirdDigit
        mViewBinding.fourthDigit.text = fourthDigit
        updateIndicatorColors()
        notifyInputComplete()
    }

    fun showKeyboardDelayed() {
        if (inputMethodManager != null) {
            // Posting with a 200 ms delay lets the field be laid out before the keyboard is
            // requested.
            mViewBinding.etInput.postDelayed({ inputMethodManager?.showSoftInput(mViewBinding.etInput, 0) }, 200)
        }
    }

    fun setOnInputListener(onInputListener: InputListener) {
        inputListener = onInputListener
    }

    interface InputListener {
        fun onSuccess(code: String)
        fun onInputIncomplete()
        fun onFocusChanged(hasFocus: Boolean)
    }

    /**
     * Comes after the property declarations, so codes already exists and inputMethodManager's null
     * initializer has already run before inflateBinding assigns it.
     */
    init {
        inflateBinding()
    }
}
