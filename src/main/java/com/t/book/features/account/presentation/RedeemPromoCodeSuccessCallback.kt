/*
 * Reloads the user's subscriptions for any non-null redemption result, including false; a null
 * result does nothing.
 */
package com.t.book.features.account.presentation

class RedeemPromoCodeSuccessCallback(private val viewModel: AccountViewModel) : (Boolean?) -> Unit {
    override fun invoke(success: Boolean?) {
        success?.let { viewModel.getUserSubscriptions() }
    }

}
