package com.t.book.core.presentation.model

/**
 * The entry keys of one form type; GoogleForm picks the subclass that matches its type.
 */
sealed class GoogleEntry
