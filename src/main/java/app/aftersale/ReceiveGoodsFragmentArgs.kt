/*
 * Unpacks a fragment's navigation arguments: an AfterSaleEntity stored under key "e" and an
 * actionId string. Both keys must be present or fromBundle throws IllegalArgumentException, though
 * either value may itself be null. The entity is read with an untyped get and a cast, after a
 * reflective check that AfterSaleEntity is Parcelable or Serializable.
 */
package app.aftersale

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cn.quatarel.repository.entity.AfterSaleEntity
import java.io.Serializable

data class ReceiveGoodsFragmentArgs(
    val entity : AfterSaleEntity?,
    val actionId : String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReceiveGoodsFragmentArgs {
            bundle.classLoader = ReceiveGoodsFragmentArgs::class.java.classLoader
            val __entity : AfterSaleEntity?
            if (bundle.containsKey("e")) {
                // The check inspects the class rather than the stored value, so it gives the same
                // answer on every call. If it fails, UnsupportedOperationException is thrown
                // before anything is read.
                if (Parcelable::class.java.isAssignableFrom(AfterSaleEntity::class.java) ||
                    Serializable::class.java.isAssignableFrom(AfterSaleEntity::class.java)) {
                    // The nullable cast lets a stored null through, but a value of another type
                    // throws ClassCastException.
                    __entity = bundle.get("e") as AfterSaleEntity?
                } else {
                    throw UnsupportedOperationException(AfterSaleEntity::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"e\" is missing and does not have an android:defaultValue")
            }
            val __actionId : String?
            if (bundle.containsKey("actionId")) {
                __actionId = bundle.getString("actionId")
            } else {
                throw IllegalArgumentException("Required argument \"actionId\" is missing and does not have an android:defaultValue")
            }
            return ReceiveGoodsFragmentArgs(__entity, __actionId)
        }
    }
}
