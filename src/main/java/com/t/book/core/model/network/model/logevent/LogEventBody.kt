/*
 * Event body: the request context, an event name and string parameters, which Gson writes as a
 * JSON object.
 */
package com.t.book.core.model.network.model.logevent

import com.google.gson.annotations.SerializedName
import com.t.book.core.model.network.model.RequestContext

data class LogEventBody(
    @SerializedName("context") val context: RequestContext,
    @SerializedName("name") val name: String,
    @SerializedName("parameters") val parameters: Map<String, String>,
)
