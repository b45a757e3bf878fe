/*
 * Lets the user pick a family member from a horizontal list, review or edit that member's gender,
 * birthday, height, weight and activity level, save the result, and then open
 * CookRecommendActivity with the saved member's id and the menu id. MembersModel loads the
 * members, and its members stream feeds intHomeMember. That method preselects the member whose id
 * arrived in the intent and fills the form through showSelectedMember. Tapping a list item either
 * opens AddMembersActivity, for view type 1, or switches the selected member. The confirm button
 * validates the five fields, builds a new FamilyMemberEntity from the form plus the selected
 * member's identity, and saves it. The saveResult observer navigates onward only once the save
 * delivers a non-null member.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.food.cook

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.OptionPicker
import app.common.StatisticsHelper
import app.common.TimeUtils2
import app.common.ToastUtils
import app.common.UserUtils
import com.bigkoo.pickerview.builder.TimePickerBuilder
import app.res.ArrayIds
import app.res.StringResources
import app.res2.StringIds
import app.resources3.AppRouter
import viewbinding.ViewBindingDelegate
import com.zenvetia.appblogic.databinding.ActivityChoiceHomeMemberBinding
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.DensityUtils
import com.zenvetia.calligraphy.utils.KotlinExt
import com.zenvetia.core.ui.base.BaseActivity
import com.zenvetia.dailystudy.usercenter.entity.FamilyMemberEntity
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.adapter.HomeMemberAdapter
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.healthy.HealthySettingDialog
import com.zenvetia.dailystudy.usercenter.ui.userinfo.AddMembersActivity
import com.zenvetia.dailystudy.usercenter.ui.userinfo.MembersModel
import java.util.Calendar

class HomeMemberChoiceActivity : BaseActivity() {

    private val binding by ViewBindingDelegate(ActivityChoiceHomeMemberBinding::class.java, this)
    private val viewModel by viewModels<MembersModel>()

    /**
     * The picker callback writes the chosen value with a "CM" suffix. Confirm strips exactly that
     * suffix before parsing to a float, so both must use the same text. The picker starts at "160"
     * until showSelectedMember supplies the member's height.
     */
    private val heightDialog by lazy {
        HealthySettingDialog.create(
            this,
            { choice, req ->
                binding.height.infoContent.text = "${choice}CM"
            },
            "160"
        ).apply {
            setupWheel("USER_HEIGHT")
        }
    }

    /**
     * Same pattern as the height picker, but with a "KG" suffix that confirm removes before
     * parsing, and "55.0" as the starting value.
     */
    private val weightDialog by lazy {
        HealthySettingDialog.create(
            this,
            { choice, req ->
                binding.weight.infoContent.text = "${choice}KG"
            },
            "55.0"
        ).apply {
            setupWheel("WEIGHT")
        }
    }

    //选中的成员id
    private val memberId: Int by lazy { intent?.getIntExtra(KEY_MEMBER_ID, 0) ?: 0 }
    /**
     * Defaults to 0 when the intent lacks the extra. It is used only in statistics reports and is
     * passed on unchanged to CookRecommendActivity.
     */
    private val menuId: Int by lazy { intent?.getIntExtra(KEY_MENU_ID, 0) ?: 0 }

    private val adapter: HomeMemberAdapter by lazy { HomeMemberAdapter(this) }
    /**
     * The order of this array defines the stored sport value: index 0 is saved as 1, index 2 as 3,
     * and so on.
     */
    private val sportLevels by lazy { resources.getStringArray(ArrayIds.sport_level) }

    /**
     * One scroller is shared by intHomeMember and onActivityResult, and each of them sets its
     * target position before starting a scroll.
     */
    private val smoothScroller by lazy {
        return@lazy KotlinExt.createSmoothScroller(this)
    }

    //选中要修改的成员信息
    private var editedMember: FamilyMemberEntity? = null

    //选中要使用的成员信息
    private var selectedMember: FamilyMemberEntity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is read before super.onCreate, so whatever the delegate does on first access
        // happens before the base class's onCreate.
        binding
        super.onCreate(savedInstanceState)
        // initView registers the members observer and triggers the load, and bindClickListeners
        // then registers the saveResult observer.
        initView()
        bindClickListeners()
        StatisticsHelper.reportEntity(
            "select_family_members_page",
            "select_family_members_page",
            menuId.toString()
        )
    }

    //初始化控件
    private fun initView() {
        setToolbarTitle(getString(StringResources.al_choice_member))
        binding.memberList.setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false))
        binding.memberList.setAdapter(adapter)
        adapter.setOnItemClickListener { view, position ->
            binding.selectTip.setVisibility(View.GONE)
            // Logged-out users are sent to login, and the tapped item is neither selected nor
            // used.
            if (!UserUtils.isLogin(this)) {
                AppRouter.openLoginDefault(this)
                return@setOnItemClickListener
            }
            if (adapter.getItemViewType(position) == 1) {
                StatisticsHelper.reportEntity(
                    "click_add_member_btn",
                    "select_family_members_page",
                    menuId.toString()
                )
                // A member created there comes back through onActivityResult when the request code
                // is 1000.
                AddMembersActivity.start(this@HomeMemberChoiceActivity)
            } else {
                StatisticsHelper.reportEntity(
                    "click_members_head_portrait",
                    "select_family_members_page",
                    menuId.toString()
                )
                // Only selectedMember changes here, and the adapter's check flags are left
                // untouched.
                selectedMember = adapter.data[position]
                showSelectedMember()
            }
        }

        binding.gender.infoTitle.setText(resources.getString(StringResources.add_members_gender))
        binding.birthday.infoTitle.setText(resources.getString(StringResources.add_members_birthday))
        binding.height.infoTitle.setText(resources.getString(StringResources.add_members_height))
        binding.weight.infoTitle.setText(resources.getString(StringResources.add_members_weight))
        binding.sport.infoTitle.setText(resources.getString(StringResources.add_members_sport))

        // The fields are made non-focusable so that taps reach the click listeners that open the
        // pickers instead of allowing the text to be typed directly.
        binding.gender.infoContent.setFocusable(false)
        binding.birthday.infoContent.setFocusable(false)
        binding.height.infoContent.setFocusable(false)
        binding.weight.infoContent.setFocusable(false)
        binding.sport.infoContent.setFocusable(false)

        // Every emission rebuilds the list and the preselection through intHomeMember, and
        // loadMembers is what triggers the first emission.
        viewModel.members.observe(this, { members ->
            intHomeMember(members)
        })
        viewModel.loadMembers()
    }

    //设置页面点击事件
    private fun bindClickListeners() {
        binding.height.infoContent.setOnClickListener { v -> onHeightClick(v) }
        binding.weight.infoContent.setOnClickListener { v -> onWeightClick(v) }
        binding.gender.infoContent.setOnClickListener { showGenderDialog() }
        binding.sport.infoContent.setOnClickListener { showSportDialog() }
        binding.confirm.setOnClickListener {
            StatisticsHelper.reportEntity(
                "click_confirm_btn",
                "select_family_members_page",
                menuId.toString()
            )
            // Validation guarantees that all five fields are non-empty before parsing. Any gender
            // text other than the woman string becomes 1. A height of "172.5CM" parses to 172.5f.
            // A sport text missing from sportLevels saves as 1, and the third entry saves as 3.
            // The id, type and name come from selectedMember, so they are null if nothing was
            // selected.
            if (validateInput()) {
                editedMember = FamilyMemberEntity().apply {
                    id = selectedMember?.id
                    memberType = selectedMember?.memberType
                    gender =
                        if (binding.gender.infoContent.getText()
                                .toString() == getString(StringIds.option_menu_woman_text)
                        ) 0 else 1
                    name = selectedMember?.name
                    updateBirthDay = binding.birthday.infoContent.getText().toString()
                    height = if (binding.height.infoContent.text != null) binding.height.infoContent.text.toString()
                        .removeSuffix("CM").toFloat() else null
                    weight = if (binding.weight.infoContent.text != null) binding.weight.infoContent.text.toString()
                        .removeSuffix("KG").toFloat() else null
                    val pos: Int = sportLevels.indexOf(binding.sport.infoContent.getText().toString())
                    // sport levels are stored 1-based
                    sport = if (pos == -1) 1 else pos + 1
                }
                // The non-null assertion holds because editedMember was assigned on the line
                // above.
                viewModel.saveMember(editedMember!!)
            }
        }
        binding.birthday.infoContent.setOnClickListener {
            DensityUtils.moveToView(this, binding.birthday.infoContent)
            // Calendar months are 0-based, so these are 1 January 1990, which is the date the
            // picker opens on, and 1 January 1900, which is the earliest selectable date. Today is
            // the latest selectable date.
            val startCal = Calendar.getInstance().apply {
                set(1990, 0, 1)
            }
            val endCal = Calendar.getInstance().apply {
                set(1900, 0, 1)
            }
            // Only the year, month and day columns are shown. If formatDate returns null, the
            // field keeps its previous text.
            TimePickerBuilder(
                this
            ) { date, v ->
                TimeUtils2.formatDate(date)?.let { t ->
                    binding.birthday.infoContent.text = t
                }
            }
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .setCancelText(getString(StringResources.cancel))
                .setSubmitText(getString(StringResources.confirm))
                .setDate(startCal)
                .setRangeDate(endCal, Calendar.getInstance())
                .setOutSideCancelable(false)
                .build().show()
        }
        // A null result is ignored, so the screen stays open. REORDER_TO_FRONT brings an existing
        // CookRecommendActivity in the task forward instead of stacking a new one, and this screen
        // then finishes.
        viewModel.saveResult.observe(this, { member ->
            if (member != null) {
                val intent = Intent()
                // The id passed back is taken from the saved member delivered to this observer.
                intent.putExtra(KEY_MEMBER_ID, member.id)
                intent.putExtra(KEY_MENU_ID, menuId)
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                intent.setClass(this, CookRecommendActivity::class.java)
                startActivity(intent)
                finish()
            }
        })
    }

    /**
     * Each field is either filled from selectedMember or cleared, so switching members leaves no
     * values from the previous member. Gender 0 shows the woman text, and any other value shows
     * the man text.
     */
    private fun showSelectedMember() {
        binding.infoGroup.setVisibility(View.VISIBLE)
        if (selectedMember?.gender != null) binding.gender.infoContent.setText(
            getString(
                if (selectedMember?.gender == 0) StringIds.option_menu_woman_text else StringIds.option_menu_man_text
            )
        ) else binding.gender.infoContent.setText("")
        if (selectedMember?.birth != null) binding.birthday.infoContent.setText(TimeUtils2.formatBirthday(selectedMember?.birth!!)) else binding.birthday.infoContent.setText(
            ""
        )
        if (selectedMember?.height != null) {
            binding.height.infoContent.setText("${selectedMember?.height}CM")
            // The picker only gets the integer part of the height, so 172.5 becomes "172".
            heightDialog.setupWithInitValue("USER_HEIGHT", "${selectedMember?.height?.toInt() ?: 160}")
        } else {
            binding.height.infoContent.setText("")
        }

        if (selectedMember?.weight != null) {
            binding.weight.infoContent.setText("${selectedMember?.weight}KG")
            // Unlike height, the weight picker receives the full value, for example "55.5".
            weightDialog.setupWithInitValue("WEIGHT", "${selectedMember?.weight ?: 50}")
        } else {
            binding.weight.infoContent.setText("")
        }

        // Sport is stored 1-based, so sport 2 shows sportLevels[1].
        if (selectedMember?.sport != null) binding.sport.infoContent.setText(
            sportLevels[(selectedMember?.sport ?: 1) - 1]
        ) else binding.sport.infoContent.setText("")
    }

    /**
     * A memberId of 0 means nothing is preselected, so the details are hidden and the selection
     * tip is shown.
     */
    private fun intHomeMember(members: List<FamilyMemberEntity>) {
        // This local variable shadows the field. It holds the first member whose id matches
        // memberId and is copied into the field afterwards, which resets the field to null when
        // nothing matches.
        var selectedMember: FamilyMemberEntity? = null
        if (memberId == 0) {
            binding.infoGroup.setVisibility(View.GONE)
            binding.selectTip.setVisibility(View.VISIBLE)
        } else {
            binding.selectTip.setVisibility(View.GONE)
        }
        for (m in members) {
            if (m.id == memberId) {
                selectedMember = m
                m.check = true
                break
            }
        }
        this.selectedMember = selectedMember
        adapter.setData(members as MutableList<FamilyMemberEntity>)
        if (this.selectedMember != null) {
            // The scroll is delayed by 200 ms, and indexOfFirst finds the same member that the
            // loop above matched.
            binding.getRoot().postDelayed(Runnable {
                val pos: Int = members.indexOfFirst { it.id == memberId }
                smoothScroller.setTargetPosition(pos)
                binding.memberList.getLayoutManager()!!.startSmoothScroll(smoothScroller)
            }, 200)
            showSelectedMember()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result with request code 1000 and extras is handled, and the member is
        // read from "bundleData".
        if (requestCode == 1000 && resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            val member = data.getExtras()!!.getParcelable<FamilyMemberEntity>("bundleData")
            if (member != null) {
                // All existing items are unchecked so that only the new member shows as checked.
                for (en in adapter.data) en.check = false
                member.check = true
                // The new member is inserted before the current last item. For example, with 3
                // items it goes to index 2 and the list grows to 4.
                adapter.data.add(adapter.data.size - 1, member)
                // The list is refreshed and scrolled only when the returned member has an id. The
                // member is selected and shown either way.
                if (member.id != null) {
                    adapter.notifyDataSetChanged()
                    smoothScroller.setTargetPosition(adapter.data.size - 1)
                    binding.memberList.getLayoutManager()!!.startSmoothScroll(smoothScroller)
                }
                selectedMember = member
                showSelectedMember()
            }
        }
    }

    /**
     * The same keys are read from the incoming intent and written into the intent sent to
     * CookRecommendActivity.
     */
    companion object {
        const val KEY_MEMBER_ID = "memberId"
        const val KEY_MENU_ID = "menuId"
    }

    /**
     * Position 0 is the woman option, matching the option order below and the 0/1 mapping used on
     * confirm.
     */
    private fun showGenderDialog() {
        val onOptionSelectListener: OptionPicker.OnOptionSelectListener = object : OptionPicker.OnOptionSelectListener {
            override fun onOptionSelected(position: Int) {
                binding.gender.infoContent.setText(
                    if (position == 0) getString(StringIds.option_menu_woman_text) else getString(
                        StringIds.option_menu_man_text
                    )
                )
            }

            override fun onDismiss() {}
        }
        OptionPicker.Builder(this)
            .setCancelText(getString(StringResources.cancel))
            .setOptions(
                getString(StringIds.option_menu_woman_text),
                getString(StringIds.option_menu_man_text)
            )
            .setCyclic(true)
            .setOnPickListener(onOptionSelectListener)
            .build()
            .show()
    }

    /**
     * The keyboard is hidden before showing the lazily built picker, and the first tap is what
     * creates it.
     */
    private fun onHeightClick(v: View) {
        AndroidUtils.hideKeyboard(v)
        heightDialog.show()
    }

    /**
     * The picked position indexes sportLevels directly, which is the same array confirm searches
     * to derive the stored value.
     */
    private fun showSportDialog() {
        val onOptionSelectListener: OptionPicker.OnOptionSelectListener = object : OptionPicker.OnOptionSelectListener {
            override fun onOptionSelected(position: Int) {
                binding.sport.infoContent.text = sportLevels[position]
            }

            override fun onDismiss() {}
        }
        OptionPicker.Builder(this)
            .setCancelText(getString(StringResources.cancel))
            .setOptionArray(sportLevels)
            .setCyclic(true)
            .setOnPickListener(onOptionSelectListener)
            .build()
            .show()
    }

    private fun onWeightClick(v: View) {
        AndroidUtils.hideKeyboard(v)
        weightDialog.show()
    }

    /**
     * Fields are checked in display order, and only the first empty one produces a toast before
     * returning false.
     */
    private fun validateInput(): Boolean {
        return if (binding.gender.infoContent.getText().length == 0) {
            ToastUtils.showToast(this, getString(StringResources.al_add_member_select_sex))
            false
        } else if (binding.birthday.infoContent.getText().length == 0) {
            ToastUtils.showToast(this, getString(StringResources.al_add_member_select_birthday))
            false
        } else if (binding.height.infoContent.getText().length == 0) {
            ToastUtils.showToast(this, getString(StringResources.al_add_member_select_height))
            false
        } else if (binding.weight.infoContent.getText().length == 0) {
            ToastUtils.showToast(this, getString(StringResources.al_add_member_select_weight))
            false
        } else if (binding.sport.infoContent.getText().length == 0) {
            ToastUtils.showToast(this, getString(StringResources.al_add_member_select_sport_amount))
            false
        } else true
    }
}
