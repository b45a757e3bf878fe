/*
 * Food search screen that swaps one container between a search-history fragment and a
 * search-result fragment. Submitting from the keyboard calls performSearch, which checks login,
 * publishes the keyword through the view model and shows the results. It then saves the keyword
 * into a comma-joined history string kept through PreferenceDelegate. The clear button and back
 * both return from results to history, and the keyboard is opened 500 ms after setup.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.food

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import com.zenvetia.appblogic.databinding.ActivityFoodSearchBinding
import com.zenvetia.calligraphy.utils.DensityUtils2
import com.zenvetia.calligraphy.utils.ShapeDrawableUtils
import com.zenvetia.core.ui.base.BaseActivity
import com.zenvetia.dailystudy.usercenter.order.FoodSearchViewModel
import com.melsanor.melsanor_live_sdk.utils.blankjUtils.KeyboardUtils
import app.common.UserUtils
import app.userinfo.PreferenceDelegate
import app.resources3.AppRouter
import viewbinding.ViewBindingDelegate

class FoodSearchActivity : BaseActivity() {

    val binding: ActivityFoodSearchBinding by ViewBindingDelegate(ActivityFoodSearchBinding::class.java, this)

    val viewModel: FoodSearchViewModel by viewModels()

    /**
     * A single lazily created instance is reused for every swap, so isShowing checks and replace
     * calls always refer to the same fragment object.
     */
    private val searchResultFragment by lazy { SearchResultFragment() }

    private val searchHistoryFragment by lazy { SearchHistoryFragment() }

    /**
     * The history is stored as one comma-separated string under "food", with the newest keyword
     * last. It defaults to empty.
     */
    var searchString by PreferenceDelegate("food", "")

    companion object IntentFactory {

        fun createIntent(context: Context): Intent {
            return Intent(context, FoodSearchActivity::class.java).apply {
                putExtra("foodCompare", true)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        // After 500 ms, the posted task focuses the search field and requests the soft keyboard
        // once.
        binding.etSearch.postDelayed(
                { doInSearchView(binding.etSearch) },
                500L
        )
        binding.etSearch.background = ShapeDrawableUtils.createRoundRectDrawable(
                Color.parseColor("#F8F8F7"),
                DensityUtils2.dpToPx(21)
        )
        // Returning false lets the default editor-action handling continue. History is saved even
        // when performSearch returns early because the user is not logged in.
        binding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                performSearch(binding.etSearch.text.toString())
                saveSearchHistory(binding.etSearch.text.toString())
            }
            return@setOnEditorActionListener false
        }
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                // Whitespace-only text also hides the clear icon. INVISIBLE keeps its layout
                // space, so the field does not shift.
                if (p0.isNullOrBlank()) {
                    binding.ivKeyClear.visibility = View.INVISIBLE
                } else {
                    binding.ivKeyClear.visibility = View.VISIBLE
                }
            }

        })
        // Clearing the text switches back to history only when results are on screen.
        binding.ivKeyClear.setOnClickListener {
            binding.etSearch.setText("")
            if (searchResultFragment.isShowing()) {
                supportFragmentManager.beginTransaction()
                        .replace(binding.flContainer.id, searchHistoryFragment)
                        .commit()
            }
        }
        // This button closes the screen after hiding the keyboard.
        binding.tvSearch.setOnClickListener {
            KeyboardUtils.hideSoftInput(binding.etSearch)
            finish()
        }
        // The history fragment is put in here (replacing one restored after recreation); later
        // swaps use replace on the same container.
        supportFragmentManager.beginTransaction()
                .replace(binding.flContainer.id, searchHistoryFragment)
                .commit()
    }

    fun performSearch(keyWord: String) {
        // A logged-out user is sent to login, and neither the field nor the fragments change.
        if (!UserUtils.isLoggedIn(this)) {
            AppRouter.goLogin(this)
            return
        }
        binding.etSearch.setText(keyWord)
        binding.etSearch.clearFocus()
        KeyboardUtils.hideSoftInput(binding.etSearch)
        // Later searches only update this keyword. The fragment swap below happens only if results
        // are not already showing.
        viewModel.keywordLiveData.value = keyWord
        if (!searchResultFragment.isShowing()) {
            supportFragmentManager.beginTransaction()
                    .replace(binding.flContainer.id, searchResultFragment)
                    .commit()
        }

    }

    /**
     * Moves the keyword to the end of the history. For example, "a,c,b" plus "c" gives [a,c,b],
     * then [a,b], then [a,b,c], which is stored as "a,b,c". Only the first matching entry is
     * removed.
     */
    fun saveSearchHistory(keyWord: String) {
        val searchHistoryArray = arrayListOf<String>().apply {
            addAll(
                    searchString.split(",")
            )
        }

        if (searchHistoryArray.contains(keyWord)) {
            searchHistoryArray.remove(keyWord)
        }
        searchHistoryArray.add(keyWord)

        // This drops the single empty entry produced by splitting an empty history. It also drops
        // a blank keyword.
        val newSearchHistoryArray = searchHistoryArray.filter {
            !it.isBlank()
        }

        // Joins the entries with commas and no leading comma, so [a,b] becomes "a,b" and an empty
        // list becomes "".
        searchString = newSearchHistoryArray.foldIndexed("") { index, acc, s ->
            val data = if (index == 0) s else ",$s"
            acc + data
        }
    }

    private fun doInSearchView(v: View) {
        binding.etSearch.requestFocus()
        KeyboardUtils.showSoftInput(binding.etSearch)
    }

    /**
     * While results are showing, back clears the field and returns to history instead of leaving
     * the screen.
     */
    override fun onBackPressed() {
        if (searchResultFragment.isShowing()) {
            binding.etSearch.setText("")
            supportFragmentManager.beginTransaction()
                    .replace(binding.flContainer.id, searchHistoryFragment)
                    .commit()
        }else{
            super.onBackPressed()
        }
    }
}
