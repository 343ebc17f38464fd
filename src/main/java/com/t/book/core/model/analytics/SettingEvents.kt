/*
 * Analytics events for settings changes. They all share the name "settings" and report the changed
 * item, the action "change" and the new value as parameters.
 */
package com.t.book.core.model.analytics

import com.t.book.core.model.model.MusicSoundState
import com.t.book.core.model.model.toAppPropertiesName

sealed class SettingEvents : AnalyticsEvent {

    data class Language(val languageName: String) : SettingEvents()
    data class Sound(val musicSoundState: MusicSoundState) : SettingEvents()
    data class ReadingMode(
        val isAutoRead: Boolean,
        val isAudioReadEnabled: Boolean
    ) : SettingEvents()

    override val name: String get() = "settings"

    override val value: Map<String, String> get() {
        return when (this) {
            is Language -> mapOf(
                "item" to "language",
                "action" to "change",
                "value" to languageName
            )

            is Sound -> mapOf(
                "item" to "sound",
                "action" to "change",
                "value" to musicSoundState.toAppPropertiesName()
            )

            is ReadingMode -> mapOf(
                "item" to "readingMode",
                "action" to "change",
                "value" to getReadingMode(isAutoRead, isAudioReadEnabled)
            )
        }
    }

    /**
     * With audio reading on, the mode is auto_play or read_to_me depending on isAutoRead. With
     * audio off it is always read_it_myself, even when isAutoRead is true.
     */
    fun getReadingMode(isAutoRead: Boolean, isAudioReadEnabled: Boolean): String {
        return if (isAutoRead && isAudioReadEnabled) {
            "auto_play"
        } else if (!isAutoRead && isAudioReadEnabled) {
            "read_to_me"
        } else {
            "read_it_myself"
        }
    }

}
