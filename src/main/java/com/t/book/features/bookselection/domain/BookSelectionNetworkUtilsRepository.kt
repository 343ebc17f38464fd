/*
 * Declares a single query for whether a network connection is currently available.
 */
package com.t.book.features.bookselection.domain

interface BookSelectionNetworkUtilsRepository {
    fun isNetworkAvailable(): Boolean
}
