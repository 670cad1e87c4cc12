/*
 * Shows after-sale refund lists in a ViewPager, one RefundListFragment per entry of the view
 * model's tabTypes, titled by tabTitles, and writes four pending counts from LiveData into the
 * first four tab labels. initView builds the tab strip and then the pager. loadData posts a
 * refresh of the current page. Later page selections refresh the selected page and report the tab
 * click. Both adapters are lazy and read binding and viewModel, so they are only safe to touch
 * once the binding exists.
 */
package app.aftersale

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import com.cn.quatarel.R
import app.analytics.trackTabClick
import app.mvvm.BaseBindingFragment
import app.databinding.AppFragmentAfterSaleBinding
import app.pager.FragmentListPagerAdapter
import app.ui.tabs.BadgeTabAdapter
import github.xuqk.kdtablayout.widget.tab.KDSizeMorphingTextTab

class AfterSaleTabFragment : BaseBindingFragment<AppFragmentAfterSaleBinding, AfterSaleViewModel>() {

    override val viewModel: AfterSaleViewModel by viewModels()
    override val layoutId: Int = R.layout.app_fragment_after_sale

    override fun observeViewModel() {
        // Each count goes to a fixed tab index; a null count is rendered as the text "null" inside
        // the label.
        viewModel.merchantPendingCount.observe(viewLifecycleOwner, this::setTabZeroText)
        viewModel.buyerPendingCount.observe(viewLifecycleOwner, this::setTabOneText)
        viewModel.supplierPendingCount.observe(viewLifecycleOwner, this::setTabTwoText)
        viewModel.totalCount.observe(viewLifecycleOwner, this::setTabThreeText)
    }

    override fun loadData() {
        // Posting defers the refresh until after the current layout pass, so the pager's current
        // item and its fragments are in place.
        binding.vp.post {
            notifyCurrentPage()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setupTabs()
        setupViewPager()
    }

    private fun setTabZeroText(number: Int?) {
        val t = binding.tab.getChildAt(0) as KDSizeMorphingTextTab
        t.setText("待商家处理($number)")
    }

    private fun setTabOneText(number: Int?) {
        val t = binding.tab.getChildAt(1) as KDSizeMorphingTextTab
        t.setText("待买家处理($number)")
    }

    private fun setTabTwoText(number: Int?) {
        val t = binding.tab.getChildAt(2) as KDSizeMorphingTextTab
        t.setText("待供应商处理($number)")
    }

    private fun setTabThreeText(number: Int?) {
        val t = binding.tab.getChildAt(3) as KDSizeMorphingTextTab
        t.setText("全部($number)")
    }

    private fun addPageListener() {
        binding.vp.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // getOrNull makes a position with no created fragment a no-op instead of an
                // exception.
                pagerAdapter.fragments?.getOrNull(position)?.refreshData()
                trackTabClick(binding.tab, "售后", viewModel.tabTitles[position])
            }
        })
    }

    private fun notifyCurrentPage() {
        try {
            pagerAdapter.fragments?.getOrNull(binding.vp.currentItem)?.refreshData()
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }

    private fun setupTabs() {
        binding.tab.setTabMode(0)
        binding.tab.setContentAdapter(tabAdapter)
    }

    private fun setupViewPager() {
        // A limit equal to the page count keeps every page's fragment alive; the adapter's
        // behavior still resumes only the current one.
        binding.vp.offscreenPageLimit = viewModel.tabTitles.size
        binding.vp.adapter = pagerAdapter
        binding.tab.setViewPager(binding.vp)
        // The listener is registered on a later message-loop turn, after the adapter and tab
        // binding above are in place.
        binding.vp.post { addPageListener() }
    }

    /**
     * Tapping tab i moves the pager to page i; the tabs are padded by 20.
     */
    private val tabAdapter by lazy { BadgeTabAdapter(binding.tab, viewModel.tabTitles, tabPadding = 20f) { _, i -> binding.vp.currentItem = i } }
    private val pagerAdapter by lazy { OrderPagerAdapter(childFragmentManager) }

    /**
     * The count comes from tabTitles but each page's type comes from tabTypes, so both lists must
     * have the same length.
     */
    inner class OrderPagerAdapter(fragmentManager: FragmentManager) :
        FragmentListPagerAdapter<RefundListFragment>(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getItem(position: Int): RefundListFragment {
            return RefundListFragment.newInstance(viewModel.tabTypes[position])
        }

        override fun getCount(): Int {
            return viewModel.tabTitles.size
        }
    }

}
