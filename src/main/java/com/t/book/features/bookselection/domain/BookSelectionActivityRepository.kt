/*
 * Declares the activity-side effects that book selection can trigger: a sound, the permission
 * rationale, the background saturation and the store page.
 */
package com.t.book.features.bookselection.domain

interface BookSelectionActivityRepository {

        fun startClickSound()
        fun showNotificationPermissionRationale()
        fun setBackgroundSaturation(value: Float)
        fun openAppPlayStoreByPackageName(packageName: String)

}
