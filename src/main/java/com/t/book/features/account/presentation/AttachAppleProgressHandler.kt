/*
 * On Apple attach progress, sets isLoading to true in the account state and leaves every other
 * field, including isError, as it was.
 */
package com.t.book.features.account.presentation

import com.t.book.core.model.Progress

internal class AttachAppleProgressHandler(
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
