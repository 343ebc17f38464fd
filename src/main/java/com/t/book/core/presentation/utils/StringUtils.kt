/*
 * Text helpers for story content. They join lines with newlines, widen word spacing, split text
 * into words without punctuation, check for punctuation-only strings, and format millisecond
 * durations as clock text.
 */
package com.t.book.core.presentation.utils

import java.util.concurrent.TimeUnit

fun getFullTextFromContent(list: List<String>): String {
    var result = ""
    // The newline is added after every entry except the last, so ["a","b"] becomes "a\nb".
    list.forEachIndexed { index, s ->
        result += if (index != list.size - 1) {
            "$s\n"
        } else {
            s
        }
    }

    return editString(result)
}

fun getTwoLinesFromContent(list: List<String>): String {
    var result = ""
    list.forEachIndexed { index, s ->
        if (index == 0 || index == 1) {
            result += if (index != list.size - 1) {
                "$s\n"
            } else {
                s
            }
        }
    }

    return editString(result)
}

fun getFullTextFromList(list: List<String>): String {
    var result = ""
    list.forEachIndexed { index, s ->
        result += if (index != list.size - 1) {
            "$s\n"
        } else {
            s
        }
    }

    return result
}

fun editString(oldString: String): String {
    // Each part becomes " part  ", so a single space between words turns into three spaces, and
    // the final trim drops the outer ones. For example, "a b" becomes "a   b".
    val parts = oldString.split(" ")
    return buildString {
        parts.forEach { part ->
            append(" " + part + "  ")
        }
    }.trim()
}

fun String.getWordsListFromStringForBook(): List<String> {
    return this.trim()
        .split("\\s+".toRegex())
        .map { it.replace("[,.!?():;”“]".toRegex(), "") }
        .filter { it.isNotEmpty() }
}

fun getWordsListFromString(string: String): List<String> {
    return string.trim()
        .split("\\s+".toRegex())
        .map { it.replace("[,.!?():;”“-]".toRegex(), "") }
        .filter { it.isNotEmpty() }
}


fun Long.formatTimeMillisToMinutesAndSeconds(): String {
    val hours = TimeUnit.MILLISECONDS.toHours(this)
    val minutes = TimeUnit.MILLISECONDS.toMinutes(this) - TimeUnit.HOURS.toMinutes(hours)
    val seconds =
        (TimeUnit.MILLISECONDS.toSeconds(this)) - (TimeUnit.HOURS.toSeconds(hours) + TimeUnit.MINUTES.toSeconds(
            minutes
        ))

    // For example, 3725000 ms gives 1 hour, 2 minutes and 5 seconds, which becomes "1:02:05", and
    // 65000 ms becomes "1:05". Minutes of 10 or more are already two digits, so they need no
    // padding.
    return if (hours != 0L) {
        if (minutes < 10) {
            val paddedMinutes = "%02d".format(minutes)
            val paddedSeconds = "%02d".format(seconds)
            "$hours:$paddedMinutes:$paddedSeconds"
        } else {
            val paddedSeconds = "%02d".format(seconds)
            "$hours:$minutes:$paddedSeconds"
        }
    } else {
        val paddedSeconds = "%02d".format(seconds)
        "$minutes:$paddedSeconds"
    }
}

/**
 * Returns true for empty or blank text too. The removed set includes ” and "-" but not “.
 */
fun String.isContainsOnlySpecialCharacters() =
    this.trim().replace("[,.!?():;”-]".toRegex(), "").isEmpty()
