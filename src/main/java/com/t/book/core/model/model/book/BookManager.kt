/*
 * Lookup contract that lists available book ids, returns a Book per id and answers a per-language
 * VSL check.
 */
package com.t.book.core.model.model.book

import com.t.book.core.model.model.Language

interface BookManager {
    fun getAvailableBookIds(): ArrayList<String>
    fun getBookById(id: String): Book
    fun isBookVSLVersion(id: String, language: Language): Boolean
}
