/*
 * Reads the main screen's settings directly from EncryptedPrefsDataSource on every access.
 * language, musicSoundState and dayPeriod are getter-only properties with no backing field, so
 * each read returns the currently stored value.
 */
package com.t.book.rudolph.glue.main.repositories

import com.t.book.core.model.model.DayPeriod
import com.t.book.core.model.model.Language
import com.t.book.core.model.model.MusicSoundState
import com.t.book.core.model.prefs.EncryptedPrefsDataSource
import com.t.book.features.main.domain.repositories.MainPrefsRepository

import javax.inject.Inject

class AdapterMainPrefsRepository @Inject constructor(
    private val encryptedPrefsDataSource: EncryptedPrefsDataSource
) : MainPrefsRepository {

    override val language: Language
        get() = encryptedPrefsDataSource.getLanguage()
    override val musicSoundState: MusicSoundState
        get() = encryptedPrefsDataSource.getMusicSoundState()
    override val dayPeriod: DayPeriod
        get() = encryptedPrefsDataSource.getDayPeriod()

    override fun getIsAutoRead(): Boolean {
        return encryptedPrefsDataSource.getIsAutoRead()
    }

    override fun getIsAudioReadEnabled(): Boolean {
        return encryptedPrefsDataSource.getIsAudioReadEnabled()
    }

    /**
     * Unlike the getters, this calls the data source's update method and returns the
     * MusicSoundState that call yields.
     */
    override fun updateMusicSoundState(): MusicSoundState {
        return encryptedPrefsDataSource.updateMusicSoundState()
    }

    /**
     * A user counts as existing exactly when getAccessToken returns a non-null token; a null
     * result means no user.
     */
    override fun isUserExist(): Boolean {
        return encryptedPrefsDataSource.getAccessToken() != null
    }
}
