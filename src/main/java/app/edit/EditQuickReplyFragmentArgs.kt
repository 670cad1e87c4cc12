/*
 * Holds the navigation argument for editing a quick reply and rebuilds it from a Bundle.
 * fromBundle sets the bundle's class loader, requires the key "e", checks at runtime that
 * QuickReplyEntity is Parcelable or Serializable, and then casts the stored value. The entity may
 * still be null when the key is present.
 */
package app.edit

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cn.quatarel.repository.entity.QuickReplyEntity
import java.io.Serializable

data class EditQuickReplyFragmentArgs(
    val entity: QuickReplyEntity?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditQuickReplyFragmentArgs {
            // The class loader must be set before reading so that bundle.get can unmarshal an
            // app-defined Parcelable entity.
            bundle.classLoader = EditQuickReplyFragmentArgs::class.java.classLoader
            val __entity: QuickReplyEntity?
            if (!bundle.containsKey("e")) {
                // A missing key throws because the argument has no default; a present key that
                // holds null passes.
                throw IllegalArgumentException("Required argument \"e\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(QuickReplyEntity::class.java) &&
                !Serializable::class.java.isAssignableFrom(QuickReplyEntity::class.java)
            ) {
                throw UnsupportedOperationException(QuickReplyEntity::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                __entity = bundle.get("e") as QuickReplyEntity?
            }
            return EditQuickReplyFragmentArgs(__entity)
        }
    }
}
