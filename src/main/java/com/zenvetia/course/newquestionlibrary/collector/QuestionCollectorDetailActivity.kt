/*
 * Reads the package and subject ids from the launch intent (0 when absent), asks the exam server
 * for the user's collected questions of that subject, and shows the reply either as the question
 * list or as the no-network view. load runs once in onCreate and again on each retry from the
 * no-network view. Its callbacks switch the two views so that after each reply one of them is
 * visible and the other is gone.
 */
package com.zenvetia.course.newquestionlibrary.collector

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zenvetia.core.net.NetConfig
import com.zenvetia.core.net.request.RequestFactory
import com.zenvetia.core.net.request.callback.JsonCallback
import com.zenvetia.core.ui.ZenvetiaNoNetworkLayout
import com.zenvetia.core.ui.base.BaseActivity
import com.zenvetia.core.utils.AccountUtils
import com.zenvetia.course.R
import com.zenvetia.course.exam.ExamQuestionEntity
import okhttp3.Call
import org.json.JSONObject

/**
 * The analysis of one subject's collected questions (mistakes and favourites) in a package: each
 * question with its answer and analysis. A reply with rs 1 lists resultMessage's questions, any
 * other reply or a failed request shows the no-network view, whose retry asks again. The path is
 * this screen's; the code names none.
 */
class QuestionCollectorDetailActivity : BaseActivity() {

    /**
     * Both views are found in onCreate before the first load, so the request callbacks can rely on
     * them being set.
     */
    private lateinit var list: RecyclerView
    private lateinit var noNetwork: ZenvetiaNoNetworkLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_question_collector_detail)
        list = findViewById(R.id.collector_question_list)
        noNetwork = findViewById(R.id.collector_no_network)
        // A retry sends the whole request again, and a successful reply then replaces the list's
        // adapter rather than adding to it.
        noNetwork.setOnRefreshListener { load() }
        load()
    }

    private fun load() {
        RequestFactory.newBuilder()
            .url(NetConfig.getExamServer() + "/questionLib/queryCollectedQuestions")
            .addParam("userId", AccountUtils.getUserId(this))
            .addIntParam("ordDetailId", intent.getIntExtra("ordDetailId", 0))
            .addIntParam("subjectId", intent.getIntExtra("subjectId", 0))
            .build()
            .enqueue(object : JsonCallback() {
                override fun onSuccess(json: JSONObject, id: Int) {
                    val questions = json.optJSONArray("resultMessage")
                    // A reply whose rs is not 1, or one with no resultMessage array, is shown as
                    // no network, not as empty. rs 1 with an empty array gives an empty but
                    // visible list.
                    if (json.optInt("rs") != 1 || questions == null) {
                        showNoNetwork()
                        return
                    }
                    noNetwork.visibility = View.GONE
                    list.visibility = View.VISIBLE
                    // The TypeToken keeps the element type ExamQuestionEntity, which a plain List
                    // class would lose to erasure, so Gson builds real entities.
                    list.adapter = QuestionAdapter(Gson().fromJson(questions.toString(),
                        object : TypeToken<List<ExamQuestionEntity>>() {}.type))
                }

                override fun onFailure(call: Call, e: Exception, id: Int) = showNoNetwork()
            })
    }

    private fun showNoNetwork() {
        noNetwork.visibility = View.VISIBLE
        list.visibility = View.GONE
    }

    private class QuestionAdapter(private val questions: List<ExamQuestionEntity>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * A bare anonymous holder is enough because onBindViewHolder looks up its text views again
         * on each bind.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_question_collector_detail, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val question = questions[position]
            holder.itemView.findViewById<TextView>(R.id.collector_question_content).text = question.questionContent
            // The resource is formatted with the answer first and the analysis second, and a null
            // answer or analysis is passed as an empty string.
            holder.itemView.findViewById<TextView>(R.id.collector_question_analysis).text = holder.itemView.context
                .getString(R.string.course4_mistake_answer_analysis, question.questionAnswer ?: "", question.analysis ?: "")
        }

        override fun getItemCount() = questions.size
    }

    companion object {
        /**
         * These extra keys must match the ones load reads, and a value that never arrives is sent
         * as 0.
         */
        fun newIntent(context: Context, ordDetailId: Int, subjectId: Int): Intent =
            Intent(context, QuestionCollectorDetailActivity::class.java)
                .putExtra("ordDetailId", ordDetailId)
                .putExtra("subjectId", subjectId)
    }
}
