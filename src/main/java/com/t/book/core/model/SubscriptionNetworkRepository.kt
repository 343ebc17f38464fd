/*
 * Fetches the user's current subscription through the injected Api, sending a request context from
 * NetworkUtils. Every outcome becomes either the first subscription in the reply or null.
 * Exceptions from the call or from reading its result are caught. On a failed reply, the code
 * parses the error body as an ErrorResponse and logs it.
 */
package com.t.book.core.model

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.t.book.core.model.model.UserSubscription
import com.t.book.core.model.network.Api
import com.t.book.core.model.network.ContextBody
import com.t.book.core.model.network.model.ErrorResponse
import com.t.book.core.model.network.utils.NetworkUtils
import java.lang.reflect.Type
import javax.inject.Inject

class SubscriptionNetworkRepository @Inject constructor(
    private val api: Api,
    private val networkUtils: NetworkUtils,
) {

    suspend fun userActualSubscription(): UserSubscription? {
        // A throw from the call itself, such as a lost connection, returns null at once.
        val call = try {
            api.userActualSubscription(ContextBody(networkUtils.provideRequestContext()))
        } catch (exp: Exception) {
            return null
        }
        try {
            if (call.isSuccessful) {
                val result = call.body()
                // An empty list makes first() throw NoSuchElementException, which the outer catch
                // turns into null.
                return result?.first()
            } else {
                val imagesInfoType: Type = object : TypeToken<ErrorResponse>() {}.type
                val errorResponse: ErrorResponse? =
                    if (call.errorBody()?.charStream() != null) {
                        Gson().fromJson(call.errorBody()?.charStream(), imagesInfoType)
                    } else null
                // Logs the parsed error, or fallback text when no error body could be read.
                Log.e("@@@", "${errorResponse ?: "Unknown userActualSubscription error"}")
            }
        } catch (exp: Exception) {
            // failures are swallowed; the caller gets null
        }
        // Reached after unsuccessful replies and after any swallowed exception.
        return null
    }
}
