/*
 * Copies files onto one fixed target, overwriting it, and recognizes that target by absolute path.
 */
package app.files

import java.io.File

class FileCopier(
    private val target: File
) : FileDestination {
    override fun isTarget(file: File): Boolean {
        return file.absolutePath == target.absolutePath
    }

    override fun copyTo(file: File): File {
        return file.copyTo(target, true)
    }
}
