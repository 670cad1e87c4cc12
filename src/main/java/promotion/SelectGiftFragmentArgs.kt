/*
 * Carries a non-null array of GiftInfoEntity as a navigation argument and rebuilds it from a
 * Bundle, failing with IllegalArgumentException when the key is missing or its array is null.
 */
package promotion

import android.os.Bundle
import androidx.navigation.NavArgs
import com.cn.quatarel.repository.entity.GiftInfoEntity

data class SelectGiftFragmentArgs(
    val selectedGiftList: Array<GiftInfoEntity>
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectGiftFragmentArgs {
            // Set first so GiftInfoEntity parcels can be unmarshalled.
            bundle.classLoader = SelectGiftFragmentArgs::class.java.classLoader
            val __selectedGiftList : Array<GiftInfoEntity>?
            if (bundle.containsKey("selectedGiftList")) {
                val parcelables = bundle.getParcelableArray("selectedGiftList")
                __selectedGiftList = if (parcelables != null) {
                    // getParcelableArray yields Parcelable elements, so each is cast into a typed
                    // array of the same size; an element of another type throws
                    // ClassCastException.
                    Array<GiftInfoEntity>(parcelables.size) {
                            index -> parcelables[index] as GiftInfoEntity}
                } else {
                    null
                }
                if (__selectedGiftList == null) {
                    throw IllegalArgumentException("Argument \"selectedGiftList\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selectedGiftList\" is missing and does not have an android:defaultValue")
            }
            return SelectGiftFragmentArgs(__selectedGiftList)
        }
    }
}
