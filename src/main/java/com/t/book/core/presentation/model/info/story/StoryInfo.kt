/*
 * Immutable value holding a version number and the final page number.
 */
package com.t.book.core.presentation.model.info.story

import com.google.gson.annotations.SerializedName

data class StoryInfo(
    val version: Int,
    @SerializedName("final_page")
    val finalPage: Int
)
