package app.goods2

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.util.ToastUtils
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.GoodsEntity
import dialog.DialogViewBinder

/** The goods list's (GoodsStatusFragment, whose GoodsViewModel2 it calls) quick price change for goods without specs: one new price for the single SKU. */
class PriceDialogAction(private val entity: GoodsEntity, private val fragment: Fragment) : DialogViewBinder() {
    override fun bind(dialogView: View, dialog: DialogFragment) {
        val input = dialogView.findViewById<EditText>(R.id.et_input)
        dialogView.findViewById<TextView>(R.id.tv_current).text = "当前价格：${entity.priceStr}"
        dialogView.findViewById<View>(R.id.tv_cancel).setOnClickListener { dialog.dismiss() }
        dialogView.findViewById<View>(R.id.tv_confirm).setOnClickListener {
            val price = input.text.toString().trim()
            if (price.isEmpty()) {
                ToastUtils.show("请输入价格")
                return@setOnClickListener
            }
            dialog.dismiss()
            ViewModelProvider(fragment)[GoodsViewModel2::class.java].updatePrice(entity.vendorSpuId, entity.skuId, entity.vendorSkuId, price)
        }
    }
}

/** The goods list's quick stock change for goods without specs: the new stock of the single SKU. */
class StockDialogAction(private val entity: GoodsEntity, private val fragment: Fragment) : DialogViewBinder() {
    override fun bind(dialogView: View, dialog: DialogFragment) {
        val input = dialogView.findViewById<EditText>(R.id.et_input)
        dialogView.findViewById<TextView>(R.id.tv_current).text = "当前库存：${entity.storeCount}件"
        dialogView.findViewById<View>(R.id.tv_cancel).setOnClickListener { dialog.dismiss() }
        dialogView.findViewById<View>(R.id.tv_confirm).setOnClickListener {
            val count = input.text.toString().trim()
            if (count.isEmpty()) {
                ToastUtils.show("请输入库存")
                return@setOnClickListener
            }
            dialog.dismiss()
            ViewModelProvider(fragment)[GoodsViewModel2::class.java].updateStock(entity.vendorSpuId, entity.skuId, entity.storeCount, count)
        }
    }
}
