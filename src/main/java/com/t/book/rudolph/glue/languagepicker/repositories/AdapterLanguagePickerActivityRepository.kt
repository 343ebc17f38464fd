/*
 * Turns the language picker's requests (apply a language, play the click sound, set background
 * saturation) into commands on MainViewCommandProcessor instead of calling the activity directly.
 * Each method enqueues an anonymous Command whose execute casts the view it receives to
 * MainActivity and forwards the call, so the processor must hand it a MainActivity.
 */
package com.t.book.rudolph.glue.languagepicker.repositories

import com.t.book.core.model.model.Language
import com.t.book.core.presentation.base.commands.Command
import com.t.book.features.languagepicker.domain.LanguagePickerActivityRepository
import com.t.book.rudolph.MainActivity
import com.t.book.rudolph.MainViewCommandProcessor

import javax.inject.Inject

class AdapterLanguagePickerActivityRepository @Inject constructor(
    private val mainViewCommandProcessor: MainViewCommandProcessor
) : LanguagePickerActivityRepository {

    /**
     * selectedLanguage is captured when the command is built, so the language applied is the one
     * passed here even if execute runs later.
     */
    override fun updateLocalization(selectedLanguage: Language) {
        mainViewCommandProcessor.enqueue(object : Command<Any> {
            override fun execute(view: Any) {
                (view as MainActivity).updateLocalization(selectedLanguage)
            }
        })
    }

    override fun startClickSound() {
        mainViewCommandProcessor.enqueue(object : Command<Any> {
            override fun execute(view: Any) {
                (view as MainActivity).startClickSound()
            }
        })
    }

    override fun setBackgroundSaturation(value: Float) {
        mainViewCommandProcessor.enqueue(object : Command<Any> {
            override fun execute(view: Any) {
                (view as MainActivity).setBackgroundSaturation(value)
            }
        })
    }
}
