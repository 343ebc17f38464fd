/*
 * Declares the raw persisted app settings as read-write properties: nullable strings, Boolean
 * flags and one Int counter, with no model types involved. Implementations choose the storage and
 * the value each property reads before anything is written.
 */
package com.t.book.core.model.prefs

interface EncryptedPrefs {

    var language: String?

    var autoRead: Boolean

    var isAudioReadEnabled: Boolean

    var isTutorialShown: Boolean

    var isColoringTutorialShown: Boolean

    var isFirstLaunch: Boolean

    var musicSoundState: String?

    var purchases: String?

    var score: String?

    var dayPeriod: String?

    var lastReviewProcessVersion: String?

    var reviewProcessVersionCount: Int

    var isNotificationPermissionShown: Boolean

    var basePalettes: String?

    var additionalPalettes: String?

    var coloringScore: String?

    var user: String?

    var deviceId: String?

    var isReadingPaywallShown: Boolean

    var lastMigrationVersion: String?

}
