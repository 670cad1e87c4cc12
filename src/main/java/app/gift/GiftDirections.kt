/*
 * Builds navigation actions for the gift screens, each pairing a destination action id with an
 * argument bundle. Callers reach them only through the companion factories. Each action class
 * compares by its argument, so equal arguments give equal actions.
 */
package app.gift

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.GiftEntity
import java.io.Serializable

class GiftDirections {

  private class GiftDataAction(val e: GiftEntity) : NavDirections {
    override val actionId: Int get() = R.id.action_to_GiftDataFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      // The entity goes into the bundle by whichever interface its class implements
      if (Parcelable::class.java.isAssignableFrom(GiftEntity::class.java)) {
        result.putParcelable("e", e as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(GiftEntity::class.java)) {
        result.putSerializable("e", e as Serializable)
      } else {
        // If GiftEntity implements neither interface, reading arguments throws on every call.
        throw UnsupportedOperationException(
          "${GiftEntity::class.java.name} must implement Parcelable or " +
              "Serializable or must be an Enum."
        )
      }
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is GiftDataAction) return false
      if (e != other.e) return false
      return true
    }

    override fun hashCode(): Int = e.hashCode()

    override fun toString(): String = "ActionToGiftDataFragment(e=$e)"
  }

  private class PromotionGiftAction(val id: String?) : NavDirections {
    override val actionId: Int get() = R.id.action_to_GraphEditPromotionGift

    override val arguments: Bundle get() {
      val result = Bundle()
      // A null id is stored under "id" as a null string.
      result.putString("id", id)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PromotionGiftAction) return false
      if (id != other.id) return false
      return true
    }

    /**
     * A null id hashes to 0, which stays consistent with equals treating two null ids as equal.
     */
    override fun hashCode(): Int = id?.hashCode() ?: 0

    override fun toString(): String = "ActionToGraphEditPromotionGift(id=$id)"
  }

  companion object {
    fun actionToGiftDetail(e: GiftEntity): NavDirections = GiftDataAction(e)

    fun toAddGift(id: String?): NavDirections = PromotionGiftAction(id)
  }
}
