/*
 * Version snapshot for one story: an optional content version plus one DataVersion per language
 * key.
 */
package com.t.book.core.model.model.book

data class BookVersion(
    val storyId: String,
    val contentVersion: DataVersion?,
    val languageVersions: Map<String, DataVersion>
)
