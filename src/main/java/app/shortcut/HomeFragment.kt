/*
 * Runs a home screen. It binds a detail view model and a real-name view model taken from the
 * parent fragment, fills a four-column module grid and a guide list from home data, and sends taps
 * to other screens through navController. Data flows from viewModel.uiModel into the two adapters.
 * onResume reloads that data for a logged-in session and reapplies the permission-based state of
 * the order, wallet, statistics and scan controls, which an event-bus message also triggers. Each
 * header and order control gets its own nested listener that drops taps within 500 ms of the last
 * accepted one, and then navigates or opens an explanation dialog.
 */
package app.shortcut

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.GridSpanSizeLookup
import com.cn.quatarel.repository.entity.HomeEntity
import com.cn.quatarel.ui.common.WebFragment
import com.cn.quatarel.ui.common.WebReqFragment
import com.cn.quatarel.ui.customer.MyCustomerListFragment
import com.cn.quatarel.ui.goods.change.GoodsChangeFragment
import com.cn.quatarel.ui.goods.distribution.DistributionGoodsListFragment
import com.cn.quatarel.ui.goods.list.GoodsManageFragment
import com.cn.quatarel.ui.help.HelpCenterFragment
import com.cn.quatarel.ui.main.MainFragment
import com.cn.quatarel.ui.order.OrderManagerFragment
import com.cn.quatarel.ui.promotion.PromotionListFragment
import com.cn.quatarel.ui.service.VendorProfessionBuyFragment
import com.cn.quatarel.ui.statistics.DataStatisticsFragment
import com.cn.quatarel.ui.vendor.ShareVendorFragment
import com.cn.quatarel.ui.vendor.VendorManageFragment
import com.cn.quatarel.ui.vendor.page.VendorPageFragment
import com.cn.quatarel.ui.vendor.verification.VendorVerificationListFragment
import com.cn.quatarel.ui.vendor.verification.VendorVerifyResultFragment
import com.cn.quatarel.ui.verify.VerifyQrScanFragment
import com.cn.quatarel.ui.wallet.MyWalletFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.cn.quatarel.R
import app.analytics.trackButtonClickWithModel
import app.mvvm.BaseBindingFragment
import app.cashout.model.PermissionUtils
import utils.showMessageDialog
import app.core.AppContextHolder
import app.core.Resource
import app.databinding.DetailBaseBinding
import app.image.load
import app.prefs.UserSession

class HomeFragment : BaseBindingFragment<DetailBaseBinding, HomeViewModel>() {
    override val viewModel: HomeViewModel by viewModels()
    override val layoutId = R.layout.app_fragment_home
    /**
     * Starts false. isRefreshRequired only reports it and never resets it.
     */
    var needRefresh = false

    /**
     * Resolved lazily because requireParentFragment throws when there is no parent fragment;
     * initView is where this class first reads it. Scoping it to the parent means any other
     * fragment that asks the same parent for RealNameViewModel shares this instance, and with it
     * the status text and verify state.
     */
    private val parentViewModel: RealNameViewModel by lazy {
        val parentViewModelStoreOwner = requireParentFragment()
        ViewModelProvider(
            parentViewModelStoreOwner,
            SavedStateViewModelFactory(
                AppContextHolder.context,
                parentViewModelStoreOwner
            )
        ).get(RealNameViewModel::class.java)
    }

    /**
     * These are fields, so they live as long as the fragment instance rather than its view and
     * keep their last lists until new home data arrives.
     */
    private val appAdapter = HomeModuleAdapter()
    private val guideAdapter = GuideAdapter()

    /**
     * Binds the detail model and the parent-scoped real-name model as summaryModel, then builds
     * both lists and the click listeners.
     */
    override fun initView(savedInstanceState: Bundle?) {
        binding.detailModel = viewModel
        binding.summaryModel = parentViewModel
        setupAppList()
        setupGuideList()
        bindClickListeners()
        // Passes null as the image source, so load is given only the placeholder drawable for the
        // banner.
        binding.ivBanner.load(null, placeholder = R.drawable.root_banner_default)
    }

