/*
 * Settings screen where tapping the text starts viewModel.sync(), and the fragment pops itself off
 * the back stack once the sync result reports success. The result is observed with the fragment
 * itself as the lifecycle owner.
 */
package com.cn.quatarel.ui.goods.change

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import com.cn.quatarel.R
import app.base.BaseTrackedFragment
import app.databinding.SimpleTextBinding
import androidx.navigation.ActionOnlyNavDirections
import app.goods.SyncViewModel
import app.util.NavigationUtils
import app.core.Resource

class GoodsChangeSettingFragment : BaseTrackedFragment<SimpleTextBinding, SyncViewModel>() {

    companion object {
        fun navigate(controller: NavController?) {
            controller?.let {
                NavigationUtils.navigate(it, ActionOnlyNavDirections(R.id.action_to_GoodsChangeSettingFragment))
            }
        }
    }

    override val layoutId: Int
        get() = R.layout.app_fragment_goods_change_setting

    override val viewModel: SyncViewModel by viewModels()

    override fun observeViewModel() {
        // The owner is the fragment, not viewLifecycleOwner, so this observer's lifetime follows
        // the fragment rather than its view.
        viewModel.getSyncResult().observe(this, this::onSaveResult)
    }

    private fun onSaveResult(resource: Resource<Any>) {
        // Only success is handled; any other state leaves the screen open.
        when {
            resource.isSuccess() -> {
                navController()?.popBackStack()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.setTextModel(viewModel)

        // Clicks within 500 ms of the last accepted one are ignored
        binding.contentText.setOnClickListener(object : View.OnClickListener{
            private var lastClickTime: Long = 0
            override fun onClick(v: View) {
                val now: Long = System.currentTimeMillis()
                // lastClickTime starts at 0, so the first tap syncs, and a second tap within 500
                // ms does not start another sync.
                if (now - lastClickTime > 500) {
                    lastClickTime = now
                    viewModel.sync()
                }
            }
        })
    }
}
