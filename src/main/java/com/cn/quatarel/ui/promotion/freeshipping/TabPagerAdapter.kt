/*
 * Feeds the free-shipping pager one FreeShippingListFragment per tab, created from the code and
 * title sharing that index, and lets only the current page reach the resumed state.
 */
package com.cn.quatarel.ui.promotion.freeshipping

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.cn.quatarel.repository.entity.PromotionListEntity
import app.promotion.freeshipping.FreeShippingListFragment
import app.pager.FragmentListPagerAdapter

class TabPagerAdapter(fm: FragmentManager) :
    FragmentListPagerAdapter<FreeShippingListFragment>(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * Invoked for positions without an existing fragment; position 2 reads TAB_LIST_CODE[2] and
     * TAB_LIST[2], so both lists must cover every index below getCount.
     */
    override fun getItem(position: Int): FreeShippingListFragment {
        return FreeShippingListFragment.newInstance(
            PromotionListEntity.TAB_LIST_CODE[position],PromotionListEntity.TAB_LIST[position]
        )
    }

    override fun getCount(): Int {
        return PromotionListEntity.TAB_LIST.size
    }
}
