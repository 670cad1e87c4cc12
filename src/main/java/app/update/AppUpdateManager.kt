/*
 * Shows the app update dialog and, when the user confirms, sends them to an app market or falls
 * back to downloading the package directly. showUpdateDialog builds the dialog with
 * UpdateDialogConverter as its binder. The converter's click handler calls download, which
 * replaces the stored ApkDownloader, and isDownloading reads that downloader's status to avoid
 * starting a second download.
 */
package app.update

import android.app.DownloadManager
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import app.cashout.model.openAppMarket
import app.core.AppContextHolder
import dialog.DialogBuilder
import dialog.DialogViewBinder
import com.cn.quatarel.App
import com.cn.quatarel.repository.entity.AppUpdateEntity
import com.cn.quatarel.R

class AppUpdateManager(private val activity: AppCompatActivity) {


    private var downloader: ApkDownloader? = null

    fun showUpdateDialog(e: AppUpdateEntity) {
        // 20 dp converted to pixels and truncated, e.g. 40 px at a density of 2.0.
        val imageMargin = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            20f,
            AppContextHolder.context.resources.displayMetrics
        ).toInt()
        val bindView = UpdateDialogConverter(e)
        // A forced update makes the dialog non-cancelable, and the binder below also hides its
        // close icon.
        val cancel = !e.needForceUpdate
        DialogBuilder(
            R.layout.dialog_confirm_dark,
            bindView,
            imageMargin,
            dimAmount = .5f,
            cancelable = cancel
        )
            .show(activity.supportFragmentManager);
    }

    private fun download(appInfoEntity: AppUpdateEntity) {
        downloader = ApkDownloader()
        if (appInfoEntity.apkUrl.isNotEmpty()) {
            // The package is stored under /apk/ and named by version, e.g. /apk/2.1.0.apk for
            // version name 2.1.0, and apkCode is checked as its MD5.
            downloader!!.download(
                "/apk/" + appInfoEntity.versionName + ".apk",
                appInfoEntity.apkUrl,
                appInfoEntity.apkCode,
                App.instance.getString(R.string.app_name),
                "正在下载最新版"
            )
        }
    }

    private fun isDownloading(): Boolean = when (downloader?.downloadStatus) {
        // A null downloader, or one that has finished or failed, counts as not downloading.
        DownloadManager.STATUS_PENDING, DownloadManager.STATUS_RUNNING, DownloadManager.STATUS_PAUSED -> true
        else -> false
    }

    inner class UpdateDialogConverter(private val appInfoEntity: AppUpdateEntity) : DialogViewBinder() {
        override fun bind(dialogView: View, dialog: DialogFragment) {
            val imageCancel = dialogView.findViewById<ImageView>(R.id.image_cancel)
            if (appInfoEntity.needForceUpdate) {
                imageCancel.visibility = View.INVISIBLE
            } else {
                imageCancel.setOnClickListener {
                    dialog.dismiss()
                }
            }
            val textUpdate = dialogView.findViewById<TextView>(R.id.text_update)
            textUpdate.setOnClickListener {
                //优先通过应用市场下载
                if (!openAppMarket(activity, activity.packageName)) {
                    if (!isDownloading()) download(appInfoEntity)
                }
                // For a forced update the dialog stays open, so the user can tap again if the
                // download does not complete.
                if (!appInfoEntity.needForceUpdate) {
                    dialog.dismiss()
                } else {
                    if (downloader?.downloadStatus == DownloadManager.STATUS_FAILED) {//下载失败
                        //弹出应用市场
                        if (!openAppMarket(activity, activity.packageName)) {
                            download(appInfoEntity)
                        }
                    }
                }
            }
            val textContent = dialogView.findViewById<TextView>(R.id.text_content)
            textContent.text = appInfoEntity.instruction
            val textVersion = dialogView.findViewById<TextView>(R.id.text_version)
            textVersion.text = appInfoEntity.versionName
        }
    }
}
