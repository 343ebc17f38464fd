package com.t.book.features.collectibles.domain

import com.t.book.core.model.model.Language
import com.t.book.core.model.model.Score

/**
 * Contract for collectibles data stored per book id and language name: read the current score or
 * reset the collectibles.
 */
public interface CollectiblesPrefsRepository {
    public val language: Language

    public fun resetCollectibles(bookId: String, bookLanguageName: String)

    public fun getCurrentScore(bookId: String, bookLanguageName: String): Score
}
