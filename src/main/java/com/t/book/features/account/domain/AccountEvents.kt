/*
 * Analytics events for account screen taps. Each event is named "button" and carries the button's
 * item, with screen "account" and action "tap". The when branches cover Buttons only, since it is
 * the sole subclass, so adding a subclass needs a new branch in each.
 */
package com.t.book.features.account.domain

import com.t.book.core.model.analytics.AnalyticsEvent

sealed class AccountEvents : AnalyticsEvent {

    override val name: String
        get() = when (this) {
            is Buttons -> this.button.mName
        }
    override val value: Map<String, String>
        get() = when (this) {
            is Buttons -> this.button.value
        }

    data class Buttons(val button: ButtonType) : AccountEvents() {
        enum class ButtonType {
            CLOSE,
            PROFILE,
            SUBSCRIPTIONS,
            SHARED_PROFILE,
            SIGN_OUT,
            DELETE_ACCOUNT,
            REDEEM_CODE,
            MANAGE_SUBSCRIPTIONS,
            GET_SUBSCRIPTIONS,
            APPLE_SIGN_IN,
            DETACH_PROFILE,
            ;

            /**
             * The item string is the constant name in lowercase, such as SIGN_OUT giving
             * "sign_out".
             */
            val item: String
                get() = when (this) {
                    CLOSE -> "close"
                    PROFILE -> "profile"
                    SUBSCRIPTIONS -> "subscriptions"
                    SHARED_PROFILE -> "shared_profile"
                    SIGN_OUT -> "sign_out"
                    DELETE_ACCOUNT -> "delete_account"
                    REDEEM_CODE -> "redeem_code"
                    MANAGE_SUBSCRIPTIONS -> "manage_subscriptions"
                    GET_SUBSCRIPTIONS -> "get_subscriptions"
                    APPLE_SIGN_IN -> "apple_sign_in"
                    DETACH_PROFILE -> "detach_profile"
                }

            val value: Map<String, String>
                get() = mapOf(
                    "item" to item,
                    "screen" to "account",
                    "action" to "tap",
                )

            /**
             * Every button shares this name, so buttons are told apart only by the item parameter.
             */
            val mName: String
                get() = "button"
        }

    }
}
