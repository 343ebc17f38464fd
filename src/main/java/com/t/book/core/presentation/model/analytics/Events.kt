/*
 * Maps named UI actions and app properties to fixed string names, and derives a reading-mode name
 * from two toggles. Each enum constant carries its string in eventName, so callers read eventName
 * rather than the constant's own name. getReadingMode does not use the enums and returns one of
 * three strings.
 */
package com.t.book.core.presentation.model.analytics

object Events {
    /**
     * eventName is not derived from the constant's name: most values end in '_button', but
     * MODE_PICKER_READ, COLORER_MIX_COLORS and PICKED_LANGUAGE do not, and the FINAL_* values
     * start with 'reader_final_'. Renaming a constant keeps its string, while editing a string
     * changes what every caller reads.
     */
    enum class Buttons(val eventName: String) {
        MAIN_LANGUAGE("main_language_button"),
        MAIN_SOUND("main_sound_button"),
        MAIN_INFO("main_info_button"),
        MAIN_OUR_PRODUCTS("main_our_products_button"),
        OUR_PRODUCTS_SKRYNIA_GET("our_products_skrynia_get_button"),
        OUR_PRODUCTS_SKRYNIA_OPEN("our_products_skrynia_open_button"),
        MAIN_FEEDBACK("main_feedback_button"),
        READER_RESTORE("reader_restore_button"),
        PAGES_PROGRESS("pages_progress_button"),
        PAGES_COLLECTIBLES("pages_collectibles_button"),
        PAGES_TIME("pages_time_button"),
        PAGES_UNLOCK("pages_unlock_button"),
        PAGES_NEXT("pages_next_button"),
        PAGES_NARRATOR("pages_narrator_button"),
        PAGES_AUTOPLAY("pages_autoplay_button"),
        PROGRESS_RESET("progress_reset_button"),
        COLLECTIBLES_RESET("collectibles_reset_button"),
        COLLECTIBLES_BACKWARD("collectibles_backward_button"),
        COLLECTIBLES_FORWARD("collectibles_forward_button"),
        TIME_RESET("time_reset_button"),
        READER_TUTORIAL("reader_tutorial_button"),
        READER_PAUSE("reader_pause_button"),
        READER_UNLOCK("reader_unlock_button"),
        READER_REPEAT("reader_repeat_button"),
        READER_FORWARD("reader_forward_button"),
        READER_BACKWARD("reader_backward_button"),
        PAUSE_CONTINUE("pause_continue_button"),
        PAUSE_PAGES("pause_pages_button"),
        PAUSE_RESTART("pause_restart_button"),
        PAUSE_SOUND("pause_sound_button"),
        FINAL_PAGES("reader_final_pages_button"),
        FINAL_INSTAGRAM("reader_final_instagram_button"),
        FINAL_FACEBOOK("reader_final_facebook_button"),
        UNLOCK_CLOSE("unlock_close_button"),
        LOCAL_NOTIFICATIONS_ACCEPT_BUTTON("local_notifications_accept_button"),
        LOCAL_NOTIFICATIONS_DECLINE_BUTTON("local_notifications_decline_button"),
        MODE_PICKER_READ("mode_picker_read"),
        MODE_PICKER_COLOR("mode_picker_color"),
        COLORER_PAGES_UNLOCK_BUTTON("colorer_pages_unlock_button"),
        COLORER_PAGES_RESTORE_BUTTON("colorer_pages_restore_button"),
        COLORER_PAGES_SHARE_BUTTON("colorer_pages_share_button"),
        COLORER_PAGES_PHOTO_BUTTON("colorer_pages_photo_button"),
        COLORER_PALETTES_UNLOCK_BUTTON("colorer_palettes_unlock_button"),
        COLORER_PALETTES_RESTORE_BUTTON("colorer_palettes_restore_button"),
        COLORER_TUTORIAL_BUTTON("colorer_tutorial_button"),
        COLORER_PAUSE_BUTTON("colorer_pause_button"),
        COLORER_EYE_BUTTON("colorer_eye_button"),
        COLORER_PALETTE_BUTTON("colorer_palette_button"),
        COLORER_MIX_COLORS("colorer_mix_colors"),
        PAYWALL_PRODUCT_BUTTON("paywall_product_button"),
        PAYWALL_RESTORE_BUTTON("paywall_restore_button"),
        PAYWALL_MORE_BUTTON("paywall_more_button"),
        PAYWALL_CONTINUE_BUTTON("paywall_continue_button"),
        PAYWALL_DETAILS_BUTTON("paywall_details_button"),
        PAYWALL_TERMS_BUTTON("paywall_terms_button"),
        PAYWALL_PRIVACY_BUTTON("paywall_privacy_button"),
        PICKED_LANGUAGE("picked_language"),
    }

    /**
     * Each eventName here equals the lowercased constant name, for example READING_MODE gives
     * 'reading_mode'.
     */
    enum class AppProperties(val eventName: String) {
        LANGUAGE("language"),
        SOUND("sound"),
        READING_MODE("reading_mode"),
    }
}

/**
 * Auto-read takes precedence: whenever isAutoReadEnabled is true the result is 'auto_play',
 * whatever isAudioReadEnabled is. Example: isAutoReadEnabled=true with isAudioReadEnabled=false
 * matches neither explicit branch and falls to else.
 */
fun getReadingMode(
    isAutoReadEnabled: Boolean,
    isAudioReadEnabled: Boolean,
): String = when {
    // Both toggles off is the only input that gives 'read_it_myself'.
    !isAudioReadEnabled && !isAutoReadEnabled -> "read_it_myself"
    // Audio on with auto off gives 'read_to_me'; the two remaining combinations, auto on with
    // audio on or off, reach else.
    isAudioReadEnabled && !isAutoReadEnabled -> "read_to_me"
    else -> "auto_play"
}
