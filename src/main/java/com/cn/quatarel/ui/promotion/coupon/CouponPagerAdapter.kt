/*
 * Builds one CouponListFragment per tab, pairing the code and title found at the same index of
 * PromotionListEntity.TAB_LIST_CODE and TAB_LIST.
 */
package com.cn.quatarel.ui.promotion.coupon

import androidx.fragment.app.FragmentManager
import com.cn.quatarel.repository.entity.PromotionListEntity
import app.coupon.CouponListFragment
import app.pager.FragmentListPagerAdapter

class CouponPagerAdapter(manager: FragmentManager) : FragmentListPagerAdapter<CouponListFragment>(manager, 1) {
    
    override fun getItem(position: Int): CouponListFragment {
        return CouponListFragment.newInstance(
            PromotionListEntity.TAB_LIST_CODE[position],
            PromotionListEntity.TAB_LIST[position]
        )
    }

    /**
     * The count comes from TAB_LIST, so TAB_LIST_CODE must be at least as long or getItem throws.
     */
    override fun getCount(): Int {
        return PromotionListEntity.TAB_LIST.size
    }
}
