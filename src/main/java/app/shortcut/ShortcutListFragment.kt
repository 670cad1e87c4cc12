/*
 * Shows the shop's shortcut entries as a vertical list paired with a tab strip that has one tab
 * per entry, each tab titled with that entry's simpleTitle. The ViewModel supplies the entries,
 * first from its cache at creation and then from the network on every resume; the observer
 * rebuilds the tabs only when the titles change and always hands the new list to the adapter.
 * Tapping a tab scrolls the list to the matching entry, while the user's scrolling moves the
 * selected tab to the first visible entry, so tab index and list position must stay equal. Item
 * clicks are logged and then routed by the shortcut's type code to a web page or an in-app
 * destination.
 */
package app.shortcut

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cn.quatarel.R
import app.analytics.trackButtonClick
import app.analytics.trackTabClick
import app.mvvm.BaseBindingFragment
import app.core.AppContextHolder
import app.databinding.RecyclerTabBinding
import app.ui.tabs.BadgeTabAdapter
import com.cn.quatarel.ui.common.WebActivity
import com.cn.quatarel.ui.common.WebFragment
import com.cn.quatarel.ui.customer.MyCustomerListFragment
import com.cn.quatarel.ui.customer.label.LabelManageFragment
import com.cn.quatarel.ui.goods.distribution.DistributionGoodsListFragment
import com.cn.quatarel.ui.goods.editor.EditGoodsFragment
import com.cn.quatarel.ui.goods.list.GoodsManageFragment
import com.cn.quatarel.ui.main.ShortcutListAdapter
import com.cn.quatarel.ui.message.setting.QuickReplyListFragment
import com.cn.quatarel.ui.message.setting.UsualQuestionSettingFragment
import com.cn.quatarel.ui.mine.FeedbackFragment
import com.cn.quatarel.ui.order.OrderManagerFragment
import com.cn.quatarel.ui.promotion.PromotionListFragment
import com.cn.quatarel.ui.promotion.coupon.CouponFragment
import com.cn.quatarel.ui.promotion.discount.DiscountFragment
import com.cn.quatarel.ui.promotion.freeshipping.FreeShippingFragment
import com.cn.quatarel.ui.promotion.gift.GiftFragment
import com.cn.quatarel.ui.promotion.group.GroupFragment
import com.cn.quatarel.ui.promotion.promoter.PromoterAuditFragment
import com.cn.quatarel.ui.promotion.promoter.PromoterListFragment
import com.cn.quatarel.ui.promotion.promoter.PromoterRecruitFragment
import com.cn.quatarel.ui.promotion.reduction.ReductionFragment
import com.cn.quatarel.ui.promotion.seckill.SecKillFragment
import com.cn.quatarel.ui.rights.card.RightsCardFragment
import com.cn.quatarel.ui.statistics.DataStatisticsFragment
import com.cn.quatarel.ui.vendor.AddGoodsNotifyFragment
import com.cn.quatarel.ui.vendor.AuthorizationAppletFragment
import com.cn.quatarel.ui.vendor.GoodsSettingFragment
import com.cn.quatarel.ui.vendor.PaySettingFragment
import com.cn.quatarel.ui.vendor.TransactionSettingFragment
import com.cn.quatarel.ui.vendor.VendorManageFragment
import com.cn.quatarel.ui.vendor.announcement.VendorAnnouncementListFragment
import com.cn.quatarel.ui.vendor.leavemsg.LeaveMsgTemplateListFragment
import com.cn.quatarel.ui.vendor.page.VendorPageFragment
import com.cn.quatarel.ui.vendor.pickup.PickupSettingFragment
import com.cn.quatarel.ui.vendor.refundaddress.RefundAddressListFragment
import com.cn.quatarel.ui.vendor.role.RoleManageFragment
import com.cn.quatarel.ui.vendor.shipping.ShippingTemplateListFragment
import com.cn.quatarel.ui.vendor.status.BusinessStatusFragment
import com.cn.quatarel.ui.vendor.workers.WorkersManageFragment
import com.cn.quatarel.ui.verify.VerifyQrScanFragment
import com.cn.quatarel.ui.verify.VerifyRecordFragment
import com.cn.quatarel.ui.wallet.MyWalletFragment
import decoration.header.SpacingItemDecoration

/**
 * 快捷操作列表
 */
class ShortcutListFragment : BaseBindingFragment<RecyclerTabBinding, ShortcutViewModel>() {

    /**
     * Scoped to this fragment, so the pageTitles kept in it survive configuration changes and let
     * initView draw the previous tabs at once.
     */
    override val viewModel: ShortcutViewModel by viewModels()
    override val layoutId: Int get() = R.layout.app_fragment_shortcut
    /**
     * One adapter for the fragment's lifetime: setupRecyclerView attaches it and sets its click
     * listener, and the observer replaces its data.
     */
    private val shortcutAdapter = ShortcutListAdapter()

