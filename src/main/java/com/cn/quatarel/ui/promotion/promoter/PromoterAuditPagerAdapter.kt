/*
 * Builds pages for PromoterAuditFragment. It reads the host fragment's view model each time it is
 * called, so pages and count follow that view model.
 */
package com.cn.quatarel.ui.promotion.promoter

import androidx.fragment.app.FragmentManager
import app.pager.FragmentListPagerAdapter
import app.promoter.PromoterAuditFragment2

class PromoterAuditPagerAdapter(private val fragment: PromoterAuditFragment,manager: FragmentManager):
    FragmentListPagerAdapter<PromoterAuditFragment2>(manager, 1) {
    override fun getItem(position: Int): PromoterAuditFragment2 {
        // This call requires statusValues to have an entry at every index below statusLabels.size.
        return PromoterAuditFragment2.newInstance(fragment.viewModel.statusValues[position])
    }

    override fun getCount(): Int {
        return fragment.viewModel.statusLabels.size
    }
}
