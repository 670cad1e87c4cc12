/*
 * Binds help-centre article rows in list order, with each row's tv_title showing its item's title.
 */
package help

import app.adapter.BaseQuickAdapter2
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.HelpCenterEntity

/**
 * The articles of one help-centre class, one title a row.
 */
class ArticleListAdapter : BaseQuickAdapter2<HelpCenterEntity.ArticleListItemEntity, BaseViewHolder>(
    R.layout.item_help_center_article, ArrayList()
) {
    /**
     * Runs for each bound row and sets only the title, so a recycled row keeps nothing else from
     * its previous item.
     */
    override fun convert(holder: BaseViewHolder, item: HelpCenterEntity.ArticleListItemEntity) {
        holder.setText(R.id.tv_title, item.title)
    }
}
