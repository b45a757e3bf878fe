/*
 * Runs the painting search input screen: a text box above a flowing list of past keywords.
 * Pressing Enter in the box, or tapping a past keyword, records the keyword in the view model's
 * history and opens PaintingSearchActivity with it. Item taps reach this activity through the
 * shared view model's searchEvent, which the observer here handles. A starting keyword in the
 * "bundleDataExt" extra prefills the box, both at creation and through onNewIntent.
 */
package com.zenvetia.calligraphy.ui.bbs.painting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager

import androidx.activity.viewModels

import com.google.android.flexbox.FlexboxLayoutManager
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.calligraphy.ui.bbs.ViewModelFactories
import com.zenvetia.calligraphy.utils.DisplayUtils
import com.zenvetia.calligraphy.utils.LayoutInflaterUtils
import com.zenvetia.calligraphy.utils.SpacesItemDecoration
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.module.bbs.databinding.ActivityPaintingSearchInputBinding

class PaintingSearchInputActivity : BaseActivity() {
    /**
     * ViewModelFactories builds the view model, and the keyword adapter gets this same instance,
     * so both read and write one history.
     */
    private val viewModel: PaintingSearchInputViewModel by viewModels { ViewModelFactories.create(this) }
    private lateinit var binding: ActivityPaintingSearchInputBinding
    private fun setupRecyclerView() {
        binding.rvKeywords.adapter = PaintingSearchInputKeyAdapter(this, viewModel)
        binding.rvKeywords.layoutManager = FlexboxLayoutManager(this)
        binding.rvKeywords.addItemDecoration(SpacesItemDecoration(0, 0, (10 * DisplayUtils.oneDpPx).toInt(), (10 * DisplayUtils.oneDpPx).toInt()));
    }

    /**
     * A null intent falls back to the activity's own intent. A missing or empty keyword leaves the
     * box untouched; otherwise the cursor goes after the last character, so "ink" puts it at index
     * 3.
     */
    private fun applyIntentKeyword(intent: Intent?) {
        val keyword = (intent ?: this.intent).getStringExtra("bundleDataExt")
        if (!keyword.isNullOrEmpty()) {
            binding.etSearch.setText(keyword)
            binding.etSearch.setSelection(keyword.length)
        }
    }

    private fun openSearchResults(keyword: String) {
        startActivity(PaintingSearchActivity.createIntentWithParams(this, keyword = keyword))
        overridePendingTransition(0, 0)
    }

    private fun bindListeners() {
        binding.back.setOnClickListener {
            finish()
        }
        binding.deleteHistory.setOnClickListener {
            viewModel.clearHistory()
        }
        // This fires when a history item is tapped in the adapter; a null or empty value is
        // ignored.
        viewModel.searchEvent.observe(this) { keyword ->
            if (!keyword.isNullOrEmpty()) {
                viewModel.addKeyword(keyword)
                openSearchResults(keyword)
            }
        }
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(editable: Editable?) {
                // Whitespace-only text counts as empty, so "  " gives length 0 and the keyboard's
                // action button is turned off.
                val length = editable?.trim()?.length ?: 0
                if (length < 1) {
                    // 如果输入框没有文字，则软键盘右下角按钮不执行动作
                    binding.etSearch.imeOptions = EditorInfo.IME_ACTION_NONE
                } else {
                    binding.etSearch.imeOptions = EditorInfo.IME_ACTION_SEND
                }
                // Assigning inputType again makes the view restart input, so the keyboard picks up
                // the new action.
                binding.etSearch.inputType =  InputType.TYPE_CLASS_TEXT
            }
        })
        // Only the key-up of Enter triggers, so one press searches once; blank text returns false
        // and leaves the event unconsumed. The keyword is not trimmed, so " ink" is stored with
        // its leading space.
        binding.etSearch.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP && binding.etSearch.editableText.isNotBlank()) {
                val keyword = binding.etSearch.editableText.toString()
                openSearchResults(keyword)
                viewModel.addKeyword(keyword)
                // 隐藏输入法
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
                StatisticsHelper.logEvent("click_search_input_search", "pic_search_history_page", keyword)
                true
            } else {
                false
            }
        }
        binding.clearSearch.setOnClickListener {
            binding.etSearch.editableText.clear()
        }
        binding.etSearch.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // onNewIntent does not replace the activity's intent, so this reads the source
                // page from the intent that created the screen.
                StatisticsHelper.logEvent("click_hp_input", "pic_search_history_page", intent.getStringExtra("bundleDataExt1"))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityPaintingSearchInputBinding.inflate(LayoutInflaterUtils.getLayoutInflater(this))
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        bindListeners()
        setupRecyclerView()
        applyIntentKeyword(intent)
        // Delayed by 300 ms so the edit box is focused and shown before the soft keyboard is
        // requested.
        Handler(Looper.getMainLooper()).postDelayed({
            // 打开软键盘
            binding.etSearch.requestFocus()
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding.etSearch, 0)
        }, 300)
        StatisticsHelper.logEvent("pic_search_history_page_show", "pic_search_history_page")
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        applyIntentKeyword(intent)
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, including the return from the results screen, so the stored
        // history is read again each time.
        viewModel.loadHistory()
    }

    companion object {
        /**
         * The keyword extra is added only when non-empty and the page extra only when non-null;
         * the keys match those read in applyIntentKeyword and the focus listener.
         */
        fun createIntent(context: Context, keyword: String? = null, statisticsEventPage: String? = null): Intent =
            Intent().apply {
                setClass(context, PaintingSearchInputActivity::class.java)
                if (!keyword.isNullOrEmpty()) {
                    putExtra("bundleDataExt", keyword)
                }
                if (statisticsEventPage != null) {
                    putExtra("bundleDataExt1", statisticsEventPage)
                }
            }
    }
}
