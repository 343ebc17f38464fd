package com.t.book.core.model

import com.t.book.core.model.network.Api
import com.t.book.core.model.network.BuildConfigValueProvider
import com.t.book.core.model.prefs.EncryptedPrefsDataSource
import javax.inject.Inject
import okhttp3.RequestBody
import retrofit2.Response

/**
 * Uploads CRM trace sessions. The backend answers the session's token in the "token" response
 * header; later uploads of the same session send it back.
 */
class AnalyticsNetworkRepository @Inject constructor(
    private val api: Api,
    private val encryptedPrefsDataSource: EncryptedPrefsDataSource,
) {

    /**
     * Returns the session token on success, null when the upload failed or threw.
     */
    suspend fun uploadSession(token: String, body: RequestBody): String? = sessionToken {
        api.uploadSession(BuildConfigValueProvider.getAppBundleId(), deviceId(), token, body)
    }

    suspend fun uploadSession(body: RequestBody): String? = sessionToken {
        api.uploadSession(BuildConfigValueProvider.getAppBundleId(), deviceId(), body)
    }

    private fun deviceId(): String = encryptedPrefsDataSource.getDeviceId() ?: ""

    private suspend fun sessionToken(call: suspend () -> Response<Void>): String? {
        val response = try {
            call()
        } catch (exp: Exception) {
            return null
        }
        return if (response.isSuccessful) response.headers()[TOKEN_HEADER] ?: "" else null
    }

    companion object {
        const val TOKEN_HEADER = "token"
    }
}
