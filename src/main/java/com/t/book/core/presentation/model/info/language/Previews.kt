package com.t.book.core.presentation.model.info.language

/**
 * path is the folder of the preview files; each image names its page and file inside it.
 */
data class Previews(
    val path: String,
    val images: List<PreviewsImage>
)
