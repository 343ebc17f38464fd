/*
 * On shared-user load progress, sets isLoading to true and keeps every other field.
 */
package com.t.book.features.account.presentation

import com.t.book.core.model.Progress

internal class GetUserSharedProgressHandler(
    private val viewModel: AccountViewModel
)  : (Progress) -> Unit  {

    override fun invoke(progress: Progress) {
        viewModel.mState.value =
            viewModel
                .mState
                .value!!
                .copy(
                    isLoading = true
                )
    }

}
