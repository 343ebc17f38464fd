/*
 * Payloads passed with a language row change, each carrying just the changed download state:
 * progress, start, completion or error.
 */
package com.t.book.features.booklanguagepicker.presentation.rv.data

sealed interface BookLanguageChangePayload {
    data class Progress(val progress: Int) : BookLanguageChangePayload
    data class Downloaded(val downloaded: Boolean) : BookLanguageChangePayload
    data class ProgressStarted(val progressStarted: Boolean) : BookLanguageChangePayload
    data class DownloadError(val isError: Boolean) : BookLanguageChangePayload
}
