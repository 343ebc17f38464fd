package com.t.book.core.model.analytics

/**
 * One analytics record: name becomes the TraceEvent name and value its parameters.
 */
interface AnalyticsEvent {
    val name: String
    val value: Map<String, String>
}
