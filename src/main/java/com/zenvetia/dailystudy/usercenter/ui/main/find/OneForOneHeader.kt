/*
 * Builds a full-width header with a two-part title and a two-column grid of six fixed forecast
 * entries. init runs setupViews once, which inflates the layout, styles the title and gives the
 * grid three stateless singletons: divider settings, adapter setup and a click handler. A tap logs
 * an event, then opens the forecast list if the user is logged in and the login screen if not.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.res.LayoutIds
import app.res.ViewIds
import app.userinfo.AppPreferences
import com.drake.brv.BindingAdapter
import com.drake.brv.DefaultDecoration
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.zenvetia.appblogic.databinding.RecommendOneForOneHeaderBinding
import com.zenvetia.calligraphy.utils.LayoutInflaterUtils
import com.zenvetia.calligraphy.utils.LoginChecker
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.dailystudy.ofo.OfoForecastListActivity

/**
 * JvmOverloads generates the one-, two- and three-argument constructors, so the view can be built
 * from code or inflated from XML.
 */
class OneForOneHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        setupViews()
    }

    private fun setupViews() {
        this.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val inflater = LayoutInflaterUtils.getLayoutInflate(this)
        // Passing this with attachToParent true adds the inflated root as a child of this
        // FrameLayout, so no separate addView call is needed.
        val viewBinding = RecommendOneForOneHeaderBinding.inflate(inflater, this, true)

        // Only the first segment carries the color span, and INCLUSIVE_EXCLUSIVE stops text
        // appended at its end from taking the color, so the second segment stays uncolored;
        // SpannedString then makes an unmodifiable copy.
        viewBinding.tvTitle.text = SpannedString(SpannableStringBuilder().also {
            it.append(SpannableString("1对1").also { s ->
                s.setSpan(
                    ForegroundColorSpan(Color.parseColor("#F55A12")),
                    0,
                    s.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            })
            it.append("在线服务")
        })

        // grid(2) sets the layout manager before the divider and adapter are attached, and
        // assigning models last fills the adapter with the six shared types.
        viewBinding.recycler.grid(2).divider(OneForOneHeaderDivider).setup(
            OneForOneHeaderSetup
        ).models = itemTypes
    }

    private object OneForOneHeaderDivider : Function1<DefaultDecoration, Unit> {
        override fun invoke(divider: DefaultDecoration) {
            divider.apply {
                orientation = DividerOrientation.GRID
                // Color 0 is fully transparent, so the 15-unit divider is blank spacing between
                // cells rather than a visible line.
                setDivider(15, true)
                setColor(0)
            }
        }
    }

    private object OneForOneHeaderSetup : Function2<BindingAdapter, RecyclerView, Unit> {
        /**
         * The RecyclerView parameter is not used; only the adapter is configured.
         */
        override fun invoke(setup: BindingAdapter, viewBinding: RecyclerView) {
            setup.addType<ForecastType>(LayoutIds.item_one_for_one)

            setup.onClick(ViewIds.item, block = ItemClickHandler)
        }

        object ItemClickHandler : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
            override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
                //研发统计
                StatisticsHelper.logEvent("qqx1", "homepage")
                // Login state is read on every tap, so logging in later takes effect without
                // rebuilding the header.
                if (AppPreferences.getLoginStatus().getValue()) {
                    holder.context.startActivity(
                        Intent(
                            holder.context,
                            OfoForecastListActivity::class.java
                        )
                    )
                } else {
                    LoginChecker.navigateToLogin(holder.context)
                }
            }
        }
    }

    companion object {
        /**
         * Kept in the companion, so every header instance gets this same list object as its
         * models.
         */
        private val itemTypes: ArrayList<ForecastType> = arrayListOf(
            ForecastType.YEAR,
            ForecastType.LUCK,
            ForecastType.NAME,
            ForecastType.BAZI,
            ForecastType.FENGSHUI,
            ForecastType.PHONE
        )
    }
}
