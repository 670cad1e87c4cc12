/*
 * Hosts the order screen: a ViewPager with one order list fragment per tab title from
 * OrderCountViewModel, and a tab strip whose labels show live counts. The starting tab comes from
 * the arguments read in onCreate before initView uses it. The view model's pageIndex tracks the
 * visible page. Page changes and a bus event both reach the list fragment at that index, to reload
 * it or to refetch one order.
 */
package app.order.dialog

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import com.cn.quatarel.R
import app.analytics.trackTabClick
import app.mvvm.BaseBindingFragment
import app.databinding.TabPagerBinding
import app.pager.FragmentListPagerAdapter
import app.ui.tabs.BadgeTabAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import github.xuqk.kdtablayout.widget.tab.KDSizeMorphingTextTab

/**
 *   description  : 订单 Tab 容器碎片（ViewPager + 自定义 Tab）
 *
 */
class OrderTabsFragment : BaseBindingFragment<TabPagerBinding, OrderCountViewModel>() {

    private val adapter by lazy { TabPagerAdapter(childFragmentManager) }

    private var tabIndex = 0

    override val viewModel by viewModels<OrderCountViewModel>()

    override val layoutId = R.layout.app_fragment_order

    /**
     * The bus observer is bound to the fragment itself rather than the view's lifecycle. A null
     * order id is ignored, and a pageIndex with no matching fragment does nothing.
     */
    override fun observeViewModel() {
        observeTabCounts()
        //查询某一个订单
        LiveEventBus.get("BUS_UPDATE_ORDER_ITEM", String::class.java).observe(this) { orderId ->
            adapter.fragments?.getOrNull(viewModel.pageIndex)?.let { fragment ->
                orderId?.let { fragment.fetchOrder(it) }
            }
        }

    }

    private fun observeTabCounts() {
        // Each count LiveData updates a fixed tab position, so the tab order must match the order
        // of the view model's titles.
        viewModel.run {
            pendingPaymentCount.observe(viewLifecycleOwner) { updatePendingPayTab(it) }
            toBeDeliveredCount.observe(viewLifecycleOwner) { updateToShipTab(it) }
            deliveredCount.observe(viewLifecycleOwner) { updateShippedTab(it) }
            totalCount.observe(viewLifecycleOwner) { updateAllTab(it) }
        }
    }

    override fun loadData() {
        binding.vp.post { refreshCurrentTab() }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTabLayout()
        initViewPager()
    }

    /**
     * For example, a count of 3 gives "待付款(3)". Because the parameter is nullable, a null count is
     * shown as "null" inside the brackets.
     */
    private fun updatePendingPayTab(pendingPaid: Int?) = with(binding.tabLayout.getChildAt(0)) {
        this as KDSizeMorphingTextTab
        text = "待付款($pendingPaid)"
    }

    private fun updateToShipTab(toShip: Int?) = with(binding.tabLayout.getChildAt(1)) {
        this as KDSizeMorphingTextTab
        text = "待发货($toShip)"
    }

    private fun updateShippedTab(delivered: Int?) = with(binding.tabLayout.getChildAt(2)) {
        this as KDSizeMorphingTextTab
        text = "已发货($delivered)"
    }

    private fun updateAllTab(total: Int?) = with(binding.tabLayout.getChildAt(3)) {
        this as KDSizeMorphingTextTab
        text = "全部($total)"
    }

    /**
     * Tab 切换后触发当前页面刷新
     */
    private fun attachPageListener() = binding.vp.addOnPageChangeListener(object :
        ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            // pageIndex is stored first, so later bus events go to the newly shown fragment.
            viewModel.pageIndex = position
            adapter.fragments?.getOrNull(position)?.reload()
            trackTabClick(binding.tabLayout, "订单", viewModel.tabTitles[position])
        }
    })

    /**
     * This runs from a post in loadData, after the pager has been laid out. An
     * IndexOutOfBoundsException is printed and ignored.
     */
    private fun refreshCurrentTab() {
        try {
            adapter.fragments?.getOrNull(binding.vp.currentItem)?.reload()
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }

    private fun initTabLayout() = with(binding) {
        tabLayout.tabMode = 0
        tabLayout.contentAdapter = BadgeTabAdapter(
            this.tabLayout,
            viewModel.tabTitles,
        ) { _, idx -> binding.vp.setCurrentItem(idx) }
    }

    private fun initViewPager() = with(binding) {
        // Every page stays alive, so the adapter holds all list fragments; the order update
        // observer picks the one at pageIndex from the adapter.
        vp.offscreenPageLimit = viewModel.tabTitles.size
        vp.adapter = adapter
        // The listener is attached later by a post, so this first selection triggers no reload or
        // tracking event.
        vp.currentItem = tabIndex
        viewModel.pageIndex = vp.currentItem
        tabLayout.setViewPager(vp)
        vp.post { attachPageListener() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getInt returns 0 when the key is absent, so the first tab is the default.
        arguments?.let { tabIndex = it.getInt("tag_tab_index") }
    }

    private inner class TabPagerAdapter(fm: FragmentManager) :
        FragmentListPagerAdapter<OrderListFragment>(fm, 1) {

        /**
         * statusKeys and tabTitles are read at the same index, so statusKeys needs at least as
         * many entries as getCount returns.
         */
        override fun getItem(position: Int): OrderListFragment {
            return OrderListFragment.newInstance(
                viewModel.statusKeys[position],
                viewModel.tabTitles[position]
            )
        }

        override fun getCount(): Int {
            return viewModel.tabTitles.size
        }
    }

    companion object {
        /**
         * The tab index is stored under the key that onCreate reads.
         */
        fun newInstance(tab: Int) = OrderTabsFragment().apply {
            arguments = Bundle().apply {
                putInt("tag_tab_index", tab)
            }
        }
    }

}
