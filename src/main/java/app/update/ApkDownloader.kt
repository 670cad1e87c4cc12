/*
 * Downloads an update package through the system DownloadManager, polls its progress on a timer,
 * and installs the package once its MD5 matches the expected value. download enqueues the request
 * and starts the poller. The poller records each status in downloadStatus and, on success, hands
 * the local URI to installPackage. Callers read downloadStatus to tell whether a download is still
 * under way.
 */
package app.update

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.core.content.FileProvider
import app.util.CrashReporter
import app.util.ToastUtils
import app.util.computeMd5
import com.cn.quatarel.App
import java.io.File
import java.net.URI
import java.util.Timer
import java.util.TimerTask

/**
 * apk下载
 */
class ApkDownloader {

    /**
     * Written from the Timer thread on each poll; it stays STATUS_PENDING until the first query
     * returns a row.
     */
    var downloadStatus: Int = DownloadManager.STATUS_PENDING
        private set

    /**
     * 文件下载
     *
     * @param filePath  文件存储路径
     * @param url       文件地址
     * @param title     标题
     * @param desc      描述
     */
    fun download(filePath: String, url: String, fileMd5: String, title: String, desc: String) {
        //获取文件下载管理器
        val dm = App.instance.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // Captured by the poller, so it must hold the enqueued id before the timer is scheduled;
        // it is assigned first and the timer is scheduled after.
        var downloadId: Long=0
        val timer = Timer()
        val downloadObserver: TimerTask = object : TimerTask() {
            override fun run() {
                val cursor = dm.query(DownloadManager.Query().setFilterById(downloadId))
                // When the query finds no row, downloadStatus keeps its last value and polling
                // continues.
                if (cursor != null && cursor.moveToFirst()) {
                    val totalBytes = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                    val localUrl = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
                    val status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                    val cur = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                    downloadStatus = status
                    when (status) {
                        DownloadManager.STATUS_SUCCESSFUL -> {
                            // Stops this download's timer. It runs no further ticks.
                            timer.cancel()//停止定时器
                            // COLUMN_LOCAL_URI holds a file URI, which installPackage turns back
                            // into a File.
                            installPackage(fileMd5, localUrl)
                        }

                        DownloadManager.STATUS_FAILED -> {
                            timer.cancel()//停止定时器
                        }
                    }
                }
                cursor?.close()
            }

        }
        //删除文件防止干冲
        val oldApk = File(App.instance.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), filePath)
        // Clears any package left at the same path so the new download writes there.
        oldApk.delete()
        //创建下载请求
        val request = DownloadManager.Request(Uri.parse(url))
        request.setDestinationInExternalFilesDir(App.instance, Environment.DIRECTORY_DOWNLOADS, filePath)
        request.setTitle(title)
        request.setDescription(desc)
        // 通知栏只在下载中出现
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
        //添加请求到下载管理器
        downloadId = dm.enqueue(request)
        try {
            // Polls at once, then every 2000 ms, until a success or failure status cancels the
            // timer.
            timer.schedule(downloadObserver, 0, 2000);
        } catch (e: Exception) {
            downloadObserver.cancel()
            timer.cancel()
            e.printStackTrace()
        }
    }

    /**
     * 校验文件md5-成功执行安装
     */
    fun installPackage(fileMd5: String?, localUrl: String): Boolean {
        // Any failure, such as a non-file URI or an unreadable file, is reported and yields false.
        try {
            val file = File(URI(localUrl))
            val md5 = file.computeMd5();
            // An MD5 hex string is 32 characters; any other length is reported, and the comparison
            // below still runs.
            if(md5.length != 32){
                CrashReporter.logException("APP更新接口参数错误", Exception("升级包的MD5值不是32位:$md5"))
            }
            // Case is ignored, so an uppercase expected hash still matches; a null fileMd5 never
            // matches and leads to the retry toast.
            if (md5.equals(fileMd5, ignoreCase = true)) {
                //符合apk-install条件，执行安装
                val app = App.instance
                val install = Intent(Intent.ACTION_INSTALL_PACKAGE)
                // NEW_TASK is needed because the activity is started from the application context
                // rather than from an activity.
                install.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // 授权一个URI的临时访问权限
                val apkUri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // From Android N, sharing a file URI with another app throws, so a content URI
                    // from the FileProvider authority is passed instead, readable through the
                    // grant flag added above.
                    FileProvider.getUriForFile(App.instance, "com.cn.quatarel.provider", file)
                } else {
                    Uri.fromFile(file)
                }
                // 设置一个明确完整的MIME类型
                install.setDataAndType(apkUri, "application/vnd.android.package-archive")
                app.startActivity(install)
                return true;
            } else {
                ToastUtils.show("安装包下载失败，请重试");
            }
        } catch (e: Exception) {
            CrashReporter.logException("升级包安装失败", e)
        }
        return false
    }
}
