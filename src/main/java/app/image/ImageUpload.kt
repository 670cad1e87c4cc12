/*
 * Uploads images and videos to object storage and prepares local media for that upload.
 * uploadResource and uploadByCode fetch upload info from the API, then pass the URI to
 * uploadImage, which hands it to uploadToOss. uploadToOss copies the media into a file, fetches
 * STS credentials, puts the file into the bucket and builds the public URL. Each upload function
 * runs on Dispatchers.IO, catches its own exceptions, shows a toast and returns an empty string on
 * failure, so callers test for "" instead of catching. compressPhoto, extractVideoCover and
 * measureAndLayout are separate helpers that do not depend on the upload path.
 */
package app.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ExifInterface
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.view.View
import app.api.ApiProvider
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.cn.quatarel.App
import com.cn.quatarel.repository.entity.ImageUploadInfoEntity
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.tanis.baselib.net.ApiException
import com.tanis.baselib.utils.loggger.LogKit
import app.util.generateTempName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.await
import app.util.BitmapRotator
import app.util.NavigationUtils
import app.util.QrFileGenerator
import app.util.getExifOrientation
import app.util.getMimeSubtype
import app.util.isVideo
import app.util.ToastUtils
import app.util.wrapPath
import app.util.saveBitmapToFile
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

/**
 * 阿里云对象存储上传
 **/


/**
 * 上传图片
 */
internal suspend fun uploadImage(uri: Uri, info: ImageUploadInfoEntity): String {
    // Result is the public URL, or "" when uploadToOss fails.
    return uploadToOss(uri, info)
}

/**
 * 上传资源
 */
internal suspend fun uploadResource(type: String, materialFlag: Boolean, uri: Uri):String= withContext(Dispatchers.IO){
    try {
        // The upload info used later (domain, bucketName, objectName, watermarkExt) comes from
        // this call, keyed by type and materialFlag.
        val resp = ApiProvider.apiService.getUploadInfo(mapOf("type" to type, "materialFlag" to materialFlag)).await()
        if (resp.code == "0000" && resp.data != null) {
            val info = resp.data!!
            val url = uploadImage(uri, info)
            // Non-material uploads return the URL as is, even when it is "" after a failed upload.
            if (!materialFlag ) {
                return@withContext url
            }
            if (url.isEmpty()){
                return@withContext ""
            }
            /**素材资源额外调用API告知已上传的图片**/
            val resp1 = ApiProvider.apiService.saveMaterial(mapOf("pathList" to listOf(url.wrapPath()))).await()
            if (resp1.code == "0000") {
                return@withContext url
            } else {
                // This is thrown inside the try, so it lands in the catch below and ends with a
                // toast and a "" result.
                throw ApiException(resp1.code, resp1.msg)
            }
        } else {
            // When no upload info comes back, the limit event is posted and the function falls
            // through to return "".
            NavigationUtils.postEvent("BUS_PUT_RESOURCE_LIMIT", resp.msg)
        }
    } catch (e: Exception) {
        ToastUtils.show(e.message)
        e.printStackTrace()
    }
    return@withContext ""
}

/**
 * 根据code上传资源
 */
internal suspend fun uploadByCode(code: String, uri: Uri): String= withContext(Dispatchers.IO){
    try {
        val resp = ApiProvider.apiService.getUploadUrlByCode(mapOf("code" to code)).await()
        if (resp.code == "0000" && resp.data != null) {
            val info = resp.data!!
            return@withContext uploadImage(uri, info)
        } else {
            // This is caught below like any other failure, which gives a toast and "".
            throw ApiException(resp.code, resp.msg)
        }
    } catch (e: Exception) {
        ToastUtils.show(e.message)
        e.printStackTrace()
    }
    return@withContext ""
}

/**
 * 阿里云OSS上传
 */
