/*
 * Builds navigation directions to two promotion destinations: goods selection for a promotion and
 * the seckill settings screen. Each data class pairs a fixed action id with a Bundle that is built
 * fresh whenever arguments is read. The companion functions create them and return them as
 * NavDirections. The key "e" for the entity must match the key
 * SecKillSettingFragmentArgs.fromBundle reads.
 */
package app.promotion2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.SecKillEntity
import java.io.Serializable

class PromotionNavDirections {
  data class ActionToSelectGoodsForPromotionFragment(
    val promotionType: String,
    val singleSpu: Boolean,
    val singleSku: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_to_SelectGoodsForPromotionFragment

    override val arguments: Bundle
        get() {
          val result = Bundle()
          result.putString("promotionType", this.promotionType)
          result.putBoolean("singleSpu", this.singleSpu)
          result.putBoolean("singleSku", this.singleSku)
          return result
        }
  }

  data class ActionToSecKillSettingFragment(
    val e: SecKillEntity?
  ) : NavDirections {
    override val actionId: Int = R.id.action_to_SecKillSettingFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
          val result = Bundle()
          // The storage form depends on SecKillEntity's class at runtime, with Parcelable checked
          // before Serializable. A null entity is still stored under "e". If the class is neither,
          // reading arguments throws.
          if (Parcelable::class.java.isAssignableFrom(SecKillEntity::class.java)) {
            result.putParcelable("e", this.e as Parcelable?)
          } else if (Serializable::class.java.isAssignableFrom(SecKillEntity::class.java)) {
            result.putSerializable("e", this.e as Serializable?)
          } else {
            throw UnsupportedOperationException(SecKillEntity::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
          }
          return result
        }
  }

  companion object {
    fun actionToSelectGoodsForPromotion(
      promotionType: String,
      singleSpu: Boolean,
      singleSku: Boolean
    ): NavDirections = ActionToSelectGoodsForPromotionFragment(promotionType, singleSpu, singleSku)

    fun actionToSecKillSetting(entity: SecKillEntity?): NavDirections =
        ActionToSecKillSettingFragment(entity)
  }
}
