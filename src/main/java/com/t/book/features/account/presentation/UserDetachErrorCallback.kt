/*
 * Marks a failed user detach on the state by turning loading off and error on; mState must already
 * hold a value.
 */
package com.t.book.features.account.presentation

import com.t.book.core.model.Error

class UserDetachErrorCallback(private val viewModel: AccountViewModel) : (Error) -> Unit {
    override fun invoke(error: Error) {
        viewModel.mState.value = viewModel.mState.value!!.copy(isLoading = false, isError = true)
    }

}
