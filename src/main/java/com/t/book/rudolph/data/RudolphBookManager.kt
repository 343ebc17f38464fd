/*
 * Maps book ids to the two book definitions and decides which books can be opened. getBookById
 * builds a new book object on each call. isBookVSLVersion marks the VSL variant for every language
 * except Polish. getAvailableBookIds checks purchases stored in encrypted preferences.
 */
package com.t.book.rudolph.data

import com.t.book.core.model.model.Language
import com.t.book.core.model.model.book.Book
import com.t.book.core.model.model.book.BookManager
import com.t.book.core.model.prefs.EncryptedPrefsDataSource
import com.t.book.rudolph.data.books.Origin
import com.t.book.rudolph.data.books.OriginVSL
import javax.inject.Inject

class RudolphBookManager @Inject constructor(
    private val encryptedPrefsDataSource: EncryptedPrefsDataSource
) : BookManager {

    override fun getBookById(id: String): Book {
        return when (id) {
            Origin.BOOK_ID -> Origin()
            OriginVSL.BOOK_ID -> OriginVSL()

            else -> {
                // Any id other than the two BOOK_ID constants throws, so callers must pass a known
                // id.
                throw NullPointerException()
            }
        }
    }

    override fun isBookVSLVersion(id: String, language: Language): Boolean =
        when (id) {
            OriginVSL.BOOK_ID -> language != Language.PL
            else -> false
        }

    override fun getAvailableBookIds(): ArrayList<String> {
        val availableBookIds = arrayListOf<String>()
        // Origin is unlocked by buying either its book product or its palettes product. For
        // example, owning only the palettes still lists it.
        if (encryptedPrefsDataSource.isBookPurchased(Origin.BOOK_PRODUCT_ID) ||
            encryptedPrefsDataSource.isBookPurchased(Origin.BOOK_PALETTES_PRODUCT_ID)
        ) {
            availableBookIds.add(Origin.BOOK_ID)
        }

        // OriginVSL is added in every case, so the list is never empty, and Origin, when present,
        // comes first.
        availableBookIds.add(OriginVSL.BOOK_ID)
        return availableBookIds
    }
}
