package com.t.book.core.model.analytics

/**
 * Lifecycle and launch analytics events, all reported under the name "app" and turned into string
 * parameters by value.
 */
sealed class AppEvents : AnalyticsEvent {


    /**
     * Only Launch carries data: v goes to "version" and f to "first_time". Every other event maps
     * to one fixed entry.
     */
    override val value: Map<String, String> get() = when (this) {

        is Launch -> mapOf(
            "action" to "launch",
            "version" to v,
            "first_time" to f
        )

        Background -> mapOf("state" to "background")
        Foreground -> mapOf("state" to "foreground")
        Terminate -> mapOf("state" to "terminate")

        SystemBack -> mapOf("call" to "system back")

    }

    data class Launch(val v: String, val f: String) : AppEvents()

    object Background : AppEvents()

    object Terminate : AppEvents()

    object Foreground : AppEvents()

    object SystemBack : AppEvents()

    override val name: String get() {
        return "app"
    }
}
