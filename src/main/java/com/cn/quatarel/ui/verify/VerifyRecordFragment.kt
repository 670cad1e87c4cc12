/*
 * Shows verification records as one swipeable page per verification type, with a tab strip above
 * the pager. loadData starts loading the types. When the types LiveData reports success and the
 * type list is not empty, the pager and tabs are wired up. The pager adapter reads its count and
 * pages from this fragment's view model, so the list must be filled before the adapter is
 * attached.
 */
package com.cn.quatarel.ui.verify

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import app.base.BaseTrackedFragment
import com.cn.quatarel.R
import app.databinding.TabPagerToolbarBinding
import app.navigation.AppNavDirections
import app.ui.tabs.BadgeTabAdapter
import app.verify2.VerifyRecordFragment2
import app.verify2.VerifyTypeViewModel

class VerifyRecordFragment : BaseTrackedFragment<TabPagerToolbarBinding, VerifyTypeViewModel>() {

    override val viewModel: VerifyTypeViewModel by viewModels()

    /**
     * Lazy, so the child fragment manager is first read when setupViewPager runs, after the types
     * have arrived.
     */
    private val pagerAdapter by lazy { VerifyTypesPagerAdapter(this, childFragmentManager) }

    override fun observeViewModel() {
        viewModel.typesLiveData.observe(viewLifecycleOwner) { result ->
            if (result.isSuccess() && viewModel.verifyTypes.isNotEmpty()) {
                setupViewPager()
                setupTabs()
            }
        }
    }

    override fun loadData() {
        viewModel.loadTypes()
    }

    override val layoutId: Int get() {
        return R.layout.app_fragment_verify_record
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    private fun setupViewPager() {
        // The limit equals the type count. With three types the limit is 3, more than the two
        // other pages, so no page is torn down while swiping.
        binding.vp.offscreenPageLimit = viewModel.verifyTypes.size
        binding.vp.adapter = pagerAdapter
    }

    private fun setupTabs() {
        binding.tab.tabMode = 1
        // Tab titles are the type names, while pages are keyed by type value. Both come from the
        // same list, so tab index and page index match.
        binding.tab.setContentAdapter(
            BadgeTabAdapter(binding.tab,
                viewModel.verifyTypes.map { it.name },
                tabPadding = 30f,
                clickListener = { _, pos ->
                    binding.vp.currentItem = pos
                }
            )
        )
        binding.tab.setViewPager(binding.vp)
    }

    class VerifyTypesPagerAdapter(
        private val fragment: VerifyRecordFragment,
        fm: FragmentManager
    ) : FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * Count and items read the view model list each time the pager asks, so they follow
         * verifyTypes as it stands at that moment.
         */
        override fun getCount(): Int {
            return fragment.viewModel.verifyTypes.size
        }

        override fun getItem(position: Int): Fragment {
            // Each page is a new VerifyRecordFragment2 built from the type value at that position.
            return VerifyRecordFragment2.newInstance(fragment.viewModel.verifyTypes[position].type)
        }
    }

    companion object {
        fun navigate(controller: NavController?) {
            controller?.navigate(AppNavDirections.actionToVerifyRecord())
        }
    }
}
