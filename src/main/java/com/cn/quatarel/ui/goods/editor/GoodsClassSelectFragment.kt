/*
 * Shows a two-level category picker: a list of parent categories and a three-column grid of the
 * selected parent's children. When the class list loads, the parents fill the list and the first
 * parent's children fill the grid. Tapping a parent marks it selected and swaps the grid contents.
 * Only a leaf entry, one without children, can be chosen; choosing it sends its code and name back
 * through sendResult and pops the back stack.
 */
package com.cn.quatarel.ui.goods.editor

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseTrackedFragment
import app.databinding.AppFragmentGoodsClassSelectBinding
import app.goodsedit.CategoryAdapter
import app.goodsedit.CategoryViewModel
import app.goodsedit.ClassNameAdapter
import app.goodsedit.VideoPreviewNavDirections
import app.util.navigateSafely
import app.util.removeLoadingViews
import app.util.showLoadingView
import com.cn.quatarel.R
import com.cn.quatarel.ui.mine.FeedbackFragment

class GoodsClassSelectFragment :
    BaseTrackedFragment<AppFragmentGoodsClassSelectBinding, CategoryViewModel>() {

    override val viewModel: CategoryViewModel by viewModels()

    override val layoutId: Int
        get() = R.layout.app_fragment_goods_class_select

    private val parentAdapter = CategoryAdapter()

    private val childAdapter = ClassNameAdapter()

    override fun observeViewModel() {
        viewModel.getClasses().observe(this) {
            if (it.isSuccess()) {
                val list = it.data
                if (list != null) {
                    binding.statusView.removeLoadingViews()
                    parentAdapter.setList(list)
                    // An empty list leaves the grid untouched and skips list[0], which would throw
                    // on an empty list.
                    if (list.isEmpty()) return@observe
                    childAdapter.setNewInstance(list[0].children)
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.tvFeedback.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(v: View) {
                val now = System.currentTimeMillis()
                // Ignore repeated clicks within 500 ms
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    FeedbackFragment.navigate(navController())
                }
            }
        })
        setupParentList()
        setupChildGrid()
        // observeViewModel removes this loading view once a non-null class list arrives.
        showStatusLoading()
    }

    fun showStatusLoading() {
        binding.statusView.showLoadingView(-1)
    }

    private fun setupParentList() {
        binding.parentList.run {
            layoutManager = LinearLayoutManager(activity)
            setHasFixedSize(true)
            adapter = this@GoodsClassSelectFragment.parentAdapter
        }
        parentAdapter.setOnItemClickListener { _, _, position ->
            parentAdapter.selectedPosition = position
            // The whole list is rebound so both the previously selected row and the new one redraw
            // with the updated selectedPosition.
            parentAdapter.notifyDataSetChanged()
            childAdapter.setNewInstance(parentAdapter.data[position].children)
        }
    }

    private fun setupChildGrid() {
        binding.childGrid.run {
            val layoutManager = GridLayoutManager(activity, 3)
            // Entries with children span the whole row as a header, leaves take one cell
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return when {
                        // Leaves after a header wrap three per line, and the next header always
                        // starts a new line because it needs all 3 spans.
                        childAdapter.getItem(position).children.isNullOrEmpty() -> 1
                        else -> 3
                    }
                }
            }
            setLayoutManager(layoutManager)
            setHasFixedSize(true)
            adapter = this@GoodsClassSelectFragment.childAdapter
        }
        childAdapter.setOnItemClickListener { _, _, position ->
            val className = childAdapter.getItem(position)
            // Taps on header entries that have children are ignored.
            if (className.children.isNullOrEmpty()) {
                sendResult("tag_class_code", className.code)
                sendResult("tag_class_name", className.name)
                navController()?.popBackStack()
            }
        }
    }

    companion object {

        /**
         * Opens the category picker through the shared navigation directions; a null controller
         * does nothing.
         */
        fun navigate(navController: NavController?) {
            navController?.navigateSafely(VideoPreviewNavDirections.toGoodsClassSelect())
        }

    }

}
