/*
 * Callback that stores each received Long as the view model's expectOnSaleTime.
 */
package com.cn.quatarel.ui.goods.editor

class ValueChangeCallback(private val fragment: EditGoodsFragment) : (Long) -> Unit {

    override fun invoke(value: Long) {
        fragment.viewModel.expectOnSaleTime = value
    }

}
