/*
 * Shows the result of a health evaluation for a selected family member: a traffic-light score
 * band, suggestions, other evaluations to take, and an ad. onCreate inflates the binding and then
 * runs initView, observeViewModels and bindClickListeners in that order. initView wires the
 * adapters, observeViewModels subscribes to LiveData and starts the loads, and bindClickListeners
 * sets the handlers. The EvaluationItemEntity read from the launching intent is shared state:
 * observers and handlers change its selected member, title, order id and buy flag, and then pass
 * it to the next screen. Most navigation starts another activity and finishes this one.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.food.evaluation

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.appblogic.databinding.ActivityEvaluationResultBinding
import com.zenvetia.calligraphy.base.SimpleItemDecoration
import com.zenvetia.calligraphy.ui.bbs.advertise.AdPosition
import com.zenvetia.calligraphy.utils.DensityUtils2
import com.zenvetia.calligraphy.utils.KotlinExt
import com.zenvetia.core.ui.base.BaseActivity
import com.zenvetia.dailystudy.usercenter.entity.FamilyMemberEntity
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.FoodRecommendActivity
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.entity.EvaluationItemEntity
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.entity.EvaluationResultScoreEntity
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.healthycal.HealthyMemberAdapter
import com.zenvetia.dailystudy.usercenter.ui.userinfo.AddMembersActivity
import com.zenvetia.dailystudy.usercenter.ui.userinfo.MembersModel
import app.common.DensityUtils
import app.common.ToastUtils
import app.res.StringResources
import app.userinfo.UserManager

/**
 * Each entry point reads its input from the EXTRA_EVALUATION_ITEM_ENTITY extra written by
 * createIntent.
 */
class EvaluationResultActivity : BaseActivity() {

    private val membersModel by viewModels<MembersModel>()

    private val healthViewModel by viewModels<HealthEvaluationViewModel>()

    private val healthyMemberAdapter: HealthyMemberAdapter by lazy { HealthyMemberAdapter() }

    /**
     * One scroller instance is reused by the members observer and by onActivityResult. Each use
     * resets its targetPosition before starting it.
     */
    private val smoothScroller by lazy {
        KotlinExt.createHorizontalSmoothScroller(this)
    }

    private val suggestItemAdapter: SuggestItemAdapter by lazy { SuggestItemAdapter() }

    /**
     * Resolved once on first access; it is null if the extra is absent. Every caller falls back to
     * 0 or "" in that case.
     */
    private val evaluationItem: EvaluationItemEntity? by lazy {
        intent?.getParcelableExtra(EXTRA_EVALUATION_ITEM_ENTITY)
    }

    /**
     * Assigned in initView. That call must come before observeViewModels, because the evaluation
     * list observer calls updateList on it.
     */
    private lateinit var listAdapter: HealthEvaluationListAdapter

    /**
     * Stays 0 until onCreate converts 60dp to pixels.
     */
    private var scrollThreshold: Float = 0f

    /**
     * Reloads the result for the current item, selected member and order id. Missing values are
     * sent as 0, 0 and "".
     */
    private fun updateSelectedMemberId() = healthViewModel.refreshEvaluationResult(
        evaluationItem?.id ?: 0,
        evaluationItem?.selectMemberId ?: 0,
        evaluationItem?.orderId ?: ""
    )

