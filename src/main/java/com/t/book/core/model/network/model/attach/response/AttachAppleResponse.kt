/*
 * Result of attaching an Apple account; the email may be absent.
 */
package com.t.book.core.model.network.model.attach.response

import com.google.gson.annotations.SerializedName

data class AttachAppleResponse(
    @SerializedName("attached") val attached: Boolean,
    @SerializedName("email") val email: String?,
)
