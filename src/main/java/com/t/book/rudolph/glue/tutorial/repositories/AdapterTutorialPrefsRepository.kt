/*
 * Maps the tutorial's preference needs onto EncryptedPrefsDataSource: the current language and two
 * separate shown flags, one for the book tutorial and one for coloring. Every getter reads the
 * data source on each access, and no value is cached here.
 */
package com.t.book.rudolph.glue.tutorial.repositories

import com.t.book.core.model.model.Language
import com.t.book.core.model.prefs.EncryptedPrefsDataSource
import com.t.book.features.tutorial.domain.TutorialPrefsRepository
import javax.inject.Inject

class AdapterTutorialPrefsRepository @Inject constructor(
    private val encryptedPrefsDataSource: EncryptedPrefsDataSource
) : TutorialPrefsRepository {

    override val language: Language
        get() = encryptedPrefsDataSource.getLanguage()

    /**
     * The book tutorial flag is stored under the data source's general tutorial-shown entry, not
     * under an entry named for the book.
     */
    override fun setIsBookTutorialShown(shown: Boolean) {
        encryptedPrefsDataSource.setIsTutorialShown(shown)
    }

    override val isBookTutorialShown: Boolean get() = encryptedPrefsDataSource.isTutorialShown()

    override fun setIsColoringTutorialShown(shown: Boolean) {
        encryptedPrefsDataSource.setIsColoringTutorialShown(shown)
    }

    override val isColoringTutorialShown: Boolean get() = encryptedPrefsDataSource.isColoringTutorialShown()
}
