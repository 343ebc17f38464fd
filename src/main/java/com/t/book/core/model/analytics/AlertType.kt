/*
 * Lists the alert kinds reported to analytics. Each kind carries the string that AlertEvents sends
 * as both the event name and the type value.
 */
package com.t.book.core.model.analytics

/**
 * Changing a type string changes what analytics receives for that alert.
 */
enum class AlertType(val type: String) {
    UNKNOWN("unknown"),
    NO_INTERNET_CONNECTION("noInternetConnection"),
    DOWNLOAD_STORY("downloadStory"),
    DOWNLOAD_LANGUAGE("downloadLanguage"),
    DOWNLOAD_IN_PROGRESS("downloadInProgress"),
    DOWNLOAD_FAILURE("downloadFailure"),
    APP_RESOURCES_UPDATE("appResourcesUpdate"),
    APP_UPDATE("appUpdate"),
    PROGRESS_RESET("progressReset"),
    COLLECTIBLES_RESET("collectiblesReset"),
    TIME_RESET("timeReset"),
    ALLOW_ADULT("allowAdult"),
    NOTIFICATION_PERMISSION("notificationPermission"),
    DETACH_PROFILE("detachProfile"),
    DELETE_ACCOUNT("deleteAccount"),
    QUIT("quit"),

    PROMO_CODE("promoCode"),
}
