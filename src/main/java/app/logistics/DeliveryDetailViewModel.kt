/*
 * Holds the one delivery entry that DeliveryTrackFragment copies in and renders.
 */
package app.logistics

import androidx.lifecycle.SavedStateHandle
import app.base.BaseViewModel
import com.cn.quatarel.repository.entity.DeliveryDetailEntity

class DeliveryDetailViewModel(
    state: SavedStateHandle
) : BaseViewModel(state){
    var detail=DeliveryDetailEntity()
}
