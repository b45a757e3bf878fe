/*
 * Lists the user's earlier divinations. onCreate starts observing ZhouYiViewModel.records and then
 * calls queryRecords, and each emission replaces the adapter. A null emission is taken as a failed
 * query and also shows the empty view. Each row formats its record's birth time with
 * LunarConverter. On click, a row opens BirthdayDivinationResultActivity with this screen's skuId,
 * the record's id and the two texts the row shows.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.zhouyi

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.ToastUtils
import com.zenvetia.appblogic.R
import com.zenvetia.core.ui.base.BaseActivity
import com.zenvetia.dailystudy.usercenter.entity.BirthDayDivinationResultEntity

/**
 * 测算记录: the user's earlier birthday divinations, one row each with the solar and lunar birth
 * time it was cast for; a row opens its result, queried again by id.
 */
class BirthdayDivinationRecordActivity : BaseActivity() {

    companion object {
        fun createIntent(context: Context, skuId: Int): Intent =
            Intent(context, BirthdayDivinationRecordActivity::class.java).putExtra("skuId", skuId)
    }

    /**
     * 0 when the intent or its skuId extra is missing.
     */
    private val skuId by lazy { intent?.getIntExtra("skuId", 0) ?: 0 }
    private val viewModel by viewModels<ZhouYiViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The layout is set before super.onCreate, so it is already in place when BaseActivity's
        // onCreate runs; the toolbar title is set only afterwards.
        setContentView(R.layout.activity_birthday_divination_record)
        super.onCreate(savedInstanceState)
        setToolbarTitle(getString(R.string.birthday_divination_record_title))
        val list = findViewById<RecyclerView>(R.id.recycler_view)
        list.layoutManager = LinearLayoutManager(this)
        viewModel.records.observe(this) { records ->
            if (records == null) {
                ToastUtils.show(this, getString(R.string.al_birthday_divination_get_result_failed))
            }
            findViewById<View>(R.id.empty_view).visibility = if (records.isNullOrEmpty()) View.VISIBLE else View.GONE
            list.adapter = RecordAdapter(records.orEmpty())
        }
        // Observation starts first, so the answer to this query reaches the list.
        viewModel.queryRecords()
    }

    private inner class RecordAdapter(val records: List<BirthDayDivinationResultEntity>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = records.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val record = records[position]
            // Missing fields fall back to year 0, month 1, day 1 and hour 0. Month and day default
            // to 1 because they count from 1.
            val date = intArrayOf(record.year ?: 0, record.month ?: 1, record.day ?: 1, record.hour ?: 0)
            val solarTime = LunarConverter.formatSolar(date)
            val lunarTime = LunarConverter.formatLunar(date)
            (holder.itemView as TextView).text = "$solarTime\n$lunarTime"
            // A record carries no sex, so the result screen takes its default.
            holder.itemView.setOnClickListener {
                startActivity(
                    BirthdayDivinationResultActivity.createIntent(it.context, skuId, record.id, 0, solarTime, lunarTime)
                )
            }
        }
    }
}
