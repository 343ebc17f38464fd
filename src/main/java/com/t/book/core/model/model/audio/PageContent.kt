/*
 * Groups one page's Content list with two paths; Gson fills those paths from the words_path and
 * dialogs_path JSON keys.
 */
package com.t.book.core.model.model.audio

import com.google.gson.annotations.SerializedName

data class PageContent(
    val page: Int,
    @SerializedName("words_path") val wordsPath: String,
    @SerializedName("dialogs_path") val dialogsPath: String,
    val dialogs: List<Content>
)
