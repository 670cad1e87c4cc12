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

/** A quick change of the single SKU of goods without specs: shows [current], refuses an empty entry with [emptyHint], else closes and hands the trimmed entry to [apply]. */
abstract class SingleSkuInputAction(private val current: String, private val emptyHint: String) : DialogViewBinder() {
    abstract fun apply(value: String)

    override fun bind(dialogView: View, dialog: DialogFragment) {
        val input = dialogView.findViewById<EditText>(R.id.et_input)
        dialogView.findViewById<TextView>(R.id.tv_current).text = current
        dialogView.findViewById<View>(R.id.tv_cancel).setOnClickListener { dialog.dismiss() }
        dialogView.findViewById<View>(R.id.tv_confirm).setOnClickListener {
            val value = input.text.toString().trim()
            if (value.isEmpty()) {
                ToastUtils.show(emptyHint)
                return@setOnClickListener
            }
            dialog.dismiss()
            apply(value)
        }
    }
}

/** The goods list's (GoodsStatusFragment, whose GoodsViewModel2 it calls) quick price change for goods without specs: one new price for the single SKU. */
class PriceDialogAction(private val entity: GoodsEntity, private val fragment: Fragment) :
    SingleSkuInputAction("当前价格：${entity.priceStr}", "请输入价格") {
    override fun apply(value: String) =
        ViewModelProvider(fragment)[GoodsViewModel2::class.java].updatePrice(entity.vendorSpuId, entity.skuId, entity.vendorSkuId, value)
}

/** The goods list's quick stock change for goods without specs: the new stock of the single SKU. */
class StockDialogAction(private val entity: GoodsEntity, private val fragment: Fragment) :
    SingleSkuInputAction("当前库存：${entity.storeCount}件", "请输入库存") {
    override fun apply(value: String) =
        ViewModelProvider(fragment)[GoodsViewModel2::class.java].updateStock(entity.vendorSpuId, entity.skuId, entity.storeCount, value)
}
