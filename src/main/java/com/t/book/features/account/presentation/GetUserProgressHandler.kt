/*
 * On user load progress, sets isLoading to true and leaves an earlier isError value in place.
 */
package com.t.book.features.account.presentation

import com.t.book.core.model.Progress

internal class GetUserProgressHandler(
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
