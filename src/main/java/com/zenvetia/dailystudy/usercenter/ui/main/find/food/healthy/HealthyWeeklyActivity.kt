/*
 * Shows one member's weekly health report: bar charts for weight and BMI, paired bars for energy
 * intake against exercise, line charts for water and defecation, and a share flow. On creation it
 * works out the week's start and end from recordTime and styles every chart with placeholder data.
 * loadWeeklyData then sends one request body to four view-model calls and observes four LiveData
 * streams that fill the text, the charts and the empty views. Each observer caches its bean so the
 * share dialog can build a WeeklyShareEntity from the latest results. Picking another week in the
 * picker rewrites startDate and endDate and runs loadWeeklyData again.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.food.healthy

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.viewModels
import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.model.GradientColor
import com.google.gson.JsonObject
import com.zenvetia.appblogic.databinding.ActivityHealthyWeeklyBinding
import com.zenvetia.calligraphy.utils.CommonUtils
import com.zenvetia.calligraphy.utils.ShapeDrawableUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.TimeUtils
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.calligraphy.utils.dp
import com.zenvetia.calligraphy.utils.setViewSize
import com.zenvetia.core.ui.base.BaseActivity
import com.zenvetia.dailystudy.usercenter.entity.KcalBean
import com.zenvetia.dailystudy.usercenter.entity.WeeklyBibean
import com.zenvetia.dailystudy.usercenter.entity.WeeklyEnergyBean
import com.zenvetia.dailystudy.usercenter.entity.WeeklyShareEntity
import com.zenvetia.dailystudy.usercenter.entity.WeeklyWaterBean
import com.zenvetia.dailystudy.usercenter.entity.WeeklyWeightBean
import com.zenvetia.dailystudy.usercenter.entity.WeightBean
import com.zenvetia.dailystudy.usercenter.ui.main.find.WeeklyShareDialog
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.viewmodel.HealthyWeeklyViewModel
import com.melsanor.melsanor_live_sdk.utils.blankjUtils.AppUtils

import app.userinfo.UserManager
import app.res.R
import app.commonres.R as CommonR
import app.coreres.R as CoreR
import viewbinding.ActivityBindingDelegate

import kotlin.math.roundToInt

import java.text.SimpleDateFormat

/**
 * Registers this screen under the "/healthy/weekly" path in group "healthy". navigate in the
 * companion builds the same path, so the two strings must stay equal.
 */
@Route(group = "healthy", path = "/healthy/weekly")
class HealthyWeeklyActivity : BaseActivity() {
    /**
     * Autowired from the "memberId" extra that navigate puts. It is sent as "memberId" in every
     * weekly request body.
     */
    @JvmField
    @Autowired
    var memberId: String = ""

    /**
     * 0 picks the woman label in the tips text, and any other value picks the man label.
     */
    @JvmField
    @Autowired
    var gender: Int = 0

    //日报天数
    @JvmField
    @Autowired
    var recordDays: Int = 0

    //日报时间
    @JvmField
    @Autowired
    var recordTime: String = ""

    //头像
    @JvmField
    @Autowired
    var avatar: String = ""

    //昵称
    @JvmField
    @Autowired
    var nickname: String = ""

    //体重数据
    var weightData: WeeklyWeightBean? = null
    /**
     * Latest energy result, kept for the share dialog's kcal module. It stays null until the first
     * energy response arrives.
     */
    var energyData: WeeklyEnergyBean? = null
    /**
     * Latest water result. The share dialog reads totalWater and avgWater from it and falls back
     * to "0.0" while it is null.
     */
    var waterData: WeeklyWaterBean? = null
    /**
     * Latest defecation result. The share dialog reads totalDefecation from it and falls back to
     * "0" while it is null.
     */
    var bibeanData: WeeklyBibean? = null

    /**
     * Held in a field so the custom layout's confirm button can reach the built picker. That click
     * listener runs only after build() has assigned this field.
     */
    private var pickerView: OptionsPickerView<String>? = null

    /**
     * Accessing this delegate in onCreate before super.onCreate creates the binding at that point.
     */
    val binding: ActivityHealthyWeeklyBinding by ActivityBindingDelegate(ActivityHealthyWeeklyBinding::class.java, this)
    val viewModel: HealthyWeeklyViewModel by viewModels()
    /**
     * First day of the shown week as yyyy-MM-dd. It is set by initView and by a picker choice,
     * read by loadWeeklyData for the request, and passed to every DateAxisFormatter.
     */
    var startDate: String = ""
        private set
    /**
     * Last day of the shown week as yyyy-MM-dd. It is paired with startDate and sent as "endTime".
     */
    private var endDate: String = ""

