/*
 * Shows one family member's daily health record for a chosen day: meals, sports, water,
 * defecation, weight with BMI, and an energy ring comparing recommended calories with calories
 * eaten and burned. The shared state is the current member (memberId) and day (recordTime,
 * yyyy-MM-dd). Every load and save builds its JSON from these at call time, so they must be set
 * before loadAllData runs. Member lists flow from MembersModel into bindMembers, which picks a
 * member and reloads the day. Entries go through dialogs or through FoodChoiceActivity and
 * EditEnergyActivity, whose results return through one launcher that saves to
 * HealthyRecordViewModel and reloads.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.food.healthy

import app.userinfo.AppPreferences
import app.userinfo.CacheStore
import app.userinfo.UserManager
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.zenvetia.appblogic.R
import com.zenvetia.appblogic.databinding.ActivityHealthyRecordBinding
import com.zenvetia.calligraphy.base.BaseNeedLoginActivity
import com.zenvetia.calligraphy.base.SimpleItemDecoration
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.KotlinExt
import com.zenvetia.calligraphy.utils.ShapeDrawableUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.TimeUtils as AppTimeUtils
import com.zenvetia.calligraphy.utils.dp
import com.zenvetia.calligraphy.utils.expandTouchArea
import com.zenvetia.calligraphy.utils.safeShow
import com.zenvetia.core.ui.BottomDialog
import com.zenvetia.core.ui.CommonDialog
import com.zenvetia.dailystudy.usercenter.entity.CaloryBean
import com.zenvetia.dailystudy.usercenter.entity.FamilyMemberEntity
import com.zenvetia.dailystudy.usercenter.entity.HealthShareEntity
import com.zenvetia.dailystudy.usercenter.ui.main.find.FoodListEntity
import com.zenvetia.dailystudy.usercenter.ui.main.find.HealthyShareDialog
import com.zenvetia.dailystudy.usercenter.ui.main.find.ValueEntity
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.adapter.FoodRecordAdapter
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.adapter.HealthyChoiceAdapter
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.adapter.SportRecordAdapter
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.healthycal.HealthyMemberAdapter
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.viewmodel.HealthyRecordViewModel
import com.zenvetia.dailystudy.usercenter.ui.userinfo.AddMembersActivity
import com.zenvetia.dailystudy.usercenter.ui.userinfo.MembersModel
import com.melsanor.melsanor_live_sdk.utils.blankjUtils.TimeUtils
import app.common.ToastUtils
import app.common.UserUtils
import kotlinx.coroutines.launch
import app.resources3.AppRouter
import viewbinding.ViewBindingDelegate
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

/**
 * The calorie totals are written only by updateEnergyOf. They are read back by the share button
 * and, from outside, through the getters and companion functions at the end.
 */
class HealthyRecordActivity : BaseNeedLoginActivity() {
    val binding: ActivityHealthyRecordBinding by ViewBindingDelegate(ActivityHealthyRecordBinding::class.java, this)
    /**
     * Owns the day's loads and saves; each observe method triggers a load here and then listens to
     * the matching LiveData.
     */
    private val recordViewModel by viewModels<HealthyRecordViewModel>()
    /**
     * Supplies the member list and holds the selected member, which onDestroy persists.
     */
    private val membersModel by viewModels<MembersModel>()

    /**
     * One scroller is reused for every member-strip scroll, so its targetPosition is set right
     * before each startSmoothScroll.
     */
    private val smoothScroller by lazy {
        KotlinExt.createSmoothScroller(this)
    }
    /**
     * Meal rows. Its all list holds six fixed meal headers, with each meal's foods inserted after
     * its header, and index lookups elsewhere rely on that layout.
     */
    val foodAdapter by lazy { FoodRecordAdapter(this, LaunchFoodRef(this), FoodSumHandler(this)) }
    /**
     * Any change to a sport entry's count reloads the whole day, so energy and lists stay in step.
     */
    val sportAdapter by lazy { SportRecordAdapter(this, onCountChanged = { loadAllData() }) }
    /**
     * Defecation dialog shared by the page button, the choice strip and the record dialog; its
     * callback comes from SaveDialogBinder.
     */
    private val commonDialog by lazy {
        CommonDialog.Builder().setLayoutRes(R.layout.dialog_bi).setCancelable2(true).setCallBack(SaveDialogBinder(this)).build()
    }
    val memberAdapter by lazy {
        HealthyMemberAdapter()
    }
    val healthyChoiceAdapter by lazy {
        HealthyChoiceAdapter(this)
    }
    /**
     * Built lazily and shown once in initView as the page opens; the type picked there is routed
     * through onRecordTypeClick.
     */
    private val recordDialog by lazy {
        HealthyRecordDialog.create(this) { type ->
            onRecordTypeClick(type)
        }
    }
    /**
     * Weight entry dialog; tapping a member prefills it with that member's stored weight, and its
     * result goes to WeightSaveHandler.
     */
    private val weightDialog by lazy {
        HealthySettingDialog.create(this, WeightSaveHandler(this)).apply {
            setType("WEIGHT")
        }
    }
    /**
     * Must stay lazy because drinkCallback is declared further down. That field is only
     * initialized when construction reaches it, while this block first runs on a click, after
     * construction.
     */
    private val drinkDialog by lazy {
        HealthySettingDialog.create(this, drinkCallback).apply {
            setType("DRINK_WATER")
        }
    }
    /**
     * Snack-meal picker opened from the ADD_MEAL choice; MealDialogBinder is its callback.
     */
    private val addMealDialog by lazy {
        BottomDialog.Builder().setLayoutRes(R.layout.dialog_add_meal).setCallBack(MealDialogBinder(this)).setCanceledOnTouchOutside2(true).build(this)
    }
    /**
     * Recommended daily kcal. A value of 0 means none is calculated yet, which blocks sharing and
     * switches the energy ring to its calculate prompt.
     */
    var recommendKcal: Int = 0
        private set
    var eatKcal = 0
        private set
    var consumeKcal = 0
        private set
    /**
     * One-based index of the chosen meal header in foodAdapter.all, as passed to openFoodChoice.
     */
    var selectedPosition = 0
        private set
    /**
     * Mirrors the server total for the day. It is reset on each daily-data load and kept at or
     * above zero by the minus button.
     */
    private var defecationCount = 0
    private var memberId = 0
    private var gender = 0
    /**
     * Recorded-day count from the last energy load, passed on to the weekly page.
     */
    private var recordDays: Int = 0
    private var progressValue = 0f
    /**
     * Day's water total in ml. observeDailyData resets and refills it, and drinkCallback adjusts
     * it locally before sending the save.
     */
    private var drinkWater = 0
    private var memberName = ""
    private var avatar: String = ""
    /**
     * The day being viewed, starting at today. Date checks compare these strings directly, so
     * every writer must keep the yyyy-MM-dd form.
     */
    private var recordTime: String = SimpleDateFormat("yyyy-MM-dd").format(Date())
    /**
     * Meal code from the last openFoodChoice call. The launcher stamps it on each returned food,
     * so it must still hold that meal when the result comes back.
     */
    var dietType = ""
        private set

