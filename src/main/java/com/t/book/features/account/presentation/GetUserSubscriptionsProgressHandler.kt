/*
 * On subscriptions load progress, sets isLoading to true and keeps every other state field.
 */
package com.t.book.features.account.presentation

import com.t.book.core.model.Progress

internal class GetUserSubscriptionsProgressHandler(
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
