/*
 * Rebuilds this fragment's arguments from a navigation Bundle by reading the coupon stored under
 * key "e". The key is required, but its value may be null.
 */
package app.coupon

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cn.quatarel.repository.entity.CouponListEntity
import java.io.Serializable

data class CouponDataFragmentArgs(
    val coupon: CouponListEntity?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CouponDataFragmentArgs {
            // Uses this class's loader so that a Parcelable CouponListEntity can be unmarshalled
            // from the bundle.
            bundle.setClassLoader(CouponDataFragmentArgs::class.java.getClassLoader())
            val __e : CouponListEntity?
            if (bundle.containsKey("e")) {
                // Tests the entity class itself rather than the stored value, so the result is the
                // same on every call.
                if (Parcelable::class.java.isAssignableFrom(CouponListEntity::class.java) || Serializable::class.java.isAssignableFrom(CouponListEntity::class.java)) {
                    __e = bundle.get("e") as CouponListEntity?
                } else {
                    throw UnsupportedOperationException(CouponListEntity::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                
            } else {
                // A missing key throws, while a key that is present with a null value gives a null
                // coupon.
                throw IllegalArgumentException("Required argument \"e\" is missing and does not have an android:defaultValue")
            }
            return CouponDataFragmentArgs(__e)
        }
    }
}
