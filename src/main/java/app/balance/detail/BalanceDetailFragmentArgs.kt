/*
 * Rebuilds the three navigation arguments of the balance detail screen from a Bundle, and rejects
 * the Bundle when any of them is absent or null. The keys are checked in the order tradeNo, type,
 * tradeType. The first one that fails is named in the thrown IllegalArgumentException, which tells
 * the caller which argument the sending side left out.
 */
package app.balance.detail

import android.os.Bundle
import androidx.navigation.NavArgs

data class BalanceDetailFragmentArgs(
    val tradeNo: String,
    val type: String,
    val tradeType: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BalanceDetailFragmentArgs {
            // Sets the class loader before any read so the Bundle can unparcel its contents with
            // this app's classes.
            bundle.setClassLoader(BalanceDetailFragmentArgs::class.java.classLoader)
            val __tradeNo : String?
            if (bundle.containsKey("tradeNo")) {
                __tradeNo = bundle.getString("tradeNo")
                // A key that is present but holds null fails with a different message from a key
                // that is absent.
                if (__tradeNo == null) {
                    throw IllegalArgumentException("Argument \"tradeNo\" is marked as non-null but was passed a null value.")
                 }
            } else {
                throw IllegalArgumentException("Required argument \"tradeNo\" is missing and does not have an android:defaultValue")
            }
            val __type : String?
            if (bundle.containsKey("type")) {
                __type = bundle.getString("type")
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                 }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            val __tradeType : String?
            if (bundle.containsKey("tradeType")) {
                __tradeType = bundle.getString("tradeType")
                if (__tradeType == null) {
                    throw IllegalArgumentException("Argument \"tradeType\" is marked as non-null but was passed a null value.")
                 }
            } else {
                // Example: a Bundle holding only tradeNo and type passes both earlier checks and
                // fails here as missing.
                throw IllegalArgumentException("Required argument \"tradeType\" is missing and does not have an android:defaultValue")
            }
            return BalanceDetailFragmentArgs(__tradeNo,__type,__tradeType)
        }
    }
}
