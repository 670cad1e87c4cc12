/*
 * A view model that adds nothing to BaseViewModel beyond passing on the SavedStateHandle.
 */
package account

import androidx.lifecycle.SavedStateHandle
import app.base.BaseViewModel

class EmptyStateViewModel(state: SavedStateHandle) : BaseViewModel(state) {
}
