package viewmodel

import androidx.lifecycle.SavedStateHandle
import app.base.BaseViewModel

/** The start screen's view model: the start decides from stored state alone and requests nothing. */
class SplashViewModel(state: SavedStateHandle) : BaseViewModel(state)
