package com.t.book.features.coloring.coloring.presentation

import com.t.book.core.presentation.base.commands.Command

/**
 * Sent once the history has been still for a while: saves the page (coloring, preview, history)
 * and its progress.
 */
class StartDelayCommand : Command<ColoringFragment> {
    override fun execute(view: ColoringFragment) {
        view.getDataForSave()
        view.saveScoreProgress()
    }
}
