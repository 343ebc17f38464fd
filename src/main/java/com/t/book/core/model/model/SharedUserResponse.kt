/*
 * Holds a shared user's details as read by Gson, with created_at kept as raw text.
 */
package com.t.book.core.model.model

import com.google.gson.annotations.SerializedName

data class SharedUserResponse(
    val attached: Boolean,
    val email: String,
    @SerializedName("created_at")
    val createdAt: String,
)