    companion object {
        /**
         * Starts this activity through the router. Each extra key matches an autowired field name,
         * so renaming a field means changing its key here too.
         */
        fun navigate(context: Context, memberId: String, avatar: String, nickname: String, gender: Int, recordTime: String, recordDays: Int) {
            ARouter.getInstance().build("/healthy/weekly")
                .withString("memberId", memberId)
                .withString("avatar", avatar)
                .withString("nickname", nickname)
                .withInt("gender", gender)
                .withString("recordTime", recordTime)
                .withInt("recordDays", recordDays)
                .navigation(context)
        }
    }

    /**
     * initView must run before loadWeeklyData, because initView fills startDate and endDate, which
     * the request body and the axis formatters read.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // 在 super.onCreate 之前创建视图绑定
        binding
        super.onCreate(savedInstanceState)
        initView()
        loadWeeklyData()
        // Records a page-view statistic once per creation. Reloads from the picker do not record
        // it again.
        StatisticsHelper.recordAction("healthrecord_weekly_page", "natrtion_healthrecord_weekly_page")
    }

    /**
     * Makes the action bar background transparent (color 0) and switches the title and back icon
     * to white versions.
     */
    override fun initActionbarView(view: View) {
        view.setBackgroundColor(0)
        view.findViewById<TextView>(CoreR.id.actionbarTitle).setTextColor(Color.parseColor("#ffffff"))
        view.findViewById<ImageView>(R.id.actionbarButtonBack).setImageResource(CoreR.drawable.actionbar_button_back_white)
    }

    /**
     * Sets up the header, the click listeners and placeholder charts. Charts show an empty week
     * until the data observers replace their contents.
     */
    private fun initView() {
        // Both ends are derived from recordTime. For example, if the helpers return 2024-03-04 and
        // 2024-03-10, the label reads "03.04-03.10".
        endDate = TimeUtils.getWeekEndDate(recordTime)
        startDate = TimeUtils.getWeekStartDate(recordTime)
        val beginDate = SimpleDateFormat("MM.dd").format(
            com.melsanor.melsanor_live_sdk.utils.blankjUtils.TimeUtils.string2Date(
                startDate, SimpleDateFormat("yyyy-MM-dd")
            )
        )
        val finishDate = SimpleDateFormat("MM.dd").format(
            com.melsanor.melsanor_live_sdk.utils.blankjUtils.TimeUtils.string2Date(
                endDate, SimpleDateFormat("yyyy-MM-dd")
            )
        )
        binding.tvDateRange.text = "$beginDate-$finishDate"
        binding.ivAvatar.setImageURI(avatar)
        binding.tvTitle.text = getString(R.string.al_healthy_week_title, nickname)
        setActionbarTitle(getString(R.string.al_healthy_week_title, nickname))
        // Any gender value other than 0 takes the man string.
        val genderVar: String = if (gender == 0) {
            getString(CommonR.string.edit_woman)
        } else {
            getString(CommonR.string.edit_man)
        }
        // The tips string receives the nickname with the gender label appended, the app's name and
        // recordDays.
        binding.tvTips.text = getString(R.string.al_healthy_week_tips, "$nickname$genderVar", AppUtils.getAppName(), recordDays)
        binding.ivShare.setViewSize(20.dp.toInt())
        binding.ivShare.setOnClickListener {
            StatisticsHelper.recordAction("click_weekly_share", "natrtion_healthrecord_weekly_page")
            shareDialog.show()
        }
        binding.tvDateRange.setOnClickListener {
            showWeekPicker()
        }
        binding.ivChoiceTimer.setViewSize(30.dp.toInt())
        binding.ivChoiceTimer.setOnClickListener {
            showWeekPicker()
        }
        // Each chart gets a fixed axis maximum: 100 for weight, 1000 for BMI, energy and water,
        // and 10 for defecation. These maxima hold only while the placeholders show, because the
        // observers reset them once real data arrives.
        styleBarChart(binding.chartWeight, 100f, buildEmptyBarData())
        styleBarChart(binding.chartBmi, 1000f, buildEmptyBarData())
        styleBarChart(binding.chartEnergy, 1000f, buildEmptyBarData())
        styleLineChart(binding.chart2, 1000f, buildEmptyLineData())
        styleLineChart(binding.chart4, 10f, buildEmptyLineData())
    }

