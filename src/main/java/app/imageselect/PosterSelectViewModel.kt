/*
 * Keeps the chosen poster index, mirrored into a LiveData for observers, plus a submit flag
 * starting true.
 */
package app.imageselect

import androidx.lifecycle.SavedStateHandle
import app.base.BaseViewModel
import app.core.BooleanLiveData
import app.core.IntLiveData

class PosterSelectViewModel(
    state: SavedStateHandle
) : BaseViewModel(state) {
    private var selectedIndex = 0
    val selectedIndexLive = IntLiveData()
    val canSubmit = BooleanLiveData(true)

    fun getSelectedIndex(): Int {
        return selectedIndex
    }

    fun setSelectedIndex(selectedIndex: Int) {
        // The plain field changes at once; observers get the posted value later.
        this.selectedIndex = selectedIndex
        selectedIndexLive.postValue(selectedIndex)
    }
}
