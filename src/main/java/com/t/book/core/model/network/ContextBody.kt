package com.t.book.core.model.network

import com.google.gson.annotations.SerializedName
import com.t.book.core.model.network.model.RequestContext

/**
 * JSON body of the calls that send nothing but the request context: {"context":{…}}.
 */
data class ContextBody(
    @SerializedName("context") val context: RequestContext,
)
