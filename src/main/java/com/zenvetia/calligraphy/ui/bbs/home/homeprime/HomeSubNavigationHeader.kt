package com.zenvetia.calligraphy.ui.bbs.home.homeprime

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenvetia.module.bbs.databinding.HeaderHomeSubNavigationBinding

class HomeSubNavigationHeader (
    context: Context,
    private val viewModel: HomePrimePostViewModel
) : ConstraintLayout (context){

    /**
     * Inflated unattached and added in init so this layout becomes the parent.
     */
    private val binding = HeaderHomeSubNavigationBinding.inflate(LayoutInflater.from(context), this, false)
    private val tabAdapter = SecondSortTabAdapter(
        context = context, viewModel = viewModel
    )

    /**
     * True once a more-click callback is set. userInteract is shown only when this is set.
     */
    private var binding2 = false

    init {
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        layoutParams = LayoutParams(-1, -2)
        addView(binding.root)
        setupRecyclerView()
        observeData()
    }

    private fun setupRecyclerView() {
        binding.recyclerSort.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerSort.adapter = tabAdapter
    }

    private fun observeData() {
        // The context must be an AppCompatActivity. Observers live for that activity's lifecycle.
        viewModel.sortTab.observe(context as AppCompatActivity, object : Observer<SortTabDataObject> {
            override fun onChanged(value: SortTabDataObject) {
                // The adapter gets the tabs even when the row is then hidden.
                tabAdapter.tabs = value.skuTabs
                val value = value.skuTabs
                // With two or more tabs the row always shows. The more button appears only if a
                // callback was set.
                if (value != null && value.size > 1) {
                    binding.recyclerSort.visibility = View.VISIBLE
                    if (binding2) {
                        binding.userInteract.visibility = View.VISIBLE
                        return
                    }
                }
                else if (value != null && value.size == 1) {
                    // A single tab shows the row only when a more callback exists. Otherwise the
                    // row is hidden.
                    if (binding2) {
                        binding.recyclerSort.visibility = View.VISIBLE
                        binding.userInteract.visibility = VISIBLE
                    }
                    else {
                        binding.recyclerSort.visibility = GONE
                    }
                }
                else {
                    // Null or empty tabs hide the row. userInteract keeps its current visibility.
                    binding.recyclerSort.visibility = GONE
                }
            }
        })

        viewModel.secondTab.observe(context as AppCompatActivity, object : Observer<SecondTabEntityObject> {
            override fun onChanged(value: SecondTabEntityObject) {
                tabAdapter.selectedTab = value
            }
        })
    }

    fun setMoreClickListener(callback: () -> Unit) {
        binding2 = true
        // Shows the button at once if tabs arrived before the callback was set.
        if ((binding.recyclerSort.adapter?.itemCount ?: 0) > 0 && binding2) {
            binding.userInteract.visibility = VISIBLE
        }
        binding.userInteract.setOnClickListener {
            callback()
        }
    }
}
