/*
 * Binds system messages in two shapes. Type 0 is a full-width banner image with a title. Types 1–4
 * share a normal layout with title, content and an optional 70 dp thumbnail. contentWidth and
 * imageHeight are computed once at construction. onCreateDefViewHolder applies them to the banner
 * view so its box is fixed before any image arrives, and convert passes the same size in dp to the
 * loader.
 */
package app.message.ui

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import app.core.AppContextHolder
import com.chad.library.adapter.base.module.LoadMoreModule
import app.util.ToastUtils
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.SystemMsgEntity

class SystemMsgAdapter :
    BaseMultiItemQuickAdapter<SystemMsgEntity, BaseViewHolder>(ArrayList()),
    LoadMoreModule {


    /**
     * Screen width in pixels minus 44 dp of horizontal space; on a 1080 px screen at density 3
     * this is 1080 − 132 = 948.
     */
    val contentWidth:Int
    val imageHeight:Int

    init {
        addItemType(0, R.layout.system_msg_item_image) //itemType=0
        addItemType(1, R.layout.system_msg_item_normal) //itemType=1
        addItemType(2, R.layout.system_msg_item_normal) //itemType=2
        addItemType(3, R.layout.system_msg_item_normal) //itemType=3
        addItemType(4, R.layout.system_msg_item_normal) //itemType=4

        addChildClickViewIds(R.id.img_content)
        contentWidth =(ToastUtils.screenWidth()-TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,44f,AppContextHolder.context.resources.displayMetrics)).toInt()
        // Keeps a 3:1 banner ratio: 948 × 110 / 330 = 316.
        imageHeight = contentWidth *110/330
    }

    override fun convert(holder: BaseViewHolder, item: SystemMsgEntity) {
        //时间信息
        holder.setText(R.id.tv_time, item.time)
        // Visibility is set in both branches because holders of the shared normal layout are
        // recycled between rows with and without images.
        if (item.itemType == 0) {
            //是图片
            holder.setGone(R.id.tv_social_content, true)
                .setGone(R.id.ivChatImage, false)
                .setGone(R.id.tv_title, false)
                .setText(R.id.tv_title, item.title)
                .loadImage(
                    R.id.ivChatImage,
                    item.imageUrl,
                    (contentWidth / AppContextHolder.context.resources.displayMetrics.density + 0.5).toInt().toFloat(),
                    (imageHeight / AppContextHolder.context.resources.displayMetrics.density + 0.5).toInt().toFloat(),
                    R.drawable.img_default_size1,
                )
        } else {
            //文字信息
            if(item.imageUrl.isEmpty()){
                // An empty URL hides the thumbnail so a recycled holder does not keep an earlier
                // row's image.
                holder.setGone(R.id.ivChatImage,true)
            }else{
                holder.setGone(R.id.ivChatImage,false)
                    .loadImage(R.id.ivChatImage,item.imageUrl,70f,70f,R.drawable.img_default_size1)
            }
            holder.setText(R.id.tv_title, item.title)
                .setText(R.id.tv_social_content, item.content)

        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Only banner rows get the fixed size; every other type is inflated unchanged.
        if (viewType == 0) {
            // 图片消息预先设置图片的固定显示尺寸
            val viewHolder = super.onCreateDefViewHolder(parent, viewType)
            // getViewOrNull tolerates a layout without this id instead of throwing.
            val imageView: View? = viewHolder.getViewOrNull(R.id.ivChatImage)
            if (imageView != null) {
                val layoutParams = imageView.layoutParams
                layoutParams.width = contentWidth
                layoutParams.height = imageHeight
                imageView.layoutParams = layoutParams
            }
            return viewHolder
        }
        return super.onCreateDefViewHolder(parent, viewType)
    }
}
