package com.t.book.core.model.model

/**
 * The backend subscription kept with the user; expiredDate is in epoch milliseconds.
 */
data class Subscription(
    val productId: String,
    val expiredDate: Long,
)