    /**
     * Builds one request body from the current startDate and endDate and issues four requests,
     * each with its own observer. Because the observers read startDate when they run, the date
     * axis follows the week that was last chosen.
     */
    @SuppressLint("SetTextI18n")
    private fun loadWeeklyData() {
        // One JsonObject is shared by all four requests. It carries memberId, startTime, endTime
        // and the logged-in user's id.
        val jsonObject = JsonObject()
        jsonObject.addProperty("memberId", memberId)
        jsonObject.addProperty("startTime", startDate)
        jsonObject.addProperty("endTime", endDate)
        jsonObject.addProperty("userId", UserManager.instance().userId)
        //获取体重bmi
        viewModel.requestWeeklyWeight(jsonObject)
        // Weight and BMI come from the same response, so both charts and both day counters update
        // together.
        viewModel.weeklyWeightLiveData.observe(this) {
            weightData = it
            binding.tvWeightDays.text = getString(R.string.al_healthy_week_days, it.totalDays)
            binding.tvBmiDays.text = getString(R.string.al_healthy_week_days, it.totalDays)

            binding.chartWeight.xAxis.setValueFormatter(DateAxisFormatter(startDate))
            // The data is replaced even when totalDays is 0. In that case the fixed maximum of 100
            // set in initView stays, and the empty views are shown.
            binding.chartWeight.data = buildWeightBarData(it.weightList)
            if (it.totalDays != 0) {
                // resetAxisMaximum drops the fixed maximum so the axis scales to the real weights.
                binding.chartWeight.axisLeft.resetAxisMaximum()
            }
            binding.chartWeight.notifyDataSetChanged()
            binding.chartWeight.animateXY(700, 700)
            binding.chartWeight.invalidate()
            binding.chartBmi.xAxis.setValueFormatter(DateAxisFormatter(startDate))
            // BMI bars use the same weightList, reading bmi instead of weight from each item.
            binding.chartBmi.data = buildBmiBarData(it.weightList)
            if (it.totalDays != 0) {
                binding.chartBmi.axisLeft.resetAxisMaximum()
            }
            binding.chartBmi.notifyDataSetChanged()
            binding.chartBmi.animateXY(700, 700)
            binding.chartBmi.invalidate()

            if (it.totalDays != 0) {
                binding.weightEmptyView.visibility = View.GONE
                binding.bmiEmptyView.visibility = View.GONE
            } else {
                binding.weightEmptyView.visibility = View.VISIBLE
                binding.bmiEmptyView.visibility = View.VISIBLE
            }
        }

        //热量
        viewModel.requestWeeklyEnergy(jsonObject)
        // Fills the four calorie totals as plain text first, then draws the chart or restores the
        // placeholder depending on totalDays.
        viewModel.weeklyEnergyLiveData.observe(this) {
            energyData = it
            binding.tvEnergyDays.text = getString(R.string.al_healthy_week_days, it.totalDays)

            binding.tvTotalCalory.text = "${it.totalCalory}"
            binding.tvAvgCalory.text = "${it.avgCalory}"
            binding.tvMaxCalory.text = "${it.maxCalory}"
            binding.tvSportTotalCalory.text = "${it.sportTotalCalory}"
            if (it.totalDays != 0) {
                binding.chartEnergy.axisLeft.resetAxisMaximum()
                // bindEnergyChart restyles the chart and draws grouped intake and exercise bars.
                bindEnergyChart(it.caloryList)
                binding.energyEmptyView.visibility = View.GONE
            } else {
                // For an empty week the placeholder bars and the 1000 maximum are put back, so
                // bars from a previous week do not remain.
                styleBarChart(binding.chartEnergy, 1000f, buildEmptyBarData())
                binding.energyEmptyView.visibility = View.VISIBLE
            }
        }

        //喝水
        viewModel.requestWeeklyWater(jsonObject)
        // Water has entries starting at x=1, so it uses the formatter built with true. An empty
        // week goes back to the formatter without the flag and the placeholder line.
        viewModel.weeklyWaterLiveData.observe(this) {
            waterData = it
            binding.tvWaterDays.text = getString(R.string.al_healthy_week_days, it.totalDays)
            binding.tvTotalWater.text = "${it.totalWater}"
            // The average is converted to Float and rounded to an integer, for example 1234.6
            // becomes 1235. It shows 0 when avgWater is null.
            binding.tvAvgWater.text =
                "${it.avgWater?.toFloat()?.roundToInt() ?: 0}"
            if (it.totalDays != 0) {
                binding.chart2.data = buildWaterLineData(it.waterList)
                binding.chart2.xAxis.setValueFormatter(DateAxisFormatter(startDate, true))
                binding.chart2.axisLeft.resetAxisMaximum()
            } else {
                binding.chart2.xAxis.setValueFormatter(DateAxisFormatter(startDate))
                // Writes the axis maximum field directly, restoring the 1000 ceiling used for the
                // empty placeholder.
                binding.chart2.axisLeft.mAxisMaximum = 1000f
                binding.chart2.data = buildEmptyLineData()
            }
            binding.chart2.notifyDataSetChanged()
            binding.chart2.animateXY(700, 700)
            binding.chart2.invalidate()
            if (it.totalDays != 0) {
                binding.waterEmptyView.visibility = View.GONE
            } else {
                binding.waterEmptyView.visibility = View.VISIBLE
            }
        }

        //拉大便
        viewModel.requestWeeklyDefecation(jsonObject)
        // Works like the water observer, but it does not reset the left axis maximum when data is
        // present.
        viewModel.weeklyDefecationLiveData.observe(this) {
            bibeanData = it
            binding.tvDefecationDays.text = getString(R.string.al_healthy_week_days, it.totalDays)
            binding.tvTotalDefecation.text = "${it.totalDefecation}"
            if (it.totalDays != 0) {
                binding.chart4.xAxis.setValueFormatter(DateAxisFormatter(startDate, true))
                binding.chart4.data = buildDefecationLineData(it.defecationList)
            } else {
                binding.chart4.xAxis.setValueFormatter(DateAxisFormatter(startDate))
                // Puts back the 10 ceiling that goes with the empty placeholder line.
                binding.chart4.axisLeft.mAxisMaximum = 10f
                binding.chart4.data = buildEmptyLineData()
            }
            binding.chart4.notifyDataSetChanged()
            binding.chart4.animateXY(700, 700)
            binding.chart4.invalidate()
            if (it.totalDays != 0) {
                binding.defecationEmptyView.visibility = View.GONE
            } else {
                binding.defecationEmptyView.visibility = View.VISIBLE
            }
        }

    }

