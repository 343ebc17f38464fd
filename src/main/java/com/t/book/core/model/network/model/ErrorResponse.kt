package com.t.book.core.model.network.model

import com.google.gson.annotations.SerializedName

/**
 * Error body of a refused backend call.
 */
data class ErrorResponse(
    @SerializedName("code") val code: Int?,
    @SerializedName("message") val message: String?,
)
