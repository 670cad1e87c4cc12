/*
 * Builds the navigation actions that lead away from the wallet screen. One action carries no
 * arguments and goes to the balance detail list. Two more carry an amount string to the frozen and
 * unsettled lists, and a balance detail action comes from the shared AppNavDirections factory.
 * Each nested action class pairs a fixed action id with a Bundle built from its field.
 */
package app.balance.detail

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.navigation.AppNavDirections
import com.cn.quatarel.R

/**
 * The private constructor means the class is only a holder for the companion functions and the
 * nested action types.
 */
class WalletFragmentDirections private constructor() {
  companion object {
    fun actionOnlyDirection(): NavDirections = ActionOnlyNavDirections(R.id.action_to_BalanceDetailListFragment)

    fun toFreezeList(amount: String): NavDirections = ActionToFreezeListFragment(amount)

    fun actionToUnSettledList(amount: String): NavDirections = ActionToUnSettledListFragment(amount)

    fun balanceDetailAction(
        tradeNo: String,
        type: String,
        tradeType: String,
    ): NavDirections = AppNavDirections.factory.balanceDetail(tradeNo,type,tradeType)
  }

  class ActionToFreezeListFragment(
    val amount: String,
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_to_FreezeListFragment

    override val arguments: Bundle
      get() {
        // A new Bundle is built on every read, so changes made to a returned Bundle do not carry
        // into later navigations.
        val result = Bundle()
        result.putString("amount", this.amount)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is ActionToFreezeListFragment) {
        return false
      }
      other as ActionToFreezeListFragment

      // The action id is fixed per class, so two actions of this class are equal exactly when
      // their amounts match.
      if (amount != other.amount) return false

      return true
    }

    public override fun hashCode(): Int {
      // Hashes amount alone, which keeps it consistent with equals.
      var result = amount.hashCode()
      return result
    }

    public override fun toString(): String =
        "ActionToFreezeListFragment(amount=${amount})"
  }

  class ActionToUnSettledListFragment(
    val amount: String,
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_to_UnSettledListFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("amount", this.amount)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is ActionToUnSettledListFragment) {
        return false
      }
      other as ActionToUnSettledListFragment

      // As with the frozen list action, equality and the hash depend on amount alone.
      if (amount != other.amount) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = amount.hashCode()
      return result
    }

    public override fun toString(): String =
        "ActionToUnSettledListFragment(amount=${amount})"
  }
}
