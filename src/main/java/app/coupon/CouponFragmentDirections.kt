/*
 * Builds the navigation actions that leave the coupon screen, one leading to coupon data and one
 * to the add-coupon graph. Each private action class packs its argument into a Bundle under a
 * fixed key, and the destination must read it under that same key.
 */
package app.coupon

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.CouponListEntity
import java.io.Serializable

class CouponFragmentDirections private constructor() {
	companion object {
		/**
		 * A null entity is allowed, because the casts below are to nullable types and the Bundle
		 * then simply holds null under "e".
		 */
		fun toCouponData(e: CouponListEntity?): NavDirections = ActionToCouponDataFragment(e)

		fun toAddCoupon(id: String): NavDirections = ActionToGraphAddCoupon(id)
	}

	private data class ActionToCouponDataFragment(val e: CouponListEntity?) : NavDirections {
		override val arguments: Bundle get() {
			val result = Bundle()
			// The check is made on the class, not on the value, so it picks the same branch every
			// time. If the entity class is neither Parcelable nor Serializable, reading arguments
			// throws.
			if (Parcelable::class.java.isAssignableFrom(CouponListEntity::class.java)) {
				result.putParcelable("e", this.e as Parcelable?)
			} else if (Serializable::class.java.isAssignableFrom(CouponListEntity::class.java)) {
				result.putSerializable("e", this.e as Serializable?)
			} else {
				throw UnsupportedOperationException(CouponListEntity::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
			}

			return result
		}

		override val actionId: Int get() = R.id.action_to_CouponDataFragment
	}

	private data class ActionToGraphAddCoupon(val id: String) : NavDirections {
		override val arguments: Bundle get() {
			val result = Bundle()
			// The key "id" must match the argument name the add-coupon graph reads.
			result.putString("id", this.id)
			return result
		}

		override val actionId: Int get() = R.id.action_to_GraphAddCoupon
	}
}
