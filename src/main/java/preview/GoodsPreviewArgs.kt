/*
 * Rebuilds the goods preview screen's three nullable arguments from a Bundle. Each key must be
 * present, but its value may be null and is passed through unchanged.
 */
package preview

import android.os.Bundle
import androidx.navigation.NavArgs

data class GoodsPreviewArgs(
    val goodsId: String?,
    val skuId: String?,
    val entryType: String?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GoodsPreviewArgs {
            bundle.setClassLoader(GoodsPreviewArgs::class.java.classLoader)
            val __goodsId: String?
            if (bundle.containsKey("vendorSpuId")) {
                __goodsId = bundle.getString("vendorSpuId")
            } else {
                throw IllegalArgumentException("Required argument \"vendorSpuId\" is missing and does not have an android:defaultValue")
            }
            val __skuId: String?
            if (bundle.containsKey("vendorSkuId")) {
                __skuId = bundle.getString("vendorSkuId")
            } else {
                throw IllegalArgumentException("Required argument \"vendorSkuId\" is missing and does not have an android:defaultValue")
            }
            val __entryType: String?
            if (bundle.containsKey("goodsName")) {
                __entryType = bundle.getString("goodsName")
            } else {
                throw IllegalArgumentException("Required argument \"goodsName\" is missing and does not have an android:defaultValue")
            }
            return GoodsPreviewArgs(goodsId = __goodsId, skuId = __skuId, entryType = __entryType)
        }
    }
}
