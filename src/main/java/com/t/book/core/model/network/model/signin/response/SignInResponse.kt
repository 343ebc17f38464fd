package com.t.book.core.model.network.model.signin.response

import com.google.gson.annotations.SerializedName
import com.t.book.core.model.model.UserSubscription

/**
 * subscription is the user's current backend subscription, null when the user has none.
 */
data class SignInResponse(
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("refresh_token") val refreshToken: String,
    @SerializedName("subscription") val subscription: UserSubscription?,
)
