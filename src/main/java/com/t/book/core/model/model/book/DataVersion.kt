/*
 * Wraps a single lastModify string, which serves as the version value that BookVersion holds.
 */
package com.t.book.core.model.model.book

data class DataVersion(
    val lastModify: String
)
