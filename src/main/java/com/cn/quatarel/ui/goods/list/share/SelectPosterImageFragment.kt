/*
 * Lets the user pick images, in order, from a list passed in the navigation arguments, and shows
 * them in a three-column grid. Each item carries a 1-based selection number, and 0 means
 * unselected. The adapter is built lazily from the arguments, and building it also seeds the view
 * model with the required count. Taps renumber items and update the view model's selected count
 * and submit flag. Tapping the title text sends the chosen indices, ordered by their numbers, back
 * under "tag_image_list" and pops this screen.
 */
package com.cn.quatarel.ui.goods.list.share

import android.os.Bundle
import android.util.TypedValue
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import com.cn.quatarel.R
import app.base.BaseTrackedFragment
import app.core.AppContextHolder
import app.databinding.SectionListBinding
import app.imageselect.ImageSelectEntity
import app.imageselect.PosterSelectViewModel
import app.imageselect.SelectImageAdapter
import app.imageselect.SelectPosterImageDirections
import app.imageselect.SelectPosterImageFragmentArgs
import app.util.NavigationUtils
import decoration.header.SpacingItemDecoration

class SelectPosterImageFragment : BaseTrackedFragment<SectionListBinding, PosterSelectViewModel>() {
    override val layoutId = R.layout.app_fragment_select_poster_image

    override val viewModel by viewModels<PosterSelectViewModel>()

    private val navArgs by navArgs<SelectPosterImageFragmentArgs>()

    /**
     * Each item's number is its position in selectedImagePositionList plus one, so an index not in
     * the list (indexOf gives -1) starts at 0. For example, with [2, 0], image 2 gets 1, image 0
     * gets 2 and image 1 gets 0. setSelectedIndex must run before getSelectedIndex is read for the
     * adapter.
     */
    private val imageAdapter by lazy {
        navArgs.selectedImagePositionList.let { selectedImagePositionList ->
            viewModel.setSelectedIndex(selectedImagePositionList.size)
            val items = navArgs.allImageList.mapIndexed { index, imageUrl ->
                ImageSelectEntity(
                    index,
                    imageUrl,
                    selectedImagePositionList.indexOf(index) + 1
                )
            }
            SelectImageAdapter(
                items.toMutableList(),
                viewModel.getSelectedIndex()
            )
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.setSectionState(viewModel)
        // The title depends only on how many positions were preselected, and any count other than
        // 4, 9 or 1 gives an empty title.
        binding.toolbar.title =
            when (navArgs.selectedImagePositionList.size) {
                4 -> "四图"
                9 -> "九图"
                1 -> "单图"
                else -> ""
            }
        setupRecyclerView()
        binding.titleText.setOnClickListener {
            // Only selected items are kept, sorted by selection number and mapped back to image
            // indices. For example, numbers {image 3: 1, image 0: 2} give [3, 0].
            val selectedPositions = imageAdapter.data.filter { item -> item.number > 0 }
                .sortedBy { it.number }.map { it.index }
            sendResult("tag_image_list", selectedPositions)
            navController()?.popBackStack()
        }
    }

    private fun setupRecyclerView() {
        imageAdapter.setOnItemClickListener { _, _, position ->
            imageAdapter.run {
                val item = getItem(position)
                // Deselecting shifts the order numbers after it down; selecting appends the next number
                if (item.number > 0) {
                    // Decrementing every higher number keeps the numbers contiguous from 1. For
                    // example, numbers 1, 2, 3 become 1, 2 after deselecting the item numbered 2.
                    // Step 78 relies on this when it uses countSelected() + 1 as the next number.
                    for (temp in data) {
                        if (temp.number > item.number) {
                            temp.number -= 1
                        }
                    }
                    item.number = 0
                    notifyDataSetChanged()
                } else if (countSelected() < addPosition) {
                    item.number = countSelected() + 1
                    notifyDataSetChanged()
                }
                viewModel.apply {
                    selectedIndexLive.value = countSelected()
                    // Submitting is enabled only when the current count equals the count stored by
                    // setSelectedIndex.
                    canSubmit.value = selectedIndexLive.value == getSelectedIndex()
                }
            }
        }
        binding.listView.run {
            // The four spacing values are converted from dp (4 and 5) into whole pixels using the
            // app context's display metrics.
            addItemDecoration(
                SpacingItemDecoration(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        4f,
                        AppContextHolder.context.resources.displayMetrics
                    ).toInt(),
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        5f,
                        AppContextHolder.context.resources.displayMetrics
                    ).toInt(),
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        4f,
                        AppContextHolder.context.resources.displayMetrics
                    ).toInt(),
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        5f,
                        AppContextHolder.context.resources.displayMetrics
                    ).toInt()
                )
            )
            layoutManager = GridLayoutManager(context, 3)
            adapter = imageAdapter
        }
    }

    companion object {
        /**
         * Converts the lists to the array types the generated directions expect. Nothing happens
         * if the controller is null.
         */
        fun navigateToPosterImage(
            controller: NavController?,
            selectedImagePositionList: List<Int>,
            allImageList: List<String>
        ) {
            controller?.let {
                NavigationUtils.navigate(
                    it,
                    SelectPosterImageDirections.actionToSelectPosterImageFragment(
                        selectedImagePositionList = selectedImagePositionList.toIntArray(),
                        allImageList = allImageList.toTypedArray()
                    )
                )
            }
        }
    }
}
