/*
 * An event named url_redirect whose only parameter is the target url.
 */
package com.t.book.core.model.analytics

sealed class URLEvents : AnalyticsEvent {

    data class Redirect(val url: String) : URLEvents()

    override val name: String get() = "url_redirect"

    override val value: Map<String, String> get() {
        return when (this) {
            is Redirect -> mapOf(
                "url" to url
            )
        }
    }

}
