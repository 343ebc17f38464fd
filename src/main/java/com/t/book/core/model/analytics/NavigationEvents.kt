/*
 * Analytics events for a screen opening or closing: the screen name becomes the event name, and
 * the single action parameter says which of the two happened.
 */
package com.t.book.core.model.analytics

sealed class NavigationEvents : AnalyticsEvent {

    data class Open(val screenName: String) : NavigationEvents()
    data class Close(val screenName: String) : NavigationEvents()

    override val name: String
        get() {
            return when (this) {
                is Open -> screenName
                is Close -> screenName
            }
        }

    override val value: Map<String, String> get() {
        return when (this) {
            is Open -> mapOf("action" to "open")
            is Close -> mapOf("action" to "close")
        }
    }

}
