/*
 * Carries the three receiver strings a navigation destination needs and rebuilds them from its
 * argument Bundle. fromBundle requires each key to be present and to hold a non-null string;
 * otherwise it throws IllegalArgumentException naming the argument, so a sender must put all three
 * keys. equals and hashCode both use all three fields, so equal instances always get equal hashes.
 */
package app.logistics

import android.os.Bundle
import androidx.navigation.NavArgs

class CombineDeliveryFragmentArgs(val receiverName: String, val receiverMobile: String, val receiverAddress: String) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombineDeliveryFragmentArgs) return false
        if (this.receiverName != other.receiverName) return false
        if (this.receiverMobile != other.receiverMobile) return false
        if (this.receiverAddress != other.receiverAddress) return false

        return true
    }

    override fun hashCode(): Int {
        // Standard 31-multiplier combination in field order; the order of the fields affects the
        // result.
        var result = receiverName.hashCode()
        result = 31 * result + receiverMobile.hashCode()
        result = 31 * result + receiverAddress.hashCode()
        return result
    }

    override fun toString(): String {
        return "CombineDeliveryFragmentArgs(receiverName=${this.receiverName}, receiverMobile=${this.receiverMobile}, receiverAddress=${this.receiverAddress})"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CombineDeliveryFragmentArgs {
            // Set before any read, so values unparcelled from the bundle resolve classes through
            // this class's loader.
            bundle.classLoader = CombineDeliveryFragmentArgs::class.java.classLoader

            val receiverName: String
            // A missing key and a key holding null are separate failures, each with its own
            // message.
            if (bundle.containsKey("receiverName")) {
                receiverName = bundle.getString("receiverName") ?: throw IllegalArgumentException("Argument \"receiverName\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"receiverName\" is missing and does not have an android:defaultValue")
            }

            val receiverMobile: String
            if (bundle.containsKey("receiverMobile")) {
                receiverMobile = bundle.getString("receiverMobile") ?: throw IllegalArgumentException("Argument \"receiverMobile\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"receiverMobile\" is missing and does not have an android:defaultValue")
            }

            val receiverAddress: String
            if (bundle.containsKey("receiverAddress")) {
                receiverAddress = bundle.getString("receiverAddress") ?: throw IllegalArgumentException("Argument \"receiverAddress\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"receiverAddress\" is missing and does not have an android:defaultValue")
            }

            // Reached only when all three strings were read successfully.
            return CombineDeliveryFragmentArgs(receiverName, receiverMobile, receiverAddress)
        }
    }
}