    /**
     * Each control gets a new listener with its own lastClickTime, so the debounce is per control:
     * a tap on one button never blocks a tap on another. Each listener also receives this fragment
     * for navigation and view-model access.
     */
    private fun bindClickListeners() {
        binding.flVerifyStatus.setOnClickListener(VerifyStatusClickListener(500, binding.flVerifyStatus, this))
        binding.ivScan.setOnClickListener(ScanClickListener(500, binding.ivScan, this))
        binding.tvShareVendor.setOnClickListener(ShareVendorClickListener(500, binding.tvShareVendor, this))
        binding.tvAnnouncement.setOnClickListener(AnnouncementClickListener(500, binding.tvAnnouncement, this))
        binding.btnWaitPay.setOnClickListener(WaitPayClickListener(500, binding.btnWaitPay, this))
        binding.btnWaitShipping.setOnClickListener(WaitShippingClickListener(500, binding.btnWaitShipping, this))
        binding.btnRefundAndAfterSale.setOnClickListener(RefundAndAfterSaleClickListener(500, binding.btnRefundAndAfterSale, this))
        binding.btnTransactionAmountToday.setOnClickListener(TransactionAmountClickListener(500, binding.btnTransactionAmountToday, this))
        binding.ivTransactionExplain.setOnClickListener(TransactionExplainClickListener(500, binding.ivTransactionExplain, this))
        binding.btnOrderCountToday.setOnClickListener(OrderCountClickListener(500, binding.btnOrderCountToday, this))
        binding.ivOrderExplain.setOnClickListener(OrderExplainClickListener(500, binding.ivOrderExplain, this))
        binding.btnWalletBalance.setOnClickListener(WalletBalanceClickListener(500, binding.btnWalletBalance, this))
        binding.btnGoodsChange.setOnClickListener(GoodsChangeClickListener(500, binding.btnGoodsChange, this))
        binding.tvGoHelpCenter.setOnClickListener(HelpCenterClickListener(500, binding.tvGoHelpCenter, this))
        binding.flBottomTip.setOnClickListener(BottomTipClickListener(500, binding.flBottomTip, this))
    }

    /**
     * Four columns, and ModuleSpanSizeLookup gives every item one span, so nine modules lay out as
     * rows of 4, 4 and 1.
     */
    private fun setupAppList() {
        val appList = binding.rvApps
        appList.layoutManager = GridLayoutManager(appList.context, 4)
        appList.adapter = appAdapter
        appAdapter.setGridSpanSizeLookup(ModuleSpanSizeLookup())
        appAdapter.setOnItemClickListener { adapter, view, position ->
            onModuleItemClick(adapter, view, position)
        }
    }

    /**
     * Guide entries stack vertically, and every tap goes to onGuideItemClick.
     */
    private fun setupGuideList() {
        val guideList = binding.rvGuide
        guideList.layoutManager = LinearLayoutManager(guideList.context)
        guideList.adapter = guideAdapter
        guideAdapter.setOnItemClickListener { adapter, view, position ->
            onGuideItemClick(adapter, view, position)
        }
    }

    /**
     * Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
     * are registered again for the next view.
     */
    override fun observeViewModel() {
        observePermissionUpdates()
        viewModel.uiModel.observe(viewLifecycleOwner) { resource ->
            onHomeDataChanged(resource)
        }
    }

    /**
     * The String payload is ignored; any message on this key only triggers another pass of
     * updateModuleVisibility.
     */
    private fun observePermissionUpdates() {
        LiveEventBus.get(
            "BUS_UPDATE_USER_PERMISSION",
            String::class.java
        ).observe(viewLifecycleOwner) {
            updateModuleVisibility()
        }
    }

