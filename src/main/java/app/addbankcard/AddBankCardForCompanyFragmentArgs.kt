/*
 * Rebuilds the navigation arguments for adding a company bank card from a Bundle. It reads the
 * entry stored under the key "bandCardInfo" and wraps it, possibly null, as bankCardInfo.
 */
package app.addbankcard

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cn.quatarel.repository.entity.BankCardEntity
import java.io.Serializable

data class AddBankCardForCompanyFragmentArgs(val bankCardInfo: BankCardEntity?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddBankCardForCompanyFragmentArgs {
            // The class loader is set first so that the stored card entity can be unmarshalled
            // from the bundle.
            bundle.setClassLoader(AddBankCardForCompanyFragmentArgs::class.java.classLoader)
            val bandCardInfo: BankCardEntity?
            if (bundle.containsKey("bandCardInfo")) {
                if (Parcelable::class.java.isAssignableFrom(BankCardEntity::class.java) ||
                    Serializable::class.java.isAssignableFrom(BankCardEntity::class.java)
                ) {
                    bandCardInfo = bundle.get("bandCardInfo") as BankCardEntity?
                } else {
                    throw UnsupportedOperationException(
                        BankCardEntity::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"bandCardInfo\" is missing and does not have an android:defaultValue")
            }
            return AddBankCardForCompanyFragmentArgs(bandCardInfo)
        }
    }
}
