/*
 * Builds the book selection feature's download requests. Each method calls ResourcesApi with the
 * given language token and a ContextBody wrapping the request context from NetworkUtils. The
 * Retrofit Call is returned without being executed, so the caller decides when to run it.
 */
package com.t.book.rudolph.glue.bookselection.repositories

import com.t.book.core.model.network.ContextBody
import com.t.book.core.model.network.resources.ResourcesApi
import com.t.book.core.model.network.utils.NetworkUtils
import com.t.book.features.bookselection.domain.BookSelectionApiRepository
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.Call

class AdapterBookSelectionApiRepository @Inject constructor(
    private val api: ResourcesApi,
    private val networkUtils: NetworkUtils,
) : BookSelectionApiRepository {

    /**
     * The request context is read again on every call.
     */
    override suspend fun downloadLanguage(languageToken: String): Call<ResponseBody> =
        api.downloadLanguage(languageToken, ContextBody(networkUtils.provideRequestContext()))

    override suspend fun downloadContent(languageToken: String): Call<ResponseBody> =
        api.downloadContent(languageToken, ContextBody(networkUtils.provideRequestContext()))
}