    private fun observeViewModels() {
        // When members arrive, the member stored on the item is preselected and the list scrolls
        // to it. The !! depends on initView having set the layout manager.
        membersModel.members.observe(this) {
            healthyMemberAdapter.setList(it)
            healthyMemberAdapter.setLastSelectMemberId(evaluationItem?.selectMemberId ?: 0)
            healthyMemberAdapter.notifyDataSetChanged()
            smoothScroller.targetPosition = healthyMemberAdapter.getSelectedPosition()
            binding.memberList.layoutManager!!.startSmoothScroll(smoothScroller)
        }

        binding.adView.loadAd(
            AdPosition.AD_APP_HEALTH_TEST_RESULT, "", lifecycleScope,
            mapOf("questionnaireIdOfHealth" to (evaluationItem?.id ?: 0))
        )

        // Only evaluateStatus 1 shows the result section. A null result or any other status shows
        // the not-evaluated layout with the start button.
        healthViewModel.getEvaluationResult().observe(this) {
            if (it != null && it.evaluateStatus == 1) {
                binding.notEvaluatedLayout.visibility = View.GONE
                if (it.evaluateScore == null) {
                    binding.scoreLayout.visibility = View.GONE
                } else {
                    // The band list loads asynchronously. Fewer than three bands hides the score,
                    // because updateScoreView reads indexes 0 to 2.
                    healthViewModel.loadScoreList(evaluationItem?.id ?: 0) { scoreList ->
                        if (scoreList == null || scoreList.size < 3) {
                            binding.scoreLayout.visibility = View.GONE
                        } else {
                            binding.scoreLayout.visibility = View.VISIBLE
                            updateScoreView(it.evaluateScore ?: 0, scoreList)
                        }
                    }
                }
                if (it.suggestionList == null || it.suggestionList!!.isEmpty()) {
                    binding.suggestionRecycler.visibility = View.GONE
                } else {
                    binding.suggestionRecycler.visibility = View.VISIBLE
                }
                // Called even when the list is null or empty; only the RecyclerView visibility
                // changes.
                suggestItemAdapter.setSuggestions(it.suggestionList)
                binding.reEvaluateButton.visibility = View.VISIBLE
                binding.shareButton.visibility = View.VISIBLE
                binding.startTestButton.visibility = View.GONE
            } else {
                binding.scoreLayout.visibility = View.GONE
                binding.suggestionRecycler.visibility = View.GONE
                binding.notEvaluatedLayout.visibility = View.VISIBLE
                binding.reEvaluateButton.visibility = View.GONE
                binding.shareButton.visibility = View.GONE
                binding.startTestButton.visibility = View.VISIBLE
            }
            // The title is overwritten only when the result supplies one. The VIP-expire flag is
            // true only when isBuy() is 2 and the user's VIP status for the item's skuId is also
            // 2.
            evaluationItem?.apply {
                title = it?.title ?: title
                setVipExpire(
                    it != null
                            && it.isBuy() == 2
                            && UserManager.getUserVip(
                        skuId ?: 0
                    )?.vipStatus == 2
                )
            }
        }
        // A null or empty list hides the whole "other evaluations" block.
        healthViewModel.getEvaluationList().observe(this) {
            if (it == null || it.isEmpty()) {
                binding.otherEvaluationLayout.visibility = View.GONE
            } else {
                binding.otherEvaluationLayout.visibility = View.VISIBLE
                listAdapter.updateList(it)
            }
        }
        // Emits after createOrder, which the evaluation list click handler calls. A non-empty id
        // is stored on the item with buy set to 1. Even a null or empty id still opens the guide
        // screen and closes this one.
        healthViewModel.getOrderId().observe(this) {
            if (!it.isNullOrEmpty()) {
                evaluationItem?.apply {
                    orderId = it
                    setBuy(1)
                }
            }
            startActivity(EvaluationGuideActivity.createIntent(this, evaluationItem))
            finish()
        }
        // Loads start only after every observer is registered.
        membersModel.loadMembers()
        healthViewModel.loadEvaluationResult(evaluationItem?.id ?: 0)
    }

