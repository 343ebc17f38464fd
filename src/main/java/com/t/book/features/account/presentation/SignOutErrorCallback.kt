/*
 * On sign-out failure, clears loading, then still deletes the stored user and returns to the main
 * menu, the same as the success path.
 */
package com.t.book.features.account.presentation

import com.t.book.core.model.Error

class SignOutErrorCallback(private val viewModel: AccountViewModel) : (Error) -> Unit {
    override fun invoke(error: Error) {
        viewModel.mState.value = viewModel.mState.value!!.copy(isLoading = false)
        viewModel.encryptedPrefsDataSource.deleteUser()
        viewModel.router.navigateToMainMenu()
    }

}
