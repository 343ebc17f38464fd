/*
 * Distinguishes the two tutorial kinds: book and coloring.
 */
package com.t.book.core.presentation.model.tutorial

enum class TutorialType {
    BOOK,
    COLORING
}