    /**
     * Receives the amount from the water dialog as text and applies it according to the dialog's
     * current mode; the second argument is ignored.
     */
    private val drinkCallback: (String, String) -> Unit = { value, _ ->
        when (drinkDialog.getMode()) {
            ChangeMode.ADD -> {
                // The label updates at once and the amount is saved as a positive delta. For
                // example, 500 ml plus 250 entered shows 750ml and sends 250.
                drinkWater += value.toInt()
                binding.tvWaterAmount.text = "${drinkWater}ml"
                saveDailyRecord("DRINK_WATER", value.toInt())
            }
            ChangeMode.MINUS -> {
                // Removing more than the day's total is refused with a toast, and nothing is
                // saved.
                if (value.toInt() > drinkWater) {
                    ToastUtils.showToast(this, getString(R.string.al_healthy_record_delete_tips))
                } else {
                    drinkWater -= value.toInt()
                    binding.tvWaterAmount.text = "${drinkWater}ml"
                    lifecycleScope.launch(KotlinExt.dispatcher()) {
                        // The save is sent as a negative delta: from 500 ml, removing 200 shows
                        // 300ml and sends -200.
                        saveDailyRecord("DRINK_WATER", -value.toInt())
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the activity starts. Food, sport and energy-edit screens all return here, and the
     * branch is chosen by which extra the result carries.
     */
    private val foodChoiceLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.data?.hasExtra("food_choice") == true) {
            // A result that has the extra key but no list ends the callback without saving.
            val list = result.data?.getParcelableArrayListExtra<FoodListEntity>("food_choice") ?: return@registerForActivityResult
            list.forEach {
                // Each food is tagged with the meal code that openFoodChoice stored before the
                // launch.
                it.dietType = dietType
            }
            val param = JsonObject().apply {
                addProperty("memberId", memberId)
                addProperty("recordTime", recordTime)
                addProperty("dietType", dietType)
                addProperty("userId", UserManager.getInstance().getUserId())
                val foodList = JsonArray().apply {
                    list.forEach { it ->
                        val obj = JsonObject().apply {
                            addProperty("foodId", it.id)
                            addProperty("thumbImageUrl", it.thumbImageUrl)
                            addProperty("name", it.name)
                            addProperty("caloryValue", it.valueList?.calory)
                            addProperty("caloryUnit", it.unitList?.calory)
                            // Calories are scaled per 100 g of the chosen weight and truncated:
                            // 250 kcal at 80 g gives 250 × 0.8 = 200.
                            addProperty("realCaloryValue", (it.valueList?.calory?.let { calory -> calory * (it.weight / 100f) })!!.toInt())
                            addProperty("selectedValue", it.weight)
                            addProperty("selectedUnit", "g")
                        }
                        add(obj)
                    }
                }
                add("foodList", foodList)
            }
            // After the save completes, the whole day reloads, so the lists and the energy ring
            // show the new meal.
            recordViewModel.saveDiet(param) { loadAllData() }
        } else if (result.data?.hasExtra("sport_choice") == true) {
            //处理运动
            val list = result.data?.getParcelableArrayListExtra<FoodListEntity>("sport_choice")
                    ?: return@registerForActivityResult
            // Sport entries carry no dietType, unlike the food request.
            val param = JsonObject().apply {
                addProperty("memberId", memberId)
                addProperty("recordTime", recordTime)
                addProperty("userId", UserManager.getInstance().getUserId())
                val sportList = JsonArray().apply {
                    list.forEach { it ->
                        val obj = JsonObject().apply {
                            addProperty("sportsId", it.id)
                            addProperty("thumbImageUrl", it.thumbImageUrl)
                            addProperty("name", it.name)
                            addProperty("caloryValue", it.valueList?.calory)
                            addProperty("caloryUnit", getString(R.string.al_kilocalorie_unit))
                            // Sport calories are scaled per 60 minutes of chosen duration: 300
                            // kcal at 30 minutes gives 300 × 0.5 = 150.
                            addProperty("realCaloryValue", (it.valueList?.calory?.let { calory -> calory * (it.weight / 60f) })!!.toInt())
                            addProperty("selectedValue", it.weight)
                            addProperty("selectedUnit", getString(R.string.al_minute))
                        }
                        add(obj)
                    }
                }
                add("sportsList", sportList)
            }
            recordViewModel.saveSports(param) { loadAllData() }
        } else if (result.data?.extras?.containsKey("energy_choice") == true) {//编辑代谢
            val recommend = result.data?.getParcelableExtra<CaloryBean>("energy_choice")
            // Only the recommended value changes; the current eaten and burned totals are kept. A
            // missing bean counts as 0, which shows the calculate prompt unless burned exceeds
            // eaten.
            updateEnergyOf(recommend?.caloryValue ?: 0, eatKcal, consumeKcal)
        }
    }

    /**
     * Loads a fresh member list and takes the first member as current. It then re-attaches the
     * click callback, scrolls to the adapter's selected entry and reloads the day. The list must
     * hold at least one entry because list[0] is read.
     */
    private fun bindMembers(list: List<FamilyMemberEntity>) {
        memberAdapter.setList(list)
        memberId = list[0].id ?: 0
        // Both age checks read list[0], the member whose id was just taken.
        if ((list[0].birth ?: 0L) <= 0L) {
            binding.clBodyData.visibility = View.VISIBLE
        } else {
            // Date.year counts years since 1900, so the difference is a plain year count. A birth
            // year 15 years back gives 15 > 14 and shows the body-data block; 14 or fewer hides
            // it.
            if ((Date().year - TimeUtils.millis2Date(list[0].birth
                            ?: System.currentTimeMillis()).year) > 14) {
                binding.clBodyData.visibility = View.VISIBLE
            } else {
                binding.clBodyData.visibility = View.GONE
            }
        }
        // The callback is set again on every bind, replacing the earlier one.
        memberAdapter.setAddListener(object : HealthyMemberAdapter.HealthyMemberCallback() {
            override fun onAddClick() {
                StatisticsHelper.recordAction("click_addfamilymebers", "natrtion_healthrecordpage")
                if (!UserUtils.isLogin(this@HealthyRecordActivity)) {
                    AppRouter.toLogin(this@HealthyRecordActivity)
                    return
                }
                AddMembersActivity.start(this@HealthyRecordActivity)
            }

            override fun onItemClick(view: View, position: Int) {
                // Prefills the weight dialog with the tapped member's stored weight.
                weightDialog.setValue("WEIGHT", memberAdapter.getItem(position).weight.toString())
                // Recording the tapped member here is what onDestroy later saves as the last
                // selection.
                membersModel.selectedMember.value = memberAdapter.getItem(position)
                binding.tvMemberName.text = memberAdapter.getItem(position).name
                memberId = memberAdapter.getItem(position).id ?: 0
                memberName = memberAdapter.getItem(position).name ?: ""
                avatar = memberAdapter.getItem(position).photo ?: ""
                gender = memberAdapter.getItem(position).gender ?: 0
                // Same age rule as the first-member check: no birth shows the block, over 14 years
                // shows it, otherwise it is hidden.
                if ((memberAdapter.getItem(position).birth ?: 0L) <= 0L) {
                    binding.clBodyData.visibility = View.VISIBLE
                } else {
                    if ((Date().year - TimeUtils.millis2Date(memberAdapter.getItem(position).birth
                                    ?: System.currentTimeMillis()).year) > 14) {
                        binding.clBodyData.visibility = View.VISIBLE
                    } else {
                        binding.clBodyData.visibility = View.GONE
                    }
                }
                // All five loads reread memberId, so they run only after the tapped member's
                // fields are stored.
                loadAllData()
            }
        })
        memberAdapter.notifyDataSetChanged()
        // Moves the member strip to the adapter's selected position.
        smoothScroller.targetPosition = memberAdapter.getSelectedPosition()
        binding.rvMembers.layoutManager!!.startSmoothScroll(smoothScroller)
        loadAllData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles a returned member only for request code 1000, an OK result and non-null data.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK && data != null) {
            // The member is read from the bundleData extra; without it, nothing changes.
            val newMember = data.extras?.getParcelable<FamilyMemberEntity>("bundleData") ?: return
            val adapter = binding.rvMembers.adapter as? HealthyMemberAdapter ?: return
            // Members are matched by id: an existing entry is replaced in place, and an unknown
            // one is added.
            val member = memberAdapter.originList.find { itt -> newMember.id == itt.id }
            if (member == null) {
                adapter.addItem(newMember)
            } else {
                memberAdapter.originList[memberAdapter.originList.indexOf(member)] = newMember
            }
            // A member with an id becomes the selection and the strip scrolls to it; a null id
            // skips this step.
            newMember.id?.let { id ->
                adapter.setLastSelectMemberId(id)
                adapter.notifyDataSetChanged()
                smoothScroller.targetPosition = adapter.getSelectedPosition()
                binding.rvMembers.layoutManager!!.startSmoothScroll(smoothScroller)
            }
            // Only energy and weight reload here; meals, sports and daily counts are not
            // refreshed.
            observeEnergy()
            observeWeight()
        }
    }

    override fun onLoginChanged() {
        // Reloading members feeds the members observer, which rebinds the strip and reloads the
        // day for the first member.
        membersModel.loadMembers()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Views are set up before the observer is attached, because bindMembers uses the adapters
        // and the layout manager that initView installs.
        initView()
        membersModel.members.observe(this) { list ->
            bindMembers(list)
        }
        // Members load at start only when the stored login flag is set; otherwise the list arrives
        // through onLoginChanged.
        if (AppPreferences.loginStatus.get())
            membersModel.loadMembers()
        StatisticsHelper.recordAction("healthrecord_page", "natrtion_healthrecordpage", UserManager.getInstance().getUserId().toString())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Persists the last tapped member's id under LAST_SELECT_MEMBER_ID. Nothing is written if
        // no member was tapped or it has no id.
        membersModel.selectedMember.value?.id?.let {
            CacheStore.putInt("LAST_SELECT_MEMBER_ID", it)
        }
    }


    @SuppressLint("SimpleDateFormat")
    private fun initView() {
        // The record-type picker pops up immediately every time the page opens.
        recordDialog.show()
        // The snap helper settles the horizontal member strip on one item after a fling.
        val snapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(binding.rvMembers)
        binding.rvMembers.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvMembers.adapter = memberAdapter
        binding.rvMembers.addItemDecoration(SimpleItemDecoration.Builder()
                .setOrientation(0)
                .setSpace(16.dp.toInt())
                .build())
        binding.tvDate.background = ShapeDrawableUtils.roundRectDrawable(0x19d8d8d8, 30.dp)

        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.tvWeeklyNews.expandTouchArea(10.dp.toInt())
        binding.tvWeeklyNews.setOnClickListener {
            StatisticsHelper.recordAction("click_weekly", "natrtion_healthrecordpage")
            if (!UserUtils.isLogin(this)) {
                AppRouter.toLogin(this)
                return@setOnClickListener
            }
            // The weekly page gets the current member, the viewed day and the recorded-day count
            // from the last energy load.
            HealthyWeeklyActivity.navigate(this, memberId.toString(), avatar, memberName, gender, recordTime, recordDays)
        }
        binding.ivAddSport.setOnClickListener {
            StatisticsHelper.recordAction("click_sports", "natrtion_healthrecordpage", "2")
            if (!UserUtils.isLogin(this)) {
                AppRouter.toLogin(this)
                return@setOnClickListener
            }
            val intent = Intent(this, FoodChoiceActivity::class.java)
            intent.putExtra("name", getString(R.string.al_sport))
            // Type 1 opens the pick screen for sports; meal launches from openFoodChoice pass
            // dietType instead.
            intent.putExtra("type", 1)
            intent.putExtra("memberId", memberId)
            foodChoiceLauncher.launch(intent)
        }
        binding.ivTimeNext.expandTouchArea(30.dp.toInt())
        binding.ivTimeNext.setOnClickListener {
            // Moving forward stops at today, compared as yyyy-MM-dd strings.
            if (recordTime == SimpleDateFormat("yyyy-MM-dd").format(Date())) {
                ToastUtils.showToast(this, getString(R.string.al_calendar_select_tips))
                return@setOnClickListener
            }
            recordTime = AppTimeUtils.getNextDay(recordTime)
            updateDateText()
            loadAllData()
        }
        binding.ivTimePre.expandTouchArea(30.dp.toInt())
        binding.ivTimePre.setOnClickListener {
            // Going back has no lower bound; each step relabels the date and reloads the day.
            recordTime = AppTimeUtils.getPreviousDay(recordTime)
            updateDateText()
            loadAllData()
        }
        binding.rvFood.adapter = foodAdapter
        // Seeds the six meal headers so the list has its fixed layout before any record arrives.
        foodAdapter.setData(defaultFoodList())
        binding.rvSport.adapter = sportAdapter
        val manager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rvChoice.layoutManager = manager
        binding.rvChoice.adapter = healthyChoiceAdapter
        healthyChoiceAdapter.setOnItemClickListener { _, position ->
            onChoiceClick(position)
        }
        // The icon only forwards to the text's handler, so both share one login check and one
        // launch.
        binding.ivEditEnergy.setOnClickListener {
            binding.tvEditEnergy.performClick()
        }
        binding.tvEditEnergy.setOnClickListener {
            if (!UserUtils.isLogin(this)) {
                AppRouter.toLogin(this)
                return@setOnClickListener
            }
            // The energy editor returns through the shared launcher with an energy_choice extra.
            val intent = Intent(this, EditEnergyActivity::class.java)
            intent.putExtra("memberId", memberId)
            intent.putExtra("recordTime", recordTime)
            foodChoiceLauncher.launch(intent)
        }
        binding.tvDate.setOnClickListener {
            if (!UserUtils.isLogin(this)) {
                AppRouter.toLogin(this)
                return@setOnClickListener
            }
            showDatePicker()
        }
        binding.ivAddWater.setOnClickListener {
            StatisticsHelper.recordAction("click_drink", "natrtion_healthrecordpage", "2")
            if (!UserUtils.isLogin(this)) {
                AppRouter.toLogin(this)
                return@setOnClickListener
            }
            // The mode set here decides, in drinkCallback, whether the entered amount adds or
            // removes.
            drinkDialog.setMode(ChangeMode.ADD)
            drinkDialog.show()
        }
        binding.ivMinusWater.setOnClickListener {
            AndroidUtils.handleViewClick(it)
            if (!UserUtils.isLogin(this)) {
                AppRouter.toLogin(this)
                return@setOnClickListener
            }
            drinkDialog.setMode(ChangeMode.MINUS)
            drinkDialog.show()
        }
        binding.ivAddDefecation.setOnClickListener {
            StatisticsHelper.recordAction("click_defecate", "natrtion_healthrecordpage", "2")
            if (!UserUtils.isLogin(this)) {
                AppRouter.toLogin(this)
                return@setOnClickListener
            }
            commonDialog.showSafely(supportFragmentManager)
        }
        binding.ivMinusDefecation.setOnClickListener {
            // The local count never drops below 0, while the reduce request is sent on every tap.
            defecationCount--
            if (defecationCount < 0) defecationCount = 0
            binding.tvDefecationCount.text = getString(R.string.al_healthy_record_count, defecationCount)
            submitDefecation()
        }
        binding.iv2.expandTouchArea(40)
        binding.iv2.setOnClickListener {
            StatisticsHelper.recordAction("click_body_weight", "natrtion_healthrecordpage", "2")
            if (!UserUtils.isLogin(this@HealthyRecordActivity)) {
                AppRouter.toLogin(this@HealthyRecordActivity)
                return@setOnClickListener
            }
            weightDialog.show()
        }
        binding.tvWeight.setOnClickListener {
            // The weight text forwards to the icon, so both share its login check.
            binding.iv2.performClick()
        }
        binding.tvShare.setOnClickListener {
            StatisticsHelper.recordAction("click_healthrecord_share", "natrtion_healthrecordpage")
            if (!UserUtils.isLogin(this)) {
                AppRouter.toLogin(this)
                return@setOnClickListener
            }
            // Sharing needs a recommended value; 0 means none has been calculated.
            if (recommendKcal == 0) {
                ToastUtils.showToast(this, getString(R.string.al_healthy_data_setting))
                return@setOnClickListener
            }
            val entity = HealthShareEntity().apply {
                this.setAvatar(this@HealthyRecordActivity.avatar)
                this.setDate(recordTime + " " + TimeUtils.getChineseWeek(SimpleDateFormat("yyyy-MM-dd").parse(recordTime)))
                this.setNickname(this@HealthyRecordActivity.memberName)
                this.setEatKcal(this@HealthyRecordActivity.eatKcal)
                this.setRecommendKcal(this@HealthyRecordActivity.recommendKcal.toFloat())
                // Uses the same remaining formula as updateEnergyOf: 2000 recommended + 300 burned
                // - 1800 eaten = 500.
                this.setRemainingKcal((this@HealthyRecordActivity.recommendKcal + this@HealthyRecordActivity.consumeKcal - this@HealthyRecordActivity.eatKcal).toFloat())
                this.setConsume(this@HealthyRecordActivity.consumeKcal)
            }
            HealthyShareDialog.newInstance(entity).safeShow(supportFragmentManager)
        }
        binding.ivShare.setOnClickListener {
            binding.tvShare.performClick()
        }
    }

    /**
     * Labels the viewed day as today, yesterday, month-day within the current year, or a full date
     * for other years.
     */
    private fun updateDateText() {
        // The year check runs first, so a yesterday that falls in the previous year gets the
        // full-date label instead of yesterday.
        if (SimpleDateFormat("yyyy-MM-dd").parse(recordTime).year == Date().year) {
            if (recordTime == SimpleDateFormat("yyyy-MM-dd").format(Date())) {
                binding.tvDate.text = getString(R.string.al_today)
            } else if (recordTime == SimpleDateFormat("yyyy-MM-dd").format(AppTimeUtils.getYesterday())) {
                binding.tvDate.text = getString(R.string.al_yesterday)
            } else {
                binding.tvDate.text = SimpleDateFormat(getString(R.string.al_month_day)).format(SimpleDateFormat("yyyy-MM-dd").parse(recordTime))
            }
        } else {
            binding.tvDate.text = SimpleDateFormat(getString(R.string.al_year_month_day)).format(SimpleDateFormat("yyyy-MM-dd").parse(recordTime))
        }
    }

    /**
     * Handles a tap in the quick-choice strip, mapping each item type to the same dialog or screen
     * the page buttons open.
     */
    private fun onChoiceClick(position: Int) {
        if (!UserUtils.isLogin(this)) {
            AppRouter.toLogin(this)
            return
        }
        // Types not listed in this when do nothing.
        when (healthyChoiceAdapter.all[position].type) {
            "WEIGHT" -> {
                weightDialog.show()
            }
            "DRINK_WATER" -> {
                StatisticsHelper.recordAction("click_drink", "natrtion_healthrecordpage", "3")
                drinkDialog.setMode(ChangeMode.ADD)
                drinkDialog.show()
            }
            "ADD_MEAL" -> {
                addMealDialog.show()
            }
            "DEFECATION" -> {
                StatisticsHelper.recordAction("click_defecate", "natrtion_healthrecordpage", "3")
                commonDialog.showSafely(supportFragmentManager)
            }
            "SPORT" -> {
                StatisticsHelper.recordAction("click_sports", "natrtion_healthrecordpage", "3")
                val intent = Intent(this, FoodChoiceActivity::class.java)
                intent.putExtra("name", getString(R.string.al_sport))
                intent.putExtra("memberId", memberId)
                intent.putExtra("type", 1)
                foodChoiceLauncher.launch(intent)
            }
            "LUNCH", "BREAKFAST", "DINNER" -> {
                // Passes the one-based index of the matching meal header. openFoodChoice also logs
                // its own event, so a meal picked here records both a source-3 and a source-2
                // event.
                openFoodChoice(foodAdapter.all.indexOfFirst { it.code == healthyChoiceAdapter.all[position].type } + 1, healthyChoiceAdapter.all[position].type)
                when (healthyChoiceAdapter.all[position].type) {
                    "BREAKFAST" -> {
                        StatisticsHelper.recordAction("click_breakfast", "natrtion_healthrecordpage", "3")
                    }
                    "LUNCH" -> {
                        StatisticsHelper.recordAction("click_lunch", "natrtion_healthrecordpage", "3")
                    }
                    "DINNER" -> {
                        StatisticsHelper.recordAction("click_dinner", "natrtion_healthrecordpage", "3")
                    }
                }
            }
        }
    }

    /**
     * Opens the member editor for the current member. The energy ring binds this handler only
     * while no recommendation exists.
     */
    private fun onEnergyCalculateClick(view: View) {
        StatisticsHelper.recordAction("click_energy_calculate", "natrtion_healthrecordpage")
        if (!UserUtils.isLogin(this)) {
            AppRouter.toLogin(this)
            return
        }
        AddMembersActivity.start(this, memberAdapter.originList.find { it.id == memberId })
    }

    /**
     * Shows the calendar dialog for the current member and applies the picked day.
     */
    private fun showDatePicker() {
        val dialog = HealthRecordDialog().apply {
            arguments = Bundle().apply {
                // The member id is passed through the bundleData argument.
                putInt("bundleData", memberId)
            }
        }
        dialog.setCallbacks({ selected ->
            val date = SimpleDateFormat("yyyy-M-d").parse(selected)
            if (date.year == Date().year) {
                binding.tvDate.text = SimpleDateFormat(getString(R.string.al_month_day)).format(date)
            } else {
                binding.tvDate.text = SimpleDateFormat(getString(R.string.al_year_month_day)).format(date)
            }
            recordTime = SimpleDateFormat("yyyy-MM-dd").format(date)
            // The year-based label set above is then overridden for today or yesterday.
            if (recordTime == SimpleDateFormat("yyyy-MM-dd").format(Date())) {
                binding.tvDate.text = getString(R.string.al_today)
            } else if (recordTime == SimpleDateFormat("yyyy-MM-dd").format(AppTimeUtils.getYesterday())) {
                binding.tvDate.text = getString(R.string.al_yesterday)
            }
            // The day reloads before the dialog closes.
            loadAllData()
            dialog.dismissAllowingStateLoss()
        })
        dialog.show(supportFragmentManager, "")
    }

    /**
     * Routes a type from the record dialog. The four non-meal types open their dialog or screen
     * and return; every other type is treated as a meal code.
     */
    private fun onRecordTypeClick(type: String) {
        if (!UserUtils.isLogin(this)) {
            AppRouter.toLogin(this)
            return
        }
        when (type) {
            "WEIGHT" -> {
                weightDialog.show()
                return
            }
            "DRINK_WATER" -> {
                drinkDialog.setMode(ChangeMode.ADD)
                drinkDialog.show()
                return
            }
            "DEFECATION" -> {
                commonDialog.showSafely(supportFragmentManager)
                return
            }
            "SPORT" -> {
                val intent = Intent(this, FoodChoiceActivity::class.java)
                intent.putExtra("name", getString(R.string.al_sport))
                intent.putExtra("memberId", memberId)
                intent.putExtra("type", 1)
                foodChoiceLauncher.launch(intent)
                return
            }
        }
        // A meal code becomes its one-based header index; for example, LUNCH at index 2 of the
        // default list gives 3.
        openFoodChoice(foodAdapter.all.indexOfFirst { it.code == type } + 1, type)
    }

    /**
     * Opens the same member editor as the energy prompt; it is bound to the BMI text only while no
     * BMI is recorded.
     */
    private fun onBmiClick(view: View) {
        StatisticsHelper.recordAction("click_body_bmi_calculate", "natrtion_healthrecordpage")
        if (!UserUtils.isLogin(this)) {
            AppRouter.toLogin(this)
            return
        }
        AddMembersActivity.start(this, memberAdapter.originList.find { it.id == memberId })
    }

    /**
     * Sends a decrement request for the current member and day. The response is ignored and the
     * local count is not reloaded.
     */
    private fun submitDefecation() {
        val param = JsonObject().apply {
            addProperty("memberId", memberId)
            addProperty("recordTime", recordTime)
            addProperty("userId", UserManager.getInstance().getUserId())
        }
        recordViewModel.reduceDefecation(param) {}
    }

    /**
     * Saves one daily entry for the current member and day. drinkWater carries the delta for water
     * and stays 0 when called with the type only, as the companion's submitRecordOf does.
     */
    private fun saveDailyRecord(type: String, value: Int = 0) {
        val param = JsonObject().apply {
            addProperty("memberId", memberId)
            addProperty("recordTime", recordTime)
            addProperty("dailyType", type)
            addProperty("drinkWater", value)
            addProperty("userId", UserManager.getInstance().getUserId())
        }
        recordViewModel.saveDailyRecord(param) {}
    }

    /**
     * Loads the water and defecation totals for the current member and day.
     */
    private fun observeDailyData() {
        val param = JsonObject().apply {
            addProperty("memberId", memberId)
            addProperty("recordTime", recordTime)
            addProperty("userId", UserManager.getInstance().getUserId())
        }
        recordViewModel.loadDailyData(param)
        // Old observers are dropped before observing again, so repeated loadAllData calls leave a
        // single observer on this LiveData.
        recordViewModel.dailyData.removeObservers(this)
        recordViewModel.dailyData.observe(this) { list ->
            drinkWater = 0
            defecationCount = 0
            binding.tvWaterAmount.text = "0ml"
            binding.tvDefecationCount.text = getString(R.string.al_healthy_record_count, 0)
            // Entries with other dailyType values are ignored; if a type repeats, the last entry
            // wins.
            list.forEach {
                if (it.dailyType == "DRINK_WATER") {
                    drinkWater = it.total
                    binding.tvWaterAmount.text = "${it.total}ml"
                } else if (it.dailyType == "DEFECATION") {
                    defecationCount = it.total
                    binding.tvDefecationCount.text = getString(R.string.al_healthy_record_count, it.total)
                }
            }
        }
    }

    private fun observeEnergy() {
        val param = JsonObject().apply {
            addProperty("memberId", memberId)
            addProperty("recordTime", recordTime)
            addProperty("userId", UserManager.getInstance().getUserId())
        }
        recordViewModel.loadEnergy(param)
        recordViewModel.energyData.removeObservers(this)
        recordViewModel.energyData.observe(this) { entity ->
            binding.tvDietCalory.text = entity.dietCalory.toString()
            binding.tvSportCalory.text = entity.sportCalory.toString()
            binding.tvRecordDays.text = getString(R.string.al_healthy_record_days, entity.recordNum)
            recordDays = entity.recordNum
            updateEnergyOf(entity.recommendCalory, entity.dietCalory, entity.sportCalory)
        }
    }

    /**
     * Loads the day's sport records and maps each one into a FoodListEntity for sportAdapter,
     * keeping the record id as deleteId.
     */
    private fun observeDietRecords() {
        val param = JsonObject().apply {
            addProperty("memberId", memberId)
            addProperty("recordTime", recordTime)
            addProperty("userId", UserManager.getInstance().getUserId())
        }
        recordViewModel.loadSportRecords(param)
        recordViewModel.sportRecords.removeObservers(this)
        recordViewModel.sportRecords.observe(this) { bean ->
            val list = bean.sportsList?.map { diet ->
                FoodListEntity().apply {
                    id = diet.foodId
                    name = diet.name
                    thumbImageUrl = diet.thumbImageUrl
                    weight = diet.selectedValue ?: 0
                    valueList = ValueEntity().apply {
                        calory = diet.caloryValue
                    }
                    deleteId = diet.id ?: 0
                    dietType = diet.dietType ?: ""
                }
            }
            // A null sportsList passes this check and leaves the section visible; only an empty
            // list hides it.
            if (list?.isEmpty() != true) {
                binding.llSport.visibility = View.VISIBLE
            } else {
                binding.llSport.visibility = View.GONE
            }
            sportAdapter.setData(list)
        }
    }

    /**
     * Loads the member's weight and BMI for the day.
     */
    private fun observeWeight() {
        val param = JsonObject().apply {
            addProperty("memberId", memberId)
            addProperty("recordTime", recordTime)
            addProperty("userId", UserManager.getInstance().getUserId())
        }
        recordViewModel.loadWeight(param)
        recordViewModel.weightData.removeObservers(this)
        recordViewModel.weightData.observe(this) { weightDataBean ->
            binding.tvWeight.text = if (weightDataBean.weight == null) {
                getString(R.string.al_to_record)
            } else {
                "${weightDataBean.weight ?: 0f}KG"
            }
            if (weightDataBean.bmi == null) {
                binding.tvBmi.text = getString(R.string.al_to_calculate)
                // With no BMI, tapping the text opens the member editor through onBmiClick.
                binding.tvBmi.setOnClickListener { onBmiClick(it) }
            } else {
                binding.tvBmi.text = (weightDataBean.bmi ?: 0f).toString()
                // The bands are upper bounds checked in order: 18.4 or less is thin, up to 23.9
                // healthy, up to 27.9 the fat label, and above that obesity. For example, 24.5
                // lands in the third band.
                if (weightDataBean.bmi!! <= 18.4) {
                    binding.tvBmiStatus.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#5CA2F4"))
                    binding.tvBmiStatus.text = getString(R.string.al_bmi_thin)
                } else if (weightDataBean.bmi!! <= 23.9) {
                    binding.tvBmiStatus.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#00D99D"))
                    binding.tvBmiStatus.text = getString(R.string.al_bmi_healthy)
                } else if (weightDataBean.bmi!! <= 27.9) {
                    binding.tvBmiStatus.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#F18D0F"))
                    binding.tvBmiStatus.text = getString(R.string.al_bmi_fat)
                } else {
                    binding.tvBmiStatus.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#FE4633"))
                    binding.tvBmiStatus.text = getString(R.string.al_bmi_obesity)
                }
                // Replaces the listener left by a no-BMI load, so tapping a real value does
                // nothing.
                binding.tvBmi.setOnClickListener { }
            }
        }
    }

    /**
     * Loads the day's meals and rebuilds the meal list from the header template.
     */
    private fun observeRecordFoods() {
        val param = JsonObject().apply {
            addProperty("memberId", memberId)
            addProperty("recordTime", recordTime)
            addProperty("userId", UserManager.getInstance().getUserId())
        }
        recordViewModel.loadDietRecords(param)
        recordViewModel.dietRecords.removeObservers(this)
        recordViewModel.dietRecords.observe(this) { list ->
            foodAdapter.setData(defaultFoodList())
            list.forEach { meal ->
                val foods = meal.dietList?.map { diet ->
                    FoodListEntity().apply {
                        id = diet.foodId
                        name = diet.name
                        thumbImageUrl = diet.thumbImageUrl
                        weight = diet.selectedValue ?: 0
                        valueList = ValueEntity().apply {
                            calory = diet.caloryValue
                        }
                        deleteId = diet.id ?: 0
                        dietType = diet.dietType ?: ""
                    }
                }
                if (!foods.isNullOrEmpty()) {
                    // Insert the meal's foods right after its meal header
                    val index = foodAdapter.all.indexOfFirst { it.code == foods[0].dietType }
                    // If no header matches, the index is -1 and the foods go to the front of the
                    // list.
                    foodAdapter.all.addAll(index + 1, foods)
                }
            }
            // One full refresh runs after all meals are inserted.
            foodAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Order matters: each main meal is followed by its snack header. openFoodChoice and the insert
     * step both find headers by code in this list.
     */
    private fun defaultFoodList() = ArrayList<FoodListEntity>().apply {
        add(FoodListEntity(code = "BREAKFAST", name = getString(R.string.al_breakfast)))
        add(FoodListEntity(code = "BREAKFAST_ADD_MEAL", name = getString(R.string.al_first_add_food)))
        add(FoodListEntity(code = "LUNCH", name = getString(R.string.al_lunch)))
        add(FoodListEntity(code = "LUNCH_ADD_MEAL", name = getString(R.string.al_second_add_food)))
        add(FoodListEntity(code = "DINNER", name = getString(R.string.al_dinner)))
        add(FoodListEntity(code = "DINNER_ADD_MEAL", name = getString(R.string.al_third_add_food)))
    }

    /**
     * Stores the three totals and redraws the energy ring. It shows orange with the amount left
     * while remaining is positive, a calculate prompt when nothing is left and no recommendation
     * exists, and otherwise full red with the overshoot.
     */
    @SuppressLint("SetTextI18n")
    private fun updateEnergyOf(recommend: Int, intake: Int, exercise: Int) {
        recommendKcal = recommend
        eatKcal = intake
        consumeKcal = exercise
        binding.energyView.setDesString(getString(R.string.al_healthy_record_recommend_energy, recommend))
        binding.energyView.setDesStringColor(Color.parseColor("#AAAAAA"))
        // Clears any calculate listener from an earlier call; only the recommend-0 branch sets one
        // again.
        binding.energyView.setOnClickListener { }
        val remainingKcal: Int = recommend + exercise - intake
        // A positive remaining value takes this branch even when recommend is 0, for example 0 +
        // 300 burned - 100 eaten = 200.
        if (remainingKcal > 0) {// 剩余能量
            binding.energyView.setLimitString(getString(R.string.al_can_also_be_ingested))
            binding.energyView.setSurplusCalory("${remainingKcal}")
            binding.energyView.setProgressColor(Color.parseColor("#FD8B28"))
            // Progress is the used share of the budget. Recommended 2000, burned 200 and eaten
            // 1100 give remaining 1100, so progress is 100 - 1100 × 100 / 2200 = 50.
            binding.energyView.setProgress(100f - (remainingKcal * 100f / (recommend + exercise)))

        } else {// 余额不足
            // 未计算
            if (recommend == 0) {
                // With no recommendation and nothing left, the ring shows 0 progress and a prompt,
                // and tapping it opens the member editor.
                binding.energyView.setDesString(getString(R.string.al_to_calculate_select))
                binding.energyView.setDesStringColor(Color.parseColor("#FD8B28"))
                binding.energyView.setProgress(0.toFloat())
                binding.energyView.setLimitString(getString(R.string.al_can_also_be_ingested))
                binding.energyView.setSurplusCalory("${Math.abs(0)}")
                binding.energyView.setProgressColor(Color.parseColor("#FD8B28"))
                binding.energyView.setOnClickListener {
                    onEnergyCalculateClick(it)
                }
            } else {
                binding.energyView.setProgress(100f)
                binding.energyView.setLimitString(getString(R.string.al_eat_more))
                // The overshoot is shown as a positive number: 1800 recommended, 0 burned and 2000
                // eaten give remaining -200, which displays as 200.
                binding.energyView.setSurplusCalory("${Math.abs(remainingKcal)}")
                binding.energyView.setProgressColor(Color.RED)
            }
        }
    }

    /**
     * Opens the food pick screen for a meal and logs a per-meal event. position is one-based, so
     * the header name is read at position - 1.
     */
    private fun openFoodChoice(position: Int, type: String) {
        if (!UserUtils.isLogin(this)) {
            AppRouter.toLogin(this)
            return
        }
        // Both values are stored before the launch because the shared launcher stamps dietType on
        // the returned foods.
        selectedPosition = position
        dietType = type
        val intent = Intent(this, FoodChoiceActivity::class.java)
        intent.putExtra("name", foodAdapter.all[position - 1].name)
        intent.putExtra("dietType", dietType)
        foodChoiceLauncher.launch(intent)
        // Only the six meal codes log an event here; other types launch without one.
        when (type) {
            "BREAKFAST" -> {
                StatisticsHelper.recordAction("click_breakfast", "natrtion_healthrecordpage", "2")
            }
            "LUNCH" -> {
                StatisticsHelper.recordAction("click_lunch", "natrtion_healthrecordpage", "2")
            }
            "DINNER" -> {
                StatisticsHelper.recordAction("click_dinner", "natrtion_healthrecordpage", "2")
            }
            "BREAKFAST_ADD_MEAL" -> {
                StatisticsHelper.recordAction("click_morningsnacks", "natrtion_healthrecordpage", "2")
            }
            "LUNCH_ADD_MEAL" -> {
                StatisticsHelper.recordAction("click_noonsnacks", "natrtion_healthrecordpage", "2")
            }
            "DINNER_ADD_MEAL" -> {
                StatisticsHelper.recordAction("click_supper", "natrtion_healthrecordpage", "2")
            }
        }
    }

    /**
     * Reruns every load for the current memberId and recordTime. Each load replaces its observer,
     * so this can be called after any change.
     */
    private fun loadAllData() {
        observeWeight()
        observeRecordFoods()
        observeDailyData()
        observeDietRecords()
        observeEnergy()
    }

    /**
     * Separate view model, used only by onFoodListChanged.
     */
    private val foodRecordViewModel: FoodRecordViewModel by viewModels()

    /** Builds the record dialog; the chosen record type goes to [onRecordTypeSelected]. */
    private fun createRecordDialog(): HealthyRecordDialog =
        HealthyRecordDialog.create(this) { onRecordTypeClick(it) }

    /** Sums the calories of the food list and saves the meal record with the given id. */
    private val onFoodListChanged: (List<FoodListEntity>, Int) -> Unit = { foods, id ->
        // calory is given per 60 units of weight
        val sumOf = foods.sumOf { (it.valueList?.calory?.times(it.weight / 60.0f))!!.toInt() }
        binding.tvFoodKcal.text = sumOf.toString()
        val json = JsonObject()
        json.addProperty("id", id)
        json.addProperty("userId", UserManager.getInstance().getUserId())
        json.addProperty("memberId", memberId)
        json.addProperty("recordTime", recordTime)
        foodRecordViewModel.deleteFoodRecord(json) {
            // Runs after the delete request completes, passing the recalculated intake along with
            // the stored recommended and burned totals. For example, one food with calory 120 and
            // weight 30 counts 120 × 0.5 = 60.
            updateEnergyOf(recommendKcal, sumOf, consumeKcal)
        }
        if (foods.isEmpty()) {
            // The food block is hidden when the list becomes empty and is not shown again here.
            binding.clFoodRecord.visibility = View.GONE
        }
    }

    // The record's handlers (FoodSaveHandler, FoodSumHandler, SaveDialogBinder, WeightSaveHandler ...)
    // reach the page through these.
    val adapter: FoodRecordAdapter get() = foodAdapter
    /**
     * This getter and the ones below expose state with a private setter to outside handlers.
     */
    fun getDietType2() = dietType
    @JvmName("selectedPositionOf") fun getSelectedPosition() = selectedPosition
    @JvmName("recommendKcalOf") fun getRecommendKcal() = recommendKcal
    @JvmName("eatKcalOf") fun getEatKcal() = eatKcal
    fun getDrinkWaterValue() = drinkWater
    fun getBinding38() = binding

    /**
     * Static bridges into private state for other classes. The setters only write the field and
     * leave the views unchanged.
     */
    companion object {
        fun updateEnergyOf(activity: HealthyRecordActivity, recommend: Int, intake: Int, exercise: Int) =
            activity.updateEnergyOf(recommend, intake, exercise)
        fun memberIdOf(activity: HealthyRecordActivity) = activity.memberId
        fun recordTimeOf(activity: HealthyRecordActivity) = activity.recordTime
        fun recordViewModelOf(activity: HealthyRecordActivity) = activity.recordViewModel
        /**
         * Runs the full bindMembers path, including the reload of the day.
         */
        fun setMembersOf(activity: HealthyRecordActivity, members: List<FamilyMemberEntity>) = activity.bindMembers(members)
        fun openFoodChoiceOf(activity: HealthyRecordActivity, position: Int, type: String) = activity.openFoodChoice(position, type)
        fun onRecordTypeOf(activity: HealthyRecordActivity, type: String) = activity.onRecordTypeClick(type)
        fun reloadWeightOf(activity: HealthyRecordActivity) = activity.observeWeight()
        fun reloadEnergyOf(activity: HealthyRecordActivity) = activity.observeEnergy()
        fun defecationCountOf(activity: HealthyRecordActivity) = activity.defecationCount
        fun setDefecationCount(activity: HealthyRecordActivity, count: Int) {
            activity.defecationCount = count
        }
        /**
         * Calls saveDailyRecord with its default value of 0.
         */
        fun submitRecordOf(activity: HealthyRecordActivity, type: String) = activity.saveDailyRecord(type)
        fun progressValueOf(activity: HealthyRecordActivity) = activity.progressValue
        fun setProgressValue(activity: HealthyRecordActivity, value: Float) {
            activity.progressValue = value
        }
    }
}
