/*
 * Defines the sign-in screen's analytics events as a sealed hierarchy. Each subclass wraps one
 * enum constant, and the name and value that AnalyticsEvent requires are forwarded from that
 * constant. Every event reports screen "auth" and action "tap", so only the "button" or "link"
 * name and the item key tell events apart.
 */
package com.t.book.features.signin.domain

import com.t.book.core.model.analytics.AnalyticsEvent

sealed class AuthEvents:AnalyticsEvent {
    /**
     * The when needs no else branch because the sealed class has exactly these two subclasses; a
     * new subclass must add a branch here and in value.
     */
    override val name: String
        get() = when(this) {
            is Buttons -> this.button.mName
            is Links -> this.link.mName
        }

    override val value: Map<String, String>
        get() = when(this) {
            is Buttons -> this.button.value
            is Links -> this.link.value
        }

    data class Buttons(
        val button: ButtonType
    ) : AuthEvents() {
        enum class ButtonType {
            CLOSE,
            SIGN_IN_WITH_GOOGLE;

            val mName: String
                get() = "button"

            /**
             * For example, Buttons(CLOSE) produces name "button" and value item=close,
             * screen=auth, action=tap.
             */
            val value: Map<String, String>
                get() = mapOf("item" to item, "screen" to "auth", "action" to "tap")

            val item: String
                get() = when(this) {
                    CLOSE -> "close"
                    SIGN_IN_WITH_GOOGLE -> "sign_in_with_google"
                }
        }
    }

    data class Links(
        val link: LinkType
    ) : AuthEvents() {
        enum class LinkType {
            PRIVACY_POLICY;

            val mName: String
                get() = "link"

            val value: Map<String, String>
                get() = mapOf("item" to item, "screen" to "auth", "action" to "tap")

            val item: String
                get() = when(this) {
                    PRIVACY_POLICY -> "privacy_policy"
                }
        }
    }
}
