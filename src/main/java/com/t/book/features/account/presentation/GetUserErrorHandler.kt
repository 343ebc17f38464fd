/*
 * On a failed user load, sets isLoading to false and isError to true, and keeps all other state
 * fields.
 */
package com.t.book.features.account.presentation

import com.t.book.core.model.Error

internal class GetUserErrorHandler(
    private val viewModel: AccountViewModel
)  : (Error) -> Unit  {

    override fun invoke(error: Error) {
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
