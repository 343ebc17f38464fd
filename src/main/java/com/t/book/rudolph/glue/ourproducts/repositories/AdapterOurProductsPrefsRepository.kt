/*
 * Gives the our-products feature the user's chosen language by delegating to
 * EncryptedPrefsDataSource with no caching, so every call goes to the data source.
 */
package com.t.book.rudolph.glue.ourproducts.repositories

import com.t.book.core.model.model.Language
import com.t.book.core.model.prefs.EncryptedPrefsDataSource
import com.t.book.features.ourproducts.domain.OurProductsPrefsRepository

import javax.inject.Inject

class AdapterOurProductsPrefsRepository @Inject constructor(
    private val encryptedPrefsDataSource: EncryptedPrefsDataSource
) : OurProductsPrefsRepository {
    override fun getLanguage(): Language = encryptedPrefsDataSource.getLanguage()
}
