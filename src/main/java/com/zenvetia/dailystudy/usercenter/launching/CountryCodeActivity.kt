/*
 * A country code picker: it reads a JSON list from the asset countrycode.txt on the IO dispatcher,
 * then fills the recycler view on the main thread. The adapter calls back into onCountryCodeClick,
 * which returns the chosen entry's short, name and tel as result extras with RESULT_OK and
 * finishes. Until loading completes, countryCodes is an empty list and the recycler has no
 * adapter.
 */
package com.zenvetia.dailystudy.usercenter.launching

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.reflect.TypeToken
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.dailystudy.usercenter.launching.bean.CountryCodeEntity
import com.zenvetia.module.dailylogic.databinding.ActivityCountryCodeBinding
import app.common.JsonUtils
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CountryCodeActivity : BaseActivity(), CountryCodeAdapter.OnCountryCodeClickListener {
    private lateinit var binding: ActivityCountryCodeBinding
    private var adapter: CountryCodeAdapter? = null
    private var countryCodes: List<CountryCodeEntity> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityCountryCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        this.init()
        this.setupClickListeners()
    }

    override fun onCountryCodeClick(entity: CountryCodeEntity) {
        val intent = Intent()
        intent.putExtra("short", entity.short)
        intent.putExtra("name", entity.name)
        intent.putExtra("tel", entity.tel)
        // The caller reads the extras under the keys "short", "name" and "tel".
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun init() {
        // lifecycleScope runs on the main thread and resumes there after withContext, so
        // setupRecyclerView touches views on the main thread; the job is cancelled if the activity
        // is destroyed first.
        lifecycleScope.launch {
            countryCodes = getCountryCodeList()
            val threadName = Thread.currentThread().name
            val threadId = Thread.currentThread().id
            "threadName:${threadName} threadId:$threadId"
            setupRecyclerView()
        }
    }

    private fun setupClickListeners() {
        binding.backButton.setOnClickListener { onBackClick(it) }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = CountryCodeAdapter(this, countryCodes)
        binding.recyclerView.adapter = adapter
    }

    private suspend fun getCountryCodeList(): List<CountryCodeEntity> = withContext(Dispatchers.IO) {
        val stringBuilder = StringBuilder()
        try {
            // Lines are joined without separators, which leaves JSON valid because newlines
            // between tokens are only whitespace.
            BufferedReader(InputStreamReader(assets.open("countrycode.txt"))).use { bufferedReader ->
                var line: String?
                while ((bufferedReader.readLine().also { line = it }) != null) {
                    stringBuilder.append(line)
                }
            }
        } catch (e: IOException) {
            // On a read failure the builder keeps whatever was read so far, possibly nothing, and
            // parsing still goes ahead.
            e.printStackTrace()
        }
        val json = stringBuilder.toString()
        val entities = JsonUtils.fromJson<MutableList<CountryCodeEntity>>(
            json,
            object : TypeToken<MutableList<CountryCodeEntity?>?>() {}.type
        )
        // A null parse result becomes an empty list, so the adapter always receives a list.
        return@withContext entities ?: ArrayList()
    }
}
