/*
 * Shows the rights verification detail for one order, whose id comes from the navigation
 * arguments. onCreate hands that id to the view model. loadData covers the scroll view with a
 * loading view and requests the detail, and the result observer removes the loading view once the
 * load succeeds. Layout content is bound to the view model through data binding, while this class
 * handles the fading toolbar, the title offset and tap-to-call on the mobile view.
 */
package com.cn.quatarel.ui.verify

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.base.BaseTrackedFragment
import com.cn.quatarel.R
import app.core.AppContextHolder
import app.databinding.FragmentVerifyRightsDetailBinding
import app.util.NavigationUtils
import app.util.removeLoadingViews
import app.util.showLoadingView
import app.verify2.VerifyDetailViewModel
import app.verify2.VerifyDirections
import app.verify2.VerifyRightsDetailArgs

class VerifyRightsDetailFragment : BaseTrackedFragment<FragmentVerifyRightsDetailBinding, VerifyDetailViewModel>() {

    override val viewModel: VerifyDetailViewModel by viewModels()

    private val navArgs by navArgs<VerifyRightsDetailArgs>()

    override fun observeViewModel() {
        viewModel.resultLiveData.observe(viewLifecycleOwner) { result ->
            if (result.isSuccess()) {
                binding.scrollView.removeLoadingViews()
            }
        }
    }

    override fun loadData() {
        binding.scrollView.showLoadingView(ContextCompat.getColor(AppContextHolder.context, R.color.color_252))
        viewModel.loadVerifyDetail()
    }

    override val layoutId: Int get() {
        return R.layout.app_fragment_verify_rights_detail
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This class passes no id to loadVerifyDetail, so the view model must already hold the
        // order id from the navigation arguments.
        viewModel.orderId = navArgs.orderId
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
        // Toolbar opacity follows scroll distance. With a 200 px toolbar, scrolling 100 px gives
        // alpha 0.5, and scrolling the full toolbar height gives alpha 1.
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            binding.toolbar.alpha = scrollY.toFloat() / binding.toolbar.height
        })
        // Posted so it runs after layout, when the toolbar's first child has a measured height.
        // The title then starts just below that child.
        binding.toolbar.post {
            binding.tvTitle.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = binding.toolbar.getChildAt(0).height
            }
        }
        // Ignores repeated taps within 500 ms
        binding.mobileEmptyView.setOnClickListener(object : View.OnClickListener {
            // Kept inside this listener object, so the 500 ms window applies only to taps on this
            // view.
            private var lastClickTime = 0L

            override fun onClick(v: View?) {
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 500L) {
                    lastClickTime = now
                    val model = viewModel.verifyLiveData.value
                    // Nothing happens if the detail has not loaded yet, if it has no mobile
                    // number, or if the fragment has no context.
                    model?.mobile?.let { mobile ->
                        context?.let {
                            NavigationUtils.callPhone(it, mobile)
                        }
                    }
                }
            }
        })
    }

    companion object {
        fun navigate(controller: NavController?, id: String) {
            // The id is passed as the navigation argument that onCreate reads as orderId.
            controller?.navigate(VerifyDirections.verifyRightsDetail(id))
        }
    }
}
