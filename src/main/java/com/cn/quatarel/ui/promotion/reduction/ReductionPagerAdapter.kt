/*
 * Supplies the reduction pager's pages. Each position builds a FullReductionFragment from the tab
 * code at that index, parsed as an Int, and the tab title at the same index. Only the current page
 * is resumed.
 */
package com.cn.quatarel.ui.promotion.reduction

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.cn.quatarel.repository.entity.PromotionListEntity
import app.pager.FragmentListPagerAdapter
import promotion.FullReductionFragment

class ReductionPagerAdapter(fm: FragmentManager) :
  FragmentListPagerAdapter<FullReductionFragment>(
      fm,
      FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
  ) {
  override fun getItem(position: Int): FullReductionFragment {
    // TAB_LIST_CODE needs at least as many entries as TAB_LIST, and each entry must parse as an
    // Int, or toInt throws NumberFormatException.
    return FullReductionFragment.newInstance(
        PromotionListEntity.TAB_LIST_CODE[position].toInt(),
        PromotionListEntity.TAB_LIST[position],
    )
  }

  override fun getCount() = PromotionListEntity.TAB_LIST.size
}
