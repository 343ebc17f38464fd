/*
 * Reads the current Language setting for the products screen.
 */
package com.t.book.features.ourproducts.domain

import com.t.book.core.model.model.Language

interface OurProductsPrefsRepository {
    fun getLanguage(): Language
}
