/*
 * Stand-in for OpenCV's Android native library under Robolectric: the desktop build of the same
 * OpenCV version (org.openpnp:opencv, test scope) supplies the natives behind the AAR's classes.
 */
package com.lansadex.module_home

import android.graphics.Bitmap
import java.nio.ByteBuffer
import nu.pattern.OpenCV
import org.opencv.android.OpenCVLoader
import org.opencv.android.Utils
import org.opencv.core.Mat
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** Loads the desktop library in place of the Android one. */
@Implements(OpenCVLoader::class)
class ShadowOpenCVLoader {
    companion object {
        @JvmStatic
        @Implementation
        fun initLocal(): Boolean {
            OpenCV.loadLocally()
            return true
        }
    }
}

/** Copies an RGBA Mat into an ARGB_8888 bitmap of the same size, as Android's bitmap memory holds it. */
@Implements(Utils::class)
class ShadowOpenCVUtils {
    companion object {
        @JvmStatic
        @Implementation
        fun matToBitmap(mat: Mat, bitmap: Bitmap) {
            val bytes = ByteArray((mat.total() * mat.channels()).toInt())
            mat.get(0, 0, bytes)
            bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(bytes))
        }
    }
}
