/*
 * Hosts a two-page calculator pager, switched by a radio-group tab bar, above a horizontal list of
 * family members whose selection is written to the shared MembersModel's selectedMember. Tabs and
 * pager keep each other in step: checking a tab sets the page from the tab's tag, and selecting a
 * page checks the radio child at that index. Members loaded by the view model fill the list
 * adapter, which then scrolls to its selected position. A member returned from the add screen is
 * inserted and selected the same way. The selected member's id is cached under
 * "LAST_SELECT_MEMBER_ID" when the screen is destroyed.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.food.healthycal

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.userinfo.CacheStore
import com.google.android.material.appbar.AppBarLayout
import com.zenvetia.appblogic.databinding.ActivityHealthyCalculateBinding
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.calligraphy.base.BaseNeedLoginActivity
import com.zenvetia.calligraphy.base.SimpleItemDecoration
import com.zenvetia.calligraphy.utils.CommonUtils
import com.zenvetia.calligraphy.utils.DensityUtils2
import com.zenvetia.calligraphy.utils.KotlinExt
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.dailystudy.usercenter.entity.FamilyMemberEntity
import com.zenvetia.dailystudy.usercenter.ui.userinfo.AddMembersActivity
import com.zenvetia.dailystudy.usercenter.ui.userinfo.MembersModel
import app.common.UserUtils
import app.resources3.AppRouter

class HealthyCalculateActivity : BaseNeedLoginActivity() {

    lateinit var binding: ActivityHealthyCalculateBinding

    val viewModel: MembersModel by viewModels()

    /**
     * Created on first use and reused for both the load-time scroll and the scroll after adding a
     * member; only its target position changes between runs.
     */
    val smoothScroller by lazy {
        KotlinExt.createSmoothScroller(this)
    }

    private fun onCloseClick(v: View) {
        finish()
    }

    /**
     * Bolds only the button whose tag equals the checked button's tag, so each RadioButton needs a
     * distinct tag. Tag "BMI" selects page 0 and "BMR" selects page 1; any other tag changes only
     * the bold state.
     */
    private fun onTabChecked(v: RadioGroup, id: Int) {
        val onCheckView = v.findViewById<RadioButton>(id)
        val childCount = v.childCount
        for (i in 0 until childCount) {
            val child = v.getChildAt(i)
            if (child is RadioButton) {
                CommonUtils.setBold(child, onCheckView.tag == v.getChildAt(i).tag)
            }
        }
        when (onCheckView.tag.toString()) {
            "BMI" -> {
                binding.viewPager.currentItem = 0
            }

            "BMR" -> {
                binding.viewPager.currentItem = 1
            }
        }
    }

    private fun initView() {
        val adapter = HealthyCalculateAdapter(supportFragmentManager)
        binding.viewPager.adapter = adapter
        binding.ivBack.setOnClickListener { onCloseClick(it) }
        binding.rgTab.setOnCheckedChangeListener { group, checkedId ->
            onTabChecked(group, checkedId)
        }
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Assumes the radio group's child order matches the page order. The resulting
                // check calls onTabChecked, which sets the page the pager already shows, so the
                // two listeners do not keep triggering each other.
                binding.rgTab.check(binding.rgTab.getChildAt(position).id)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        // Shows the avatar only when the bar is fully collapsed and hides it when fully expanded;
        // intermediate states leave it as it was.
        binding.appBar.addOnOffsetChangedListener(object : BaseActivity.AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: BaseActivity.AppBarState) {
                when (state) {
                    BaseActivity.AppBarState.COLLAPSED -> {
                        binding.ivMemberAvatar.visibility = View.VISIBLE
                    }

                    BaseActivity.AppBarState.EXPANDED -> {
                        binding.ivMemberAvatar.visibility = View.GONE
                    }

                    else -> {

                    }
                }
            }
        })

        val memberAdapter = HealthyMemberAdapter()
        // Both callbacks send a logged-out user to login and stop there, so member actions only
        // run for a logged-in user.
        memberAdapter.setAddListener(object : HealthyMemberAdapter.HealthyMemberCallback() {
            override fun onAddClick() {
                if (!UserUtils.isLogin(this@HealthyCalculateActivity)) {
                    AppRouter.openLoginDefault(this@HealthyCalculateActivity)
                    return
                }
                StatisticsHelper.recordAction("click_addfamilymebers", "natrtion_healthcompute_page", "1")
                openAddMembers()
            }

            override fun onItemClick(v: View, position: Int) {
                if (!UserUtils.isLogin(this@HealthyCalculateActivity)) {
                    AppRouter.openLoginDefault(this@HealthyCalculateActivity)
                    return
                }
                // Updates the shared selection and the collapsed-bar avatar together, so the two
                // stay in step.
                viewModel.selectedMember.setValue(memberAdapter.getItem(position))
                binding.ivMemberAvatar.setImageURI(memberAdapter.getItem(position).photo)
            }

        })
        binding.rvMembers.adapter = memberAdapter
        binding.rvMembers.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rvMembers.addItemDecoration(
            SimpleItemDecoration.Builder()
                .orientation(0)
                .includeEdge(false)
                .space(DensityUtils2.dp2px(16).toInt())
                .build()
        )

        // Each emission replaces the whole list, redraws it and scrolls to the adapter's selected
        // position.
        viewModel.members.observe(this) { list ->
            memberAdapter.setList(list)
            memberAdapter.notifyDataSetChanged()
            smoothScroller.targetPosition = memberAdapter.getSelectedPosition()
            binding.rvMembers.layoutManager!!.startSmoothScroll(smoothScroller)
        }
        // A logged-out user starts with no load; onLoginChanged triggers one once the login state
        // changes.
        if (UserUtils.isLogin(this)) {
            viewModel.loadMembers()
        }
    }

    override fun onLoginChanged() {
        super.onLoginChanged()
        viewModel.loadMembers()
    }

    fun openAddMembers() {
        AddMembersActivity.start(this)
    }

    /**
     * The request code is not checked, so any OK result carrying a FamilyMemberEntity under
     * "bundleData" is handled. The member is always appended, but it is selected, redrawn and
     * scrolled to only when it has an id.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            val memberEntity = data.extras?.getParcelable<FamilyMemberEntity>("bundleData")
            if (memberEntity != null) {
                val memberAdapter = (binding.rvMembers.adapter as? HealthyMemberAdapter) ?: return
                memberAdapter.addItem(memberEntity)
                memberEntity.id?.let {
                    memberAdapter.setLastSelectMemberId(it.toInt())
                    viewModel.selectedMember.setValue(memberEntity)
                    binding.ivMemberAvatar.setImageURI(memberEntity.photo)
                    memberAdapter.notifyDataSetChanged()
                    smoothScroller.targetPosition = memberAdapter.getSelectedPosition()
                    binding.rvMembers.layoutManager!!.startSmoothScroll(smoothScroller)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatisticsHelper.recordAction("natrtion_healthcompute_page", "natrtion_healthcompute_page")
        // The binding must be set before initView, which reads the lateinit field throughout.
        binding = ActivityHealthyCalculateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Nothing is written when no member was selected, so an earlier cached id stays in place.
        viewModel.selectedMember.value?.id?.let {
            CacheStore.putInt("LAST_SELECT_MEMBER_ID", it.toInt())
        }
    }
}