    /**
     * Only a successful resource that has data changes the lists. Loading, error or empty results,
     * or a null entity, leave whatever the adapters already show.
     */
    private fun onHomeDataChanged(resource: Resource<HomeEntity>) {
        if (resource.isSuccess() && resource.hasData) {
            val homeEntity = resource.data
            if (homeEntity != null) {
                // setList copies the items into the adapter's own list (no diff callback is set, so setDiffNewData showed nothing).
                appAdapter.setList(homeEntity.appList)
                // toMutableList hands the adapter a new mutable list, so the adapter never holds
                // the entity's own list.
                guideAdapter.setNewInstance(homeEntity.guideList.toMutableList())
            }
        }
    }

    /**
     * Checks each permission through PermissionUtils on every call. Lacking buttons are disabled
     * but stay visible, while the scan icon is removed. The two waiting-order buttons share one
     * permission code, and so do the two statistics buttons.
     */
    private fun updateModuleVisibility() {
        //部分权限
        val hasGoodsPermission = PermissionUtils.hasPermission("03030101")
        // Uses bindingOrNull so that a call made while the view is absent does nothing; this also
        // runs from the event-bus observer, which is tied to the view's lifecycle.
        bindingOrNull?.btnWaitPay?.isEnabled = hasGoodsPermission
        bindingOrNull?.btnWaitShipping?.isEnabled = hasGoodsPermission
        bindingOrNull?.btnRefundAndAfterSale?.isEnabled = PermissionUtils.hasPermission("03030201")
        // GONE rather than INVISIBLE, so the icon also gives up its layout space when the
        // permission is missing.
        bindingOrNull?.ivScan?.visibility = if (PermissionUtils.hasPermission("0315")) View.VISIBLE else View.GONE
        bindingOrNull?.btnWalletBalance?.isEnabled = PermissionUtils.hasPermission("030801")
        val hasOrderStatisticsPermission = PermissionUtils.hasPermission("0309")
        bindingOrNull?.btnTransactionAmountToday?.isEnabled = hasOrderStatisticsPermission
        bindingOrNull?.btnOrderCountToday?.isEnabled = hasOrderStatisticsPermission
    }

