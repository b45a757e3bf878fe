/*
 * Two-tab page that switches between a focus feed at pager position 0 and a prime post feed at
 * position 1. Factory.newInstance packs the page type and a back-button flag into the arguments.
 * onViewCreated reads them, builds the pager, attaches the tab listeners and then clicks one tab
 * to pick the start page. Swiping is off, so pages change only through tab clicks, and each click
 * also restyles both tab labels.
 */
package com.zenvetia.calligraphy.ui.bbs.home

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zenvetia.calligraphy.ui.bbs.home.homefocus.HomeFocusFragment
import com.zenvetia.calligraphy.ui.bbs.home.homeprime.HomePrimePostFragment
import com.zenvetia.module.bbs.databinding.FragmentHomeDiscoveryBinding
import app.page.prime.PrimePageType

class HomeDiscoveryFragment : Fragment() {

    private lateinit var binding: FragmentHomeDiscoveryBinding
    private lateinit var pagerAdapter: FragmentStateAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeDiscoveryBinding.inflate(inflater, container, false)
        return binding.root
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast requires the page type argument set by newInstance and throws if it is absent.
        val showPage = arguments?.getSerializable("bundleDataExt") as PrimePageType
        initPagerAdapter(showPage)
        binding.viewPager.adapter = pagerAdapter
        // With swiping disabled, the visible page always matches the highlighted tab.
        binding.viewPager.isUserInputEnabled = false

        binding.layoutTab.layoutPrime.setOnClickListener { selectPaintTab(it) }
        binding.layoutTab.layoutFocus.setOnClickListener { selectFocusTab(it) }

        // PRIME_PAGE_ALL, PRIME_PAGE_PAINT and PRIME_PAGE_AUDIO start on the focus tab at position
        // 0. Any other type starts on the prime tab at position 1. For example, the home button's
        // PRIME_PAGE_ALL selects the focus tab.
        val shouldSelectFollow =
            listOf(
                PrimePageType.PRIME_PAGE_ALL,
                PrimePageType.PRIME_PAGE_PAINT,
                PrimePageType.PRIME_PAGE_AUDIO,
            ).contains(requireArguments().getSerializable("bundleDataExt"))
        // performClick runs the listeners set just above, so they must be attached first. The
        // click also applies the initial tab styling.
        if (shouldSelectFollow) {
            binding.layoutTab.layoutFocus.performClick()
        } else {
            binding.layoutTab.layoutPrime.performClick()
        }

        // If the flag is missing, it reads as false and the back button is hidden.
        if (requireArguments().getBoolean("bundleDataExt1")) {
            binding.layoutTab.ivBack.visibility = View.VISIBLE
        } else {
            binding.layoutTab.ivBack.visibility = View.GONE
        }
        binding.layoutTab.ivBack.setOnClickListener(this::onBackClick)
    }

    private fun initPagerAdapter(showPage: PrimePageType) {
        val fm = parentFragmentManager
        val lifecycle = lifecycle
        // Pages are managed through parentFragmentManager and tied to this fragment's lifecycle.
        // createFragment returns a new instance on each call.
        pagerAdapter = object : FragmentStateAdapter(fm, lifecycle) {
            override fun getItemCount(): Int {
                return 2
            }

            override fun createFragment(position: Int): Fragment {
                // Position 1 gives the prime post feed. Any other position, which with a count of
                // 2 can only be 0, gives the focus feed.
                return if (position == 1) HomePrimePostFragment() else createFocusFragment()
            }
        }
    }

    fun createFocusFragment(): HomeFocusFragment {
        return HomeFocusFragment()
    }

    private fun selectPaintTab(view: View) {
        // Highlights the prime label with the accent color and bold type and resets the focus
        // label. selectFocusTab mirrors this.
        binding.viewPager.currentItem = 1
        binding.layoutTab.tvTabPrime.setTextColor(Color.parseColor("#FF4C38"))
        binding.layoutTab.tvTabPrime.typeface = Typeface.DEFAULT_BOLD
        binding.layoutTab.tvTabFocus.setTextColor(Color.parseColor("#000000"))
        binding.layoutTab.tvTabFocus.typeface = Typeface.DEFAULT
    }

    private fun selectFocusTab(view: View) {
        binding.viewPager.currentItem = 0
        binding.layoutTab.tvTabPrime.setTextColor(Color.parseColor("#000000"))
        binding.layoutTab.tvTabPrime.typeface = Typeface.DEFAULT
        binding.layoutTab.tvTabFocus.setTextColor(Color.parseColor("#FF4C38"))
        binding.layoutTab.tvTabFocus.typeface = Typeface.DEFAULT_BOLD
    }

    private fun onBackClick(view: View) {
        // Hands the back action to the hosting activity.
        requireActivity().onBackPressed()
    }

    companion object Factory {
        fun newInstance(showPage: PrimePageType, showBack: Boolean): HomeDiscoveryFragment {
            return HomeDiscoveryFragment().also {
                val bundle = Bundle()
                bundle.putSerializable("bundleDataExt", showPage)
                bundle.putBoolean("bundleDataExt1", showBack)
                it.arguments = bundle
            }
        }
    }
}
