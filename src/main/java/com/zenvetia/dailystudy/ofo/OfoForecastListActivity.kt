/*
 * Shows a two-level list of consultation offerings: an outer vertical list of categories, each
 * holding an inner list of teacher cards, with a tab bar linked to the outer list. onCreate
 * inflates the binding and calls initView. initView observes the view model's forecast result,
 * registers tab analytics and then asks the view model to load. On success, the category title is
 * copied into every teacher bean, the nested adapters are configured and given the result, and the
 * tabs are built from the same list. Tapping a teacher records an action and routes to the consult
 * page with the teacher id, and intros are rendered as bullet lines by buildBulletList.
 */
package com.zenvetia.dailystudy.ofo

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.zenvetia.appblogic.databinding.ActivityOfoForcastListBinding
import com.zenvetia.appblogic.databinding.ItemOfoForcastListBinding
import com.zenvetia.appblogic.databinding.ItemOfoForcastTeacherBinding
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.dailystudy.ofo.bean.OfoForecastBean
import com.zenvetia.dailystudy.ofo.bean.OfoForecastTeacherBean
import model.ApiResult as Result
import app.res.LayoutIds
import app.res.ViewIds
import router.RouteRequest
import router.RouterDispatcher

@Route(path = "/app/OfoForecastListActivity")
class OfoForecastListActivity : BaseActivity() {

    val viewModel: OfoForecastViewModel by viewModels()
    lateinit var binding: ActivityOfoForcastListBinding

    private fun initView() {
        // Only a Success result updates the UI; any other result is ignored, so whatever list is
        // already shown stays as it is.
        viewModel.getForecastList().observe(this) {
            when (it) {
                is Result.Success -> {
                    // Copying kaTitle into each teacher bean lets the inner click handler report
                    // the category, since that handler only has the teacher model.
                    it.result.forEach { itemKa ->
                        itemKa.kaServerList.forEach { inner->
                            inner.cateTitle = itemKa.kaTitle
                        }
                    }
                    // The outer list gets transparent gaps (color 0) of 24 between categories,
                    // with includeVisible set. Its models become the whole result, and the same
                    // result size sets the tab count for the linkage below.
                    binding.teacherList.linear().divider {
                        setDivider(24, true)
                        setColor(0)
                        includeVisible = true
                    }.setup {
                        addType<OfoForecastBean>(LayoutIds.item_ofo_forcast_list)
                        // The inner adapter is configured in onCreate, once per outer view holder,
                        // so recycled holders keep it and onBind only swaps its models.
                        onCreate {
                            val secBinding = getBinding<ItemOfoForcastListBinding>()
                            secBinding.itemRecycler.linear().divider {
                                setDivider(12, true)
                                setColor(0)
                            }.setup {
                                addType<OfoForecastTeacherBean>(LayoutIds.item_ofo_forcast_teacher)
                                onCreate {
                                    val teacherBinding = getBinding<ItemOfoForcastTeacherBinding>()
                                    // Each teacher card's tag list gets its own layout manager
                                    // before setup, and its labels are plain strings.
                                    teacherBinding.teacherTag.layoutManager = FlexBoxLayoutManagerOneLines(this@OfoForecastListActivity)
                                    teacherBinding.teacherTag.setup {
                                        addType<String>(LayoutIds.item_ofo_forcast_label)
                                    }
                                }
                                onClick(ViewIds.ofo_teacher_root) {
                                    val item = getModel<OfoForecastTeacherBean>()
                                    // Reports one joined value: counselor A in category B gives
                                    // "A,B".
                                    StatisticsHelper.recordActions("qqx8", "ka_service_list_page", arrayOf(item.counselor+","+item.cateTitle))
                                    val params = HashMap<String, Any>()
                                    params["id"] = item.id
                                    // Opens the consult route with the teacher's id as the only
                                    // parameter and request code 9999.
                                    RouterDispatcher.getInstance().navigate(RouteRequest.RouteRequestBuilder()
                                        .path("/zhouyi_consult")
                                        .params(params)
                                        .requestCode(9999)
                                        .build())
                                }
                                onBind {
                                    val teacherBinding = getBinding<ItemOfoForcastTeacherBinding>()
                                    val item = getModel<OfoForecastTeacherBean>()
                                    teacherBinding.avatar.setImageURI(item.counselorUrl)
                                    // Tags arrive as one comma-separated string, so "x,y" shows
                                    // two labels, while null tags show none.
                                    teacherBinding.teacherTag.models = item.tags?.split(",")?.toList() ?: listOf()
                                    // The text is reset explicitly because a recycled card would
                                    // otherwise keep the previous teacher's intro.
                                    if (item.counselorIntro.isNullOrEmpty()) {
                                        teacherBinding.intro.text = ""

                                    } else {
                                        teacherBinding.intro.text = buildBulletList(item.counselorIntro)
                                    }
                                }
                            }
                        }
                        onBind {
                            val binding = getBinding<ItemOfoForcastListBinding>()
                            // Each bind hands the category's kaServerList to the inner adapter
                            // created in onCreate.
                            binding.itemRecycler.models = getModel<OfoForecastBean>().kaServerList
                        }
                    }.models = it.result
                    // 联动分类标签与老师列表
                    TabRecyclerLinkage(
                        binding.videoTabs,
                        binding.teacherList,
                        it.result.size,
                        smoothScroll = true,
                        scrollMode = 1,
                        onConfigureTab = { tab, position -> tab.text = it.result[position].kaTitle }
                    ).bind()
                }
                else -> {}
            }
        }

        binding.videoTabs.addOnTabSelectedListener(object :
            com.google.android.material.tabs.TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: com.google.android.material.tabs.TabLayout.Tab?) {
                // A null tab gives null?.text, whose toString records the text "null".
                StatisticsHelper.recordActions("qqx9", "ka_service_list_page", arrayOf(tab?.text.toString()))
            }

            override fun onTabUnselected(tab: com.google.android.material.tabs.TabLayout.Tab?) {}

            override fun onTabReselected(tab: com.google.android.material.tabs.TabLayout.Tab?) {}
        })
        // Loading starts only after the observer and the tab listener are attached.
        viewModel.loadForecastList()
    }

    /**
     * Turns each non-blank line into a bullet line whose dot alone is colored. For "a\n\nb" the
     * result is "•a\n•b\n": blank lines are dropped and a trailing newline is kept. Input with no
     * non-blank lines returns an empty string.
     */
    fun buildBulletList(content: String): SpannedString {
        val builder = SpannableStringBuilder()

        content.split("\n").forEach { line ->
            if (line.isBlank()) return@forEach

            val bulletColor = Color.parseColor("#FF6B00") // 设置点的颜色

            val colorSpan = ForegroundColorSpan(bulletColor)
            val start = builder.length

            builder.append("•") // 自定义点样式字符

            // The span covers just the bullet character, and INCLUSIVE_EXCLUSIVE keeps text
            // appended after it uncolored.
            builder.setSpan(colorSpan, start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            builder.append(line)
            builder.append("\n")
        }

        return SpannedString(builder)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated before initView, which reads it, because the lateinit field
        // throws if it is read before assignment.
        binding = ActivityOfoForcastListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setPageTitle("1对1 在线命理咨询")
        initView()
        StatisticsHelper.recordAction("qqx7", "ka_service_list_page")
    }
}
