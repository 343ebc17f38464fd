package com.t.book.core.model.network.authenticator

import com.t.book.core.AuthNetworkRepository
import com.t.book.core.model.network.interceptor.AuthInterceptor
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * On a 401 refreshes the tokens once and repeats the request with the new access token. A 401 to
 * the repeated request, or a refresh that fails, hands the 401 back to the caller.
 */
class TokenAuthenticator(
    private val authNetworkRepository: AuthNetworkRepository
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        if (response.priorResponse != null) return null
        val accessToken = authNetworkRepository.updateTokens() ?: return null
        return response.request.newBuilder()
            .header(AuthInterceptor.AUTHORIZATION, "${AuthInterceptor.BEARER} $accessToken")
            .build()
    }
}
