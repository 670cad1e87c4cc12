/*
 * Hosts a four-page ViewPager behind a bottom tab bar and copies AppStore user and vendor data
 * into RealNameViewModel LiveData for the layout binding. initView binds both view models,
 * installs a double-back exit handler, wires the tab clicks and then sets up the pager. Each
 * accepted tab click calls selectPage, which jumps the pager without animation and then calls
 * refreshInfo. The page-change listener writes the selected position into viewModel.eventTrigger,
 * and the tab handlers read it to report the page being left. navigateToPage stores a target index
 * in RealNameViewModel.sharedId and pops back to this fragment, and setupViewPager applies that
 * index and clears it.
 */
package com.cn.quatarel.ui.main

import app.analytics.trackAppInstall
import app.analytics.trackBottomButtonClick
import android.Manifest
import android.os.Bundle
import android.view.ViewConfiguration
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.viewpager.widget.ViewPager
import app.base.BaseTrackedFragment
import com.cn.quatarel.App
import com.cn.quatarel.R
import app.databinding.AppFragmentMainBinding
import app.cashout.model.PermissionUtils
import app.prefs.CacheStore
import app.prefs.UserSession
import app.shortcut.HomeFragment
import app.shortcut.MainViewModel
import app.shortcut.RealNameViewModel
import app.shortcut.MsgFragment
import app.shortcut.ShortcutListFragment
import app.shortcut.VendorCenterFragment
import store.AppStore
import app.util.PermissionRequester
import app.util.ToastUtils

class MainFragment : BaseTrackedFragment<AppFragmentMainBinding, RealNameViewModel>() {
    override val viewModel: RealNameViewModel by viewModels()
    override val layoutId: Int = R.layout.app_fragment_main

    private val shortcutViewModel: MainViewModel by activityViewModels()

    /**
     * Time of the last accepted click on the first tab; the time moves forward only when a click
     * is accepted.
     */
    private var lastFirstTabClickTime = 0L

    // Shared by the second and third tab
    private var lastTabClickTime = 0L

    /**
     * A denial does nothing; only a grant records the install event.
     */
    private object PermissionResultCallback : (Boolean) -> Unit {
        override fun invoke(granted: Boolean) {
            if (granted) {
                trackAppInstall()
            }
        }
    }

    override fun observeViewModel() {
        // Each emission is copied field by field with postValue, so the store may emit from any
        // thread; the targets are paired exactly as written, not by matching names.
        AppStore.userInfo.observe(this) {
            viewModel.balanceMoney.postValue(it.nickName)
            viewModel.avatarState.postValue(it.account)
            viewModel.vipLevel.postValue(it.roleName)
        }
        AppStore.vendorInfo.observe(this) {
            viewModel.userName.postValue(it.name)
            viewModel.phoneNumber.postValue(it.logo)
            viewModel.copyableText.postValue(it.code)
            viewModel.shareText.postValue(it.teamInvitationCode)
            viewModel.updateAuthCode(it.realNameStatus)
            viewModel.setCurrentId(it.status)
            viewModel.verifyState.postValue(it.statusStr)
            // This flag is read from UserSession, not from the emitted vendor info, so it is
            // re-read only when vendor info emits.
            viewModel.progressLoader.postValue(
                UserSession.isWithdrawalFlag()
            )
            viewModel.errorMessage.postValue(it.watermark)
        }
    }

    override fun loadData() {
        // The request is made only when CacheStore says one is due and the permission is not
        // already granted.
        if (CacheStore.shouldRequestPermission()
            && !PermissionRequester.isGranted(App.context, Manifest.permission.READ_PHONE_STATE)
        ) {
            PermissionRequester.request(
                this, Manifest.permission.READ_PHONE_STATE,
                PermissionResultCallback
            )
        }
    }

    private val pagerAdapter: MainPagerAdapter by lazy {
        MainPagerAdapter(childFragmentManager)
    }
    override fun initView(savedInstanceState: Bundle?) {
        binding.setVm(viewModel)
        binding.setMainVm(shortcutViewModel)
        setOnBackPressed {
            val currentTime = System.currentTimeMillis()
            // For example, presses at 10000 ms and 11500 ms are 1500 ms apart, under 2000, so the
            // second press finishes the activity and its task affinity. A press at 12500 ms after
            // one at 10000 ms only shows the toast and restarts the window.
            if (currentTime - lastBackPressTime < 2000L) {
                hostActivity()?.finishAffinity()
            } else {
                ToastUtils.show("再按一次退出「${getString(R.string.app_name)}」")
                lastBackPressTime = currentTime
            }
        }
        // Tab listeners are set before the pager exists, but they only read pagerAdapter and
        // eventTrigger when clicked.
        setupTabClickListeners()
        setupViewPager()
    }

