/*
 * Selects which endpoint and field layout a GoogleForm instance uses.
 */
package com.t.book.core.presentation.model

enum class GoogleFormType {
    SUCCESS,
    FAILED
}
