/*
 * Models the language picker's analytics events as a sealed hierarchy, each yielding an event name
 * and a flat string map of parameters. Download events share one name and differ by their "action"
 * key, while button taps take both name and parameters from the Button enum. Every map carries
 * "screen" set to "pick_language".
 */
package com.t.book.features.booklanguagepicker.domain

import com.t.book.core.model.analytics.AnalyticsEvent

/**
 * Because the class is sealed, the name and value getters at the end must cover every subclass, so
 * a new event does not compile until both handle it.
 */
sealed class PickLanguageEvents : AnalyticsEvent {
    data class Language(val language: String) : PickLanguageEvents()
    data class Buttons(val button: Button) : PickLanguageEvents() {
        /**
         * Each constant carries the string sent under "item". CLOSE yields item close, screen
         * pick_language and action tap.
         */
        enum class Button (val item: String) {
            CLOSE("close");

            fun getValue() = mapOf(
                "item" to item,
                "screen" to "pick_language",
                "action" to "tap"
            )

            val mName: String
                get() = "button"
        }
    }
    /**
     * The resource defaults to "localization" in every download event, so callers can omit it.
     */
    data class DownloadStart(
        val productId: String,
        val resource: String = "localization",
        val language: String
    ) : PickLanguageEvents()

    data class DownloadError(
        val productId: String,
        val resource: String = "localization",
        val language: String,
        val message: String
    ) : PickLanguageEvents()

    /**
     * The progress is a fraction that value scales to a percentage with two decimals, so 0.4567
     * becomes "45.67". Formatting uses the default locale, so the separator may be a comma.
     */
    data class DownloadProgress(
        val productId: String,
        val resource: String = "localization",
        val language: String,
        val progress: Double
    ) : PickLanguageEvents()

    data class DownloadFinish(
        val productId: String,
        val resource: String = "localization",
        val language: String
    ) : PickLanguageEvents()

    /**
     * Here the progress is a ready-made String passed through unchanged, unlike the Double in
     * DownloadProgress.
     */
    data class DownloadCancel(
        val productId: String,
        val resource: String = "localization",
        val language: String,
        val progress: String
    ) : PickLanguageEvents()

    override val name: String
        get() = when (this) {
            is Buttons -> {
                button.mName
            }
            is DownloadCancel,
            is DownloadError,
            is DownloadFinish,
            is DownloadProgress,
            is DownloadStart -> "download"
            is Language -> "localization_select"
        }

    /**
     * Builds a new map on each read. DownloadProgress sends its percentage under "value", while
     * DownloadCancel sends its progress under "progress".
     */
    override val value: Map<String, String>
        get() = when (this) {
            is DownloadCancel -> mapOf(
                "product_id" to productId,
                "resource" to resource,
                "language" to language,
                "screen" to "pick_language",
                "action" to "user_canceled",
                "progress" to progress
            )
            is DownloadError -> mapOf(
                "product_id" to productId,
                "resource" to resource,
                "language" to language,
                "message" to message,
                "screen" to "pick_language",
                "action" to "error"
            )
            is DownloadFinish -> mapOf(
                "product_id" to productId,
                "resource" to resource,
                "language" to language,
                "screen" to "pick_language",
                "action" to "finish"
            )
            is DownloadProgress -> mapOf(
                "product_id" to productId,
                "resource" to resource,
                "language" to language,
                "value" to "%.2f".format(progress * 100),
                "screen" to "pick_language",
                "action" to "progress"
            )
            is DownloadStart -> mapOf(
                "product_id" to productId,
                "resource" to resource,
                "language" to language,
                "screen" to "pick_language",
                "action" to "start"
            )
            is Buttons -> {
                // Parameters come only from the enum constant, never from fields of the event
                // instance.
                button.getValue()
            }
            is Language -> mapOf(
                "item" to language,
                "screen" to "pick_language",
                "action" to "select"
            )
        }
}
