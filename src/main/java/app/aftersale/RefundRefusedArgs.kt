/*
 * Typed navigation arguments for refusing a refund: a nullable after-sale entity and a nullable
 * action id, read from a Bundle by fromBundle, with equality and hashing over both fields.
 */
package app.aftersale

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cn.quatarel.repository.entity.AfterSaleEntity
import java.io.Serializable

data class RefundRefusedArgs (
    val e: AfterSaleEntity?,
    val actionId: String?
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RefundRefusedArgs) return false

        if (e != other.e) {
            return false
        }
        if (actionId != other.actionId) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = e?.hashCode() ?: 0
        // A null field hashes as 0, so with e null and actionId "a" the result is 31*0 +
        // "a".hashCode().
        result = 31 * result + (actionId?.hashCode() ?: 0)

        return result
    }

    override fun toString(): String {
        return "RefundRefusedFragmentArgs(e=$e, actionId=$actionId)"
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): RefundRefusedArgs {
            // The class loader is set so the entity can be restored from the bundle's parcelled
            // data.
            bundle.classLoader = RefundRefusedArgs::class.java.classLoader

            // Both keys must be present; a missing key throws IllegalArgumentException, while a
            // key stored with a null value gives a null field.
            if (!bundle.containsKey("e")) {
                throw IllegalArgumentException("Required argument \"e\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(AfterSaleEntity::class.java)
                && !Serializable::class.java.isAssignableFrom(AfterSaleEntity::class.java)
            ) {
                // This check is on the entity class itself, so it passes or fails the same way for
                // every bundle.
                throw UnsupportedOperationException(
                    AfterSaleEntity::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            } else {
                val e = bundle.get("e") as AfterSaleEntity?
                if (!bundle.containsKey("actionId")) {
                    throw IllegalArgumentException("Required argument \"actionId\" is missing and does not have an android:defaultValue")
                } else {
                    val actionId = bundle.getString("actionId")

                    return RefundRefusedArgs(e, actionId)
                }
            }
        }
    }
}
