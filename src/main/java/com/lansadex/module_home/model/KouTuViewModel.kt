/*
 * Cuts part of an image out in two ways. kouTuOnline uploads the bitmap as PNG through the shared
 * KouTuService and hands the decoded reply to a callback. kouTuLocal runs synchronously with
 * OpenCV and keeps the pixels inside or outside a polygon. The companion object holds one service
 * instance, which every instance of the class uses.
 */
package com.lansadex.module_home.model

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.viewModelScope
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.utils.LoggerUtils
import com.lansadex.lib_net.client.RetrofitClient
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.opencv.android.Utils
import org.opencv.core.Core
import org.opencv.core.CvType
import org.opencv.core.Mat
import org.opencv.core.MatOfPoint
import org.opencv.core.Point
import org.opencv.core.Scalar
import org.opencv.core.Size
import org.opencv.imgproc.Imgproc
import retrofit2.HttpException

class KouTuViewModel : BaseViewModel() {

    /**
     * The callback receives null for a failed request, a JSON reply or any other non-image content
     * type. It is invoked on Main before the tip dialog is shown.
     */
    fun kouTuOnline(bitmap: Bitmap, callback: (Bitmap?) -> Unit) {
        // viewModelScope launches on the main dispatcher, so the dialogs and the callback run on
        // Main, and the job is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            WaitDialog.show("生成中...")

            val bos = ByteArrayOutputStream()
            // PNG is lossless, so the quality value is ignored; the whole encoded image sits in
            // memory before upload.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos)
            // 创建 RequestBody（image/png 格式的图片数据）
            val requestBody = bos.toByteArray().toRequestBody("image/png".toMediaTypeOrNull())
            // 创建 Part（表单字段名为 file，文件名使用当前时间戳）
            val part = MultipartBody.Part.createFormData(
                name = "file",
                filename = System.currentTimeMillis().toString(),
                body = requestBody
            )
            // No connection, a timeout or a non-2xx answer leaves file null and ends as a failure.
            val file = try {
                api.tongYongKouTu("YOUR_API_KEY", part)
            } catch (e: IOException) {
                null
            } catch (e: HttpException) {
                null
            }
            val contentType = file?.contentType()
            // JSON is checked before image, so a reply typed application/json always counts as a
            // failure after its body is logged; a null file fails both checks and reaches the last
            // branch.
            if (contentType?.toString()?.contains("application/json") == true) {
                LoggerUtils.json(file!!.string())
                withContext(Dispatchers.Main) { callback(null) }
                TipDialog.show("生成失败!", WaitDialog.TYPE.ERROR);
            } else if (contentType?.toString()?.contains("image") == true) {
                val byteArray = file!!.bytes()
                // decodeByteArray yields null for bytes it cannot decode, and that null reaches
                // the callback.
                val resultBitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
                withContext(Dispatchers.Main) { callback(resultBitmap) }
                TipDialog.show("生成完成!", WaitDialog.TYPE.SUCCESS);
            } else {
                withContext(Dispatchers.Main) { callback(null) }
                TipDialog.show("生成失败!", WaitDialog.TYPE.ERROR);
            }
        }
    }

    fun kouTuLocal(
        bitmap: Bitmap?,
        w: Int,
        h: Int,
        points: List<Point>,
        isInverse: Boolean
    ): Bitmap? {
        // Recycled or zero-width bitmaps return null before any native Mat is allocated.
        if (bitmap == null || bitmap.isRecycled || bitmap.width == 0) return null
        val source = Mat.zeros(bitmap.height, bitmap.width, CvType.CV_8UC4)
        // The copy fills a CV_8UC4 Mat, so four bytes per pixel are assumed; for example, a 100×50
        // ARGB_8888 bitmap gives 20000 bytes.
        val byteBuffer = ByteBuffer.allocate(bitmap.byteCount)
        bitmap.copyPixelsToBuffer(byteBuffer)
        source.put(0, 0, byteBuffer.array())
        byteBuffer.clear()

        val scaledSource = Mat.zeros(h, w, CvType.CV_8UC4)
        // The points are in w×h space, so the source is scaled to match the mask. Size takes
        // width first, while Mat.zeros takes rows first.
        Imgproc.resize(source, scaledSource, Size(w.toDouble(), h.toDouble()))

        // fillPoly sets every mask pixel inside the polygon to 255 and leaves the rest at 0.
        val mask = Mat.zeros(h, w, CvType.CV_8UC1)
        val matOfPoint = MatOfPoint()
        matOfPoint.fromList(points)
        Imgproc.fillPoly(
            mask,
            listOf<MatOfPoint>(matOfPoint),
            Scalar(255.0)
        )
        matOfPoint.release()

        val resultMat: Mat = Mat.zeros(h, w, CvType.CV_8UC4)
        // Inverse keeps the pixels outside the polygon; otherwise only the inside ones are copied.
        // Pixels that are not copied stay all-zero, so they come out transparent.
        if (isInverse) {
            val delMask = Mat()
            Core.bitwise_not(mask, delMask)
            scaledSource.copyTo(resultMat, delMask)
            delMask.release()
        } else {
            scaledSource.copyTo(resultMat, mask)
        }
        val resultBitmap =
            Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        Utils.matToBitmap(resultMat, resultBitmap)

        // Each Mat holds native memory that the garbage collector does not free, so every one is
        // released here.
        resultMat.release()
        mask.release()
        scaledSource.release()
        source.release()
        return resultBitmap
    }

    companion object {
        /**
         * The service is built once per process from the koutu.base.url system property or a
         * default; the relative matting path resolves against that base, so the base must end in a
         * slash.
         */
        private val api: KouTuService = RetrofitClient.build(System.getProperty("koutu.base.url", "https://picupapi.tukeli.net/api/v1/"))
            .build()
            .create(KouTuService::class.java)
    }
}
