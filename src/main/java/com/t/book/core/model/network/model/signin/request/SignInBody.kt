package com.t.book.core.model.network.model.signin.request

import com.google.gson.annotations.SerializedName
import com.t.book.core.model.network.model.RequestContext

/**
 * Google sign-in: the server auth code that the backend exchanges with Google.
 */
data class SignInBody(
    @SerializedName("context") val context: RequestContext,
    @SerializedName("code") val serverAuthCode: String,
)
