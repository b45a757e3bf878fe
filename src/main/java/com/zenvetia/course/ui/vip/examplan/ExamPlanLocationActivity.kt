/*
 * Loads the province list once on create and shows it as a single-choice list with the current
 * province ticked. Whichever row is tapped is returned by its id. Names go to the adapter and ids
 * to provinceIds in the same order, so a row's position finds its id. A reply other than rs 1, or
 * one with no array, is treated like a failed request.
 */
package com.zenvetia.course.ui.vip.examplan

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import com.zenvetia.core.net.NetConfig
import com.zenvetia.core.net.request.RequestFactory
import com.zenvetia.core.net.request.callback.JsonCallback
import com.zenvetia.core.ui.base.BaseActivity
import com.zenvetia.core.utils.AccountUtils
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.course.R
import okhttp3.Call
import org.json.JSONObject

/**
 * The exam plan's province choice: the provinces the package may be examined in (the current one
 * checked); a tapped province is handed back as the result's "cityId". The path is this screen's.
 */
class ExamPlanLocationActivity : BaseActivity() {
    private val provinceIds = mutableListOf<Int>()

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_exam_plan_choice)
        super.onCreate(savedInstanceState)
        setToolbarTitle(intent.getStringExtra("provinceName"))
        val list = findViewById<ListView>(R.id.list_exam_plan_choice)
        // Single choice, so setItemChecked below marks exactly one row.
        list.choiceMode = ListView.CHOICE_MODE_SINGLE
        list.setOnItemClickListener { _, _, position, _ ->
            setResult(RESULT_OK, Intent().putExtra("cityId", provinceIds[position]))
            finish()
        }
        RequestFactory.newBuilder().url(NetConfig.getExamServer() + "/examPlan/queryProvinceList")
            .addParam("userId", AccountUtils.getUserId(this))
            .build().enqueue(object : JsonCallback() {
                override fun onSuccess(json: JSONObject, id: Int) {
                    val provinces = json.optJSONArray("resultMessage")
                    // Reuses onFailure with a null call and exception. That path only shows the
                    // toast, and this override accepts nulls.
                    if (json.optInt("rs") != 1 || provinces == null) return onFailure(null, null, id)
                    val names = mutableListOf<String>()
                    for (i in 0 until provinces.length()) {
                        val province = provinces.getJSONObject(i)
                        provinceIds.add(province.optInt("provinceId"))
                        names.add(province.optString("provinceName"))
                    }
                    list.adapter = ArrayAdapter(this@ExamPlanLocationActivity, android.R.layout.simple_list_item_single_choice, names)
                    // indexOf gives -1 when the current provinceId (default -1) is not among the
                    // loaded ids.
                    list.setItemChecked(provinceIds.indexOf(intent.getIntExtra("provinceId", -1)), true)
                }

                override fun onFailure(call: Call?, e: Exception?, id: Int) {
                    ToastUtils.show(this@ExamPlanLocationActivity, getString(R.string.exam_plan_get_courses_failed_tips))
                }
            })
    }

    companion object {
        @JvmStatic
        fun buildExamLocationIntentActivity(context: Context, provinceName: String?, provinceId: Int): Intent =
            Intent(context, ExamPlanLocationActivity::class.java)
                .putExtra("provinceName", provinceName)
                .putExtra("provinceId", provinceId)
    }
}
