package com.t.book.features.booklanguagepicker.domain

interface BookLanguagePickerData {
    /**
     * Nullable, so users must handle a missing package name.
     */
    val appPackageName: String?
}
