/*
 * Footer for the post detail page with a two-column staggered grid fed by PostDetailMateAdapter
 * and a "more" button. It uses the hosting activity's PostDetailViewModel, so the view must be
 * created with a BaseActivity context or the casts throw. Observers on the tab, comment and praise
 * LiveData keep the button's label and visibility in step with the active tab. The related-post
 * list decides whether the title and divider show.
 */
package com.zenvetia.calligraphy.ui.bbs.postdetail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.module.bbs.databinding.FooterPostDetailMateBinding

class PostDetailMateFooter @JvmOverloads constructor(context: Context, attrs: AttributeSet?= null, defStyleAttr: Int= 0): FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated without attaching to the parent; init adds the root itself.
     */
    private val binding: FooterPostDetailMateBinding by lazy {
        FooterPostDetailMateBinding.inflate(LayoutInflater.from(context), this, false)
    }

    /**
     * Scoped to the activity, so the footer gets the same ViewModel instance as the activity and
     * its other views.
     */
    private val viewModel: PostDetailViewModel by lazy {
        ViewModelProvider(context as BaseActivity)[PostDetailViewModel::class.java]
    }

    private val mateAdapter: PostDetailMateAdapter by lazy {
        PostDetailMateAdapter(context, viewModel)
    }

    init {
        // Full width; the height wraps the grid and the button.
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(binding.root)
        setupRecyclerView()
        observeData()
    }

    private fun setupRecyclerView() {
        binding.recyclerMate.run {
            // Two vertical columns; GAP_HANDLING_NONE keeps the manager from moving items between
            // spans to fill gaps.
            val sgLayoutManager = FullyStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            sgLayoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
            layoutManager = sgLayoutManager
            adapter = mateAdapter
        }
    }

    fun setMoreClickListener(clickListener: OnClickListener) {
        binding.btnMore.setOnClickListener(clickListener)
    }

    private fun observeData() {
        // On a tab switch, the button gets the comment or praise label and shows only when the
        // post's count is above 2. A missing post or count is treated as 0, so 3 comments show it
        // and 2 hide it.
        viewModel.tabMediatorLiveData.observe(context as BaseActivity) {
            if (it == DetailTabType.TYPE_COMMENT) {
                binding.btnMore.text = "查看更多评论"
                binding.btnMore.visibility = if ((viewModel.postLiveData.value?.postCommentCount?.value ?: 0) > 2) VISIBLE else GONE
            } else {
                binding.btnMore.text = "查看更多点赞"
                binding.btnMore.visibility = if ((viewModel.postLiveData.value?.postPraiseCount?.value ?: 0) > 2) VISIBLE else GONE
            }
        }

        // When comments load, only the comment tab updates the button, and it uses the loaded list
        // size rather than the post's count, so whichever observer fires last decides.
        viewModel.commentsLiveData.observe(context as BaseActivity) {
            if (viewModel.tabMediatorLiveData.value == DetailTabType.TYPE_COMMENT) {
                binding.btnMore.text = "查看更多评论"
                binding.btnMore.visibility = if ((viewModel.commentsLiveData.value?.size ?: 0) > 2) VISIBLE else GONE
            }
        }

        // The praise-tab counterpart, using the size of the loaded praise list.
        viewModel.praiseListLiveData.observe(context as BaseActivity) {
            if (viewModel.tabMediatorLiveData.value == DetailTabType.TYPE_PRAISE) {
                binding.btnMore.text = "查看更多点赞"
                binding.btnMore.visibility = if ((viewModel.praiseListLiveData.value?.size ?: 0) > 2) VISIBLE else GONE
            }
        }

        // Title and divider show only when there is at least one related post; null counts as
        // empty.
        viewModel.tabCommentsLiveData.observe(context as BaseActivity) {
            binding.tvMateTitle.visibility = if (it.isNullOrEmpty()) GONE else VISIBLE
            binding.divider.visibility = if (it.isNullOrEmpty()) GONE else VISIBLE
        }
    }
}
