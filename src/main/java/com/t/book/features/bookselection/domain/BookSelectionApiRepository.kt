/*
 * Declares suspending requests for content or language data, each returning a Retrofit call for a
 * raw body, or null.
 */
package com.t.book.features.bookselection.domain

import okhttp3.ResponseBody
import retrofit2.Call

interface BookSelectionApiRepository {
    suspend fun downloadContent(languageToken: String) : Call<ResponseBody>?
    suspend fun downloadLanguage(languageToken: String): Call<ResponseBody>?
}
