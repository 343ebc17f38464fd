package com.t.book.core.model.network.model.attach.request

import com.google.gson.annotations.SerializedName
import com.t.book.core.model.network.model.RequestContext

/**
 * Attaches an Apple account to the signed-in user by the authorization code Apple returned.
 */
data class AttachAppleBody(
    @SerializedName("context") val context: RequestContext,
    @SerializedName("code") val code: String,
)
