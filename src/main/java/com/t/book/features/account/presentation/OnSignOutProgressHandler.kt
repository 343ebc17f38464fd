/*
 * During sign-out progress, sets isLoading to true and leaves the rest of the state alone.
 */
package com.t.book.features.account.presentation

import com.t.book.core.model.Progress

internal class OnSignOutProgressHandler(
    private val viewModel: AccountViewModel
)  : (Progress) -> Unit  {

    override fun invoke(progress: Progress) {
        // The !! throws if mState holds no value.
        viewModel.mState.value =
            viewModel
                .mState.value!!
                .copy(
                    isLoading = true
                )
    }

}
