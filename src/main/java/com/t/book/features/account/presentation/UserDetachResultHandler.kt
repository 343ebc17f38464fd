/*
 * Routes a user-detach Resource to newly built progress, error and success callbacks, which are
 * passed to peek in that order.
 */
package com.t.book.features.account.presentation

import com.t.book.core.model.Resource

class UserDetachResultHandler(private val viewModel: AccountViewModel) {

    fun handle(resource: Resource<Boolean>) {
        resource.peek(
            UserDetachProgressCallback(
                viewModel
            ), UserDetachErrorCallback(viewModel), UserDetachSuccessCallback(viewModel)
        )
    }
}
