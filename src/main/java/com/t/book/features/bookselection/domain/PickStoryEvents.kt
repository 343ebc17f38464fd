/*
 * Models the pick-story screen's analytics events as a sealed hierarchy implementing
 * AnalyticsEvent. Each subclass carries only its own data, and the shared name and value getters
 * switch on the concrete type to build an event name and a string map of parameters. Button taps
 * and story selections get their own names. Every download stage shares the name "download" and is
 * told apart by its "action" entry. Every map tags the screen as "pick_story".
 */
package com.t.book.features.bookselection.domain

import com.t.book.core.model.analytics.AnalyticsEvent

sealed class PickStoryEvents : AnalyticsEvent {

    data class Buttons(val button: ButtonType) : PickStoryEvents() {
        enum class ButtonType {
            CLOSE;

            fun getValue(): Map<String, String> {
                return mapOf(
                    "item" to getItem(),
                    "screen" to "pick_story",
                    "action" to "tap"
                )
            }

            fun getItem() = when (this) {
                CLOSE -> "close"
            }

            /**
             * Every button type reports the same event name, "button", so the specific button is
             * identified only by the item parameter.
             */
            val mName: String
                get() = "button"
        }
    }

    data class Story(val storyId: String) : PickStoryEvents()

    /**
     * Download events default resource to "asset"; pass another value to tag a different resource
     * in the product_id/resource pair.
     */
    data class DownloadStart(val productId: String, val resource: String = "asset") : PickStoryEvents()
    data class DownloadFinish(val productId: String, val resource: String = "asset") : PickStoryEvents()
    /**
     * progress is treated as a fraction, so value reports progress*100 with two decimals using the
     * default locale; for example, 0.4567 becomes "45.67".
     */
    data class DownloadProgress(val productId: String, val resource: String = "asset", val progress: Double) : PickStoryEvents()
    /**
     * Here progress is already a string and is passed into the map unchanged, unlike the numeric
     * fraction in DownloadProgress.
     */
    data class DownloadCancel(val productId: String, val resource: String = "asset", val progress: String) : PickStoryEvents()
    data class DownloadError(val productId: String, val resource: String = "asset", val message: String) : PickStoryEvents()

    /**
     * This when, like the one in value, is exhaustive over the sealed subclasses, so adding a
     * subclass requires a branch in both getters before the code compiles.
     */
    override val name get() = when (this) {
        is Buttons -> this.button.mName
        is Story -> "story_select"
        is DownloadStart,
        is DownloadFinish,
        is DownloadProgress,
        is DownloadCancel,
        is DownloadError,
        -> "download"
    }

    override val value get() = when (this) {
        is Buttons -> this.button.getValue()
        is Story -> mapOf(
            "item" to storyId,
            "screen" to "pick_story",
            "action" to "select"
            )
        is DownloadStart -> mapOf(
            "product_id" to productId,
            "resource" to resource,
            "screen" to "pick_story",
            "action" to "start"
        )
        is DownloadFinish -> mapOf(
            "product_id" to productId,
            "resource" to resource,
            "screen" to "pick_story",
            "action" to "finish"
        )
        is DownloadProgress -> mapOf(
            "product_id" to productId,
            "resource" to resource,
            "value" to String.format("%.2f", progress*100),
            "screen" to "pick_story",
            "action" to "progress"
        )
        is DownloadCancel -> mapOf(
            "product_id" to productId,
            "resource" to resource,
            "screen" to "pick_story",
            "action" to "user_canceled",
            "progress" to progress
        )
        is DownloadError -> mapOf(
            "product_id" to productId,
            "resource" to resource,
            "message" to message,
            "screen" to "pick_story",
            "action" to "error"
        )
    }
}
