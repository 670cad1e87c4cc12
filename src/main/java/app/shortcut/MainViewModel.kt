package app.shortcut

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.mvvm.BaseViewModel

/**
 * Shared by the main activity's screens. [eventTrigger] carries the soft keyboard's height, which
 * screens with a bottom button use as that button's bottom margin.
 */
class MainViewModel(state: SavedStateHandle) : BaseViewModel(state) {
    val eventTrigger = MutableLiveData<Int>()
}
