package com.t.book.core.model.network.resources

import com.t.book.core.model.network.ContextBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Streaming

/**
 * Book archives by download token: the story's base assets and one language's texts and audio.
 * Both answer a zip; @Streaming keeps it from being read into memory at once.
 */
interface ResourcesApi {

    @Streaming
    @POST("v1/resources/content/{token}")
    fun downloadContent(@Path(value = "token") token: String, @Body contextBody: ContextBody): Call<ResponseBody>

    @Streaming
    @POST("v1/resources/language/{token}")
    fun downloadLanguage(@Path(value = "token") token: String, @Body contextBody: ContextBody): Call<ResponseBody>
}
