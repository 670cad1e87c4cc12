/*
 * Builds the pages of the host fragment's pager, taking the page count and the footprint page's
 * keyword from the host's view model.
 */
package com.cn.quatarel.ui.message.goods

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.footprint.FootprintListFragment
import app.footprint.GoodsListFragment

class GoodsPagerAdapter(
    private val fragment: GoodsSelectForConversationFragment, fragmentManager: FragmentManager
) : FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = fragment.viewModel.statusOptions.size

    override fun getItem(position: Int): Fragment = when (position) {
        // Position 0 is always the goods list, and any other position gives a footprint list.
        0 -> GoodsListFragment.newInstance()
        else -> FootprintListFragment.newInstance(fragment.viewModel.keyword)
    }

}