    /**
     * 分享内容选择弹窗
     */
    val shareDialog: ShareChoiceDialog by lazy {
        // The callback receives the list of share options with their check flags. With nothing
        // checked it shows a toast and returns without opening the share dialog.
        ShareChoiceDialog.create(this) {
            if (!it.any { entity -> entity.check }) {
                ToastUtils.show(this, getString(R.string.al_select_share_data))
                return@create
            }
            // The header fields come from the autowired extras and the date label as currently
            // shown, so a picked week's range is included.
            val shareEntity = WeeklyShareEntity()
            shareEntity.let { entity ->
                entity.avatar = avatar
                entity.nickname = nickname
                entity.dateRange = binding.tvDateRange.text.toString()
            }
            // A list position selects the module: 0 weight, 1 BMI, 2 kcal, 3 water, 4 defecation.
            // Other positions are ignored, so the option list passed in by ShareChoiceDialog must
            // keep this order.
            it.forEachIndexed { index, entity ->
                if (entity.check) {
                    when (index) {
                        0 -> {
                            // Takes the first and the last non-null weights of the week. For
                            // example, weights [null, 60.2, 59.8, null] give (60.2, 59.8). When no
                            // weight is present each value is 0.0, and when weightData is null
                            // each is null.
                            shareEntity.weightModule = WeightBean(
                                weightData?.let { data -> data.weightList?.find { it1 -> it1.weight != null }?.weight ?: 0.0 },
                                weightData?.let { data -> data.weightList?.findLast { it1 -> it1.weight != null }?.weight ?: 0.0 }
                            )
                        }
                        1 -> {
                            // Uses the same first and last non-null rule as the weight module,
                            // applied to bmi.
                            shareEntity.bmiModule = WeightBean(
                                weightData?.let { data -> data.weightList?.find { it1 -> it1.bmi != null }?.bmi ?: 0.0 },
                                weightData?.let { data -> data.weightList?.findLast { it1 -> it1.bmi != null }?.bmi ?: 0.0 }
                            )
                        }
                        2 -> {
                            // Each value becomes a String, and "0" replaces a missing value or a
                            // missing energy result.
                            shareEntity.kcalModule = KcalBean(
                                "${energyData?.totalCalory ?: "0"}",
                                "${energyData?.avgCalory ?: "0"}",
                                "${energyData?.sportTotalCalory ?: "0"}"
                            )
                        }
                        3 -> {
                            shareEntity.waterModule = KcalBean(
                                "${waterData?.totalWater ?: "0.0"}",
                                "${waterData?.avgWater ?: "0.0"}"
                            )
                        }
                        4 -> {
                            shareEntity.defecateModule = KcalBean("${bibeanData?.totalDefecation ?: "0"}")
                        }
                    }
                }
            }

            // Opens the share preview holding only the modules that were checked. The other
            // modules of shareEntity are left unset.
            CommonUtils.showDialog(
                WeeklyShareDialog.newInstance(shareEntity), supportFragmentManager, ""
            )

        }
    }


