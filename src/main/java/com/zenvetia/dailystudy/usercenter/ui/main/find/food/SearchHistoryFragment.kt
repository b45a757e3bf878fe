/*
 * Shows saved search keywords as wrapping chips, read from the comma-separated preference "food".
 * At most 20 chips are shown. Tapping a chip has the host `FoodSearchActivity` first save the
 * keyword and then search for it. The clear button hides the header, empties the preference and
 * hands the adapter an empty list.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.food

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelStoreOwner
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.zenvetia.appblogic.databinding.FragmentSearchHistoryBinding
import com.zenvetia.calligraphy.base.adapter.BaseAdapterHelper
import com.zenvetia.calligraphy.base.adapter.QuickWithPositionAdapter
import com.zenvetia.calligraphy.utils.ShapeDrawableUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.dp
import com.zenvetia.core.ui.base.BaseFragment
import com.zenvetia.dailystudy.usercenter.order.FoodSearchViewModel
import app.userinfo.PreferenceDelegate
import res.R
import viewbinding.FragmentBindingDelegate

class SearchHistoryFragment : BaseFragment() {
    val binding: FragmentSearchHistoryBinding by FragmentBindingDelegate(
        FragmentSearchHistoryBinding::class.java, this
    )

    // Uses the hosting activity's ViewModelStore
    private val viewModel: FoodSearchViewModel by viewModels(ownerProducer = {
        object : ViewModelStoreOwner {
            override val viewModelStore get() = requireActivity().viewModelStore
        }
    })

    /**
     * `INVISIBLE` rather than `GONE` keeps the space of the title and clear icon, so the layout
     * below does not shift when history is cleared.
     */
    private fun setResultVisible(show: Boolean) {
        if (show) {
            binding.tv1.visibility = View.VISIBLE
            binding.ivClear.visibility = View.VISIBLE
        } else {
            binding.tv1.visibility = View.INVISIBLE
            binding.ivClear.visibility = View.INVISIBLE
        }
    }

    private fun initView() {
        // A delegated local: each read and each assignment of `foodString` goes through
        // `PreferenceDelegate` for key "food", with default "".
        var foodString: String by PreferenceDelegate("food", "")
        // Blank pieces are dropped. For example, "rice,,soup" gives ["rice", "soup"], and ""
        // splits to [""], which filters to an empty list, so the header is hidden.
        var list: MutableList<String> = foodString.split(",").filter {
            it.isNotBlank()
        }.toMutableList()
        setResultVisible(list.isEmpty().not())

        val layoutManager = FlexboxLayoutManager(requireContext())
        layoutManager.flexWrap = FlexWrap.WRAP
        layoutManager.flexDirection = FlexDirection.ROW
        binding.rvList.layoutManager = layoutManager


        val adapter = object : QuickWithPositionAdapter<String>(
            requireContext(),
            R.layout.item_search_history,
            list
        ) {
            override fun getItemCount(): Int {
                // Caps the display at 20 chips, however many keywords are stored.
                return minOf(20, data.size)
            }

            override fun convert(helper: BaseAdapterHelper, item: String, position: Int) {
                helper.getView<TextView>(R.id.tv_food_name).apply {
                    // A new rounded background with a 16dp radius is built on every bind.
                    background = ShapeDrawableUtils.createRoundRectDrawable(Color.parseColor("#F8F8F7"), 16.dp)
                }.text = item
            }
        }
        // Requires the host to be `FoodSearchActivity`, or the cast throws. It saves the keyword
        // before searching with it.
        adapter.setOnItemClickListener { _, position ->
            (requireActivity() as FoodSearchActivity).saveSearchHistory(adapter.data[position])
            (requireActivity() as FoodSearchActivity).performSearch(adapter.data[position])
            StatisticsHelper.recordAction(
                "click_search_history_keywords",
                "food_searchpage"
            )
        }
        binding.rvList.adapter = adapter
        // Reassigning `list` does not change the list the adapter already holds. That is why the
        // new empty list is also passed to `setData`.
        binding.ivClear.setOnClickListener {
            setResultVisible(false)
            foodString = ""
            list = ArrayList()
            (binding.rvList.adapter as QuickWithPositionAdapter<String>).setData(list)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs on every view creation, so the preference is read again and the chips reflect
        // keywords saved since the last time.
        initView()
    }
}
