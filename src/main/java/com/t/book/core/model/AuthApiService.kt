/*
 * Declares one Retrofit call that posts a refresh-token body with an Authorization header and
 * returns the raw HTTP response.
 */
package com.t.book.core.model

import com.t.book.core.model.network.model.refreshtoken.request.RefreshTokenBody
import com.t.book.core.model.network.model.refreshtoken.response.RefreshTokenResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface AuthApiService {

    /**
     * Because it returns Response, non-2xx replies come back as unsuccessful responses, but
     * network failures still throw.
     */
    @POST("v1/refresh/token")
    suspend fun refreshToken(
        @Header("Authorization") authToken: String,
        @Body refreshTokenBody: RefreshTokenBody
    ): Response<RefreshTokenResponse>
}
