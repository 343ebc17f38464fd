package com.t.book.features.collectibles.presentation

import com.t.book.core.presentation.base.commands.Command

/**
 * Sent after the collectibles were reset, so the grid redraws every item as not found.
 */
class ResetCommand : Command<CollectiblesFragment> {
    override fun execute(view: CollectiblesFragment) {
        view.updateRecyclerViewItems()
    }
}
