/*
 * Shows one delivery of an order: goods, delivery type, logistics status, company, tracking number
 * and transport track. onCreate takes an entry by the index stored in newInstance. It reads from
 * the DeliveryGoodsViewModel scoped to the parent DeliveryDetailFragment and copies the entry into
 * this fragment's view model. initView then fills the views from that copy through the three bind
 * methods.
 */
package app.logistics

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import app.base.BaseTrackedFragment
import com.cn.quatarel.R
import com.cn.quatarel.ui.order.delivery.DeliveryDetailFragment
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.core.AppContextHolder
import app.databinding.AppFragmentDeliveryDetailListBinding
import app.util.ToastUtils

class DeliveryTrackFragment : BaseTrackedFragment<AppFragmentDeliveryDetailListBinding, DeliveryDetailViewModel>() {
    override val viewModel by viewModels<DeliveryDetailViewModel>()
    override val layoutId = R.layout.app_fragment_delivery_detail_list
    val goodsAdapter by lazy { GoodsListAdapter() }
    val trackAdapter by lazy { TransportTrackAdapter() }


    override fun initView(savedInstanceState: Bundle?) {
        bindGoodsList()
        bindLogisticsInfo()
        bindTransportTrack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Under any other parent this returns early, and detail keeps its default entry.
        val fragment = (parentFragment as? DeliveryDetailFragment)?:return
        // With the parent as owner, this shares the view model the parent loaded. The index falls
        // back to 0 and must lie within deliveryDetails or the lookup throws.
        ViewModelProvider(fragment, SavedStateViewModelFactory(AppContextHolder.context,fragment))[DeliveryGoodsViewModel::class.java].apply{ viewModel.detail = this.deliveryDetails[arguments?.getInt("tag_index") ?: 0]  }
    }

    fun bindGoodsList() {
        binding.rvGoods.adapter = goodsAdapter
        goodsAdapter.setList(viewModel.detail.goodsList)
        // Visibility follows the adapter's data after setList, so an empty goodsList hides the
        // list.
        binding.rvGoods.visibility = if (goodsAdapter.data.isEmpty()) View.GONE else View.VISIBLE
    }

    fun bindLogisticsInfo() {
        binding.tvDeliveryType.text = "发货方式：${viewModel.detail.deliveryTypeStr}"
        // A deliveryType of "0" hides every logistics row. Any other value shows them and fills
        // status, company and number.
        if(viewModel.detail.deliveryType=="0") {
            binding.tvLogisticsStatus.visibility = View.GONE
            binding.statusDivider.visibility = View.GONE
            binding.tvCompany.visibility = View.GONE
            binding.trackNoTitle.visibility = View.GONE
            binding.trackNoLayout.visibility = View.GONE
            binding.trackDivider.visibility = View.GONE
        }else{
            binding.tvLogisticsStatus.visibility = View.VISIBLE
            binding.statusDivider.visibility = View.VISIBLE
            binding.tvCompany.visibility = View.VISIBLE
            binding.trackNoTitle.visibility = View.VISIBLE
            binding.trackNoLayout.visibility = View.VISIBLE
            binding.trackDivider.visibility = View.VISIBLE
            val statusStr=viewModel.detail.statusStr
            binding.tvLogisticsStatus.text =SpannableString("物流状态：${statusStr}").apply {
                // The colour runs from the first occurrence of statusStr to the end of the text.
                // An empty statusStr gives index 0 and colours the whole line.
                setSpan(ForegroundColorSpan(ContextCompat.getColor(AppContextHolder.context, R.color.theme_color)), indexOf(statusStr),length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            binding.tvCompany.text = "物流公司：${viewModel.detail.company}"
            binding.tvTrackNo.text = viewModel.detail.trackNo
            // Only visibility is switched here; bindTransportTrack supplies the rows.
            if(viewModel.detail.transportTrack.isNotEmpty()){
                binding.emptyTrackView.visibility = View.GONE
                binding.rvTransportTrack.visibility = View.VISIBLE
            }else{

                binding.emptyTrackView.visibility = View.VISIBLE
                binding.rvTransportTrack.visibility = View.GONE
            }
        }
        binding.tvCopyTrackNo.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            @SensorsDataInstrumented
            override fun onClick(v: View?) {
                val currentTime = System.currentTimeMillis()
                // Clicks within 500 ms of the last accepted one are ignored. With clicks at 1000,
                // 1300 and 1600 ms, only the first and third copy, since 1600 − 1000 = 600.
                if (currentTime - lastClickTime > 500) {
                    lastClickTime = currentTime
                    ToastUtils.copyToClipboard(binding.tvTrackNo.text.toString())
                    ToastUtils.show("复制成功")
                }
                // The analytics call runs on every click, ignored ones included.
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

        })
    }

    fun bindTransportTrack() {
        binding.rvTransportTrack.adapter =trackAdapter
        trackAdapter.setList(viewModel.detail.transportTrack)
    }

    companion object{
        /**
         * onCreate reads this index back as a position in the parent's deliveryDetails.
         */
        fun newInstance(index:Int):DeliveryTrackFragment{
            return DeliveryTrackFragment().apply { arguments= Bundle().apply { putInt("tag_index", index) } }
        }
    }
}
