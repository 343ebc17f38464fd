/*
 * User profile response; fullName is null when the backend sends none.
 */
package com.t.book.core.model.network.model.user.response

import com.google.gson.annotations.SerializedName

data class UserResponse(
    @SerializedName("full_name") val fullName: String?,
)
