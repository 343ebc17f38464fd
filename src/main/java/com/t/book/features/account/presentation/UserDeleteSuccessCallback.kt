/*
 * Returns to the main menu when deletion yields any non-null result, including false; a null
 * result does nothing.
 */
package com.t.book.features.account.presentation

class UserDeleteSuccessCallback(private val viewModel: AccountViewModel) : (Boolean?) -> Unit {
    override fun invoke(success: Boolean?) {
        success?.let { viewModel.router.navigateToMainMenu() }
    }

}
