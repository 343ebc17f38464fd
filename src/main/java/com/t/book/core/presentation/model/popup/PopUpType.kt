/*
 * Names the kinds of pop-up the app can show, each carrying its constant's own name as a string.
 */
package com.t.book.core.presentation.model.popup

enum class PopUpType(val typeName: String) {
    LOCKED_CONTENT("LOCKED_CONTENT"),
    NO_INTERNET("NO_INTERNET"),
    LOADING_ERROR("LOADING_ERROR"),

    PAYMENT_FAILED("PAYMENT_FAILED"),
    UNLOCKED_CONTENT("UNLOCKED_CONTENT"),
}
