/*
 * Declares a contract that supplies an app package name as a string.
 */
package com.t.book.features.bookselection.domain.localization

interface BookSelectionData {

    val appPackageName: String

}