    private fun initView() {
        // The title bar starts fully transparent. mutate() keeps the alpha change off other users
        // of the same drawable state.
        binding.titleBar.background.mutate().alpha = 0
        healthyMemberAdapter.setAddListener(object : HealthyMemberAdapter.HealthyMemberCallback() {
            override fun onItemClick(v: View, position: Int) {
                val entity = healthyMemberAdapter.getItem(position)
                binding.memberName.text = entity.name
                // The button text depends on whether the tapped member's name equals the localized
                // "my self" string.
                if (getString(StringResources.al_my_selft) == entity.name) {
                    binding.startTestButton.text = getString(StringResources.al_test_now)
                } else {
                    binding.startTestButton.text = getString(StringResources.al_ta_test)
                }
                // Records the new member on the shared item before refreshing, so the refresh
                // reads the updated id.
                evaluationItem?.setSelectMemberId(entity.id ?: 0)
                updateSelectedMemberId()
            }

            override fun onAddClick() {
                openAddMembers()
            }
        })
        binding.memberList.adapter = healthyMemberAdapter
        binding.memberList.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.memberList.addItemDecoration(
            SimpleItemDecoration.Builder()
                .setColor(Color.TRANSPARENT)
                .setIncludeEdge(false)
                .setSize(DensityUtils2.intDpToPx(16).toInt()).build()
        )
        binding.suggestionRecycler.adapter = suggestItemAdapter
        binding.evaluationList.layoutManager = LinearLayoutManager(this)
        // Item clicks are routed by state. A null id shows a "coming soon" toast. If isBuy() is
        // null or non-zero, the item's evalutionStatus picks the screen (1 for another result
        // screen, 2 for EvaluationActivity, anything else for the guide), and this one finishes.
        // Only isBuy() == 0 creates an order, and its id arrives in the getOrderId observer.
        listAdapter = HealthEvaluationListAdapter(emptyList()) {
                if (it.id == null) {
                    ToastUtils.showToast(this, getString(StringResources.al_coming_soon_stay_tuned))
                } else if (it.isBuy() == null || it.isBuy() != 0) {
                    when (it.evalutionStatus) {
                        1 -> startActivity(Companion.createIntent(this, it))
                        2 -> startActivity(
                            EvaluationActivity.createIntent(
                                this,
                                it
                            )
                        )
                        else -> startActivity(
                            EvaluationGuideActivity.createIntent(
                                this,
                                it
                            )
                        )
                    }
                    finish()
                } else {
                    healthViewModel.createOrder(
                        it.id!!,
                        it.productId ?: 0,
                        evaluationItem?.skuId ?: 0
                    )
                }
            }
        binding.evaluationList.adapter = listAdapter
        // Draws a 1dp light-grey divider between evaluation rows.
        binding.evaluationList.addItemDecoration(
            SimpleItemDecoration.Builder().setColor(
                Color.parseColor("#F6F7FA")
            ).setIncludeEdge(false).setSize(
                DensityUtils.dpToPx(
                    this,
                    1f
                ).toInt()
            ).build()
        )
    }

