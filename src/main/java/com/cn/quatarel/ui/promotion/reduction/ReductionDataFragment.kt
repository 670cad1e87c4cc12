/*
 * Shows the detail screen of one reduction activity. onCreate copies the activity id from the
 * navigation arguments into the view model, loadData asks the view model to load the detail, and
 * each observed result fills the horizontal product image row. initView binds the view model into
 * the layout, restyles the toolbar with a white title and back button, and sizes the top
 * background to sit under the status bar.
 */
package com.cn.quatarel.ui.promotion.reduction

import android.os.Bundle
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.AppContextHolder
import app.base.BaseTrackedFragment
import com.cn.quatarel.App
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.ReductionListEntity
import app.databinding.FragmentReductionDataBinding
import decoration.header.SpacingItemDecoration
import app.core.Resource
import promotion.ReductionDataArgs
import promotion.ReductionDetailViewModel
import promotion.ReductionFragmentDirections
import promotion.StringImageAdapter
import app.util.NavigationUtils
import app.util.ToastUtils

class ReductionDataFragment :
  BaseTrackedFragment<FragmentReductionDataBinding,
    ReductionDetailViewModel>() {

  override val viewModel: ReductionDetailViewModel by viewModels()

  override val layoutId: Int = R.layout.app_fragment_reduction_data

  private val imageAdapter = StringImageAdapter()

  private val args: ReductionDataArgs by navArgs()

  override fun observeViewModel() {
    viewModel.getResult().observe(this, this::onReductionResult)
  }

  override fun loadData() {
    viewModel.loadDetail()
  }

  override fun initView(savedInstanceState: Bundle?) {
    binding.viewModel = this.viewModel
    initRecyclerView()

    binding.appToolbar.run {
      elevation = 0f
      setBackgroundResource(R.drawable.bg_detail_toolbar)

      with(titleTextView) {

        setTextColor(
          ContextCompat.getColor(
            AppContextHolder.context,
            R.color.main_text_white
          )
        )
      }

      backBtn.run {
        imageTintList =
          ContextCompat.getColorStateList(App.appContext, R.color.main_text_white)
      }
    }

    binding.ivBgTop.run {
      // Assigning layoutParams again, instead of only changing the existing object, makes the view
      // request a new layout with the new height.
      layoutParams =
        layoutParams.apply {
          // The height is the status bar height plus 154dp in pixels, truncated to an Int. For
          // example, at density 2.0 with a 60px status bar it becomes 60 + 308 = 368px.
          height = ToastUtils.getStatusBarHeight() +
            TypedValue.applyDimension(
              TypedValue.COMPLEX_UNIT_DIP,
              154f,
              AppContextHolder.context.resources.displayMetrics
            ).toInt()
        }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // This runs in onCreate, before the fragment's view is created, so the view model holds the
    // activity id before any view-related hook runs.
    viewModel.activityId = args.activityId
  }

  private fun initRecyclerView() {
    binding.rvGoodsImg.run {
      // The spacing is 10dp, passed as the third of four values with the others zero. At density
      // 2.75 it becomes 27.5, truncated to 27px.
      this.addItemDecoration(
        SpacingItemDecoration(
          0,
          0,
          TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            10f,
            AppContextHolder.context.resources.displayMetrics
          ).toInt(),
          0
        )
      )
      layoutManager = LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false)
      adapter = imageAdapter
    }
  }

  private fun onReductionResult(
    reductionDetailEntity: Resource<ReductionListEntity>,
  ) {
    when {
      reductionDetailEntity.isSuccess() -> {
        // The adapter contents are replaced only by a success with non-null data, using a mutable
        // copy of the image list. Any other state leaves the images already shown.
        reductionDetailEntity.data?.let {
          imageAdapter.setNewData(it.spuImageList.toMutableList())
        }
      }
    }
  }

  companion object {
    fun navigateToDetail(
      navController: NavController?,
      activityId: String,
    ) {
      // A null controller makes this a no-op. Otherwise it navigates to the detail destination
      // carrying activityId, which the detail fragment later reads from ReductionDataArgs.
      navController?.let {
        NavigationUtils.navigate(it, ReductionFragmentDirections.toDetail(activityId))
      }
    }
  }
}
