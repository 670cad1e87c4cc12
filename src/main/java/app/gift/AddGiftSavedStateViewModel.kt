/*
 * Adds no members; all of its saved-state behaviour comes from PromotionSelectViewModel.
 */
package app.gift

import androidx.lifecycle.SavedStateHandle
import app.promotion.PromotionSelectViewModel

class AddGiftSavedStateViewModel(savedState: SavedStateHandle) : PromotionSelectViewModel(savedState)
