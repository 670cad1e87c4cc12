/*
 * Holds the seckill settings screen's editable spec rows and a specSelection flag that starts as
 * true.
 */
package app.promotion2

import androidx.lifecycle.SavedStateHandle
import app.base.BaseViewModel
import app.core.BooleanLiveData

class SecKillSettingViewModel(state: SavedStateHandle) : BaseViewModel(state) {

    var specItems : MutableList<SecKillSettingSpecListEntity> = mutableListOf()

    val specSelection = BooleanLiveData(true)

}
