/*
 * Declares two Retrofit multipart POSTs to one matting endpoint, differing only in the mattingType
 * query; each sends an APIKEY header and one file part, returning the raw body.
 */
package com.lansadex.module_home.model

import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface KouTuService {
    @Multipart
    @POST("matting?mattingType=6")
    suspend fun tongYongKouTu(
        @Header("APIKEY") apiKey: String,
        @Part file: MultipartBody.Part
    ): ResponseBody

    @Multipart
    @POST("matting?mattingType=11")
    suspend fun dongManHua(
        @Header("APIKEY") apiKey: String,
        @Part file: MultipartBody.Part
    ): ResponseBody
}
