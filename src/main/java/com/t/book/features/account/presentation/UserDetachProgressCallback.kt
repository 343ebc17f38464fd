/*
 * Flags user detach as loading by copying the current state with isLoading set true; mState must
 * be non-null.
 */
package com.t.book.features.account.presentation

import com.t.book.core.model.Progress

class UserDetachProgressCallback(private val viewModel: AccountViewModel) : (Progress) -> Unit {
    override fun invoke(progress: Progress) {
        viewModel.mState.value = viewModel.mState.value!!.copy(isLoading = true)
    }

}