    /***
     * 带日期的pickview初始化
     */
    private fun showWeekPicker() {
        // Lists the weeks from a fixed start up to today. The !! throws if the helper returns
        // null.
        val options1Items = TimeUtils.getBetweenWeeks("2020-01-06", TimeUtils.getCurrentDate())!!.toList()
        // Runs on confirm with the chosen row index. It updates both dates, the MM.dd label and
        // then reloads every section through loadWeeklyData.
        pickerView = OptionsPickerBuilder(this) { options1, _, _, _ ->
            val beginDate = SimpleDateFormat("MM.dd").format(com.melsanor.melsanor_live_sdk.utils.blankjUtils.TimeUtils.string2Date(options1Items[options1].startDate, SimpleDateFormat("yyyy-MM-dd")))
            val finishDate = SimpleDateFormat("MM.dd")
                .format(com.melsanor.melsanor_live_sdk.utils.blankjUtils.TimeUtils.string2Date(options1Items[options1].endDate, SimpleDateFormat("yyyy-MM-dd")))
            // A null start or end becomes an empty string, which then goes into the request as is.
            startDate = options1Items[options1].startDate ?: ""
            endDate = options1Items[options1].endDate ?: ""
            binding.tvDateRange.text = "$beginDate-$finishDate"
            loadWeeklyData()
        }
            .setLayoutRes(R.layout.dialog_picktime) {
                // The custom layout has its own confirm view. returnData delivers the current
                // selection to the listener above, and only then is the picker dismissed.
                val mTvSure: View = it.findViewById(R.id.tv_use)
                mTvSure.setOnClickListener {
                    pickerView?.returnData()
                    pickerView?.dismiss()
                }
            }
            .setOutSideCancelable(false)
            .f(Color.parseColor("#FF7C88D5"))
            .k(Color.parseColor("#FF7C88D5"))
            .setLineSpacingMultiplier(2f)
            .i(true)
            .setDecorView(findViewById<ViewGroup>(android.R.id.content))
            .build()

        // Each row reads "start~end" in the yyyy-MM-dd form the helper returns. Row indexes line
        // up with options1Items, which the listener relies on.
        pickerView?.setPicker(options1Items.map {
            "${it.startDate.plus("~").plus(it.endDate)}"
        })
        pickerView?.show()
    }

    /**
     * Bars start at x=0, one per list item. An item with a null bmi draws a zero-height bar, and a
     * null list gives a data set with no bars.
     */
    private fun buildBmiBarData(list: List<WeeklyWeightBean.WeightListBean>?): BarData {
        val values = ArrayList<BarEntry>()
        list?.forEachIndexed { index, weightListBean ->
            values.add(BarEntry(index.toFloat(), weightListBean.bmi?.toFloat() ?: 0f))
        }
        val set1 = BarDataSet(values, "")

        val startColor2 = Color.parseColor("#58B0F0")
        val endColor2 = Color.parseColor("#4CDBF3")
        val gradientColors = ArrayList<GradientColor>()
        gradientColors.add(GradientColor(startColor2, endColor2))

        set1.setGradientColors(gradientColors)
        set1.setDrawValues(false)
        val dataSets = ArrayList<IBarDataSet>()
        dataSets.add(set1)
        val data = BarData(dataSets)
        data.setBarWidth(0.3f)
        data.setDrawValues(false)
        return data
    }

