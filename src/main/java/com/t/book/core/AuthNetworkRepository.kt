package com.t.book.core

import android.os.Handler
import android.os.Looper
import com.t.book.core.model.AuthApiService
import com.t.book.core.model.FragmentsHelper
import com.t.book.core.model.network.model.refreshtoken.request.RefreshTokenBody
import com.t.book.core.model.network.utils.NetworkUtils
import com.t.book.core.model.prefs.EncryptedPrefsDataSource
import kotlinx.coroutines.runBlocking

/**
 * Refreshes the token pair through the plain auth client. A refresh the backend refuses signs the
 * user out: the stored user is deleted and the open screens are told.
 */
class AuthNetworkRepository(
    private val encryptedPrefsDataSource: EncryptedPrefsDataSource,
    private val api: AuthApiService,
    private val networkUtils: NetworkUtils,
    private val fragmentsHelper: FragmentsHelper,
) {

    /**
     * Blocks the calling (OkHttp) thread. Returns the new access token, or null when there is no
     * user, no connection, or the refresh failed.
     */
    @Synchronized
    fun updateTokens(): String? {
        val refreshToken: String? = encryptedPrefsDataSource.getRefreshToken()
        val accessToken: String? = encryptedPrefsDataSource.getAccessToken()
        if (refreshToken.isNullOrBlank() || !networkUtils.isNetworkAvailable()) return null
        val response = try {
            runBlocking { api.refreshToken("Bearer $accessToken", RefreshTokenBody(refreshToken)) }
        } catch (exp: Exception) {
            return null
        }
        val tokens = response.body()
        if (response.isSuccessful && tokens != null) {
            encryptedPrefsDataSource.setAccessAndRefreshTokens(tokens.accessToken, tokens.refreshToken)
            return tokens.accessToken
        }
        encryptedPrefsDataSource.deleteUser()
        Handler(Looper.getMainLooper()).post { fragmentsHelper.onTokenUpdateError() }
        return null
    }
}
