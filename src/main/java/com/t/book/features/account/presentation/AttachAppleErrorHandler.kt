/*
 * On an Apple attach error, sets isLoading to false and isError to true in the account state; copy
 * leaves every other field unchanged.
 */
package com.t.book.features.account.presentation

import com.t.book.core.model.Error

internal class AttachAppleErrorHandler(
    private val viewModel: AccountViewModel
)  : (Error) -> Unit  {

    override fun invoke(error: Error) {
        // The !! throws if mState has no value yet.
        viewModel.mState.value =
            viewModel
                .mState
                .value!!
                .copy(
                    isLoading = false,
                    isError = true
                )
    }

}
