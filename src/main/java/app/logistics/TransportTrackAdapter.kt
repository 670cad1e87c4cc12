package app.logistics

import adapter.BaseQuickAdapter2
import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.DeliveryDetailEntity
import app.core.AppContextHolder

class TransportTrackAdapter : BaseQuickAdapter2<DeliveryDetailEntity.TransportTrackEntity, BaseViewHolder>(R.layout.delivery_track, ArrayList()) {

    /**
     * The item at position 0 is highlighted with theme-coloured text, a badge, a theme-tinted dot
     * and no top line. The last item hides its connecting line. A single item therefore shows
     * neither line.
     */
    override fun convert(holder: BaseViewHolder, item: DeliveryDetailEntity.TransportTrackEntity) {
        holder
            .setText(R.id.content, item.content)
            .setTextColorRes(R.id.content, if(holder.adapterPosition == 0) R.color.theme_color else R.color.color_3d3d3d)
            .setText(R.id.time, item.time)
            .setVisible(R.id.top_line, holder.adapterPosition != 0)
            .setVisible(R.id.line, holder.adapterPosition != data.size - 1)
            .setVisible(R.id.badge, holder.adapterPosition == 0)
        holder.getView<ImageView>(R.id.dot).imageTintList = if(holder.adapterPosition == 0) ColorStateList.valueOf(ContextCompat.getColor(AppContextHolder.context, R.color.theme_color)) else ColorStateList.valueOf(ContextCompat.getColor(AppContextHolder.context, R.color.color_f6f6f6))
    }
}
