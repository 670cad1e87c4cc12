/*
 * Hosts the reduction lists as tabs over a view pager, with one FullReductionFragment page per
 * entry in PromotionListEntity.TAB_LIST. A button opens a bottom dialog for choosing which kind of
 * reduction to add. Tab clicks move the pager, and the pager drives the tab strip through
 * setViewPager. Each page selection reloads that page's list and records a tab click. Both the
 * initial reload and the listener registration are posted to the pager's message queue, so they
 * run later rather than immediately. Every click handler ignores taps within 500 ms of its last
 * accepted one.
 */
package com.cn.quatarel.ui.promotion.reduction

import app.analytics.trackButtonClick
import app.analytics.trackTabClick
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.viewpager.widget.ViewPager
import app.base.BaseTrackedFragment
import app.base.BaseViewModel
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.PromotionListEntity
import app.databinding.AppFragmentReductionBinding
import app.databinding.AppDialogReductionTypeBinding
import dialog.DialogBinder
import dialog.DialogBuilder
import app.navigation.AppNavDirections
import promotion.FullReductionFragment
import app.ui.tabs.BadgeTabAdapter
import app.util.NavigationUtils

class ReductionFragment : BaseTrackedFragment<AppFragmentReductionBinding, BaseViewModel>() {

  override val viewModel: BaseViewModel by viewModels()

  override val layoutId: Int = R.layout.app_fragment_reduction

  /**
   * The adapter is lazy, so it is created with childFragmentManager only when first used. Its
   * pages belong to that child manager.
   */
  private val pagerAdapter by lazy {
    ReductionPagerAdapter(childFragmentManager)
  }

  override fun loadData() {
    // Posting defers the reload until queued work on the pager has run. reloadList is called only
    // on the page at currentItem, and only if the adapter's fragment list holds one.
    binding.vp.post {
      notifyCurrentTabSelected(pagerAdapter.fragments, binding)
    }
  }

  override fun initView(savedInstanceState: Bundle?) {
    initTabLayout()
    initViewPager()
    binding.tvAddReduction.setOnClickListener(object : View.OnClickListener {
      // Each listener keeps its own timestamp, starting at 0, so the first click always passes.
      // For example, after a click accepted at 1000 ms, a tap at 1300 ms is ignored and one at
      // 1600 ms (600 > 500) is accepted.
      private var lastClickTime = 0L
      override fun onClick(v: View?) {
        val now = System.currentTimeMillis()
        if (now - lastClickTime > 500) {
          lastClickTime = now
          showAddReductionDialog()
          val textView = binding.tvAddReduction
          trackButtonClick(textView, textView.text)
        }
      }
    })
  }

  private fun initTabLayout() {
    binding.tab.setTabMode(2)
    binding.tab.setContentAdapter(
        BadgeTabAdapter(
            binding.tab,
            PromotionListEntity.TAB_LIST,
            20f,
        ) { _, position ->
          binding.vp.currentItem = position
        })
  }

  private fun initViewPager() {
    // A limit equal to the tab count keeps every page's fragment alive, so switching tabs does not
    // recreate pages.
    binding.vp.offscreenPageLimit = PromotionListEntity.TAB_LIST.size
    binding.vp.adapter = pagerAdapter
    binding.tab.setViewPager(binding.vp)
    binding.vp.post {
      addPageChangeListener(
          binding,
          pagerAdapter,
          PromotionListEntity.TAB_LIST
      )
    }
  }

  private fun showAddReductionDialog() {
    DialogBuilder(
        R.layout.app_dialog_reduction_type,
        object : DialogBinder<AppDialogReductionTypeBinding>() {
          override fun bind(
            view: View,
            binding: AppDialogReductionTypeBinding,
            dialog: DialogFragment,
          ) {
            binding.ivClose.setOnClickListener(object : View.OnClickListener {
              private var lastClickTime = 0L
              override fun onClick(v: View?) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500) {
                  lastClickTime = now
                  dialog.dismiss()
                }
              }
            })
            binding.blockReductionAsAmount.setOnClickListener(object : View.OnClickListener {
              private var lastClickTime = 0L
              override fun onClick(v: View?) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500) {
                  lastClickTime = now
                  // Both blocks pass an empty first argument. This one passes "1" and
                  // blockReductionAsNum passes "2". Each dismisses the dialog after navigating.
                  AddReductionFragment.navigate(navController(), "", "1")
                  dialog.dismiss()
                }
              }
            })
            binding.blockReductionAsNum.setOnClickListener(object : View.OnClickListener {
              private var lastClickTime = 0L
              override fun onClick(v: View?) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500) {
                  lastClickTime = now
                  AddReductionFragment.navigate(navController(), "", "2")
                  dialog.dismiss()
                }
              }
            })
          }

        },
        dimAmount = 0.5f,
        gravity = Gravity.BOTTOM,
    ).also {
      // The dialog is shown through the child fragment manager with 0.5 dim and bottom gravity.
      it.show(childFragmentManager)
    }
  }

  companion object {
    private fun addPageChangeListener(
      viewBinding: AppFragmentReductionBinding,
      adapter: ReductionPagerAdapter,
      tabList: List<String>,
    ) {
      viewBinding.vp.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
          // getOrNull skips the reload when the adapter list is null or too short. However,
          // tabList[position] is indexed directly, so the pager must never have more pages than
          // tabList has entries.
          adapter.fragments?.getOrNull(position)?.reloadList()
          trackTabClick(viewBinding.tab, tabList[position])
        }
      })
    }

    private fun notifyCurrentTabSelected(
      fragments: List<FullReductionFragment>?,
      binding: AppFragmentReductionBinding,
    ) {
      // getOrNull already returns null for an out-of-range currentItem. So the catch only matters
      // for an IndexOutOfBoundsException thrown from inside reloadList.
      try {
        fragments?.getOrNull(binding.vp.currentItem)?.reloadList()
      } catch (e: IndexOutOfBoundsException) {
        e.printStackTrace()
      }
    }

    fun navigate(navController: NavController?) {
      navController?.let {
        NavigationUtils.navigate(it, AppNavDirections.reduction())
      }
    }

    fun navigateToNewReduction(navController: NavController?) {
      // This issues the same navigation as navigate, to AppNavDirections.reduction(), and likewise
      // does nothing when the controller is null.
      navController?.let {
        NavigationUtils.navigate(it, AppNavDirections.reduction())
      }
    }
  }
}
