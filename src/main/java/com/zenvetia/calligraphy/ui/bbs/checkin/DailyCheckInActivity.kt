/*
 * Hosts a full-screen pager of daily check-in cards that the user swipes left and right, plus a
 * back button and three share buttons for the card on screen. The pager reports a near-infinite
 * page count and opens in its middle, so each page index is passed to DailyCheckInItemFragment and
 * the view model decides which card it shows. The view model is seeded either from a parcelled
 * data object or from a show-date string in the intent. Its LiveData drives whether each swipe
 * direction is allowed, whether the left button shows, and which card images Glide preloads. A new
 * intent clears the view model and rebuilds every page.
 */
package com.zenvetia.calligraphy.ui.bbs.checkin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.calligraphy.ui.bbs.ViewModelFactories
import com.zenvetia.calligraphy.utils.LayoutInflaterUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.module.bbs.databinding.ActivityDailyCheckinBinding

class DailyCheckInActivity : BaseActivity() {

    /**
     * Latest intent from onNewIntent. It stays null for the first launch, and showDateExtra then
     * reads the launch intent.
     */
    private var newIntent: Intent? = null

    /**
     * Card fragment that receives the share taps, registered through setItemFragment. While it is
     * null, the share buttons do nothing.
     */
    private var itemFragment: DailyCheckInItemFragment? = null

    private val viewModel: DailyCheckInViewModel by viewModels {
        ViewModelFactories.createFactory(this)
    }

    private val pagerAdapter by lazy {
        // With this behaviour only the visible page reaches the resumed state. Neighbouring pages
        // that are kept alive stay started.
        DailyCheckInPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
    }

    fun setItemFragment(fragment: DailyCheckInItemFragment?) {
        this.itemFragment = fragment
    }

    /**
     * Reads only the launch intent, once. A data object sent later through onNewIntent is never
     * seen here.
     */
    private val dataObject: DailyCheckInDataObject? by lazy {
        intent.getParcelableExtra("bundleDataExt")
    }

    /**
     * A getter and not a lazy value, so it reads the newer intent once onNewIntent has stored one.
     */
    private val showDateExtra: String? get() {
        val intent = newIntent ?: intent
        return intent.getStringExtra("bundleDataExt1")
    }

    private lateinit var binding: ActivityDailyCheckinBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityDailyCheckinBinding.inflate(LayoutInflaterUtils.getLayoutInflate(this))
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        // A parcelled card takes precedence. The show date is used only when no data object was
        // sent, which includes launches from createIntentForShowDate.
        if (dataObject != null) {
            viewModel.initData(dataObject!!)
        } else {
            viewModel.loadByShowDate(showDateExtra)
        }
        bindObservers()
        initView()
        StatisticsHelper.trackEvent("dailydetail_show", "dailydetail_page")
    }

    /**
     * Reloads in place for a new show date. Clearing the data first stops the new pages from
     * showing the old cards. Jumping back to the middle index and calling notifyDataSetChanged
     * makes every page rebuild, because getItemPosition returns POSITION_NONE. The view model is
     * then told that page 1073741823 is now the current one.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        newIntent = intent
        ToastUtils.showToast(this, "showDate=$showDateExtra")
        viewModel.clearData()
        viewModel.loadByShowDate(showDateExtra)
        binding.viewPager.setCurrentItem(1073741823)
        pagerAdapter.notifyDataSetChanged()
        viewModel.onPageChanged(1073741823, true)
    }


    private fun bindObservers() {
        binding.btnBack.setOnClickListener { finish() }

        // The view model decides whether each swipe direction is allowed. A swipe that is blocked
        // calls the matching cancel callback below, which shows a toast.
        viewModel.canSlideLeft().observe(
            this
        ) { it ->
            binding.viewPager.setCanSlideLeft(it)
        }
        viewModel.canSlideRight().observe(
            this
        ) { it ->
            binding.viewPager.setCanSlideRight(it)
        }

        binding.viewPager.setOnScrollRightCancelCallBack(object : OnScrollCancelCallBack {
            override fun onCancel() {
                ToastUtils.showToast(this@DailyCheckInActivity, "这是最新日签")
            }

        })


        binding.viewPager.setOnScrollLeftCancelCallBack(object : OnScrollCancelCallBack {
            override fun onCancel() {
                ToastUtils.showToast(this@DailyCheckInActivity, "暂时没有更早的日签了~")
            }

        })

        viewModel.showLeftButton().observe(this) {
            binding.btnLeft.visibility = if (it) View.VISIBLE else View.GONE
        }

        binding.firstTabIcon.setOnClickListener(firstTabClickListener)
        binding.firstTabTitle.setOnClickListener(firstTabClickListener)
        binding.secondTabIcon.setOnClickListener(secondTabClickListener)
        binding.secondTabTitle.setOnClickListener(secondTabClickListener)
        binding.thirdTabIcon.setOnClickListener(thirdTabClickListener)
        binding.thirdTabTitle.setOnClickListener(thirdTabClickListener)

        // Preload the images of the daily cards
        viewModel.imageUrls().observe(this) {
            it ?: return@observe
            it.filterNotNull().filterNot {
                it.isEmpty()
            }.forEach {
                Glide.with(this).load(it).format(DecodeFormat.PREFER_RGB_565).preload()
            }
        }
    }

    /**
     * The numbers 1 to 3 passed to shareImage match the first, second and third tab, and the icon
     * and title of each tab share the same listener.
     */
    private val firstTabClickListener: View.OnClickListener = View.OnClickListener {
        itemFragment?.shareImage(1)
    }

    private val secondTabClickListener: View.OnClickListener = View.OnClickListener {
        itemFragment?.shareImage(2)
    }

    private val thirdTabClickListener: View.OnClickListener = View.OnClickListener {
        itemFragment?.shareImage(3)
    }

    private fun initView() {
        // Keeps one page alive on each side of the visible card.
        binding.viewPager.offscreenPageLimit = 1
        binding.viewPager.adapter = pagerAdapter
        // Start in the middle of the endless pager so it can scroll both ways
        binding.viewPager.setCurrentItem(1073741823)
    }

    inner class DailyCheckInPagerAdapter(fm: FragmentManager, behavior: Int) :
        FragmentPagerAdapter(fm, behavior) {
        override fun getItem(position: Int): Fragment {
            // Makes a fresh fragment for each position, and only the index is passed. The card
            // shown on that page is chosen from the index elsewhere.
            return DailyCheckInItemFragment.newInstance(position)
        }

        override fun getCount() = Integer.MAX_VALUE

        /**
         * POSITION_NONE makes notifyDataSetChanged destroy and rebuild every page, instead of
         * keeping the existing fragments.
         */
        override fun getItemPosition(obj: Any) = POSITION_NONE
    }

    companion object IntentFactory {
        fun createIntent(
                context: Context,
                dataObject: DailyCheckInDataObject? = null
        ): Intent {
            return Intent().apply {
                setClass(context, DailyCheckInActivity::class.java)
                // Adds the extra only when a data object is given. Without it, onCreate loads by
                // show date, and that date is null here.
                dataObject?.let { putExtra("bundleDataExt", dataObject) }
            }
        }

        fun createIntentForShowDate(
            context: Context,
            showDate: String?
        ): Intent {
            return Intent().apply {
                setClass(context, DailyCheckInActivity::class.java)
                // The extra is stored even when showDate is null. onCreate then passes null to
                // loadByShowDate.
                putExtra("bundleDataExt1", showDate)
            }
        }
    }
}
