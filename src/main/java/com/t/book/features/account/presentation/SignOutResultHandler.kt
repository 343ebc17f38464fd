/*
 * Passes a sign-out Resource to peek with progress, error and success handlers, each bound to the
 * same view model.
 */
package com.t.book.features.account.presentation

import com.t.book.core.model.Resource

class SignOutResultHandler(val viewModel: AccountViewModel) {

    fun handle(resource: Resource<Boolean>) {
        resource.peek(OnSignOutProgressHandler(viewModel), SignOutErrorCallback(viewModel), SignOutSuccessCallback(viewModel))
    }

}
