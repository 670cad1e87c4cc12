/*
 * Turns verification records into rows for the multi-type adapter. Each subclass maps to a fixed
 * itemType. The factory companion builds, from a VerifyEntity, an operator row, a count row, or
 * one goods row per goods entry of its pickup order.
 */
package app.verify2

import com.cn.quatarel.repository.entity.VerifyEntity
import com.chad.library.adapter.base.entity.MultiItemEntity

// Only the id is kept; the type is accepted but not stored.
sealed class VerifyListItem(
    val entryId: String,
    entityType: String
) : MultiItemEntity {
    /**
     * The when covers every sealed subclass, so adding a subclass without a branch fails to
     * compile. The numbers select layouts in VerifyItemAdapter.
     */
    override val itemType: Int
        get() = when (this) {
            is OperatorItem -> 1
            is GoodsItem -> 2
            is CountItem -> 3
        }

    class OperatorItem(
        id: String = "",
        type: String = "",
        val operatorName: String = "",
        val confirmTime: String = ""
    ) : VerifyListItem(id, type)

    class CountItem(
        id: String = "",
        type: String = "",
        val name: String = "",
        val num: String = ""
    ) : VerifyListItem(id, type)

    class GoodsItem(
        id: String = "",
        type: String = "",
        val name: String = "",
        val imageUrl: String = "",
        val priceStr: String = "",
        val num: String = "",
        val specDesc: String = "",
        val isLast: Boolean = false
    ) : VerifyListItem(id, type)

    companion object factory {

        fun createOperatorItem(e: VerifyEntity) : OperatorItem {
            return OperatorItem(e.id, e.type, e.operatorName, e.confirmTime)
        }

        fun createCountItem(e: VerifyEntity) : CountItem {
            return CountItem(e.id, e.type, e.rights.name, e.num)
        }

        fun createGoodsItems(e: VerifyEntity) : List<GoodsItem> {
            // Each row repeats the record's id and type. The quantity is already prefixed with
            // "x". isLast is true only for the final index: for three goods, indexes 0, 1, 2 give
            // false, false, true. An empty goods list yields no rows.
            return e.pickupOrder.goodsList.mapIndexed { index, item ->
                GoodsItem(
                    e.id,
                    e.type,
                    item.name,
                    item.imageUrl,
                    item.priceStr,
                    "x${item.num}",
                    item.specs.joinToString(";") { spec -> spec.specValue },
                    index == e.pickupOrder.goodsList.size - 1
                )
            }
        }
    }
}
