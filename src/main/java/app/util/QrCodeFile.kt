package app.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** A QR code of [content], [width] x [height] px, saved as a PNG in the cache folder; null when the content is empty or can't be encoded. */
suspend fun Context.generateQrFile(content: String, width: Int, height: Int): File? = withContext(Dispatchers.IO) {
    if (content.isEmpty()) return@withContext null
    try {
        val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        for (x in 0 until width) for (y in 0 until height) {
            bitmap.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        }
        File(cacheDir, "qr_${content.hashCode()}_$width.png").also { file ->
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    } catch (e: WriterException) {
        null
    }
}
