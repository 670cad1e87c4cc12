/*
 * Holds the name, ID number and optional card passed to the personal add-card screen, and rebuilds
 * them through fromBundle. Each string key must exist and hold a non-null value. The
 * "bandCardInfo" key must exist but may hold null. The overridden equals, hashCode and toString
 * cover the same three properties.
 */
package app.addbankcard

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cn.quatarel.repository.entity.BankCardEntity
import java.io.Serializable

data class AddBankCardForPersonFragmentArgs(
    val name: String,
    val idNumber: String,   // 身份证号
    val bankCardInfo: BankCardEntity?,
) : NavArgs {
    /**
     * Two instances are equal only when they have the same class and matching name, idNumber and
     * bankCardInfo.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as AddBankCardForPersonFragmentArgs

        if (name != other.name) return false
        if (idNumber != other.idNumber) return false
        if (bankCardInfo != other.bankCardInfo) return false

        return true
    }

    /**
     * Uses the same 31-based fold as the overseas args, so two instances with equal name and
     * idNumber differ in hash only through bankCardInfo, where null maps to 0.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + idNumber.hashCode()
        result = 31 * result + (bankCardInfo?.hashCode() ?: 0)
        return result
    }

    /**
     * Labels the card as bandCardInfo, the same spelling as the bundle key, not the property name.
     */
    override fun toString(): String {
        return "AddBankCardForPersonFragmentArgs(name=$name, idNumber=$idNumber, bandCardInfo=$bankCardInfo)"
    }


    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddBankCardForPersonFragmentArgs {
            // Assigned first so the Parcelable or Serializable card can be rebuilt with this
            // class's loader.
            bundle.classLoader = AddBankCardForPersonFragmentArgs::class.java.classLoader
            val __name : String?
            if (bundle.containsKey("name")) {
                __name = bundle.getString("name")
                if (__name == null) {
                    throw IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue")
            }
            val __idNumber : String?
            if (bundle.containsKey("idNumber")) {
                __idNumber = bundle.getString("idNumber")
                if (__idNumber == null) {
                    throw IllegalArgumentException("Argument \"idNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"idNumber\" is missing and does not have an android:defaultValue")
            }
            // Runs before the type check, so a missing card key fails with
            // IllegalArgumentException even when the entity type is unsupported.
            if (!bundle.containsKey("bandCardInfo")) {
                throw IllegalArgumentException("Required argument \"bandCardInfo\" is missing and does not have an android:defaultValue")
            }
            val __bandCardInfo : BankCardEntity?
            if (Parcelable::class.java.isAssignableFrom(BankCardEntity::class.java) || Serializable::class.java.isAssignableFrom(BankCardEntity::class.java)) {
                // A key present with a null value yields null here, which the nullable property
                // accepts.
                __bandCardInfo = bundle.get("bandCardInfo") as BankCardEntity?
            } else {
                throw UnsupportedOperationException(BankCardEntity::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return AddBankCardForPersonFragmentArgs(__name, __idNumber, __bandCardInfo)
        }
    }
}
