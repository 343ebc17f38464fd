/*
 * Defines two constant app variants, BOOK and COLOR, with no extra data.
 */
package com.t.book.core.model

enum class AppType {
    BOOK,
    COLOR
}
