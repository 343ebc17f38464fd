/*
 * Body of NetworkRepository.logError: the request context plus one key and value, serialized by
 * Gson.
 */
package com.t.book.core.model.network.model.logerror

import com.google.gson.annotations.SerializedName
import com.t.book.core.model.network.model.RequestContext

data class LogErrorBody(
    @SerializedName("context") val context: RequestContext,
    @SerializedName("key") val key: String,
    @SerializedName("value") val value: String,
)
