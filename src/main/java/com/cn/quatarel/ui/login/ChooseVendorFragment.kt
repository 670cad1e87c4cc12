package com.cn.quatarel.ui.login

import account.ChooseVendorArgs
import account.ChooseVendorDirections
import account.VendorChooseAdapter
import account.VendorChooseViewModel
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseTrackedFragment
import app.base.showListState
import app.databinding.AppFragmentChooseVendorBinding
import app.util.NavigationUtils
import com.cn.quatarel.R
import com.cn.quatarel.ui.main.MainActivity
import store.AppStore

/**
 * 选择店铺: the shops this account may enter. Tapping one switches to it (session, permissions and
 * IM login are stored by the view model) and opens the main tabs. Reached after login (forLogin)
 * and from the vendor centre's "switch shop", where back returns to the shop in use.
 */
class ChooseVendorFragment : BaseTrackedFragment<AppFragmentChooseVendorBinding, VendorChooseViewModel>() {

    override val layoutId: Int = R.layout.app_fragment_choose_vendor
    override val viewModel: VendorChooseViewModel by viewModels()

    private val args: ChooseVendorArgs by navArgs()
    private val adapter = VendorChooseAdapter()

    override fun initView(savedInstanceState: Bundle?) {
        binding.ivBack.setOnClickListener(ClickListener { onBackClick() })
        binding.tvCreate.setOnClickListener(ClickListener {
            CreateVendorFragment.navigateToDefault(navController())
        })
        binding.rv.layoutManager = LinearLayoutManager(context)
        binding.rv.adapter = adapter
        adapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.loadMore()
        }
        adapter.setOnItemClickListener { _, _, position ->
            onVendorClick(position)
        }
    }

    override fun observeViewModel() {
        viewModel.vendors.observe(viewLifecycleOwner) { result ->
            result.showListState(null, bindingOrNull?.rv, adapter, {
                viewModel.refresh()
            })
        }
        viewModel.actionResult.observe(viewLifecycleOwner) { result ->
            if (result.isSuccess()) {
                hostActivity()?.let {
                    AppStore.isLoggedIn = true
                    MainActivity.start(it)
                    it.finish()
                }
            }
        }
    }

    override fun loadData() {
        viewModel.refresh()
    }

    /**
     * Marks the tapped shop as the only checked one, then switches to it.
     */
    private fun onVendorClick(position: Int) {
        adapter.data.forEachIndexed { index, vendor ->
            vendor.checked = index == position
        }
        adapter.notifyDataSetChanged()
        viewModel.selectVendor(adapter.getItem(position).vendorId)
    }

    /**
     * After login, back returns to the login screen; when switching shops it leaves this
     * activity for the shop still in use.
     */
    private fun onBackClick() {
        if (args.forLogin) {
            navController()?.popBackStack()
        } else {
            hostActivity()?.finish()
        }
    }

    /** Ignores clicks within 500 ms of the last accepted one. */
    private class ClickListener(private val action: () -> Unit) : View.OnClickListener {
        private var lastClickTime = 0L

        override fun onClick(v: View) {
            val now = System.currentTimeMillis()
            if (now - lastClickTime > 500L) {
                lastClickTime = now
                action()
            }
        }
    }

    companion object {
        /** Switching shops: the list opens without the login flag. A null controller is ignored. */
        fun navigateToChooseVendor(navController: NavController?) {
            navController?.let {
                NavigationUtils.navigate(it, ChooseVendorDirections.actionToChooseVendor())
            }
        }

        /** After login: back goes to the login screen. A null controller is ignored. */
        fun navigateToChooseVendorFromLogin(navController: NavController?) {
            navController?.navigate(
                R.id.action_global_to_ChooseVendorFragment,
                bundleOf("forLogin" to true)
            )
        }
    }
}
