/*
 * A view model with no members beyond those of its base class.
 */
package app.goodsedit

import androidx.lifecycle.SavedStateHandle
import app.base.BaseViewModel

class SpecEditViewModel2(
    state: SavedStateHandle
) : BaseViewModel(state)
