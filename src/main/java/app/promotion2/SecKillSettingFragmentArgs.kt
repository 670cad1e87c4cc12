/*
 * Rebuilds the seckill settings arguments from a navigation Bundle by reading the entity under
 * "e". The class loader is set first so the entity class can be unmarshalled. The key must be
 * present, though its value may be null. A missing key throws IllegalArgumentException.
 */
package app.promotion2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cn.quatarel.repository.entity.SecKillEntity
import java.io.Serializable

data class SecKillSettingFragmentArgs(
  val entity: SecKillEntity?
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SecKillSettingFragmentArgs {
      bundle.classLoader = SecKillSettingFragmentArgs::class.java.classLoader
      val entity : SecKillEntity?
      if (bundle.containsKey("e")) {
        if (Parcelable::class.java.isAssignableFrom(SecKillEntity::class.java) ||
            Serializable::class.java.isAssignableFrom(SecKillEntity::class.java)) {
          entity = bundle.get("e") as SecKillEntity?
        } else {
          throw UnsupportedOperationException(SecKillEntity::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"e\" is missing and does not have an android:defaultValue")
      }
      return SecKillSettingFragmentArgs(entity)
    }
  }
}
