/*
 * Models alert analytics events as a sealed class implementing AnalyticsEvent. Each subtype uses
 * its alert type's string as the event name. Its value map records whether the alert was presented
 * or tapped.
 */
package com.t.book.core.model.analytics

sealed class AlertEvents : AnalyticsEvent {
    data class Present(val alertType: AlertType) : AlertEvents()
    data class Action(val alertType: AlertType, val buttonType: ButtonType) : AlertEvents()
    data class AllowAdultAction(val alertType: AlertType, val number: Int) : AlertEvents()

    /**
     * All three cases give the same name, so the event name never carries the button or action.
     */
    override val name: String
        get() = when (this) {
            is Present -> alertType.type
            is Action -> alertType.type
            is AllowAdultAction -> alertType.type
        }

    /**
     * For example, Action(QUIT, b) gives type=quit, button=b.type and action=tap.
     */
    override val value: Map<String, String>
        get() = when (this) {
            is Present -> {
                mapOf(
                    "type" to alertType.type,
                    "action" to "present"
                )
            }

            is Action -> {
                mapOf(
                    "type" to alertType.type,
                    "button" to buttonType.type,
                    "action" to "tap"
                )
            }

            is AllowAdultAction -> {
                // The number goes under the button key, so AllowAdultAction(ALLOW_ADULT, 3)
                // records button=3.
                mapOf(
                    "type" to alertType.type,
                    "button" to number.toString(),
                    "action" to "tap"
                )
            }
        }
}
