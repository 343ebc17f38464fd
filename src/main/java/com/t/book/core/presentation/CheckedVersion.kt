/*
 * Process-wide singleton holding an app update result, a dialog flag and a checked flag.
 */
package com.t.book.core.presentation

import com.google.android.play.core.appupdate.AppUpdateInfo

object CheckedVersion {
    var info: AppUpdateInfo? = null
    var isUpdateDialogShouldBeShown: Boolean? = null
    var isVersionChecked: Boolean = false
}
