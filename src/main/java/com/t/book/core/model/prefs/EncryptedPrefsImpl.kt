/*
 * Implements EncryptedPrefs by mapping each property to one key in the SharedPreferences passed to
 * the constructor. Every getter reads with the typed SharedPreferences getter and a fallback from
 * the defaults block. Every setter opens an editor, puts one value and calls apply, so the write
 * is visible in memory at once and reaches disk asynchronously. No state is held besides the
 * preferences object. The strings in the nested Key object are the on-disk names, so a property's
 * getter and setter must use the same key and the same value type.
 */
package com.t.book.core.model.prefs

import android.content.SharedPreferences

/**
 * Only the plain SharedPreferences API is called here, so how values are stored depends on the
 * instance passed in.
 */
class EncryptedPrefsImpl(
    private val encryptedSharedPreferences: SharedPreferences
) : EncryptedPrefs {

    // Defaults
    private val defaultLanguage = null
    private val defaultAutoRead = false
    /**
     * True, so audio reading reads as enabled on a fresh install until false is stored.
     */
    private val defaultIsAudioReadEnabled = true
    private val defaultPurchases = null
    private val defaultMusicSoundState = null
    private val defaultScore = null
    private val defaultDayPeriod = null
    private val defaultIsTutorialShown = false
    private val defaultIsColoringTutorialShown = false
    private val defaultLastReviewProcessVersion = null
    private val defaultReviewProcessVersionCount = 0
    private val defaultIsNotificationPermissionShown = false
    private val defaultBasePalettes = null
    private val defaultAdditionalPalettes = null
    private val defaultColoringScore = null
    private val defaultUser = null
    private val defaultIsReadingPaywallShown = false
    /**
     * Given explicit String? types, unlike the bare null defaults above, which infer Nothing? yet
     * still work as the String? fallback for getString.
     */
    private val defaultLastMigrationVersion: String? = null
    private val defaultDeviceId: String? = null
    /**
     * True, so the first read after install returns true; once the setter stores false, every
     * later read, also after a restart, returns false.
     */
    private val defaultIsFirstLaunch: Boolean = true

    /**
     * With a null default the getter returns null until a language is stored; assigning null hands
     * null to putString, which the editor treats as removing the key.
     */
    override var language: String?
        get() = encryptedSharedPreferences.getString(Key.LANGUAGE_KEY, defaultLanguage)
        set(value) = encryptedSharedPreferences.edit().putString(Key.LANGUAGE_KEY, value).apply()

    override var autoRead: Boolean
        get() = encryptedSharedPreferences.getBoolean(Key.AUTO_READ_KEY, defaultAutoRead)
        set(value) = encryptedSharedPreferences.edit().putBoolean(Key.AUTO_READ_KEY, value).apply()

    override var isAudioReadEnabled: Boolean
        get() = encryptedSharedPreferences.getBoolean(Key.IS_AUDIO_READ_ENABLED_KEY, defaultIsAudioReadEnabled)
        set(value) = encryptedSharedPreferences.edit().putBoolean(Key.IS_AUDIO_READ_ENABLED_KEY, value).apply()

    /**
     * Kept as one String; this class neither parses nor checks its contents.
     */
    override var purchases: String?
        get() = encryptedSharedPreferences.getString(Key.PURCHASES_KEY, defaultPurchases)
        set(value) = encryptedSharedPreferences.edit().putString(Key.PURCHASES_KEY, value).apply()

    override var musicSoundState: String?
        get() = encryptedSharedPreferences.getString(Key.MUSIC_SOUND_STATE_KEY, defaultMusicSoundState)
        set(value) = encryptedSharedPreferences.edit().putString(Key.MUSIC_SOUND_STATE_KEY, value).apply()

    override var score: String?
        get() = encryptedSharedPreferences.getString(Key.SCORE_KEY, defaultScore)
        set(value) = encryptedSharedPreferences.edit().putString(Key.SCORE_KEY, value).apply()

    override var dayPeriod: String?
        get() = encryptedSharedPreferences.getString(Key.DAY_PERIOD_KEY, defaultDayPeriod)
        set(value) = encryptedSharedPreferences.edit().putString(Key.DAY_PERIOD_KEY, value).apply()

    override var isTutorialShown: Boolean
        get() = encryptedSharedPreferences.getBoolean(Key.IS_TUTORIAL_SHOWN_KEY, defaultIsTutorialShown)
        set(value) = encryptedSharedPreferences.edit().putBoolean(Key.IS_TUTORIAL_SHOWN_KEY, value).apply()

    override var isColoringTutorialShown: Boolean
        get() = encryptedSharedPreferences.getBoolean(Key.IS_COLORING_TUTORIAL_SHOWN_KEY, defaultIsColoringTutorialShown)
        set(value) = encryptedSharedPreferences.edit().putBoolean(Key.IS_COLORING_TUTORIAL_SHOWN_KEY, value).apply()

    override var lastReviewProcessVersion: String?
        get() = encryptedSharedPreferences.getString(Key.LAST_REVIEW_PROCESS_VERSION_KEY, defaultLastReviewProcessVersion)
        set(value) = encryptedSharedPreferences.edit().putString(Key.LAST_REVIEW_PROCESS_VERSION_KEY, value).apply()

    /**
     * getInt throws ClassCastException if a non-Int value is stored under this key, so the key
     * must be written only as an Int.
     */
    override var reviewProcessVersionCount: Int
        get() = encryptedSharedPreferences.getInt(Key.REVIEW_PROCESS_VERSION_COUNT_KEY, defaultReviewProcessVersionCount)
        set(value) = encryptedSharedPreferences.edit().putInt(Key.REVIEW_PROCESS_VERSION_COUNT_KEY, value).apply()

    override var isNotificationPermissionShown: Boolean
        get() = encryptedSharedPreferences.getBoolean(Key.IS_NOTIFICATION_PERMISSION_SHOWN_KEY, defaultIsNotificationPermissionShown)
        set(value) = encryptedSharedPreferences.edit().putBoolean(Key.IS_NOTIFICATION_PERMISSION_SHOWN_KEY, value).apply()

    override var basePalettes: String?
        get() = encryptedSharedPreferences.getString(Key.BASE_PALETTES_KEY, defaultBasePalettes)
        set(value) = encryptedSharedPreferences.edit().putString(Key.BASE_PALETTES_KEY, value).apply()

    override var additionalPalettes: String?
        get() = encryptedSharedPreferences.getString(Key.ADDITIONAL_PALETTES_KEY, defaultAdditionalPalettes)
        set(value) = encryptedSharedPreferences.edit().putString(Key.ADDITIONAL_PALETTES_KEY, value).apply()

    override var coloringScore: String?
        get() = encryptedSharedPreferences.getString(Key.COLORING_SCORE_KEY, defaultColoringScore)
        set(value) = encryptedSharedPreferences.edit().putString(Key.COLORING_SCORE_KEY, value).apply()

    /**
     * Holds the user as one String; assigning null removes the entry rather than storing an empty
     * value.
     */
    override var user: String?
        get() = encryptedSharedPreferences.getString(Key.USER_KEY, defaultUser)
        set(value) = encryptedSharedPreferences.edit().putString(Key.USER_KEY, value).apply()

    override var isReadingPaywallShown: Boolean
        get() = encryptedSharedPreferences.getBoolean(Key.IS_READING_PAYWALL_SHOWN_KEY, defaultIsReadingPaywallShown)
        set(value) = encryptedSharedPreferences.edit().putBoolean(Key.IS_READING_PAYWALL_SHOWN_KEY, value).apply()

    override var lastMigrationVersion: String?
        get() = encryptedSharedPreferences.getString(Key.LAST_MIGRATION_VERSION_KEY, defaultLastMigrationVersion)
        set(value) = encryptedSharedPreferences.edit().putString(Key.LAST_MIGRATION_VERSION_KEY, value).apply()

    override var deviceId: String?
        get() = encryptedSharedPreferences.getString(Key.DEVICE_ID_KEY, defaultDeviceId)
        set(value) = encryptedSharedPreferences.edit().putString(Key.DEVICE_ID_KEY, value).apply()

    override var isFirstLaunch: Boolean
        get() = encryptedSharedPreferences.getBoolean(Key.IS_FIRST_LAUNCH_KEY, defaultIsFirstLaunch)
        set(value) = encryptedSharedPreferences.edit().putBoolean(Key.IS_FIRST_LAUNCH_KEY, value).apply()

    /**
     * The keys are private to this class, so within it every read and write of these entries goes
     * through the properties above.
     */
    companion object {
        private object Key {
            /**
             * Each string is the entry name saved on the device; changing one makes its property
             * fall back to the default, because the old entry is no longer read.
             */
            const val LANGUAGE_KEY = "_kLanguageKey_"
            const val AUTO_READ_KEY = "_kAutoReadKey_"
            const val IS_AUDIO_READ_ENABLED_KEY = "_kIsAudioReadEnabledKey_"
            const val PURCHASES_KEY = "_kPurchasesKey_"
            const val MUSIC_SOUND_STATE_KEY = "_kMusicSoundStateKey_"
            const val SCORE_KEY = "_kScoreKey_"
            /**
             * The string says LastDayPeriod while the constant says DAY_PERIOD; stored data is
             * found by the string, so renaming the constant alone changes nothing on disk.
             */
            const val DAY_PERIOD_KEY = "_kLastDayPeriodKey_"
            const val IS_TUTORIAL_SHOWN_KEY = "_kIsTutorialShownKey_"
            const val IS_COLORING_TUTORIAL_SHOWN_KEY = "_kIsColoringTutorialShownKey_"
            const val LAST_REVIEW_PROCESS_VERSION_KEY = "_kLastReviewProcessVersionKey_"
            const val REVIEW_PROCESS_VERSION_COUNT_KEY = "_kReviewProcessVersionCountKey_"
            const val IS_NOTIFICATION_PERMISSION_SHOWN_KEY = "_kIsNotificationPermissionShownKey_"
            const val BASE_PALETTES_KEY = "_kBasePalettesKey_"
            const val ADDITIONAL_PALETTES_KEY = "_kAdditionalPalettesKey_"
            const val COLORING_SCORE_KEY = "_kColoringScoreKey_"
            const val USER_KEY = "_kUserKey_"
            const val IS_READING_PAYWALL_SHOWN_KEY = "_kIsReadingPaywallShownKey_"
            const val LAST_MIGRATION_VERSION_KEY = "_kLastMigrationVersionKey_"
            const val DEVICE_ID_KEY = "_kDeviceIdKey_"
            const val IS_FIRST_LAUNCH_KEY = "_kIsFirstLaunchKey_"
        }
    }
}
