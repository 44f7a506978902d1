/*
 * Copies a file, replacing any existing target, and writes a bitmap as full-quality PNG after
 * creating any missing parent folders.
 */
package com.lansadex.lib_base.utils

import android.graphics.Bitmap
import java.io.File

object FileUtils {

    fun copyFile(src: String, dest: String) {
        File(src).copyTo(File(dest), overwrite = true)
    }

    fun saveBitmapToFile(bitmap: Bitmap, file: File) {
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
