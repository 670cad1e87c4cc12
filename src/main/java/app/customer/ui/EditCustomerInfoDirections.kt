/*
 * Builds the navigation action that opens the customer info editor, carrying buyerId, a field type
 * and its current content as string arguments. The action class compares, hashes and prints itself
 * by these three values.
 */
package app.customer.ui

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavDirections
import com.cn.quatarel.R

class EditCustomerInfoDirections {
  public companion object ActionFactory {
    public fun createEditCustomerInfo(
      buyerId: String,
      type: String,
      content: String
    ): NavDirections = EditCustomerInfoAction(buyerId,
        type,
        content)
  }

  private class EditCustomerInfoAction(
    public val buyerId: String,
    public val type: String,
    public val content: String
  ) : NavDirections {
    /**
     * A new Bundle is built on each read. The type is stored under the key "keyName", so the
     * destination must read it by that name.
     */
    public override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("buyerId", this.buyerId)
      result.putString("keyName", this.type)
      result.putString("content", this.content)
      return result
    }

    @get:IdRes
    public override val actionId: Int get() = R.id.action_to_EditCustomerInfoFragment

    public override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is EditCustomerInfoAction) {
        return false
      }
      if (this.buyerId != other.buyerId) {
        return false
      }
      if (this.type != other.type) {
        return false
      }
      if (this.content != other.content) {
        return false
      }
      return true
    }

    public override fun hashCode(): Int {
      // Combines the same three fields that equals checks, each step multiplying by 31, so equal
      // actions hash alike.
      var result = buyerId.hashCode()
      result = 31 * result + type.hashCode()
      result = 31 * result + content.hashCode()
      return result
    }

    public override fun toString(): String {
      return "ActionToEditCustomerInfoFragment(buyerId=" + buyerId + ", type=" + type + ", content=" + content + ")"
    }
  }
}