    /**
     * Points start at x=1, not 0. This is why the water chart switches to
     * DateAxisFormatter(startDate, true) when data is present. A null water value is plotted as 0.
     */
    private fun buildWaterLineData(list: List<WeeklyWaterBean.WaterListBean>?): LineData {
        val values = java.util.ArrayList<Entry>()

        list?.forEachIndexed { index, report ->
            values.add(Entry((index + 1).toFloat(), report.water?.toFloat() ?: 0f))
        }
        val d = LineDataSet(values, "")
        d.setDrawFilled(true)
        // The filled area under the smoothed line uses the fade_blue drawable. Highlighting is
        // turned off, so taps do not mark points.
        d.fillDrawable = ContextCompat.getDrawable(this, R.drawable.fade_blue) // 填充样式
        d.setDrawCircles(false) // 圆点
        d.mode = LineDataSet.Mode.CUBIC_BEZIER // 图表样式
        d.setColor(Color.parseColor("#0091F6"))
        d.setDrawValues(false)
        d.setHighlightEnabled(false)

        return LineData(d)
    }


    /**
     * Same layout as the BMI bars, with x from 0 and 0 for a null weight, but using the yellow
     * gradient. Bar width is set on the data here, not through styleBarChart.
     */
    private fun buildWeightBarData(list: List<WeeklyWeightBean.WeightListBean>?): BarData {
        val values = java.util.ArrayList<BarEntry>()
        list?.forEachIndexed { index, weightListBean ->
            values.add(BarEntry(index.toFloat(), weightListBean.weight?.toFloat() ?: 0f))
        }

        val set1 = BarDataSet(values, "")

        val startColor2 = Color.parseColor("#F7CA65")
        val endColor2 = Color.parseColor("#F0DF6E")
        val gradientColors = java.util.ArrayList<GradientColor>()
        gradientColors.add(GradientColor(startColor2, endColor2))

        set1.setGradientColors(gradientColors)
        set1.setDrawValues(false)
        val dataSets = java.util.ArrayList<IBarDataSet>()
        dataSets.add(set1)
        val data = BarData(dataSets)
        data.setDrawValues(false)
        data.setBarWidth(0.3f)

        return data
    }

