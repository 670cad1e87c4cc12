/*
 * Carries the three navigation arguments for the overseas add-card screen and rebuilds them from a
 * Bundle. fromBundle reads two required non-null strings and one required key whose BankCardEntity
 * value may be null. It throws IllegalArgumentException when a key is absent or a string is null.
 * equals, hashCode and toString all cover the same three properties, so two instances built from
 * equal bundles compare equal.
 */
package app.addbankcard

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cn.quatarel.repository.entity.BankCardEntity
import java.io.Serializable

data class AddBankCardForOverseasFragmentArgs(
    val currencyName: String,
    val currencyCode: String,

    val bankCardInfo: BankCardEntity?
) : NavArgs {
    /**
     * Equality needs the exact same runtime class plus equal currencyName, currencyCode and
     * bankCardInfo, checked in that order; a null bankCardInfo matches only another null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as AddBankCardForOverseasFragmentArgs

        if (currencyName != other.currencyName) return false
        if (currencyCode != other.currencyCode) return false
        if (bankCardInfo != other.bankCardInfo) return false

        return true
    }

    /**
     * Folds the fields with multiplier 31 in declaration order, and a null card adds 0, so with no
     * card the result is 31 * (31 * currencyName.hashCode() + currencyCode.hashCode()).
     */
    override fun hashCode(): Int {
        var result = currencyName.hashCode()
        result = 31 * result + currencyCode.hashCode()
        result = 31 * result + (bankCardInfo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AddBankCardForOverseasFragmentArgs(currencyName=$currencyName, currencyCode=$currencyCode, bandCardInfo=$bankCardInfo)"
    }


    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddBankCardForOverseasFragmentArgs {
            // Set before any read so the bundle can resolve the BankCardEntity class when it
            // unmarshals the stored card.
            bundle.classLoader = AddBankCardForOverseasFragmentArgs::class.java.classLoader
            val __currencyName : String?
            if (bundle.containsKey("currencyName")) {
                __currencyName = bundle.getString("currencyName")
                if (__currencyName == null) {
                    throw IllegalArgumentException("Argument \"currencyName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"currencyName\" is missing and does not have an android:defaultValue")
            }
            val __currencyCode : String?
            if (bundle.containsKey("currencyCode")) {
                __currencyCode = bundle.getString("currencyCode")
                if (__currencyCode == null) {
                    throw IllegalArgumentException("Argument \"currencyCode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"currencyCode\" is missing and does not have an android:defaultValue")
            }
            // The card key must be present even though its value may be null, so a caller with no
            // card still has to put null under "bandCardInfo".
            if (!bundle.containsKey("bandCardInfo")) {
                throw IllegalArgumentException("Required argument \"bandCardInfo\" is missing and does not have an android:defaultValue")
            }
            val __bandCardInfo : BankCardEntity?
            if (Parcelable::class.java.isAssignableFrom(BankCardEntity::class.java) || Serializable::class.java.isAssignableFrom(BankCardEntity::class.java)) {
                // A value of some other type stored under this key makes the cast throw
                // ClassCastException.
                __bandCardInfo = bundle.get("bandCardInfo") as BankCardEntity?
            } else {
                throw UnsupportedOperationException(BankCardEntity::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return AddBankCardForOverseasFragmentArgs(__currencyName, __currencyCode, __bandCardInfo)
        }
    }
}
