/*
 * Holds the cash-out summary's amount, currency, type and tips as string LiveData. Each getter
 * returns the private instance itself, so every caller shares the same state.
 */
package app.cashout

import androidx.lifecycle.SavedStateHandle
import app.base.BaseViewModel
import app.core.StringLiveData

class CashOutSummaryViewModel(state: SavedStateHandle) : BaseViewModel(state) {
  private val amountState = StringLiveData()
  private val currencyState = StringLiveData()
  private val typeState = StringLiveData()
  private val tipsState = StringLiveData()
  
  val amount
  get() = amountState
  
  val type
  get() = typeState
  
  val currency
  get() = currencyState
  
  val tips
    get() = tipsState
}
