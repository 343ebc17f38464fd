/*
 * Declares the contract for fetching and storing story content. Each story has a base archive,
 * plus an audio archive per book language, and each archive has a zip path and an unpacked
 * directory path. The load methods take a progress callback, an end callback and a caller-supplied
 * isRequestActive check.
 */
package com.t.book.core.model.network

interface ContentDownloader {
    fun loadContent(assetToken: String, storyName: String, onEndEvent: () -> Unit, onProgressEvent: (Int) -> Unit, isRequestActive: () -> Boolean)
    fun loadAudio(localizationToken: String, storyName: String, bookLanguageName: String, onEndEvent: () -> Unit, onProgressEvent: (Int) -> Unit, isRequestActive: () -> Boolean)
    fun getContentDirPath(storyName: String): String
    fun getContentZipPath(storyName: String): String
    fun getLanguageDirPath(storyName: String, bookLanguageName: String): String
    fun getLanguageZipPath(storyName: String, bookLanguageName: String): String
    fun isBaseContentAvailable(storyName: String): Boolean
    fun isLanguageContentAvailable(storyName: String, bookLanguageName: String): Boolean
    fun getAllStoryContentPath(storyName: String): String
    fun getAvailableBytes(): Long
    fun deleteArchive(storyName: String)
    /**
     * This overload takes a book language, matching the per-language zip and directory paths
     * above.
     */
    fun deleteArchive(storyName: String, bookLanguageName: String)
    fun deleteContentDir(storyName: String)
    fun deleteLanguageDir(storyName: String, bookLanguageName: String)

}
