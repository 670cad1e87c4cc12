/*
 * Rebuilds the navigation arguments from a Bundle, where the entity is stored under key "e". The
 * key must be present, but its value may be null. The entity class must be Parcelable or
 * Serializable; otherwise UnsupportedOperationException is thrown.
 */
package app.aftersale

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cn.quatarel.repository.entity.AfterSaleEntity
import java.io.Serializable

data class AgreeRefundFragmentArgs(
    val afterSale: AfterSaleEntity?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AgreeRefundFragmentArgs {
            // The class loader is set so that the stored entity can be restored with the app's
            // classes.
            bundle.classLoader = AgreeRefundFragmentArgs::class.java.classLoader
            val _s: AfterSaleEntity? = if (bundle.containsKey("e")) {
                // This type check runs before the read, so an unsupported entity type fails with a
                // clear message rather than a cast error.
                if (Parcelable::class.java.isAssignableFrom(AfterSaleEntity::class.java) || Serializable::class.java.isAssignableFrom(
                        AfterSaleEntity::class.java
                    )
                ) {
                    bundle.get("e") as AfterSaleEntity?
                } else {
                    throw UnsupportedOperationException(
                        AfterSaleEntity::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"e\" is missing and does not have an android:defaultValue"
                )
            }
            return AgreeRefundFragmentArgs(_s)
        }
    }
}
