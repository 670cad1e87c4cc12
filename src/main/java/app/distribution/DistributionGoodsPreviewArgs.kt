/*
 * Rebuilds the preview screen's navigation arguments from a Bundle and gives them value semantics.
 * fromBundle requires both keys to be present. A missing or null spuId throws
 * IllegalArgumentException, while vendorSpuId must exist as a key but may hold null. Equality and
 * hashing compare both fields.
 */
package app.distribution

import android.os.Bundle
import androidx.navigation.NavArgs

class DistributionGoodsPreviewArgs(val spuId: String, val vendorSpuId: String?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DistributionGoodsPreviewArgs {
            // Sets the class loader before any read so the bundle unparcels its contents with this
            // app's classes.
            bundle.classLoader = DistributionGoodsPreviewArgs::class.java.classLoader
            val __spuId:String
            if (bundle.containsKey("spuId")) {
                __spuId = bundle.getString("spuId")?:throw IllegalArgumentException("Argument \"spuId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"spuId\" is missing and does not have an android:defaultValue")
            }
            val __vendorSpuId :String?
            if (bundle.containsKey("vendorSpuId")) {
                __vendorSpuId = bundle.getString("vendorSpuId")
            } else {
                throw IllegalArgumentException("Required argument \"vendorSpuId\" is missing and does not have an android:defaultValue")
            }
            return DistributionGoodsPreviewArgs(__spuId, __vendorSpuId)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DistributionGoodsPreviewArgs) return false
        if (spuId != other.spuId) return false
        if (vendorSpuId != other.vendorSpuId) return false
        return true
    }

    override fun hashCode(): Int {
        var hash = spuId.hashCode()
        // Uses the usual 31-multiplier combination, where a null vendorSpuId adds 0, so ("a",
        // null) hashes to 31 times "a".hashCode().
        hash = 31 * hash + (vendorSpuId?.hashCode() ?: 0)
        return hash
    }

    override fun toString(): String {
        return "DistributionGoodsPreviewFragmentArgs(spuId=$spuId, vendorSpuId=$vendorSpuId)"
    }
}
