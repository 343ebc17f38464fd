package com.t.book.core.model.model

/**
 * Stored as one JSON string in prefs; every field is null until it is first set.
 */
data class User(
    val accessToken: String?,
    val refreshToken: String?,
    val subscription: Subscription?,
    val lastSubscriptionUpdatedTime: Long?,
)
