/*
 * Lets the user pick a brand and sends its id and name back through sendResult before popping the
 * back stack. The brand list arrives through uiState. It is filtered by a case-insensitive name
 * match against the trimmed search text, both when data loads and on every text change, and an
 * empty-state view shows when nothing matches. A side letter index jumps to the first brand with
 * the touched initial and follows scrolling. While any keyword is typed, the letter index is
 * hidden and the index decoration is disabled.
 */
package com.cn.quatarel.ui.goods.editor

import android.graphics.Canvas
import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseTrackedFragment
import app.core.AppContextHolder
import app.databinding.IndexListBinding
import app.goodsedit.BrandAdapter
import app.goodsedit.BrandListViewModel
import app.goodsedit.VideoPreviewNavDirections
import app.util.navigateSafely
import app.util.removeLoadingViews
import app.util.showLoadingView
import com.cn.quatarel.R
import com.cn.quatarel.widget.LetterIndexView

class BrandListFragment : BaseTrackedFragment<IndexListBinding, BrandListViewModel>() {
    override val viewModel: BrandListViewModel by viewModels()

    override val layoutId: Int
        get() = R.layout.app_fragment_brand_list

    private val adapter = BrandAdapter()

    override fun observeViewModel() {
        // Only a success with non-null data is handled; any other state leaves the loading view in
        // place.
        viewModel.uiState.observe(this) {
            when {
                it.isSuccess() && it.data != null -> {
                    binding.rv.removeLoadingViews()
                    // A keyword typed while loading still filters the loaded list.
                    val keyword: CharSequence = binding.etSearch.text?.trim() ?: ""
                    adapter.setNewInstance(viewModel.brands.filter { b ->
                        b.name.contains(keyword, true)
                    }.toMutableList())
                    binding.clEmpty.visibility =
                        if (adapter.data.isNotEmpty()) View.GONE else View.VISIBLE
                    // Letters come from the full brand list, not the filtered one; toSet keeps
                    // first-seen order, so initials A, A, B give the letters A, B.
                    binding.viewLetterIndexView.lettersArray = viewModel.brands.map { p -> p.initial }
                        .toSet().toList()
                    setLetterIndexVisible(keyword.isEmpty())
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbar.elevation = 0f
        // The loading view stays until observeViewModel receives the first successful list.
        binding.rv.showLoadingView()
        setupSearch()
        setupRecyclerView()
        setupInputViews(binding.etSearch, binding.ivClearSearchBox)
    }

    private fun setupRecyclerView() {
        binding.rv.run {
            // The index decoration is held by the view model, which outlives this view, so it is
            // removed before being added so a recreated view does not draw it twice.
            removeItemDecoration(viewModel.indexBuilder)
            addItemDecoration(viewModel.indexBuilder)
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    color = ContextCompat.getColor(AppContextHolder.context, R.color.divider_color)
                }

                // For each visible child, this compares its group key (initial, or title when the
                // initial is empty) with the next adapter item's key. A divider is drawn only
                // between two items of the same group: for initials A, A, B, the first A gets one
                // and the second A does not. The last item never gets one because its next key is
                // null.
                override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                    val count = parent.childCount
                    if (count > 0) {
                        for (i in 0 until count) {
                            val itemView = parent.getChildAt(i)
                            val position = parent.getChildAdapterPosition(itemView)
                            val bean = this@BrandListFragment.adapter.getItem(position)
                            val nextBean = this@BrandListFragment.adapter.getItemOrNull(position + 1)
                            val decorationKey = bean.initial.ifEmpty {
                                bean.title
                            }
                            val nextInitial = nextBean?.initial
                            val key = if (nextInitial.isNullOrEmpty()) nextBean?.title else nextInitial
                            // Items in the same index group as the next item get a divider below them
                            if (decorationKey == key) {
                                // The strip is inset 12 dp on both sides and sits at the item's
                                // bottom edge, with its top 0.5 dp below that edge.
                                val top = itemView.bottom + TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP,
                                    0.5f,
                                    AppContextHolder.context.resources.displayMetrics
                                )
                                val left =
                                    itemView.left + TypedValue.applyDimension(
                                        TypedValue.COMPLEX_UNIT_DIP,
                                        12f,
                                        AppContextHolder.context.resources.displayMetrics
                                    )
                                val right =
                                    itemView.right - TypedValue.applyDimension(
                                        TypedValue.COMPLEX_UNIT_DIP,
                                        12f,
                                        AppContextHolder.context.resources.displayMetrics
                                    )
                                val bottom = itemView.bottom.toFloat()
                                c.drawRect(left, top, right, bottom, paint)
                            }
                        }
                    }
                }
            })
            layoutManager = LinearLayoutManager(activity)
            setHasFixedSize(true)
            adapter = this@BrandListFragment.adapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // The index is shown only when no keyword is typed, and then the adapter holds
                    // the full list, so the first visible position indexes viewModel.brands
                    // directly.
                    if (binding.viewLetterIndexView.visibility == View.VISIBLE) {
                        val layoutManager = binding.rv.layoutManager as LinearLayoutManager
                        val position = layoutManager.findFirstVisibleItemPosition()
                        binding.viewLetterIndexView
                            .setLetterIndex(
                                viewModel.brands[position].initial
                            )
                    }
                }
            })
        }
        // adapter.getItem is used rather than viewModel.brands because the shown list may be
        // filtered.
        adapter.setOnItemClickListener { _, _, position ->
            val brand = adapter.getItem(position)
            sendResult("tag_brand_id", brand.id)
            sendResult("tag_brand_name", brand.name)
            navController()?.popBackStack()
        }
        binding.viewLetterIndexView.onTouchLetterListener = object : LetterIndexView.OnTouchLetterListener {
            // Scans the shown items for the first whose initial equals the touched letter and
            // scrolls it to the top with zero offset; position starts at -1 and changes only on a
            // match.
            override fun onLetterSelected(letter: String, index: Int) {
                val layoutManager = binding.rv.layoutManager as LinearLayoutManager
                var position = -1
                adapter.data.withIndex().iterator().run {
                    while (hasNext()) {
                        val next = next()
                        if (next.value.initial == letter) {
                            position = next.index
                            break
                        }
                    }
                }
                layoutManager.scrollToPositionWithOffset(position, 0)
            }

            override fun onTouchReleased() {
            }

        }
    }

    private fun setupSearch() {
        binding.ivClearSearchBox.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            // Clearing fires onTextChanged with an empty keyword, which restores the full list and
            // the letter index and hides this button.
            override fun onClick(v: View) {
                val now = System.currentTimeMillis()
                // Ignore repeated clicks within 500 ms
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    binding.etSearch.editableText.clear()
                }
            }
        })
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Each edit refilters the full brand list, not the previous result. An empty trimmed
            // keyword re-enables the index decoration and the letter bar, while any text hides
            // both.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val keyword: CharSequence = s?.trim() ?: ""
                viewModel.indexBuilder.setEnabled(keyword.isEmpty())
                setLetterIndexVisible(keyword.isEmpty())
                adapter.setNewInstance(viewModel.brands.filter {
                    it.name.contains(keyword, true)
                }.toMutableList())
                // The keyword is already trimmed, so spaces alone leave the clear button hidden.
                binding.ivClearSearchBox.visibility =
                    if (keyword.isNotBlank()) View.VISIBLE else View.GONE
                binding.clEmpty.visibility =
                    if (adapter.data.isNotEmpty()) View.GONE else View.VISIBLE
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    private fun setLetterIndexVisible(visible: Boolean) {
        when {
            visible -> binding.viewLetterIndexView.visibility = View.VISIBLE
            else -> binding.viewLetterIndexView.visibility = View.GONE
        }
    }

    companion object {

        /**
         * Opens the brand list through the shared navigation directions; a null controller does
         * nothing.
         */
        fun navigate(navController: NavController?) {
            navController?.navigateSafely(VideoPreviewNavDirections.toBrandList())
        }
    }

}
