/*
 * Opens the PictureSelector gallery for images and passes the picked media list to a callback. It
 * uses a minimal image engine that loads each picture directly from its URI string. Single mode
 * limits the choice to one image whatever maxSelectNum says, multiple mode uses maxSelectNum, and
 * cancelling calls nothing.
 */
package com.lansadex.lib_base.utils

import android.content.Context
import android.net.Uri
import android.widget.ImageView
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

object PictureSelectorUtils {

    /**
     * 从相册选择图片，[isSingle]为单选
     */
    fun pickerPic(
        context: Context,
        isSingle: Boolean,
        maxSelectNum: Int = 1,
        callback: (ArrayList<LocalMedia>) -> Unit
    ) {
        // Example: isSingle false with maxSelectNum 9 allows up to nine images, while isSingle
        // true with 9 still allows only one.
        PictureSelector.create(context)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(UriImageEngine)
            .setSelectionMode(if (isSingle) SelectModeConfig.SINGLE else SelectModeConfig.MULTIPLE)
            .setMaxSelectNum(if (isSingle) 1 else maxSelectNum)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) = callback(result)
                override fun onCancel() {}
            })
    }

    /**
     * Each load method ends in setImageURI and ignores the size limits. pauseRequests and
     * resumeRequests do nothing because the engine keeps no request queue.
     */
    private object UriImageEngine : ImageEngine {
        override fun loadImage(context: Context, url: String, imageView: ImageView) =
            imageView.setImageURI(Uri.parse(url))

        override fun loadImage(
            context: Context, imageView: ImageView, url: String, maxWidth: Int, maxHeight: Int
        ) = loadImage(context, url, imageView)

        override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) =
            loadImage(context, url, imageView)

        override fun loadGridImage(context: Context, url: String, imageView: ImageView) =
            loadImage(context, url, imageView)

        override fun pauseRequests(context: Context) {}
        override fun resumeRequests(context: Context) {}
    }
}
