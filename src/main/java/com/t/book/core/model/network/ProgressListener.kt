/*
 * Receives the running byte total, the expected length and an exhausted flag.
 */
package com.t.book.core.model.network

interface ProgressListener {
    fun update(bytesRead: Long, contentLength: Long, done: Boolean)
}
