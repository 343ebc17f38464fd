/*
 * Lists four day periods, each carrying a string equal to its constant name.
 */
package com.t.book.core.model.model

enum class DayPeriod(val stringName: String) {
    DAY("DAY"),
    EVENING("EVENING"),
    MORNING("MORNING"),
    NIGHT("NIGHT"),
}
