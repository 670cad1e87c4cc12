/*
 * Builds the two pages of a share-preview pager as a function object, given the pager and its
 * dialog. The first page shows the goods name, a QR memo and the poster image. The second shows
 * only the poster image. Tapping either page dismisses the dialog.
 */
package app.cashout.model

import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.ViewPager
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.ShareGoodsInfoEntity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import java.io.File

class ShareViewsFactory(
    private val activity: AppCompatActivity,
    private val entity: ShareGoodsInfoEntity,
    private val isMiniProgram: Boolean,
    private val file: File?
) : (ViewPager, DialogFragment) -> List<View> {
    override fun invoke(pager: ViewPager, dialog: DialogFragment): List<View> {
        // The page inflates against the pager for its layout params but is not attached; the
        // receiver of the returned list adds it.
        val view1 = activity.layoutInflater.inflate(R.layout.share_item1, pager, false).apply {
            findViewById<TextView>(R.id.share_goods_name_tv).setText(entity.goodsName)
            // isMiniProgram chooses miniProgramQrCodeMemo over qrCodeMemo for the caption.
            findViewById<TextView>(R.id.share_poster_tv).setText(
                entity.let { if (isMiniProgram) it.miniProgramQrCodeMemo else it.qrCodeMemo }
            )
            // A null file passes a null Uri, so no poster image is set.
            findViewById<ImageView>(R.id.post_img).setImageURI(file?.let { Uri.fromFile(it) })

            setOnClickListener {
                dialog.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }

        val view2 = activity.layoutInflater.inflate(R.layout.share_item2, pager, false).apply {
            findViewById<ImageView>(R.id.post_img).setImageURI(file?.let { Uri.fromFile(it) })

            setOnClickListener {
                dialog.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }

        return listOf(
            view1,
            view2
        )
    }
}
