package com.t.book.core.model.network.model

import com.google.gson.annotations.SerializedName

/**
 * Who is asking: sent as "context" in the JSON bodies of the backend calls.
 */
data class RequestContext(
    @SerializedName("bundle_id") val bundleId: String,
    @SerializedName("app_version") val appVersion: String,
    @SerializedName("uuid") val uuid: String?,
    @SerializedName("language") val language: String?,
    @SerializedName("platform") val platform: String,
)
