/*
 * Request body carrying a token field beside the request context, serialized as JSON by Gson.
 */
package com.t.book.core.model.network.model.firebasetoken.request

import com.google.gson.annotations.SerializedName
import com.t.book.core.model.network.model.RequestContext

data class FirebaseTokenBody(
    @SerializedName("context") val context: RequestContext,
    @SerializedName("token") val token: String,
)
