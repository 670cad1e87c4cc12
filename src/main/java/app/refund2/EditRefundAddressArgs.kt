/*
 * Holds the refund address editor's arguments, a current address count and an optional address
 * entity, and rebuilds them from a navigation Bundle. Both keys are required. A missing key throws
 * IllegalArgumentException, although the address value itself may be null.
 */
package app.refund2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cn.quatarel.repository.entity.RefundAddressEntity
import java.io.Serializable

data class EditRefundAddressArgs(
        val currentAddressCount: Int,
        val address: RefundAddressEntity?
) : NavArgs {

    override fun toString(): String =
            "EditRefundAddressFragmentArgs(currentAddressCount=$currentAddressCount, address=$address)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditRefundAddressArgs {
            bundle.classLoader = EditRefundAddressArgs::class.java.classLoader
            val __currentAddressCount : Int
            if (bundle.containsKey("currentAddressCount")) {
                // getInt would return 0 for an absent key, so the containsKey check above is what
                // makes the count mandatory.
                __currentAddressCount = bundle.getInt("currentAddressCount")
            } else {
                throw IllegalArgumentException("Required argument \"currentAddressCount\" is missing and does not have an android:defaultValue")
            }
            val __address : RefundAddressEntity?
            if (bundle.containsKey("address")) {
                // This runtime check is on the entity class. If the class is neither Parcelable
                // nor Serializable, the read is refused with UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(RefundAddressEntity::class.java) ||
                        Serializable::class.java.isAssignableFrom(RefundAddressEntity::class.java)) {
                    // The nullable cast lets an explicitly stored null through as a null address.
                    __address = bundle.get("address") as RefundAddressEntity?
                } else {
                    throw UnsupportedOperationException(RefundAddressEntity::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"address\" is missing and does not have an android:defaultValue")
            }
            return EditRefundAddressArgs(__currentAddressCount, __address)
        }
    }
}
