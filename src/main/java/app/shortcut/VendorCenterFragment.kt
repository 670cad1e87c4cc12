/*
 * Drives a vendor "mine" screen that shows real-name verification and subscription state, and
 * routes taps to other screens. State comes from two view models: a fragment-scoped
 * VendorStatusViewModel and a RealNameViewModel taken from the parent fragment. observeViewModel
 * feeds their LiveData into the two companion functions, which set the text, colors and visibility
 * of bound views. initView wires the data-binding variables, click handlers and status-bar insets,
 * then refreshes state. onResume refreshes again and asks the view model to reload vendor status,
 * so the observers repaint the screen.
 */
package app.shortcut

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import app.base.BaseTrackedFragment
import app.cashout.model.PermissionUtils
import app.databinding.AppFragmentMineBinding
import app.util.ToastUtils
import store.AppStore
import app.core.AppContextHolder
import com.cn.quatarel.App
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.VendorStatusEntity
import com.cn.quatarel.ui.common.WebFragment
import com.cn.quatarel.ui.login.LoginContainerActivity
import com.cn.quatarel.ui.mine.FeedbackFragment
import com.cn.quatarel.ui.mine.InvitationCodeFragment
import com.cn.quatarel.ui.mine.SetTeamInvitationCodeFragment
import com.cn.quatarel.ui.mine.UserAccountFragment
import com.cn.quatarel.ui.mine.WebDescFragment
import com.cn.quatarel.ui.mine.setting.SettingFragment
import com.cn.quatarel.ui.service.VendorProfessionBuyFragment
import com.cn.quatarel.ui.vendor.verification.VendorVerificationListFragment
import com.cn.quatarel.ui.vendor.verification.VendorVerifyResultFragment
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * Data binding is typed to AppFragmentMineBinding, so every view touched below is a field of that
 * binding.
 */
class VendorCenterFragment : BaseTrackedFragment<AppFragmentMineBinding, VendorStatusViewModel>() {

    override val layoutId: Int = R.layout.app_fragment_mine
    /**
     * Scoped to this fragment through viewModels(), unlike parentViewModel, which lives in the
     * parent fragment's store.
     */
    override val viewModel: VendorStatusViewModel by viewModels()

    /**
     * Resolved lazily against the parent fragment's ViewModelStore, so this fragment and any other
     * code using the same owner and class share one RealNameViewModel instance.
     */
    val parentViewModel: RealNameViewModel by lazy {
        // requireParentFragment throws IllegalStateException when this fragment is not nested in
        // another fragment. The lazy block defers that lookup until first use, which is the
        // binding assignment in initView.
        val fragment = requireParentFragment()
        ViewModelProvider(fragment, SavedStateViewModelFactory(AppContextHolder.context, fragment))
            .get(RealNameViewModel::class.java)
    }

