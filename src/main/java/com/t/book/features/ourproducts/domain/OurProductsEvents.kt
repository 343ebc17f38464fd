/*
 * Defines the analytics events of the our-products screen. Buttons is the only subclass, so name
 * and value just forward to the wrapped ButtonType. Every tap therefore gets the same event name
 * and a parameter map that differs only in its item.
 */
package com.t.book.features.ourproducts.domain

import com.t.book.core.model.analytics.AnalyticsEvent

sealed class OurProductsEvents : AnalyticsEvent {
    data class Buttons(val button: ButtonType) : OurProductsEvents() {
        enum class ButtonType {
            RUDOLPH, RUDOLPH_COLORING, SKRYNIA, CLOSE;

            val mName: String
                get() = "button"

            val value: Map<String, String>
                get() = mapOf(
                    "item" to item,
                    "screen" to "our_products",
                    "action" to "tap"
                )

            /**
             * Gives the item string placed in value; for example SKRYNIA yields item skrynia,
             * screen our_products, action tap.
             */
            val item get() = when (this) {
                RUDOLPH -> "rudolph"
                RUDOLPH_COLORING -> "rudolph_cb"
                SKRYNIA -> "skrynia"
                CLOSE -> "close"
            }
        }
    }

    override val name: String get() {
        return when (this) {
            is Buttons -> this.button.mName
        }
    }

    override val value: Map<String, String> get() {
        return when (this) {
            is Buttons -> this.button.value
        }
    }
}
