/*
 * Sign-out body; refreshToken is null when no token is stored.
 */
package com.t.book.core.model.network.model.signout.request

import com.google.gson.annotations.SerializedName
import com.t.book.core.model.network.model.RequestContext

data class SignOutBody(
    @SerializedName("context") val context: RequestContext,
    @SerializedName("refresh_token") val refreshToken: String?,
)
