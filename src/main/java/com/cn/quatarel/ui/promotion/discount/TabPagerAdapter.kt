/*
 * Supplies the discount pager with one DiscountListFragment per tab, built from the tab's code and
 * title at the same index; only the visible fragment is resumed.
 */
package com.cn.quatarel.ui.promotion.discount

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.cn.quatarel.repository.entity.PromotionListEntity
import discount.DiscountListFragment
import app.pager.FragmentListPagerAdapter

class TabPagerAdapter(fm: FragmentManager) :
    FragmentListPagerAdapter<DiscountListFragment>(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * Called for positions without a fragment yet; position 1 uses TAB_LIST_CODE[1] and
     * TAB_LIST[1], so TAB_LIST_CODE needs at least as many entries as TAB_LIST.
     */
    override fun getItem(position: Int): DiscountListFragment {
        return DiscountListFragment.create(
            PromotionListEntity.TAB_LIST_CODE[position], PromotionListEntity.TAB_LIST[position]
        )
    }

    override fun getCount(): Int {
        return PromotionListEntity.TAB_LIST.size
    }
}
