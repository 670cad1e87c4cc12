/*
 * Rebuilds the arguments of the second-level group edit screen from a navigation Bundle.
 * fromBundle reads parentId, parentName and level2Entity in that order and throws
 * IllegalArgumentException at the first key that is missing, or at a string that is null. Only
 * after all three reads succeed does it build the data class. The level2Entity key must be
 * present, but the value stored under it may be null.
 */
package app.goods.group

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cn.quatarel.repository.entity.GoodsGroupEntity
import java.io.Serializable

data class AddGoodsGroupLevel2FragmentArgs(
    val parentId: String, val parentName: String,
    val level2Entity: GoodsGroupEntity?,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddGoodsGroupLevel2FragmentArgs {
            // Setting the class loader lets bundle.get rebuild a parcelled or serialized
            // GoodsGroupEntity with this app's classes.
            bundle.classLoader = AddGoodsGroupLevel2FragmentArgs::class.java.classLoader
            val __parentId: String?
            if (bundle.containsKey("parentId")) {
                __parentId = bundle.getString("parentId")
                if (__parentId == null) {
                    throw IllegalArgumentException("Argument \"parentId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"parentId\" is missing and does not have an android:defaultValue")
            }
            val __parentName: String?
            if (bundle.containsKey("parentName")) {
                __parentName = bundle.getString("parentName")
                if (__parentName == null) {
                    throw IllegalArgumentException("Argument \"parentName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"parentName\" is missing and does not have an android:defaultValue")
            }
            val __level2Entity: GoodsGroupEntity?
            if (bundle.containsKey("level2Entity")) {
                // The check looks at the entity class, not at the stored value. If the class were
                // neither Parcelable nor Serializable, reading would fail even for a stored null.
                if (Parcelable::class.java.isAssignableFrom(GoodsGroupEntity::class.java) || Serializable::class.java.isAssignableFrom(GoodsGroupEntity::class.java)) {
                    // A present key holding null gives a null level2Entity.
                    __level2Entity = bundle.get("level2Entity") as GoodsGroupEntity?
                } else {
                    throw UnsupportedOperationException(GoodsGroupEntity::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // The property is nullable, yet a missing key still throws, so callers must put
                // the key explicitly, even when its value is null.
                throw IllegalArgumentException("Required argument \"level2Entity\" is missing and does not have an android:defaultValue")
            }
            return AddGoodsGroupLevel2FragmentArgs(__parentId, __parentName, __level2Entity)
        }
    }
}
