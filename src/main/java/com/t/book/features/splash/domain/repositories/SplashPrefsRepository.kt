/*
 * Exposes the language the splash view model reads when created.
 */
package com.t.book.features.splash.domain.repositories

import com.t.book.core.model.model.Language

interface SplashPrefsRepository {

    val language: Language

}
