/*
 * Small file helpers: choosing a cache directory, hashing a file's contents with MD5 and making a
 * timestamp-based temporary name.
 */
package app.util

import app.core.AppContextHolder
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.UUID

/**
 * Prefers the external cache and falls back to the internal one when that is null, creating the
 * directory if it is missing.
 */
fun getCacheDirectory(): File = (AppContextHolder.context.externalCacheDir ?: AppContextHolder.context.cacheDir).also {
    if (!it.exists()) it.mkdirs()
}

fun File?.computeMd5(): String {
    // A null or missing file gives "", the same result as a read or digest failure.
    if (this == null || !exists()) return ""
    var accessFile: RandomAccessFile? = null
    return try {
        val md5 = MessageDigest.getInstance("MD5")
        accessFile = RandomAccessFile(this, "r")
        // The file is read in 10 MiB chunks, so large files are hashed without loading them whole.
        val buffer = ByteArray(0xa00000)
        var readSize: Int
        while (true) {
            readSize = accessFile.read(buffer)
            if (readSize == -1) break
            md5.update(buffer, 0, readSize)
        }
        // BigInteger drops leading zero digits, so the hex is left-padded back to 32 characters; a
        // digest whose first byte is 0x0a would otherwise start with "a" and be only 31 long.
        var md5Str = BigInteger(1, md5.digest()).toString(16)
        while (md5Str.length < 32) {
            md5Str = "0$md5Str"
        }
        accessFile.closeQuietly()
        md5Str
    } catch (e: IOException) {
        e.printStackTrace()
        accessFile.closeQuietly()
        ""
    } catch (e: NoSuchAlgorithmException) {
        e.printStackTrace()
        accessFile.closeQuietly()
        ""
    } finally {
        accessFile.closeQuietly()
    }
}

private fun RandomAccessFile?.closeQuietly() {
    try {
        this?.close()
    } catch (t: IOException) {
        t.printStackTrace()
    }
}

fun generateTempName():String{
    // Builds the current time in milliseconds, a hyphen, then the last four hex characters of a
    // random UUID.
    return "${System.currentTimeMillis()}-${UUID.randomUUID().toString().takeLast(4)}"
}
