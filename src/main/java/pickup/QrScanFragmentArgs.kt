/*
 * Holds navigation arguments for the QR scan screen. fromBundle reads intentFlag, falling back to
 * -1 when the key is absent, the same as the constructor default.
 */
package pickup

import android.os.Bundle
import androidx.navigation.NavArgs

data class QrScanFragmentArgs(
    val intentFlag: Int = -1,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QrScanFragmentArgs {
            bundle.classLoader = QrScanFragmentArgs::class.java.classLoader
            return QrScanFragmentArgs(
                if (bundle.containsKey("intentFlag")) bundle.getInt("intentFlag") else -1,
            )
        }
    }
}