    private fun bindClickListeners() {
        // Fade in the title bar background while scrolling down to the threshold
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            if (scrollY < scrollThreshold) {
                // Int scrollY times 255, divided by the Float threshold, truncated. For example,
                // with a threshold of 180px (60dp at density 3) and scrollY 90, the alpha is 22950
                // / 180 = 127.5, truncated to 127.
                binding.titleBar.background.mutate().alpha =
                    (scrollY * 255 / scrollThreshold).toInt()
            } else {
                // At or past the threshold the bar stays fully opaque.
                binding.titleBar.background.mutate().alpha = 255
            }
        })
        binding.backButton.setOnClickListener { finish() }
        binding.foodRecommendButton.setOnClickListener {
            startActivity(Intent(this, FoodRecommendActivity::class.java))
            finish()
        }

        // CLEAR_TOP with SINGLE_TOP returns to an existing list activity in the task instead of
        // stacking a new copy.
        binding.moreEvaluationButton.setOnClickListener {
            startActivity(
                HealthEvaluationListActivity.createIntent(
                    this, evaluationItem?.skuId ?: 0
                ).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            )
            finish()
        }
        binding.reEvaluateButton.setOnClickListener {
            startActivity(
                EvaluationGuideActivity.createIntent(
                    this,
                    evaluationItem
                )
            )
            finish()
        }
        binding.shareButton.setOnClickListener {
            // showNow adds the dialog synchronously; blank title or cover strings are passed when
            // the item is null.
            EvaluationShareDialog.create(
                evaluationItem?.title ?: "", evaluationItem?.coverUrl ?: ""
            ).showNow(supportFragmentManager, "EvaluationShareDialog")
        }
        binding.startTestButton.setOnClickListener {
            startActivity(
                EvaluationGuideActivity.createIntent(
                    this,
                    evaluationItem
                )
            )
            finish()
        }
    }

    /**
     * Picks one of three bands. The first test is strict (below band 0's end) and the second is
     * inclusive (up to band 1's end); anything else is red. With ends 30, 60 and 100: 29 is green,
     * 30 and 60 are yellow, 61 is red. The caller guarantees at least three bands.
     */
    @SuppressLint("SetTextI18n")
    private fun updateScoreView(
        score: Int, scoreList: List<EvaluationResultScoreEntity>
    ) {
        val firstEnd = scoreList[0].endNum
        if (score < firstEnd) {
            binding.lightLabel.backgroundTintList = ColorStateList.valueOf(
                Color.parseColor("#00D99D")
            )
            binding.lightLabel.text = getString(StringResources.al_green_light)
            binding.scoreText.backgroundTintList = ColorStateList.valueOf(
                Color.parseColor("#F5FDFD")
            )
            binding.scoreText.setTextColor(Color.parseColor("#00D99D"))
            // The text is formatted with the score and the conclusion of the matching band.
            binding.scoreText.text =
                getString(StringResources.al_evaluation_score, score, scoreList[0].conclusion)
        } else if (score <= scoreList[1].endNum) {
            binding.lightLabel.backgroundTintList = ColorStateList.valueOf(
                Color.parseColor("#F18D0F")
            )
            binding.lightLabel.text = getString(StringResources.al_yellow_light)
            binding.scoreText.backgroundTintList = ColorStateList.valueOf(
                Color.parseColor("#FDF3E7")
            )
            binding.scoreText.setTextColor(Color.parseColor("#F18D0F"))
            binding.scoreText.text =
                getString(StringResources.al_evaluation_score, score, scoreList[1].conclusion)
        } else {
            binding.lightLabel.backgroundTintList = ColorStateList.valueOf(
                Color.parseColor("#FE4633")
            )
            binding.lightLabel.text = getString(StringResources.al_red_light)
            binding.scoreText.backgroundTintList = ColorStateList.valueOf(
                Color.parseColor("#FEECEA")
            )
            binding.scoreText.setTextColor(Color.parseColor("#FE4633"))
            binding.scoreText.text =
                getString(StringResources.al_evaluation_score, score, scoreList[2].conclusion)
        }
        // The indicator receives the raw score and all three band end values.
        binding.scoreIndicator.setScore(
            score, scoreList[0].endNum, scoreList[1].endNum,
            scoreList[2].endNum
        )

    }

    /**
     * Only a RESULT_OK carrying a FamilyMemberEntity under "bundleData" is handled. Any missing
     * piece returns silently.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return
            }
            val bundle = data.extras
            if (bundle == null) {
                return
            }
            val memberEntity =
                bundle.getParcelable<FamilyMemberEntity>("bundleData")
                    ?: return
            // The safe cast returns early if the member list holds a different adapter.
            val adapter = binding.memberList.adapter as? HealthyMemberAdapter ?: return
            adapter.addItem(memberEntity)
            // A member without an id is still added, but the selection and scroll position stay
            // unchanged.
            val id = memberEntity.id ?: return
            adapter.setLastSelectMemberId(id)
            adapter.notifyDataSetChanged()
            smoothScroller.targetPosition = adapter.getSelectedPosition()
            binding.memberList.layoutManager!!.startSmoothScroll(smoothScroller)
        }
    }

    /**
     * Set as the first step of onCreate; every view access depends on it.
     */
    private lateinit var binding: ActivityEvaluationResultBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is inflated and set as content before super.onCreate runs.
        binding = ActivityEvaluationResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)

        scrollThreshold = DensityUtils.dpToPx(this, 60f)

        // initView must come before observeViewModels, because the observers use listAdapter and
        // the member list's layout manager.
        initView()

        observeViewModels()

        bindClickListeners()

    }

    fun openAddMembers() = AddMembersActivity.start(this)

    companion object {
        private const val EXTRA_EVALUATION_ITEM_ENTITY = "evaluationItemEntity"
        // The entity may be null; it is stored under the key that evaluationItem reads.
        fun createIntent(context: Context, entity: EvaluationItemEntity?): Intent {
            val intent = Intent(context, EvaluationResultActivity::class.java)
            intent.putExtra(EXTRA_EVALUATION_ITEM_ENTITY, entity)
            return intent
        }
    }
}
