/*
 * Holds the two string arguments a money-transfer submit screen receives, and rebuilds them from a
 * Bundle. Any bundle where either key is absent or maps to null is rejected.
 */
package moneytransfer

import android.os.Bundle
import androidx.navigation.NavArgs

data class MoneyTransferInfoSubmitFragmentArgs(val periodId: String, val price: String) : NavArgs {

    companion object {
        /**
         * Reconstructs `NavArgs` from a `Bundle`
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): MoneyTransferInfoSubmitFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read, so
            // stored values are unparceled with the app's classes.
            bundle.classLoader = MoneyTransferInfoSubmitFragmentArgs::class.java.classLoader
            val __periodId: String?
            if (bundle.containsKey("periodId")) {
                __periodId = bundle.getString("periodId")
                if (__periodId == null) {
                    throw IllegalArgumentException("Argument \"periodId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"periodId\" is missing and does not have an android:defaultValue")
            }
            val __price: String?
            if (bundle.containsKey("price")) {
                __price = bundle.getString("price")
                if (__price == null) {
                    throw IllegalArgumentException("Argument \"price\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"price\" is missing and does not have an android:defaultValue")
            }
            // Both checks have passed by this point, so the nullable locals smart-cast to non-null
            // String.
            return MoneyTransferInfoSubmitFragmentArgs(__periodId, __price)
        }
    }
}