    /**
     * Restyles the energy chart on every call, then builds one intake set and one exercise set
     * over the same x values.
     */
    private fun bindEnergyChart(list: List<WeeklyEnergyBean.CaloryListBean>?) {
        // The legend is drawn as two rounded colored views in the layout, not by the chart, whose
        // own legend is turned off below.
        binding.viewIntakeLegend.background = ShapeDrawableUtils.createRoundDrawable(Color.parseColor("#FDAC5C"), 50.dp)
        binding.viewSportLegend.background = ShapeDrawableUtils.createRoundDrawable(Color.parseColor("#53C69C"), 50.dp)
        binding.chartEnergy.description.isEnabled = false
        binding.chartEnergy.setNoDataText(getString(R.string.food_detail_empty_tips))
        binding.chartEnergy.setScaleEnabled(false)
        binding.chartEnergy.setPinchZoom(false)
        binding.chartEnergy.setDrawBarShadow(false)
        binding.chartEnergy.setDrawGridBackground(false)
        binding.chartEnergy.legend.isEnabled = false
        val xAxis: XAxis = binding.chartEnergy.xAxis
        xAxis.setDrawGridLines(false)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setValueFormatter(DateAxisFormatter(startDate, true))
        xAxis.setDrawGridLines(false)
        xAxis.setLabelCount(7, false)
        xAxis.setAxisLineColor(Color.parseColor("#E6E6E6"))
        val axisLeft: YAxis = binding.chartEnergy.axisLeft
        axisLeft.enableGridDashedLine(10f, 5f, 0f)
        axisLeft.setGridColor(Color.parseColor("#EDEDED"))
        axisLeft.setAxisLineColor(Color.parseColor("#00000000"))
        axisLeft.setTextColor(Color.parseColor("#7D90AA"))
        axisLeft.setTextSize(10f)
        axisLeft.setAxisMinimum(0f)
        binding.chartEnergy.axisRight.isEnabled = false
        // 摄入热量与运动消耗各一组柱子
        val intakeValues = java.util.ArrayList<BarEntry>()
        val sportValues = java.util.ArrayList<BarEntry>()
        // Each day adds one intake bar and one exercise bar at x = index + 1. A null value becomes
        // 0.
        list?.forEachIndexed { index, caloryListBean ->
            val x = (index + 1).toFloat()
            intakeValues.add(BarEntry(x, caloryListBean.calory?.toFloat() ?: 0f))
            sportValues.add(BarEntry(x, caloryListBean.sportCalory?.toFloat() ?: 0f))
        }
        val intakeSet = BarDataSet(intakeValues, "")
        val intakeColors = java.util.ArrayList<GradientColor>()
        intakeColors.add(GradientColor(Color.parseColor("#FDAB5C"), Color.parseColor("#FDCA59")))
        intakeSet.setGradientColors(intakeColors)
        val sportSet = BarDataSet(sportValues, "")
        val sportColors = java.util.ArrayList<GradientColor>()
        sportColors.add(GradientColor(Color.parseColor("#54C59C"), Color.parseColor("#4BEC9C")))
        sportSet.setGradientColors(sportColors)
        intakeSet.setDrawValues(false)
        sportSet.setDrawValues(false)
        val data = BarData(intakeSet, sportSet)
        data.setDrawValues(false)
        binding.chartEnergy.data = data
        // Bar width has to be set before groupBars. Each group is 2 × (0.3 + 0.03) + 0.35 = 1.01
        // wide, and the groups are laid out from x = 0.5, which moves the x values given above.
        binding.chartEnergy.barData.setBarWidth(0.3f)
        binding.chartEnergy.groupBars(0.5f, 0.35f, 0.03f)
        binding.chartEnergy.invalidate()
        binding.chartEnergy.animateXY(700, 700)
    }

    /**
     * Applies the shared line styling, fixes the y range to 0 through maxValue, and sets the
     * initial data. The x axis is forced to exactly 7 labels.
     */
    private fun styleLineChart(mLineChart: LineChart, maxValue: Float, lineData: LineData) {
        mLineChart.description.isEnabled = false
        // 缩放关闭
        mLineChart.setNoDataText(getString(R.string.food_detail_empty_tips))
        mLineChart.setScaleEnabled(false)
        mLineChart.setPinchZoom(false)
        mLineChart.setDrawGridBackground(false)
        // 下方图例
        mLineChart.legend.isEnabled = false

        mLineChart.setPinchZoom(false)
        //获取X轴
        val x: XAxis = mLineChart.xAxis
        x.position = XAxis.XAxisPosition.BOTTOM
        x.setDrawGridLines(false)
        x.setLabelCount(7, true)
        x.setAxisLineColor(Color.parseColor("#E6E6E6"))

        // Shifts the first and last x labels inward so they are not cut off at the chart edges.
        x.setAvoidFirstLastClipping(true)
        x.setValueFormatter(DateAxisFormatter(startDate))
        val rightYAxis: YAxis = mLineChart.axisRight
        rightYAxis.isEnabled = false

        val yAxis: YAxis = mLineChart.axisLeft
        yAxis.setDrawGridLines(true)
        yAxis.setDrawAxisLine(false)
        yAxis.setAxisMinimum(0f)
        yAxis.enableGridDashedLine(10f, 5f, 0f)
        yAxis.setGridColor(Color.parseColor("#EDEDED"))
        yAxis.setAxisLineColor(Color.parseColor("#00000000"))
        yAxis.setTextColor(Color.parseColor("#7D90AA"))
        yAxis.setTextSize(10f)
        yAxis.setAxisMinimum(0f)
        // The observers undo this ceiling with resetAxisMaximum, except for the defecation chart
        // when it has data.
        yAxis.setAxisMaximum(maxValue)
        // 加载数据
        mLineChart.data = lineData
        mLineChart.animateXY(700, 700)
    }

