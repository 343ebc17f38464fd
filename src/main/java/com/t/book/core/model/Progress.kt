package com.t.book.core.model

/**
 * Has no fields; only its non-null presence in a Resource signals loading.
 */
class Progress
