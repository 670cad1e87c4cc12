/*
 * Provides the screen for adding a promoter. It binds the view model to the layout and calls
 * submit when the confirm view is tapped, with repeat taps filtered out. It then watches the view
 * model's result. On success it shows a toast, sends true under the "TAG_ADD_PROMOTER" key and
 * pops back to the previous screen.
 */
package com.cn.quatarel.ui.promotion.promoter

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import app.base.BaseTrackedFragment
import app.databinding.ToolbarEditBinding2
import androidx.navigation.ActionOnlyNavDirections
import app.promoter.PromoterCreateViewModel
import app.util.NavigationUtils
import app.util.ToastUtils
import com.cn.quatarel.R

class AddPromoterFragment : BaseTrackedFragment<ToolbarEditBinding2, PromoterCreateViewModel>() {
    override val layoutId = R.layout.app_fragment_add_promoter

    private val viewModelLazy = viewModels<PromoterCreateViewModel>()

    companion object {
        fun navigate(controller: NavController?) {
            if (controller != null) {
                NavigationUtils.navigate(controller, ActionOnlyNavDirections(R.id.action_to_AddPromoterFragment))
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.setViewModel(viewModel)
        val confirmView: View = binding.label
        // Clicks within 500 ms of the last handled one are ignored
        confirmView.setOnClickListener(object : View.OnClickListener {
            // Starting at 0 lets the first tap through. Ignored taps do not move this mark: with
            // taps at 1000, 1400 and 1600 ms, the 1400 tap is dropped (400 ≤ 500) and the 1600 tap
            // submits.
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    viewModel.submit()
                }
            }
        })
    }

    override fun observeViewModel() {
        // Only a successful result is acted on, so after a failed submit the screen stays open for
        // another try.
        viewModel.resultLiveData.observe(this){
            if (it.isSuccess()) {
                ToastUtils.show("添加成功")
                sendResult("TAG_ADD_PROMOTER", true)
                navController()?.popBackStack()
            }
        }
    }

    /**
     * Reading this property resolves the viewModels delegate held in viewModelLazy, so initView
     * and observeViewModel share one instance.
     */
    override val viewModel: PromoterCreateViewModel get() = viewModelLazy.value

}
