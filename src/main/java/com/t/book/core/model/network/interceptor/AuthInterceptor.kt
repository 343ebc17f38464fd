package com.t.book.core.model.network.interceptor

import com.t.book.core.model.prefs.EncryptedPrefsDataSource
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the stored access token as a bearer Authorization header; requests go out unchanged while
 * no user is signed in.
 */
class AuthInterceptor(
    private val encryptedPrefsDataSource: EncryptedPrefsDataSource
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val accessToken: String? = encryptedPrefsDataSource.getAccessToken()
        val request = if (accessToken.isNullOrBlank()) {
            chain.request()
        } else {
            chain.request().newBuilder().header(AUTHORIZATION, "$BEARER $accessToken").build()
        }
        return chain.proceed(request)
    }

    companion object {
        const val AUTHORIZATION = "Authorization"
        const val BEARER = "Bearer"
    }
}
