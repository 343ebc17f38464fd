/*
 * Supplies the main screen's personage image resource id, which may be null.
 */
package com.t.book.features.main.resources

interface MainResourcesProvider {
    fun getPersonagesImageResource(): Int?
}
