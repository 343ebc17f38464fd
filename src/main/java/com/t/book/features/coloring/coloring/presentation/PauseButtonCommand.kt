package com.t.book.features.coloring.coloring.presentation

import com.t.book.core.presentation.base.commands.Command

/**
 * Sent when the pause dialog is opened: saves the page and its progress at once, so the dialog
 * shows the progress of the fills made just before.
 */
class PauseButtonCommand : Command<ColoringFragment> {
    override fun execute(view: ColoringFragment) {
        view.getDataForSave()
        view.saveScoreProgress()
    }
}
