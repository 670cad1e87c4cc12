/*
 * Rebuilds the four string arguments of the cash-out result screen from a navigation Bundle.
 * fromBundle reads amountStr, currencyTypeStr, cashOutTypeStr and tips in that order. It throws
 * IllegalArgumentException at the first one that is absent or holds null, so a returned instance
 * always carries four non-null strings.
 */
package app.cashout

import android.os.Bundle
import androidx.navigation.NavArgs

data class CashOutResultFragmentArgs(
  val amountStr: String,
  val currencyTypeStr: String,
  val cashOutTypeStr: String,
  val tips: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CashOutResultFragmentArgs {
      // The bundle then unparcels its contents with the class loader that loaded this class.
      bundle.setClassLoader(CashOutResultFragmentArgs::class.java.getClassLoader())
      // containsKey tells an absent key apart from a key stored with a null value, which gives
      // each argument its own two error messages; the same pattern repeats for the other three
      // keys.
      val __amountStr : String?
      if (bundle.containsKey("amountStr")) {
        __amountStr = bundle.getString("amountStr")
        if (__amountStr == null) {
          throw IllegalArgumentException("Argument \"amountStr\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"amountStr\" is missing and does not have an android:defaultValue")
      }
      val __currencyTypeStr : String?
      if (bundle.containsKey("currencyTypeStr")) {
        __currencyTypeStr = bundle.getString("currencyTypeStr")
        if (__currencyTypeStr == null) {
          throw IllegalArgumentException("Argument \"currencyTypeStr\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"currencyTypeStr\" is missing and does not have an android:defaultValue")
      }
      val __cashOutTypeStr : String?
      if (bundle.containsKey("cashOutTypeStr")) {
        __cashOutTypeStr = bundle.getString("cashOutTypeStr")
        if (__cashOutTypeStr == null) {
          throw IllegalArgumentException("Argument \"cashOutTypeStr\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"cashOutTypeStr\" is missing and does not have an android:defaultValue")
      }
      val __tips : String?
      if (bundle.containsKey("tips")) {
        __tips = bundle.getString("tips")
        if (__tips == null) {
          throw IllegalArgumentException("Argument \"tips\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"tips\" is missing and does not have an android:defaultValue")
      }
      // Values are passed in the constructor's declared order: amount, currency type, cash-out
      // type, tips.
      return CashOutResultFragmentArgs(__amountStr, __currencyTypeStr, __cashOutTypeStr, __tips)
    }
  }
}
