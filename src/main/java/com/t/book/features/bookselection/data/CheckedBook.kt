/*
 * A singleton exposing one mutable list of strings, shared process-wide by every caller.
 */
package com.t.book.features.bookselection.data

object CheckedBook {
    val checkedList = mutableListOf<String>()
}
