/*
 * Calls getUserShared for any non-null detach result, including false; a null result does nothing.
 */
package com.t.book.features.account.presentation

class UserDetachSuccessCallback(private val viewModel: AccountViewModel) : (Boolean?) -> Unit {
    override fun invoke(success: Boolean?) {
        success?.let { viewModel.getUserShared() }
    }

}
