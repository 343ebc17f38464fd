/*
 * Holds one page's image set; Gson fills bgFile from the JSON key bg_file.
 */
package com.t.book.core.presentation.model.layer

import com.google.gson.annotations.SerializedName

data class ImagesInfo(
    val page: Int,
    val path: String,
    @SerializedName("bg_file") val bgFile: String,
    val layers: List<Layer>
)