internal suspend fun uploadToOss(uri: Uri, info: ImageUploadInfoEntity): String= withContext(Dispatchers.IO){
    try {
        
        var domain = info.domain
        if (domain.startsWith("http://")){
            domain = domain.replace("http://", "https://")
        }else if (!domain.startsWith("https://")){
            domain = "https://$domain"
        }
        val isVideo = uri.isVideo()
        // The media is first copied to a local file. A null result aborts the upload with ""; only
        // the video branch also shows a toast.
        val file = if (isVideo){
            QrFileGenerator.generateVideoFile(App.appContext,uri) ?: run {
                ToastUtils.show("图片上传失败")
                return@withContext ""
            }
        }else{
            QrFileGenerator.generateImageFile(App.appContext, uri) ?: return@withContext ""
        }
        // Temporary STS credentials are fetched on every upload, and a new client is built from
        // them each time.
        val resp = ApiProvider.apiService.getStsToken().await()
        if (resp.code == "0000" && resp.data != null) {
            val credentialProvider = OSSStsTokenCredentialProvider(
                resp.data!!.accessKeyId,
                resp.data!!.accessKeySecret,
                resp.data!!.securityToken
            )
            val ossClient = OSSClient(App.appContext, domain, credentialProvider)

            // The key is objectName plus the local file's extension; for example, objectName o and
            // file x.jpg give key o.jpg.
            val key = "${info.objectName}.${file.extension}"
            val request = PutObjectRequest(
                info.bucketName,
                key,
                file.absolutePath,
            )
            // This put blocks. Any client or service exception jumps to the catch, and the
            // function returns "".
            ossClient.putObject(request)
            val host = domain.removePrefix("https://")
            LogKit.log("path：/${key}    https://${info.bucketName}.${host}/$key${info.watermarkExt}")
            return@withContext "https://${info.bucketName}.${host}/${key}${info.watermarkExt}"
        } else {
            throw ApiException(resp.code, resp.msg)
        }
    } catch (e: Exception) {
        ToastUtils.show("图片上传失败")
        e.printStackTrace()
    }
    return@withContext ""
}


/**
 * 压缩要上传的图片
 */
internal suspend fun compressPhoto(context: Context, photo: Photo) {
    withContext(Dispatchers.IO){
        try {
            // The full-size bitmap is decoded with no sampling options, so memory use grows with
            // the source resolution.
            val inputStream = context.contentResolver.openInputStream(photo.uri)
            if (inputStream != null) {
                var bitmap = BitmapFactory.decodeStream(inputStream)
                inputStream.close()
                if (bitmap == null) {
                    ToastUtils.show("未找到文件")
                    return@withContext
                }
                //根据图片exif信息旋转角度
                when (photo.uri.getExifOrientation()) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> {
                        bitmap = BitmapRotator.rotate(bitmap, 90f)
                    }
                    ExifInterface.ORIENTATION_ROTATE_180 -> {
                        bitmap = BitmapRotator.rotate(bitmap, 180f)
                    }
                    ExifInterface.ORIENTATION_ROTATE_270 -> {
                        bitmap = BitmapRotator.rotate(bitmap, 270f)
                    }
                }

                //处理压缩
                val bitType = photo.uri.getMimeSubtype() ?: "jpeg"
                // The output format follows the MIME subtype. png and webp keep their format;
                // anything else, including the jpeg default for a null subtype, is written as JPEG
                // at quality 98 into externalCacheDir.
                val fileName = generateTempName()
                val dir = File(context.externalCacheDir, "$fileName.$bitType")
                val fOut = FileOutputStream(dir)
                bitmap.compress(
                    if (bitType == "png") Bitmap.CompressFormat.PNG
                    else if (bitType == "webp") Bitmap.CompressFormat.WEBP
                    else Bitmap.CompressFormat.JPEG
                    , 98, fOut)
                fOut.close()

                //更新
                photo.apply {
                    this.uri = Uri.fromFile(dir)
                    this.path = dir.absolutePath
                    width = bitmap.width
                    height = bitmap.height
                }
            }else{
                ToastUtils.show("未找到文件")
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            ToastUtils.show("未找到文件")
        } catch (e: IOException) {
            e.printStackTrace()
            ToastUtils.show("未找到文件")
        }
    }
}

internal suspend fun extractVideoCover(videoUri: Uri): File? = withContext(Dispatchers.IO){
    val metadataRetriever = MediaMetadataRetriever()
    try {
        metadataRetriever.apply {
            this.setDataSource(App.appContext, videoUri)
        }
        // Time 0 with OPTION_CLOSEST_SYNC takes the sync frame nearest the start. The result is
        // the saved file, or null when no frame is returned or any step throws.
        metadataRetriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)?.run {
            //保存封面
            saveBitmapToFile()
        }
    } catch (e: Exception) {
        LogKit.log("获取视频封面失败")
        e.printStackTrace()
        null
    } finally {
        // Release failures are swallowed so they cannot replace the value already produced.
        runCatching { metadataRetriever.release() }
    }
}

/**
 * Lays out a view that has no parent: width is exact and height is capped at the given value. The
 * final layout uses the measured size, so width 300 and height 1000 with content measuring 400
 * tall ends at 300 by 400.
 */
fun measureAndLayout(v: View, width: Int, height: Int) {
    v.layout(0, 0, width, height)
    v.measure(
        View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST)
    )
    v.layout(0, 0, v.measuredWidth, v.measuredHeight)
}
