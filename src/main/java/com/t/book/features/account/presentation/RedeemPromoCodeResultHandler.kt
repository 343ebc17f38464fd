/*
 * Routes a promo-code redemption Resource to newly built progress, error and success callbacks,
 * which are passed to peek in that order.
 */
package com.t.book.features.account.presentation

import com.t.book.core.model.Resource

class RedeemPromoCodeResultHandler(private val viewModel: AccountViewModel) {

    fun handle(resource: Resource<Boolean>) {
        resource.peek(
            RedeemPromoCodeProgressCallback(
                viewModel
            ), RedeemPromoCodeErrorCallback(viewModel), RedeemPromoCodeSuccessCallback(viewModel)
        )
    }
}
