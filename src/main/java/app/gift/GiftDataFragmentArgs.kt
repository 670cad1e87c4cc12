/*
 * Reads the navigation argument "e" out of a Bundle into a typed holder for the gift data screen.
 * A missing or null value raises an exception instead of falling back to a default.
 */
package app.gift

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cn.quatarel.repository.entity.GiftEntity
import java.io.Serializable

data class GiftDataFragmentArgs(
    val entity: GiftEntity
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GiftDataFragmentArgs {
            bundle.setClassLoader(GiftDataFragmentArgs::class.java.classLoader)
            val __e : GiftEntity?
            if (bundle.containsKey("e")) {
                // The check is on the class, not the value, so it passes on every call or throws
                // on every call. A value of another type stored under "e" fails at the cast.
                @Suppress("DEPRECATION")
                __e = if (Parcelable::class.java.isAssignableFrom(GiftEntity::class.java) ||
                        Serializable::class.java.isAssignableFrom(GiftEntity::class.java)) {
                    bundle.get("e") as GiftEntity?
                } else {
                    throw UnsupportedOperationException(GiftEntity::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected here, separately from a missing
                // key.
                if (__e == null) {
                    throw IllegalArgumentException("Argument \"e\" is marked as non-null but was " +
                            "passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"e\" is missing and does " +
                        "not have an android:defaultValue")
            }
            return GiftDataFragmentArgs(__e)
        }
    }
}
