/*
 * Delete-user body holding only the request context.
 */
package com.t.book.core.model.network.model.userdelete.request

import com.google.gson.annotations.SerializedName
import com.t.book.core.model.network.model.RequestContext

data class UserDeleteBody(
    @SerializedName("context") val context: RequestContext,
)
