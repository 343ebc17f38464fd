/*
 * Lets the palette picker ask for a click sound without holding the activity. The request is
 * queued on MainViewCommandProcessor, and that command calls startClickSound on whichever activity
 * it is given when it runs.
 */
package com.t.book.rudolph.glue.coloring.palettepicker.repositories

import com.t.book.core.presentation.base.commands.enqueue
import com.t.book.features.coloring.palettepicker.domain.PalettePickerActivityRepository
import com.t.book.rudolph.MainViewCommandProcessor
import javax.inject.Inject

class AdapterPalettePickerActivityRepository @Inject constructor(
    private val mainViewCommandProcessor: MainViewCommandProcessor
) : PalettePickerActivityRepository {

    override fun startClickSound() {
        mainViewCommandProcessor.enqueue { activity ->
            activity.startClickSound()
        }
    }
}