    /**
     * Reads the tapped module from appAdapter by position and tracks it under its name before
     * dispatching on its code. A code that matches no branch is tracked but leads nowhere. "0305"
     * opens the link with an empty title, while "0313" uses the module name as the title.
     */
    private fun onModuleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val module = appAdapter.getItem(position)
        trackButtonClickWithModel(view, module.name, "应用")
        when (module.code) {
            "0303" -> {
                // Indexes 0, 0 are the same destination the wait-pay button uses.
                OrderManagerFragment.navigate(navController(), 0, 0)
            }
            "0304" -> MyCustomerListFragment.navigateTo(navController())
            "0305" -> WebFragment.navigateTo(navController(), "", module.link)
            "0306" -> PromotionListFragment.navigate(navController())
            "0308" -> MyWalletFragment.navigate(navController())
            "0309" -> DataStatisticsFragment.navigate(navController())
            "0310" -> VendorManageFragment.navigateTo(navController())
            "0313" -> WebFragment.navigateTo(navController(), module.name, module.link)
            "0314" -> parentFragment?.let {
                // Switches the hosting MainFragment's page instead of navigating. If the parent is
                // anything else, the tap only gets tracked.
                if (it is MainFragment) it.selectPage(2)
            }
            "030201" -> GoodsManageFragment.navigate(navController())
            "030204" -> DistributionGoodsListFragment.navigate(navController())
            "030703" -> VendorPageFragment.navigateTo(navController())
        }
    }

    /**
     * Tracks the guide's title with its content as an extra property, then opens the guide url
     * using that content as the page title.
     */
    private fun onGuideItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val guide = guideAdapter.getItem(position)
        trackButtonClickWithModel(view, guide.title, "帮助中心", mapOf("sub_button_name" to guide.content))
        WebFragment.navigateTo(navController(), guide.content, guide.url)
    }

    /**
     * Entry point used by the two explain listeners; it forwards to the private two-argument
     * method below.
     */
    private fun showMessageFor(title: String, message: String) {
        showMessageDialog(title, message)
    }

    /**
     * The call below uses named arguments that this two-argument method lacks, so it resolves to
     * the imported utils.showMessageDialog and does not recurse. The dialog has one confirm button
     * whose handler does nothing. It is shown on childFragmentManager, which makes this fragment
     * its owner.
     */
    private fun showMessageDialog(title: String, message: String) {
        showMessageDialog(
            confirmText = "我知道了",
            title = title,
            content = message,
            onConfirm = { _, _ -> },
        ).show(childFragmentManager)
    }

    /**
     * Runs on every return to the screen. Home data reloads only for a logged-in session, but
     * permissions are reapplied either way, so changes made on other screens show up here.
     */
    override fun onResume() {
        super.onResume()
        setStatusBar(activity, false, true)
        if (UserSession.isLoggedIn()) {
            viewModel.loadAllData()
        }
        updateModuleVisibility()
    }

    /**
     * Reports needRefresh without clearing it.
     */
    fun isRefreshRequired(): Boolean {
        return needRefresh
    }



    /**
     * Same debounce as every nested listener: lastClickTime starts at 0, so the first tap passes.
     * A later tap passes only when strictly more than debounceMillis has elapsed. With 500, after
     * a tap accepted at 600, a tap at 1000 (400) is dropped, one at 1100 (exactly 500) is dropped,
     * and one at 1101 (501) passes. Tracking uses targetView, not the view handed to onClick.
     */
    class ScanClickListener(
        private val debounceMillis: Long,
        private val targetView: View,
        private val fragment: HomeFragment
    ) : View.OnClickListener {
        private var lastClickTime: Long = 0

        override fun onClick(view: View) {
            val now = System.currentTimeMillis()
            if (now - lastClickTime > debounceMillis) {
                lastClickTime = now
                trackButtonClickWithModel(targetView, "扫一扫", "顶部")
                // updateModuleVisibility removes ivScan without its permission, so this runs only
                // while the icon is shown.
                VerifyQrScanFragment.navigateToVerify(fragment.navController())
            }
        }
    }

    class VerifyStatusClickListener(
        private val debounceMillis: Long,
        private val targetView: View,
        private val fragment: HomeFragment
    ) : View.OnClickListener {
        private var lastClickTime: Long = 0

        override fun onClick(view: View) {
            val now = System.currentTimeMillis()
            if (now - lastClickTime > debounceMillis) {
                lastClickTime = now
                // The tracked text is the parent model's current authStatusText value at tap time.
                trackButtonClickWithModel(targetView, fragment.parentViewModel.authStatusText.value, "顶部")
                // "1" opens the verification list, and "2" through "4" all open the result screen.
                // Any other status does nothing after tracking.
                when (UserSession.getRealNameStatus()) {
                    "1" -> VendorVerificationListFragment.start(fragment.navController())
                    "2" -> VendorVerifyResultFragment.start(fragment.navController())
                    "3" -> VendorVerifyResultFragment.start(fragment.navController())
                    "4" -> VendorVerifyResultFragment.start(fragment.navController())
                }
            }
        }
    }

    class BottomTipClickListener(
        private val debounceMillis: Long,
        private val targetView: View,
        private val fragment: HomeFragment
    ) : View.OnClickListener {
        private var lastClickTime: Long = 0

        override fun onClick(view: View) {
            val now = System.currentTimeMillis()
            if (now - lastClickTime > debounceMillis) {
                lastClickTime = now
                // Tracks the parent model's current verifyState value.
                trackButtonClickWithModel(targetView, fragment.parentViewModel.verifyState.value, "底部店铺状态模块")
                // currentId is compared as a string. "6" opens the detail model's offShelfUrl in
                // WebReqFragment with an empty title, and any other id opens the profession-buy
                // screen.
                if (fragment.parentViewModel.currentId == "6") {
                    WebReqFragment.navigate(fragment.navController(), "", fragment.viewModel.offShelfUrl)
                } else {
                    VendorProfessionBuyFragment.navigate(fragment.navController())
                }
            }
        }
    }

    /**
     * Tracks a fixed label, then opens the help center; no url is involved, unlike the guide list.
     */
    class HelpCenterClickListener(
        private val debounceMillis: Long,
        private val targetView: View,
        private val fragment: HomeFragment
    ) : View.OnClickListener {
        private var lastClickTime: Long = 0

        override fun onClick(view: View) {
            val now = System.currentTimeMillis()
            if (now - lastClickTime > debounceMillis) {
                lastClickTime = now
                trackButtonClickWithModel(targetView, "新手入门", "按钮")
                HelpCenterFragment.navigateToHelpCenter(fragment.navController())
            }
        }
    }

    /**
     * Tracks a fixed label, then opens the goods change screen.
     */
    class GoodsChangeClickListener(
        private val debounceMillis: Long,
        private val targetView: View,
        private val fragment: HomeFragment
    ) : View.OnClickListener {
        private var lastClickTime: Long = 0

        override fun onClick(view: View) {
            val now = System.currentTimeMillis()
            if (now - lastClickTime > debounceMillis) {
                lastClickTime = now
                trackButtonClickWithModel(targetView, "首页变更", "按钮")
                GoodsChangeFragment.navigate(fragment.navController())
            }
        }
    }

    /**
     * Opens the wallet, the same destination as module code "0308".
     */
    class WalletBalanceClickListener(
        private val debounceMillis: Long,
        private val targetView: View,
        private val fragment: HomeFragment
    ) : View.OnClickListener {
        private var lastClickTime: Long = 0

        override fun onClick(view: View) {
            val now = System.currentTimeMillis()
            if (now - lastClickTime > debounceMillis) {
                lastClickTime = now
                // Tracks the balance text currently displayed, read through bindingOf, so the
                // event records what the user saw.
                trackButtonClickWithModel(targetView, fragment.bindingOf().tvWalletBalance.text, "按钮")
                MyWalletFragment.navigate(fragment.navController())
            }
        }
    }

    /**
     * No tracking and no navigation; only the dialog.
     */
    class OrderExplainClickListener(
        private val debounceMillis: Long,
        private val targetView: View,
        private val fragment: HomeFragment
    ) : View.OnClickListener {
        private var lastClickTime: Long = 0

        override fun onClick(view: View) {
            val now = System.currentTimeMillis()
            if (now - lastClickTime > debounceMillis) {
                lastClickTime = now
                // The dialog title is the order-count label's current text and the body is the
                // detail model's countDesc, both read at tap time.
                fragment.showMessageFor(fragment.bindingOf().tvOrderCount.text.toString(), fragment.viewModel.countDesc)
            }
        }
    }

    /**
     * Goes to the same statistics screen as the transaction-amount button; only the tracked text
     * differs.
     */
    class OrderCountClickListener(
        private val debounceMillis: Long,
        private val targetView: View,
        private val fragment: HomeFragment
    ) : View.OnClickListener {
        private var lastClickTime: Long = 0

        override fun onClick(view: View) {
            val now = System.currentTimeMillis()
            if (now - lastClickTime > debounceMillis) {
                lastClickTime = now
                // Tracks the order count as currently displayed.
                trackButtonClickWithModel(targetView, fragment.bindingOf().tvOrderCount.text, "按钮")
                DataStatisticsFragment.navigate(fragment.navController())
            }
        }
    }

    /**
     * Tracks a fixed label, then opens the share screen.
     */
    class ShareVendorClickListener(
        private val debounceMillis: Long,
        private val targetView: View,
        private val fragment: HomeFragment
    ) : View.OnClickListener {
        private var lastClickTime: Long = 0

        override fun onClick(view: View) {
            val now = System.currentTimeMillis()
            if (now - lastClickTime > debounceMillis) {
                lastClickTime = now
                trackButtonClickWithModel(targetView, "分享店铺", "顶部")
                ShareVendorFragment.navigateTo(fragment.navController())
            }
        }
    }

    class AnnouncementClickListener(
        private val debounceMillis: Long,
        private val targetView: View,
        private val fragment: HomeFragment
    ) : View.OnClickListener {
        private var lastClickTime: Long = 0

        override fun onClick(view: View) {
            val now = System.currentTimeMillis()
            if (now - lastClickTime > debounceMillis) {
                lastClickTime = now
                // Tracks the announcement's current LiveData value, then opens announcementUrl
                // with an empty title.
                trackButtonClickWithModel(targetView, fragment.viewModel.announcement.value, "公告")
                WebFragment.navigateTo(fragment.navController(), "", fragment.viewModel.announcementUrl)
            }
        }
    }

    /**
     * This listener and the wait-shipping and refund listeners choose the order manager's starting
     * page through two indexes.
     */
    class WaitPayClickListener(
        private val debounceMillis: Long,
        private val targetView: View,
        private val fragment: HomeFragment
    ) : View.OnClickListener {
        private var lastClickTime: Long = 0

        override fun onClick(view: View) {
            val now = System.currentTimeMillis()
            if (now - lastClickTime > debounceMillis) {
                lastClickTime = now
                trackButtonClickWithModel(targetView, "待付款", "订单")
                // The second index is the order-status tab: 0 to be paid, 1 to be shipped.
                OrderManagerFragment.navigate(fragment.navController(), 0, 0)
            }
        }
    }

    class WaitShippingClickListener(
        private val debounceMillis: Long,
        private val targetView: View,
        private val fragment: HomeFragment
    ) : View.OnClickListener {
        private var lastClickTime: Long = 0

        override fun onClick(view: View) {
            val now = System.currentTimeMillis()
            if (now - lastClickTime > debounceMillis) {
                lastClickTime = now
                trackButtonClickWithModel(targetView, "待发货", "订单")
                // Same first index as wait-pay but the second status tab.
                OrderManagerFragment.navigate(fragment.navController(), 0, 1)
            }
        }
    }

    /**
     * Tracked under the same order group as the two waiting-order listeners.
     */
    class RefundAndAfterSaleClickListener(
        private val debounceMillis: Long,
        private val targetView: View,
        private val fragment: HomeFragment
    ) : View.OnClickListener {
        private var lastClickTime: Long = 0

        override fun onClick(view: View) {
            val now = System.currentTimeMillis()
            if (now - lastClickTime > debounceMillis) {
                lastClickTime = now
                trackButtonClickWithModel(targetView, "退款/售后", "订单")
                // The first index 1 is the after-sale page.
                OrderManagerFragment.navigate(fragment.navController(), 1, 0)
            }
        }
    }

    class TransactionAmountClickListener(
        private val debounceMillis: Long,
        private val targetView: View,
        private val fragment: HomeFragment
    ) : View.OnClickListener {
        private var lastClickTime: Long = 0

        override fun onClick(view: View) {
            val now = System.currentTimeMillis()
            if (now - lastClickTime > debounceMillis) {
                lastClickTime = now
                // Tracks the amount as currently displayed, then opens statistics, like the
                // order-count button.
                trackButtonClickWithModel(targetView, fragment.bindingOf().tvTransactionAmount.text, "按钮")
                DataStatisticsFragment.navigate(fragment.navController())
            }
        }
    }

    /**
     * The dialog body comes from the detail model's amountDesc, read at tap time.
     */
    class TransactionExplainClickListener(
        private val debounceMillis: Long,
        private val targetView: View,
        private val fragment: HomeFragment
    ) : View.OnClickListener {
        private var lastClickTime: Long = 0

        override fun onClick(view: View) {
            val now = System.currentTimeMillis()
            if (now - lastClickTime > debounceMillis) {
                lastClickTime = now
                // Like the order-count explanation: the label's text as title, no tracking event.
                fragment.showMessageFor(fragment.bindingOf().tvTransactionAmount.text.toString(), fragment.viewModel.amountDesc)
            }
        }
    }

    /**
     * Each module takes one of the grid's four columns, so four modules fill a row.
     */
    class ModuleSpanSizeLookup : GridSpanSizeLookup {
        override fun getSpanSize(gridLayoutManager: GridLayoutManager, viewType: Int, position: Int): Int = 1
    }

    /**
     * Gives the nested listeners the fragment's binding so they can read the displayed text views.
     */
    private fun bindingOf() = binding
}
