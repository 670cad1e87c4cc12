/*
 * Reads and compares the coupon-picker arguments, a required non-null array of CouponListEntity.
 * fromBundle throws IllegalArgumentException when the key is absent or holds null. Equality,
 * hashing and toString go by the array's contents, not its identity.
 */
package promotion

import android.os.Bundle
import androidx.navigation.NavArgs
import com.cn.quatarel.repository.entity.CouponListEntity

class SelectCouponFragmentArgs(val selectedCouponList: Array<CouponListEntity>) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectCouponFragmentArgs {
            // Setting the class loader lets the bundle unmarshal CouponListEntity parcelables when
            // the array is read.
            bundle.classLoader = SelectCouponFragmentArgs::class.java.classLoader
            val local1: Array<CouponListEntity>?
            if (bundle.containsKey("selectedCouponList")) {
                // Each element is cast, so an element of any other Parcelable type throws
                // ClassCastException here.
                local1 = bundle.getParcelableArray("selectedCouponList")?.map { it as CouponListEntity }?.toTypedArray()
                if (local1 == null)
                    throw IllegalArgumentException("Argument \"selectedCouponList\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"selectedCouponList\" is missing and does not have an android:defaultValue")
            }
            return SelectCouponFragmentArgs(local1)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectCouponFragmentArgs) return false
        // Arrays are compared by content here
        if (!selectedCouponList.contentEquals(other.selectedCouponList)) return false
        return true
    }

    override fun hashCode(): Int {
        // contentHashCode agrees with the contentEquals in equals, so equal argument sets hash
        // alike.
        var result = selectedCouponList.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "SelectCouponFragmentArgs(selectedCouponList=${selectedCouponList.contentToString()})"
    }
}
