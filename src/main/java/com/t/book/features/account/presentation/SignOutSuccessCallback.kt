/*
 * After sign-out succeeds, deletes the stored user and then navigates to the main menu, whatever
 * the Boolean value is.
 */
package com.t.book.features.account.presentation

class SignOutSuccessCallback(private val viewModel: AccountViewModel) : (Boolean?) -> Unit {
    override fun invoke(success: Boolean?) {
        viewModel.encryptedPrefsDataSource.deleteUser()
        viewModel.router.navigateToMainMenu()
    }

}