    /**
     * Points start at x=1 like the water line, use the orange fill, and plot a null count as 0.
     */
    private fun buildDefecationLineData(list: List<WeeklyBibean.DefecationListBean>?): LineData {
        val values = java.util.ArrayList<Entry>()

        list?.forEachIndexed { index, report ->
            values.add(Entry((index + 1).toFloat(), report.defecation?.toFloat() ?: 0f))
        }
        // 创建一个数据集
        val d = LineDataSet(values, "")
        d.setDrawFilled(true)
        d.fillDrawable = ContextCompat.getDrawable(this, R.drawable.fade_orange) // 填充样式
        d.setDrawCircles(false) // 圆点
        d.mode = LineDataSet.Mode.CUBIC_BEZIER // 图表样式
        d.setColor(Color.parseColor("#F67D00"))
        d.setDrawValues(false)
        d.setHighlightEnabled(false)
        return LineData(d)
    }

    /**
     * Applies the shared bar styling with a y range of 0 through maxValue and sets barData. Bar
     * width is set after the data because chart.barData is the object that was just assigned.
     */
    private fun styleBarChart(chart: BarChart, maxValue: Float, barData: BarData) {
        chart.description.isEnabled = false
        chart.setMaxVisibleValueCount(60)
        chart.setNoDataText(getString(R.string.food_detail_empty_tips))
        // 缩放关闭
        chart.setPinchZoom(false)

        chart.setDrawBarShadow(false)
        chart.setDrawGridBackground(false)
        chart.setScaleEnabled(false)
        //获取XAxis类，X轴的样式设置器
        val x: XAxis = chart.xAxis
        x.position = XAxis.XAxisPosition.BOTTOM
        x.setDrawGridLines(false)
        x.setAxisLineColor(Color.parseColor("#E6E6E6"))
        x.setLabelCount(7, false)
        x.setValueFormatter(DateAxisFormatter(startDate))

        val rightYAxis: YAxis = chart.axisRight
        rightYAxis.isEnabled = false

        val leftAxis: YAxis = chart.axisLeft
        leftAxis.enableGridDashedLine(10f, 5f, 0f)
        leftAxis.setGridColor(Color.parseColor("#EDEDED"))
        leftAxis.setAxisLineColor(Color.parseColor("#00000000"))
        leftAxis.setTextColor(Color.parseColor("#7D90AA"))
        leftAxis.setTextSize(10f)
        leftAxis.setDrawAxisLine(false)
        leftAxis.setAxisMinimum(0f)
        leftAxis.setAxisMaximum(maxValue)
        leftAxis.setAxisMinimum(0f)
        chart.legend.isEnabled = false
        // Pads the x range by half a bar width so the first and last bars are not clipped.
        chart.setFitBars(true)
        chart.data = barData
        chart.barData.setBarWidth(0.3f)
    }

    /**
     * Seven zero-height bars at x 0 to 6. They give a placeholder week so seven axis slots appear
     * before any data arrives.
     */
    private fun buildEmptyBarData(): BarData {
        val values = java.util.ArrayList<BarEntry>()
        for (i in 0 until 7) {
            values.add(BarEntry(i.toFloat(), 0f))
        }
        val set1: BarDataSet
        set1 = BarDataSet(values, "")
        val startColor2 = Color.parseColor("#F7CA65")
        val endColor2 = Color.parseColor("#F0DF6E")
        val gradientColors = java.util.ArrayList<GradientColor>()
        gradientColors.add(GradientColor(startColor2, endColor2))
        set1.setGradientColors(gradientColors)
        set1.setDrawValues(false)
        val dataSets = java.util.ArrayList<IBarDataSet>()
        dataSets.add(set1)
        val data = BarData(dataSets)
        data.setDrawValues(false)
        return data
    }

    /**
     * Seven points at y = -1 for x 0 to 6. With the axis minimum at 0 and a default fully
     * transparent color, the line stays out of view while the chart still spans seven slots.
     * colorVar must be a color string that Color.parseColor accepts, or it throws.
     */
    private fun buildEmptyLineData(colorVar: String = "#00000000"): LineData {
        val values = java.util.ArrayList<Entry>()
        for (i in 0 until 7) {
            values.add(Entry(i.toFloat(), -1f))
        }
        // 创建一个数据集
        val d = LineDataSet(values, "")
        d.setDrawFilled(false)
        d.setDrawCircles(false)
        d.mode = LineDataSet.Mode.CUBIC_BEZIER
        d.setColor(Color.parseColor(colorVar))
        d.setDrawValues(false)
        d.setHighlightEnabled(false)
        return LineData(d)
    }



}