    override fun initView(savedInstanceState: Bundle?) {
        // INVISIBLE hides the back button but, unlike GONE, still reserves its space, so the
        // toolbar's other children stay laid out as if it were there.
        binding.toolbar.backBtn.visibility = View.INVISIBLE
        binding.toolbar.elevation = 0f

        // Builds tabs from whatever titles the ViewModel already holds, which are empty on first
        // creation until the observer fills them.
        setupTabLayout()
        setupRecyclerView()
    }

    override fun observeViewModel() {
        // Both the cached list posted when the ViewModel is created and each network result arrive
        // here; only finished, successful resources change the screen, so a failed refresh leaves
        // the last shown list in place.
        viewModel.shortcuts.observe(this) { resource ->
            if (resource.isFinished && resource.isSuccess()) {
                // A successful resource with null data is ignored entirely, leaving both tabs and
                // list unchanged.
                val shortcutList = resource.data ?: return@observe
                val titles = shortcutList.map { it.simpleTitle }

                // List equality compares titles element by element in order, so tabs are rebuilt
                // only when a title is added, removed, renamed or moved; an identical refresh on
                // resume skips the rebuild.
                if (titles != viewModel.pageTitles) {
                    // Stored before rebuilding because setupTabLayout and both listeners read
                    // titles from the ViewModel, not from this local list.
                    viewModel.pageTitles = titles
                    setupTabLayout()
                }

                // Copied into a mutable list for the adapter; its order matches the titles, so tab
                // position N maps to list item N.
                shortcutAdapter.setNewData(shortcutList.toMutableList())
            }
        }
    }

