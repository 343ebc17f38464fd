/*
 * Holds one story's progress for one language in mutable collections that callers edit in place.
 */
package com.t.book.core.model.model

data class Score(
    val storyId: String,
    val language: String,
    var words: MutableSet<String>,
    var pages: MutableMap<Int, MutableMap<Int, Int?>>,
    var collectibles: MutableSet<String>,
    var newTime: MutableMap<Int, Long>,
    var lastRun: Long,
)
