/*
 * Routes one user Resource to its progress, error and data handlers through peek.
 */
package com.t.book.features.account.presentation

import com.t.book.core.model.Resource
import com.t.book.core.model.network.model.user.response.UserResponse

internal class GetUserResourceHandler(
    private val viewModel: AccountViewModel
)  : suspend (Resource<UserResponse>) -> Unit  {

    override suspend fun invoke(resource: Resource<UserResponse>) {
        // All three handlers are new objects on each call and share the view model.
        resource.peek(
            onProgress = GetUserProgressHandler(viewModel),
            onError = GetUserErrorHandler(viewModel),
            onData = GetUserResponseHandler(viewModel)
        )
    }

}