    companion object {
        /**
         * Paints the verification label and its arrow from the parent view model's authStatus. It
         * reaches the views through the passed fragment's binding, so it must only run while that
         * fragment has a view.
         */
        fun updateVerifyLabel(parentFragment: VendorCenterFragment, status: String?) {
        val label = parentFragment.binding.tvLabelVerify
        val arrow = parentFragment.binding.ivVerifyArrow
        // Switches on the current LiveData value at call time. Four string codes get their own
        // text and color, and everything else falls through to the hidden state.
        when (parentFragment.parentViewModel.authStatus.value) {
            "2" -> {
                label.text = "\u5b9e\u540d\u5ba1\u6838\u4e2d"
                label.setTextColor(ContextCompat.getColor(AppContextHolder.context, R.color.color_purple))
                label.visibility = View.VISIBLE
                arrow.visibility = View.VISIBLE
                // The arrow tint is set to the same color resource as the label text so the two
                // read as one element.
                arrow.imageTintList = ContextCompat.getColorStateList(App.appContext, R.color.color_purple)
            }
            "3" -> {
                label.text = "\u5b9e\u540d\u5931\u8d25"
                label.setTextColor(ContextCompat.getColor(AppContextHolder.context, R.color.color_red))
                label.visibility = View.VISIBLE
                arrow.visibility = View.VISIBLE
                arrow.imageTintList = ContextCompat.getColorStateList(App.appContext, R.color.color_red)
            }
            "4" -> {
                label.text = "\u5df2\u8ba4\u8bc1"
                label.setTextColor(ContextCompat.getColor(AppContextHolder.context, R.color.color_green))
                label.visibility = View.VISIBLE
                // INVISIBLE keeps the arrow's layout space, so the label does not shift. The click
                // handler also does nothing for "4", so the missing arrow matches a row that does
                // not navigate.
                arrow.visibility = View.INVISIBLE
            }
            "1" -> {
                label.text = "\u8ba4\u8bc1\u540e\u5f00\u542f\u66f4\u591a\u6743\u9650"
                label.setTextColor(ContextCompat.getColor(AppContextHolder.context, R.color.color_red))
                label.visibility = View.VISIBLE
                arrow.visibility = View.VISIBLE
                arrow.imageTintList = ContextCompat.getColorStateList(App.appContext, R.color.color_red)
            }
            else -> {
                // Any other value, including null before the parent has loaded a status, collapses
                // both views with GONE.
                label.visibility = View.GONE
                arrow.visibility = View.GONE
            }
        }
    }

        /**
         * Sets the upgrade, paid, buy and status views from one VendorStatusEntity. It branches
         * first on versionCode, then on payed and status. A versionCode other than "0", "1" or "2"
         * leaves every view as it was.
         */
        fun updateStatusViews(parentFragment: VendorCenterFragment, status: VendorStatusEntity) {
        when (status.versionCode) {
            "0" ->{
                // 先展示升级信息
                if (status.updateStr.isEmpty()) {
                    // With an empty updateStr only the upgrade block is hidden. The other views
                    // keep whatever the previous call set.
                    parentFragment.binding.blockUpgrade.visibility =View.GONE
                } else {
                    // A non-empty updateStr shows the upgrade block with that text and the buy
                    // block, and hides the paid block and every status text view.
                    parentFragment.binding.blockUpgrade.visibility = View.VISIBLE
                    parentFragment.binding.tvUpdateText.text = status.updateStr
                    parentFragment.binding.tvStatusName.visibility = View.GONE
                    parentFragment.binding.blockPayed.visibility = View.GONE
                    parentFragment.binding.tvStatusDesc.visibility = View.GONE
                    parentFragment.binding.tvVersionName.visibility = View.GONE
                    parentFragment.binding.tvStatusName.visibility = View.GONE
                    parentFragment.binding.tvStatusTag.visibility = View.GONE
                    parentFragment.binding.blockBuy.visibility = View.VISIBLE
                }
            }
            "1" ->{
                // Shows a fixed status name alongside the upgrade text, and always shows the buy
                // block whatever status or payed hold.
                parentFragment.binding.blockUpgrade.visibility = View.VISIBLE
                parentFragment.binding.tvStatusName.text = "\u57fa\u7840\u7248"
                parentFragment.binding.tvUpdateText.text =status.updateStr
                parentFragment.binding.blockPayed.visibility = View.GONE
                parentFragment.binding.tvStatusDesc.visibility = View.GONE
                parentFragment.binding.tvVersionName.visibility = View.GONE
                parentFragment.binding.tvStatusName.visibility = View.VISIBLE
                parentFragment.binding.tvStatusTag.visibility = View.GONE
                parentFragment.binding.blockBuy.visibility = View.VISIBLE
            }
            "2" ->{
                parentFragment.binding.blockUpgrade.visibility = View.VISIBLE
                // Paid path: it shows the paid block with version name and description and hides
                // the buy block. The status code then picks which status view carries statusName.
                if (status.payed) {
                    parentFragment.binding.blockPayed.visibility = View.VISIBLE
                    parentFragment.binding.tvVersionName.text = status.versionName
                    parentFragment.binding.tvStatusDesc.text = status.statusDesc
                    parentFragment.binding.tvStatusDesc.visibility = View.VISIBLE
                    parentFragment.binding.tvVersionName.visibility = View.VISIBLE
                    parentFragment.binding.blockBuy.visibility = View.GONE
                    when(status.status){
                        "3" ->{
                            parentFragment.binding.tvStatusName.visibility = View.GONE
                            parentFragment.binding.tvStatusTag.visibility = View.VISIBLE
                            parentFragment.binding.tvStatusTag.text = status.statusName
                        }
                        "4", "5" ->{
                            parentFragment.binding.tvStatusName.visibility = View.VISIBLE
                            parentFragment.binding.tvStatusTag.visibility = View.GONE
                            parentFragment.binding.tvStatusName.text = status.statusName
                        }
                        else -> {
                            parentFragment.binding.tvStatusName.visibility = View.GONE
                            parentFragment.binding.tvStatusTag.visibility = View.GONE
                        }
                    }
                } else {
                    // Unpaid path: only status "1" and "5" change views further. Any other code
                    // leaves the description, tag, name and buy views as they were set before.
                    parentFragment.binding.blockPayed.visibility = View.GONE
                    when(status.status){
                        "1" ->{
                            // Status "1" shows description and tag but no buy block, so there is
                            // no purchase entry while in this state.
                            parentFragment.binding.tvStatusDesc.text = status.statusDesc
                            parentFragment.binding.tvStatusTag.text = status.statusName
                            parentFragment.binding.tvStatusDesc.visibility = View.VISIBLE
                            parentFragment.binding.tvVersionName.visibility = View.GONE
                            parentFragment.binding.tvStatusName.visibility = View.GONE
                            parentFragment.binding.tvStatusTag.visibility = View.VISIBLE
                            parentFragment.binding.blockBuy.visibility = View.GONE
                        }
                        "5" ->{
                            // Status "5" replaces the server-supplied upgrade text with a fixed
                            // label, shows the buy block, and hides every status text except the
                            // description.
                            parentFragment.binding.tvUpdateText.text = "\u7acb\u5373\u8ba2\u8d2d"
                            parentFragment.binding.tvStatusDesc.text = status.statusDesc
                            parentFragment.binding.tvStatusDesc.visibility = View.VISIBLE
                            parentFragment.binding.tvVersionName.visibility = View.GONE
                            parentFragment.binding.tvStatusName.visibility = View.GONE
                            parentFragment.binding.tvStatusTag.visibility = View.GONE
                            parentFragment.binding.blockBuy.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }

    }
    /**
     * Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
     * never touch a stale binding. A new observer receives the latest value at once, which
     * repaints a recreated view.
     */
    override fun observeViewModel() {
        parentViewModel.authStatus.observe(viewLifecycleOwner) {
            updateVerifyLabel(
                this, it
            )
        }
        // The loaded entity reaches this observer after loadVendorStatus in onResume updates
        // vendorStatus.
        viewModel.vendorStatus.observe(viewLifecycleOwner) { status ->
            updateStatusViews(this, status)
        }
    }

    /**
     * Called from initView and again on every onResume. Because of this, the team-invitation row's
     * visibility is recomputed each time the screen returns to the foreground.
     */
    fun refreshVendorState() {
        AppStore.refresh()
        // The row is shown only when PermissionUtils reports the given permission code, and is
        // otherwise removed with GONE.
        binding.flTeamInvitationCode.visibility =
            if (!PermissionUtils.hasPermission("031001")) View.GONE else View.VISIBLE
    }

    /**
     * The view models are handed to the layout before anything else so binding expressions can
     * read them. Reading parentViewModel here is the first access that triggers its lazy lookup.
     */
    override fun initView(savedInstanceState: Bundle?) {
        binding.parentViewModel = parentViewModel
        binding.viewModel = viewModel

        bindClickListeners()

        // 状态栏高度处理
        binding.ivBgTop.let {
            val layoutParams = it.layoutParams
            // The background height is the status-bar height in pixels plus 170dp converted to
            // pixels, then truncated. For example, with a 72px status bar and density 3.0, the
            // result is 72 + 510 = 582px.
            layoutParams.height =
                (ToastUtils.getStatusBarHeight() + TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    170F,
                    AppContextHolder.context.resources.displayMetrics
                )).toInt()
            // The layout params are reassigned so the view requests a new layout with the changed
            // height.
            it.layoutParams = layoutParams
        }
        // Only the top padding changes, to the status-bar height, so content starts below the bar.
        // The existing bottom padding is read back and kept, and start and end are zeroed.
        binding.scrollContent.setPaddingRelative(
            0,
            ToastUtils.getStatusBarHeight(),
            0,
            binding.scrollContent.paddingBottom
        )

        //加载下用户信息
        refreshVendorState()
    }

    /**
     * Every listener is its own anonymous object holding its own lastClickTime, so the throttle
     * applies per view, not across views.
     */
    private fun bindClickListeners() {
        // 500ms 内的重复点击不响应
        binding.blockUserInfo.setOnClickListener(object : View.OnClickListener {
            // Starts at 0, so the first tap always passes, because the current epoch millis minus
            // 0 is far above 500.
            var lastClickTime: Long = 0
            @SensorsDataInstrumented
            override fun onClick(v: View?) {
                val currentTime = System.currentTimeMillis()
                // The time is stored only when a tap is accepted. For taps at 1000, 1300 and 1501
                // ms, 1300 is dropped (300 is not above 500) and 1501 is accepted (501 is above
                // 500).
                if (currentTime - lastClickTime > 500) {
                    lastClickTime = currentTime
                    UserAccountFragment.navigateToUserAccount(navController())
                }
                // Tracking runs for every tap, including throttled ones that did not navigate.
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })

        binding.tvChangeVendor.setOnClickListener(object : View.OnClickListener {
            var lastClickTime: Long = 0
            @SensorsDataInstrumented
            override fun onClick(v: View?) {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime > 500) {
                    lastClickTime = currentTime
                    LoginContainerActivity.startForChooseVendor(hostActivity()!!)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })

        binding.tvLabelVerify.setOnClickListener(object : View.OnClickListener {
            var lastClickTime: Long = 0
            @SensorsDataInstrumented
            override fun onClick(v: View?) {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime > 500) {
                    lastClickTime = currentTime
                    // Reads authStatus at tap time. "2" and "3" open the verify-result screen, "4"
                    // does nothing, and any other value, including null, opens the verification
                    // list.
                    when (parentViewModel.authStatus.value) {
                        "2" -> {
                            VendorVerifyResultFragment.start(navController())
                        }
                        "4" -> {
                        }
                        "3" -> {
                            VendorVerifyResultFragment.start(navController())
                        }
                        else -> VendorVerificationListFragment.start(
                            navController()
                        )
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })

        binding.blockBuy.setOnClickListener(object : View.OnClickListener {
            var lastClickTime: Long = 0
            @SensorsDataInstrumented
            override fun onClick(v: View?) {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime > 500) {
                    lastClickTime = currentTime
                    VendorProfessionBuyFragment.navigate(navController())
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })

        // Renew and buy lead to the same purchase screen.
        binding.blockRenew.setOnClickListener(object : View.OnClickListener {
            var lastClickTime: Long = 0
            @SensorsDataInstrumented
            override fun onClick(v: View?) {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime > 500) {
                    lastClickTime = currentTime
                    VendorProfessionBuyFragment.navigate(navController())
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })

        binding.blockScanRights.setOnClickListener(object : View.OnClickListener {
            var lastClickTime: Long = 0
            @SensorsDataInstrumented
            override fun onClick(v: View?) {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime > 500) {
                    lastClickTime = currentTime
                    // Nothing happens if vendor status has not loaded yet or carries no rightsUrl.
                    // Otherwise the web screen opens with an empty title argument.
                    viewModel.vendorStatus.value?.rightsUrl?.let { url ->
                        WebFragment.navigateTo(navController(), "", url)
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })

        binding.tvInvitationCode.setOnClickListener(object : View.OnClickListener {
            var lastClickTime: Long = 0
            @SensorsDataInstrumented
            override fun onClick(v: View?) {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime > 500) {
                    lastClickTime = currentTime
                    InvitationCodeFragment.navigateToInvitationCode(navController())
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })

        // This handler is reachable only while refreshVendorState has left the row visible.
        binding.flTeamInvitationCode.setOnClickListener(object : View.OnClickListener {
            var lastClickTime: Long = 0
            @SensorsDataInstrumented
            override fun onClick(v: View?) {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime > 500) {
                    lastClickTime = currentTime
                    SetTeamInvitationCodeFragment.navigateToSetTeamInvitationCode(navController())
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })

        binding.tvTyWeb.setOnClickListener(object : View.OnClickListener {
            var lastClickTime: Long = 0
            @SensorsDataInstrumented
            override fun onClick(v: View?) {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime > 500) {
                    lastClickTime = currentTime
                    WebDescFragment.navigateToShop(navController())
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })

        binding.tvFeedback.setOnClickListener(object : View.OnClickListener {
            var lastClickTime: Long = 0
            @SensorsDataInstrumented
            override fun onClick(v: View?) {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime > 500) {
                    lastClickTime = currentTime
                    FeedbackFragment.navigate(navController())
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })

        binding.tvSetting.setOnClickListener(object : View.OnClickListener {
            var lastClickTime: Long = 0
            @SensorsDataInstrumented
            override fun onClick(v: View?) {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime > 500) {
                    lastClickTime = currentTime
                    SettingFragment.navigateTo(navController())
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })
    }

    /**
     * refreshVendorState runs before loadVendorStatus. The permission-gated row updates at once,
     * while the status views wait for the vendorStatus observer.
     */
    override fun onResume() {
        super.onResume()
        refreshVendorState()
        viewModel.loadVendorStatus() // 刷新供应商状态
    }
}
