/*
 * Body of the token refresh call made by AuthNetworkRepository.
 */
package com.t.book.core.model.network.model.refreshtoken.request

import com.google.gson.annotations.SerializedName

data class RefreshTokenBody(
    @SerializedName("refresh_token") val refreshToken: String,
)