    fun selectPage(index: Int) {
        binding.viewPager.setCurrentItem(index, false)
        refreshInfo()
    }

    // 给定义一个变量 记录上一次按返回的时间
    private var lastBackPressTime = 0L

    //region Event Handlers
    fun setupViewPager() {
        binding.viewPager.apply {
            // With four pages, a limit of 4 keeps every page alive once it has been created.
            offscreenPageLimit = 4
            adapter = pagerAdapter
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageSelected(position: Int) {
                    // Keeps the current position so the tab handlers can track the page the user
                    // is leaving.
                    viewModel.eventTrigger.value = position
                }

                override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {}
                override fun onPageScrollStateChanged(p0: Int) {}
            })
        }
        // 判断如果有sharedId，则设置当前页面到对应的位置，然后--------------start----------------
        val tempId = RealNameViewModel.sharedId
        // sharedId is used once and then cleared, so a later rebuild of the view does not jump to
        // the same page again.
        if (tempId != null) {
            binding.viewPager.setCurrentItem(tempId, false)
            RealNameViewModel.sharedId = null
        }
        // --------------end------------------------------------
    }

    fun setupTabClickListeners() {
        binding.layoutHome.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            // A click that comes within the double-tap timeout of the last accepted one is
            // dropped.
            if (currentTime - lastFirstTabClickTime >= ViewConfiguration.getDoubleTapTimeout()) {
                lastFirstTabClickTime = currentTime
                // Tracks the tab label and the class name of the current page. getItem builds a
                // new fragment just for this lookup.
                trackBottomButtonClick(binding.tvHome.text,
                        pagerAdapter.getItem(viewModel.eventTrigger.value!!).javaClass.canonicalName
                )
                selectPage(0)
            }
        }
        binding.layoutSearch.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            // The second and third tabs share one timestamp, so a click on either one soon after
            // an accepted click on the other is also dropped.
            if (currentTime - lastTabClickTime >= ViewConfiguration.getDoubleTapTimeout()) {
                lastTabClickTime = currentTime
                trackBottomButtonClick(binding.tvSearch.text,
                        pagerAdapter.getItem(viewModel.eventTrigger.value!!).javaClass.canonicalName
                )
                selectPage(1)
            }
        }
        binding.layoutShortcut.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastTabClickTime >= ViewConfiguration.getDoubleTapTimeout()) {
                lastTabClickTime = currentTime
                trackBottomButtonClick(binding.tvShortcut.text,
                        pagerAdapter.getItem(viewModel.eventTrigger.value!!).javaClass.canonicalName
                )
                selectPage(2)
            }
        }
        // This tab has no debounce, so every click tracks and switches.
        binding.layoutVendor.setOnClickListener {
            trackBottomButtonClick(binding.tvVendor.text,
                    pagerAdapter.getItem(viewModel.eventTrigger.value!!).javaClass.canonicalName
            )
            selectPage(3)
        }
    }

    override fun onResume() {
        super.onResume()
        refreshInfo()
    }

    fun refreshInfo() {
        // Runs only when logged in. With the permission code it loads the unread count; without
        // it, it re-posts the cached count to the badge.
        if (UserSession.isLoggedIn()) {
            AppStore.refresh()
            if (PermissionUtils.hasPermission("031011")) {
                shortcutViewModel.loadUnreadCount()
            } else {
                shortcutViewModel.updateUnreadBadge(shortcutViewModel.unreadCount)
            }
        }
    }

    //endregion
    //region Adapter
    private class MainPagerAdapter(fm: FragmentManager) :
            FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * Positions 0 to 2 map to their own fragments; 3 and any other value fall back to
         * VendorCenterFragment.
         */
        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> HomeFragment()
                1 -> MsgFragment()
                2 -> ShortcutListFragment()
                else -> {
                    VendorCenterFragment()
                }
            }
        }

        override fun getCount() = 4
    }

    //endregion

    companion object MainNavigator {
        /**
         * sharedId is set even when the controller is null. The pop keeps MainFragment on the
         * stack, and setupViewPager applies the index the next time it runs.
         */
        fun navigateToPage(controller: NavController?, index: Int = 0) {
            RealNameViewModel.sharedId = index
            controller?.popBackStack(R.id.MainFragment, false)
        }
    }

}
