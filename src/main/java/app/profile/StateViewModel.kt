/*
 * Declares a view model with no members beyond those BaseViewModel provides.
 */
package app.profile

import androidx.lifecycle.SavedStateHandle
import app.base.BaseViewModel

class StateViewModel(state: SavedStateHandle) : BaseViewModel(state) {

}
