/*
 * Shows the after-sale consultation records for one refund number as a list, and opens tapped
 * images in a full-screen viewer. initView copies the refund number from the navigation arguments
 * into the view model and sets up the list. loadData shows a loading placeholder and asks the view
 * model to fetch the records. observeViewModel removes the placeholder and, on success, fills the
 * adapter. The image viewer is built once and reused, but its listeners are set again on every
 * image tap.
 */
package com.cn.quatarel.ui.aftersale

import android.os.Bundle
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.aftersale.ConsultDetailAdapter
import app.aftersale.ConsultDetailFragmentArgs
import app.aftersale.ConsultDetailViewModel
import app.core.AppContextHolder
import app.mvvm.BaseBindingFragment
import com.cn.quatarel.App
import com.cn.quatarel.R
import app.databinding.AppFragmentConsultDetailBinding
import app.image.RetryView
import image.GlideImageLoader
import imageviewer.kdImageViewer
import app.navigation.AppNavDirections
import app.util.NavigationUtils
import app.util.removeLoadingViews
import app.util.showLoadingView

class ConsultDetailFragment : BaseBindingFragment<AppFragmentConsultDetailBinding, ConsultDetailViewModel>() {

    override val layoutId: Int = R.layout.app_fragment_consult_detail
    override val viewModel: ConsultDetailViewModel by viewModels()
    private val navArgs: ConsultDetailFragmentArgs by navArgs()
    private val adapter: ConsultDetailAdapter by lazy { ConsultDetailAdapter() }
    /**
     * Built lazily on first use with the application context, then shared by every image tap on
     * this screen.
     */
    private val imageViewer by lazy {
        kdImageViewer {
            setContext(App.instance)
            setLoader(GlideImageLoader(App.instance))
            setRetryView(RetryView(App.instance))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbar.elevation = 0F
        viewModel.refundSn = navArgs.refundSn
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        binding.rv.apply {
            // Converts 5 dp to pixels for the current screen density, so a density of 3.0 gives 15
            // px of top and bottom padding.
            val paddingVertical = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                5f,
                AppContextHolder.context.resources.displayMetrics
            ).toInt()
            setPadding(0, paddingVertical, 0, paddingVertical)
            // Lets items scroll through the padding area instead of being clipped at its edge.
            clipToPadding = false
            layoutManager = LinearLayoutManager(activity)
            adapter = this@ConsultDetailFragment.adapter
        }
        // The view passed in must be a RecyclerView: the provider maps a page index to the iv_icon
        // image inside that child.
        adapter.imageClickListener = { v, position, list ->
            imageViewer.setImageViewProvider {
                (v as RecyclerView).getChildAt(it).findViewById<ImageView>(R.id.iv_icon)
            }
            imageViewer.setOnPageChangedListener { itemPosition ->
                val itemView = imageViewer.currentHolder?.view
                // The counter is 1-based, so moving to index 2 of five images shows "3/5".
                if (itemView is TextView) {
                    itemView.text = "${itemPosition + 1}/${list.size}"
                }
            }
            imageViewer.currentHolder?.view?.let { itemView ->
                if (itemView is TextView) {
                    // Sets the counter before show so the first page already reads its position,
                    // for example "1/4" when the first image is tapped.
                    itemView.text = "${position + 1}/${list.size}"
                }
            }
            imageViewer.show(binding.root as ViewGroup, list, position)
        }
    }

    override fun observeViewModel() {
        viewModel.consultResult.observe(this) { result ->
            bindingOrNull?.rv?.removeLoadingViews()
            if (result.isSuccess()) {
                adapter.setNewInstance(result.data?.toMutableList())
            }
        }
    }

    override fun loadData() {
        binding.rv.showLoadingView()
        viewModel.loadConsultDetails()
    }

    companion object {

        /**
         * Does nothing when the controller is null.
         */
        fun navigate(controller: NavController?, refundSn: String) {
            controller?.let {
                NavigationUtils.navigate(it, AppNavDirections.consultDetail(refundSn))
            }
        }
    }
}
