/*
 * Wraps one outcome as data, an error or a progress marker. isData lets progress and error
 * override data, and peek calls whichever callbacks match.
 */
package com.t.book.core.model

data class Resource<T>(
    val data: T? = null, val error: Error? = null, val progress: Progress? = null,
    val isWarning: Boolean = false
) {
    companion object {
        /**
         * Builds a progress-only Resource, so isData is false and only onProgress fires in peek.
         */
        fun <T> progress(): Resource<T> {
            return Resource<T>(progress = Progress())
        }
    }

    fun hasError(): Boolean {
        return error != null
    }

    fun hasProgress(): Boolean {
        return progress != null
    }

    fun isData(): Boolean {
        // Progress outranks error, and both outrank data: a Resource with data 5 and an error
        // gives false.
        return when {
            hasProgress() -> {
                false
            }

            hasError() -> {
                false
            }

            else -> {
                data != null
            }
        }
    }

    fun peek(
        onProgress: ((progress: Progress) -> Unit)? = null,
        onError: ((error: Error) -> Unit)? = null,
        onData: ((data: T) -> Unit)? = null,
    ): Resource<T> {
        // Each check is independent, so a Resource holding both an error and progress fires
        // onError and onProgress. Returning this allows chained calls.
        if (isData() && onData != null) {
            onData(data!!)
        }

        if (error != null && onError != null) {
            onError(error)
        }

        if (progress != null && onProgress != null) {
            onProgress(progress)
        }
        return this
    }
}
