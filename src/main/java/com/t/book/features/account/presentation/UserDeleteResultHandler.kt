/*
 * Routes a user-deletion Resource to newly built progress, error and success callbacks, which are
 * passed to peek in that order.
 */
package com.t.book.features.account.presentation

import com.t.book.core.model.Resource

class UserDeleteResultHandler(private val viewModel: AccountViewModel) {

    fun handle(resource: Resource<Boolean>) {
        resource.peek(
            UserDeleteProgressCallback(
                viewModel
            ), UserDeleteErrorCallback(viewModel), UserDeleteSuccessCallback(viewModel)
        )
    }

}
