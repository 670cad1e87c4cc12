/*
 * Rebuilds the navigation arguments from a Bundle. The vendorAuthInfo key must be present,
 * although its value may be null. The entity type must be Parcelable or Serializable, otherwise it
 * cannot be read back from the bundle.
 */
package app.addbankcard

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cn.quatarel.repository.entity.VendorAuthInfoEntity
import java.io.Serializable

data class BankCardListFragmentArgs(
    val vendorAuthInfo: VendorAuthInfoEntity?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BankCardListFragmentArgs {
            // Setting the class loader lets the bundle unparcel the entity class when it is read
            // below.
            bundle.classLoader = BankCardListFragmentArgs::class.java.classLoader
            // The check is on the key, not the value, so a key stored with null passes and
            // produces args with a null vendorAuthInfo.
            if (!bundle.containsKey("vendorAuthInfo")) {
                throw IllegalArgumentException("Required argument \"vendorAuthInfo\" is missing and does not have an android:defaultValue")
            } else {
                // This is a type-level check on the entity class, so its outcome is the same for
                // every bundle.
                if (Parcelable::class.java.isAssignableFrom(VendorAuthInfoEntity::class.java) ||
                    Serializable::class.java.isAssignableFrom(VendorAuthInfoEntity::class.java)
                ) {
                    // The nullable cast accepts a stored null but throws ClassCastException if the
                    // key holds some other type.
                    val vendorAuthInfo =
                        bundle["vendorAuthInfo"] as VendorAuthInfoEntity?
                    return BankCardListFragmentArgs(vendorAuthInfo)
                } else {
                    // This branch is reached only when the entity class implements neither
                    // interface.
                    throw UnsupportedOperationException(
                        VendorAuthInfoEntity::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }
        }
    }
}
