/*
 * A view model that holds one mutable text string, which starts empty, on top of BaseViewModel.
 */
package account

import androidx.lifecycle.SavedStateHandle
import app.base.BaseViewModel

class TextInputViewModel(state: SavedStateHandle) : BaseViewModel(state) {
    var text = ""
}