    /**
     * Replaces the tab strip's adapter with a new one built from the current titles; called from
     * initView and again whenever the titles change.
     */
    private fun setupTabLayout() {
        // Returns without any change when no binding is available, unlike the other methods here,
        // which use binding directly.
        val b = bindingOrNull ?: return
        b.tabLayout.setContentAdapter(
            BadgeTabAdapter(
                b.tabLayout,
                viewModel.pageTitles,
                15f
            ) { tabView, position ->
                b.tabLayout.setCurrentItem(position, true)
                // A negative offset places the target item's top 10dp above the list's top edge;
                // at density 3.0 this is -30 px, and toInt drops any fractional pixel toward zero.
                val offset = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, -10f,
                    AppContextHolder.context.resources.displayMetrics
                ).toInt()
                // The cast assumes the list uses a LinearLayoutManager; any other layout manager
                // throws ClassCastException here.
                val layoutManager = b.listView.layoutManager as LinearLayoutManager
                // This programmatic jump does not put the list into a dragging or settling state,
                // so the scroll listener below ignores it and does not override the tab that was
                // just chosen.
                layoutManager.scrollToPositionWithOffset(position, offset)
                // Logs the tap with the title at the tapped position, which exists because the tab
                // adapter was built from the same title list.
                trackTabClick(tabView, viewModel.pageTitles[position])
            }
        )
    }

    private fun setupRecyclerView() {
        binding.listView.adapter = shortcutAdapter

        // Converted from dp to whole pixels for the decoration; at density 2.75, 12dp is exactly
        // 33 px.
        val horizontalDp = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 12f,
            AppContextHolder.context.resources.displayMetrics
        ).toInt()
        // At density 2.75, 10dp is 27.5 px, which toInt truncates to 27.
        val verticalTopDp = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 10f,
            AppContextHolder.context.resources.displayMetrics
        ).toInt()

        binding.listView.addItemDecoration(
            SpacingItemDecoration(horizontalDp, 0, horizontalDp, verticalTopDp)
        )

        // Track scroll state for tab sync
        binding.listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Holds the latest state reported by onScrollStateChanged, starting idle, so
            // onScrolled can tell dragging or settling motion apart from scroll callbacks raised
            // by layout alone.
            private var scrollState = RecyclerView.SCROLL_STATE_IDLE
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                scrollState = newState
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Syncs the tab only while the list is dragging or settling; jumps made by tab
                // taps stay idle and are skipped here.
                if (scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                    val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                    // The first item with any visible part decides the tab, so a partly
                    // scrolled-off entry keeps its tab selected until it leaves the screen
                    // entirely.
                    val firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition()
                    // Changing the tab only when it differs avoids re-selecting and re-logging the
                    // same tab on every scrolled pixel.
                    if (firstVisiblePosition != binding.tabLayout.currentItem) {
                        binding.tabLayout.setCurrentItem(firstVisiblePosition, true)
                        // Scroll-driven tab changes are logged through the same tab-click tracking
                        // as taps, with the list passed as the view.
                        trackTabClick(recyclerView, viewModel.pageTitles[firstVisiblePosition])
                    }
                }
            }
        })

        // Handle item click - 30+ navigation targets
        shortcutAdapter.itemClickListener = { module, shortcut ->
            trackButtonClick(view, shortcut.name, mapOf(
                "tab1_name" to module
            ))

            when (shortcut.type) {
                "1" -> { // web link
                    // Dispatch is on the type string; a code matched by no branch does nothing
                    // beyond the click log above. Type 1 opens the link in a separate activity
                    // titled with the shortcut name, while types 42 and 43 open it inside this
                    // navigation graph.
                    WebActivity.start(activity, shortcut.name, shortcut.link)
                }
                "2" -> { // shipping template
                    ShippingTemplateListFragment.navigateTo(navController())
                }
                "3" -> { // pickup settings
                    PickupSettingFragment.navigateTo(navController())
                }
                "4" -> { // goods settings
                    GoodsSettingFragment.navigateTo(navController())
                }
                "5" -> { // transaction settings
                    TransactionSettingFragment.navigateTo(navController())
                }
                "6" -> { // group
                    GroupFragment.navigate(navController())
                }
                "7" -> { // coupon
                    CouponFragment.navigate(navController())
                }
                "8" -> { // reduction
                    ReductionFragment.navigate(navController())
                }
                "9" -> { // discount
                    DiscountFragment.navigate(navController())
                }
                "10" -> { // business status
                    BusinessStatusFragment.navigateTo(navController())
                }
                "11" -> { // announcements/bulletin
                    VendorAnnouncementListFragment.navigateTo(navController())
                }
                "12" -> { // new goods notify
                    AddGoodsNotifyFragment.navigateTo(navController())
                }
                "13" -> { // quick replies
                    QuickReplyListFragment.navigateTo(navController())
                }
                "14" -> { // refund address
                    RefundAddressListFragment.navigateTo(navController())
                }
                "15" -> { // feedback
                    FeedbackFragment.navigate(navController())
                }
                "16" -> { // promoter
                    PromoterListFragment.navigateTo(navController())
                }
                "17" -> { // secKill
                    SecKillFragment.navigate(navController())
                }
                "18" -> { // free shipping
                    FreeShippingFragment.navigate(navController())
                }
                "19" -> { // pay settings
                    PaySettingFragment.navigateToPaySetting(navController())
                }
                "20" -> { // verify qr scan
                    VerifyQrScanFragment.navigateToVerify(navController())
                }
                "21" -> { // verify record
                    VerifyRecordFragment.navigate(navController())
                }
                "22" -> { // leave message templates
                    LeaveMsgTemplateListFragment.navigateTo(navController())
                }
                "23" -> { // promoter
                    PromoterListFragment.navigateTo(navController())
                }
                "24" -> { // audit promoter
                    PromoterAuditFragment.navigate(navController())
                }
                "25" -> { // promoter recruit
                    PromoterRecruitFragment.navigate(navController())
                }
                "26" -> { // auth applet
                    AuthorizationAppletFragment.navigate(navController())
                }
                "27" -> { // role manage
                    RoleManageFragment.navigateTo(navController())
                }
                "28" -> { // workers manage
                    WorkersManageFragment.navigateTo(navController())
                }
                "29" -> { // vendor page manage
                    VendorPageFragment.navigateTo(navController())
                }
                "30" -> { // gift
                    GiftFragment.navigate(navController())
                }
                "31" -> { // rights and interests card
                    RightsCardFragment.navigateTo(navController())
                }
                "32" -> { // goods manage list
                    GoodsManageFragment.navigate(navController())
                }
                "33" -> { // edit goods
                    EditGoodsFragment.navigateTo(navController())
                }
                "34" -> { // distribution goods
                    DistributionGoodsListFragment.navigate(navController())
                }
                "35" -> { // order manage
                    // Types 35 and 36 reach the same order screen and differ only in the second
                    // argument, 0 here and 1 below.
                    OrderManagerFragment.navigate(navController(), 0, 0)
                }
                "36" -> { // order manage, second tab
                    OrderManagerFragment.navigate(navController(), 1, 0)
                }
                "37" -> { // promotion list
                    PromotionListFragment.navigate(navController())
                }
                "38" -> { // vendor manage
                    VendorManageFragment.navigateTo(navController())
                }
                "39" -> { // label manage
                    LabelManageFragment.navigateTo(navController())
                }
                "40" -> { // my wallet
                    MyWalletFragment.navigate(navController())
                }
                "41" -> { // data statistics
                    DataStatisticsFragment.navigate(navController())
                }
                "42" -> { // h5 with title
                    WebFragment.navigateTo(navController(), shortcut.name, shortcut.link)
                }
                "43" -> { // h5 without title
                    // Differs from type 42 only by passing an empty title instead of the shortcut
                    // name.
                    WebFragment.navigateTo(navController(), "", shortcut.link)
                }
                "44" -> { // usual question
                    UsualQuestionSettingFragment.navigateTo(navController())
                }
                "45" -> { // my customer
                    MyCustomerListFragment.navigateTo(navController())
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        setStatusBar(activity, true, true)
        // Runs on every resume, including the first, so the cached list shown at creation is
        // replaced by the server's list once a request succeeds.
        viewModel.loadShortcuts()
    }
}
